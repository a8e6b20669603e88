/*
 * Binds the activity_show_doc layout: a LinearLayout root holding an ImageView and a
 * ProgressWebview from the libbasecoreui package, both required. inflate produces the tree, and
 * bind resolves the two views by id, throwing for the first one absent, before building the
 * binding.
 */
package com.zaltabex.module_host.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltabex.libbasecoreui.widget.ProgressWebview;
import com.zaltabex.module_host.R;

public final class ActivityShowDocBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView topBarBack;

  /**
   * Typed as ProgressWebview, so bind expects the view with the webview id to be of that class.
   */
  @NonNull
  public final ProgressWebview webview;

  private ActivityShowDocBinding(@NonNull LinearLayout rootView, @NonNull ImageView topBarBack,
      @NonNull ProgressWebview webview) {
    this.rootView = rootView;
    this.topBarBack = topBarBack;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowDocBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowDocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when attaching is requested, so the returned view is
    // the layout root and not the parent.
    View root = inflater.inflate(R.layout.activity_show_doc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowDocBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.top_bar_back;
      ImageView topBarBack = ViewBindings.findChildViewById(rootView, id);
      if (topBarBack == null) {
        break missingId;
      }

      id = R.id.webview;
      ProgressWebview webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new ActivityShowDocBinding((LinearLayout) rootView, topBarBack, webview);
    }
    // If top_bar_back and webview were both absent, only top_bar_back would be reported, since it
    // is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
