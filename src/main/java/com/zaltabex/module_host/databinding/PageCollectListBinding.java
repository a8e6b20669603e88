/*
 * Binds the page_collect_list layout, a FrameLayout root containing a LinearLayout and a
 * RecyclerView, to typed final fields. inflate builds the view tree and delegates to bind. bind
 * checks both children by id before returning a binding, so the fields are never null afterwards.
 */
package com.zaltabex.module_host.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltabex.module_host.R;

public final class PageCollectListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView rvCollect;

  /**
   * Private; bind supplies views it has already checked for null.
   */
  private PageCollectListBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llEmpty,
      @NonNull RecyclerView rvCollect) {
    this.rootView = rootView;
    this.llEmpty = llEmpty;
    this.rvCollect = rvCollect;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageCollectListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageCollectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflated root as the returned view, with layout params from the
    // parent when one is given.
    View root = inflater.inflate(R.layout.page_collect_list, parent, false);
    // attachToParent true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageCollectListBinding bind(@NonNull View rootView) {
    int id;
    // ll_empty is checked before rv_collect. If both are missing, the exception names ll_empty.
    missingId: {
      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.rv_collect;
      RecyclerView rvCollect = ViewBindings.findChildViewById(rootView, id);
      if (rvCollect == null) {
        break missingId;
      }

      // The root must be a FrameLayout, otherwise the cast throws ClassCastException.
      return new PageCollectListBinding((FrameLayout) rootView, llEmpty, rvCollect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
