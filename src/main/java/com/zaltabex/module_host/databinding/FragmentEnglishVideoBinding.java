/*
 * Binds the fragment_english_video layout. It holds a LinearLayout root and one required
 * RecyclerView, rvVideo. inflate creates the views and delegates to bind. bind returns a binding
 * when rv_video is found and otherwise throws a NullPointerException naming that id.
 */
package com.zaltabex.module_host.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltabex.module_host.R;

public final class FragmentEnglishVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvVideo;

  private FragmentEnglishVideoBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvVideo) {
    this.rootView = rootView;
    this.rvVideo = rvVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnglishVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnglishVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so bind receives the layout root. The parent, when given,
    // supplies layout params, and a true attachToParent needs it to be non-null.
    View root = inflater.inflate(R.layout.fragment_english_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnglishVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only required child, so a layout without rv_video always ends on the error
      // path with id set to rv_video.
      id = R.id.rv_video;
      RecyclerView rvVideo = ViewBindings.findChildViewById(rootView, id);
      if (rvVideo == null) {
        break missingId;
      }

      // The cast to LinearLayout happens after the lookup. A different root type throws a
      // ClassCastException.
      return new FragmentEnglishVideoBinding((LinearLayout) rootView, rvVideo);
    }
    // getResourceName converts the numeric id into its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
