/*
 * Binds the fragment_collect layout to a FrameLayout root. It holds three tab TextViews, a
 * ViewPager and a nested binding for an included overlay layout. inflate creates the view tree and
 * passes it to bind. bind resolves the overlay first, wraps it with
 * IncludeDictLookupOverlayBinding.bind, and then finds the tab views and the pager. Any missing
 * view stops the process: the outer lookups throw with the missing id's resource name, and errors
 * from the nested bind propagate before the tabs are searched.
 */
package com.zaltabex.module_host.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.zaltabex.module_host.R;

public final class FragmentCollectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds a binding object rather than a View. Its own fields give access to the views inside the
   * included layout, which this class does not list itself.
   */
  @NonNull
  public final IncludeDictLookupOverlayBinding dictOverlay;

  @NonNull
  public final TextView tvTabArticle;

  @NonNull
  public final TextView tvTabVideo;

  @NonNull
  public final TextView tvTabWord;

  @NonNull
  public final ViewPager vpCollect;

  private FragmentCollectBinding(@NonNull FrameLayout rootView,
      @NonNull IncludeDictLookupOverlayBinding dictOverlay, @NonNull TextView tvTabArticle,
      @NonNull TextView tvTabVideo, @NonNull TextView tvTabWord, @NonNull ViewPager vpCollect) {
    this.rootView = rootView;
    this.dictOverlay = dictOverlay;
    this.tvTabArticle = tvTabArticle;
    this.tvTabVideo = tvTabVideo;
    this.tvTabWord = tvTabWord;
    this.vpCollect = vpCollect;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the fragment layout root, which bind needs. A true
    // attachToParent adds it afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dict_overlay;
      // The include's root is looked up as a plain View because only the nested binding knows its
      // concrete type.
      View dictOverlay = ViewBindings.findChildViewById(rootView, id);
      if (dictOverlay == null) {
        break missingId;
      }
      // The nested bind runs before the tab lookups. A failure inside the included layout
      // therefore surfaces first, even if tab views are also missing.
      IncludeDictLookupOverlayBinding binding_dictOverlay = IncludeDictLookupOverlayBinding.bind(dictOverlay);

      // The lookups continue as tv_tab_article, tv_tab_video, tv_tab_word, then vp_collect. The
      // first missing one sets the id reported below.
      id = R.id.tv_tab_article;
      TextView tvTabArticle = ViewBindings.findChildViewById(rootView, id);
      if (tvTabArticle == null) {
        break missingId;
      }

      id = R.id.tv_tab_video;
      TextView tvTabVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvTabVideo == null) {
        break missingId;
      }

      id = R.id.tv_tab_word;
      TextView tvTabWord = ViewBindings.findChildViewById(rootView, id);
      if (tvTabWord == null) {
        break missingId;
      }

      id = R.id.vp_collect;
      ViewPager vpCollect = ViewBindings.findChildViewById(rootView, id);
      if (vpCollect == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after every child and the nested binding are in place.
      return new FragmentCollectBinding((FrameLayout) rootView, binding_dictOverlay, tvTabArticle,
          tvTabVideo, tvTabWord, vpCollect);
    }
    // Only outer lookups reach this point. The message names the first id this method could not
    // find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
