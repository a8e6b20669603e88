/*
 * Binds the activity_jzgd layout: a LinearLayout root with six required views found by ID below
 * it. inflate inflates the layout without attaching, adds the root to the parent only when asked,
 * and then delegates to bind. bind checks the IDs in the order written and builds the binding when
 * all are present. Otherwise it throws with the resource name of the first ID that is missing.
 */
package com.zaltabex.module_host.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltabex.module_host.R;

public final class ActivityJzgdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a TextView even though its ID is btn_start, so only TextView methods are available
   * on it without a cast.
   */
  @NonNull
  public final TextView btnStart;

  @NonNull
  public final FrameLayout flAd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivChangeSize;

  @NonNull
  public final ImageView ivRili;

  @NonNull
  public final TextView tvTitle;

  private ActivityJzgdBinding(@NonNull LinearLayout rootView, @NonNull TextView btnStart,
      @NonNull FrameLayout flAd, @NonNull ImageView ivBack, @NonNull ImageView ivChangeSize,
      @NonNull ImageView ivRili, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.flAd = flAd;
    this.ivBack = ivBack;
    this.ivChangeSize = ivChangeSize;
    this.ivRili = ivRili;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJzgdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJzgdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_jzgd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJzgdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_start;
      TextView btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.fl_ad;
      FrameLayout flAd = ViewBindings.findChildViewById(rootView, id);
      if (flAd == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // Resource names are case-sensitive, so this lookup depends on the exact mixed-case name
      // iv_changeSize, unlike the all-lower-case names of the other IDs.
      id = R.id.iv_changeSize;
      ImageView ivChangeSize = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeSize == null) {
        break missingId;
      }

      id = R.id.iv_rili;
      ImageView ivRili = ViewBindings.findChildViewById(rootView, id);
      if (ivRili == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The root must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new ActivityJzgdBinding((LinearLayout) rootView, btnStart, flAd, ivBack, ivChangeSize,
          ivRili, tvTitle);
    }
    // id still holds the ID whose lookup failed, because each assignment comes before its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
