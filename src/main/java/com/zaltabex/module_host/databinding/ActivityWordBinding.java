/*
 * Binds the activity_word layout to a ConstraintLayout root. It holds nine child views: a back
 * image, three LinearLayouts, a RecyclerView and four TextViews. The root itself is exposed twice,
 * as getRoot and as clMain. inflate always delegates to bind. bind casts the root first, then
 * looks up each child in a fixed order and throws on the first one that is absent. Instances are
 * immutable once built, so a layout change needs a new binding from bind.
 */
package com.zaltabex.module_host.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltabex.module_host.R;

public final class ActivityWordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView. bind fills both from the one root view because the layout's
   * top-level ConstraintLayout carries the cl_main id.
   */
  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llKnow;

  @NonNull
  public final LinearLayout llNext;

  /**
   * mcl is typed LinearLayout, so the view with this id in the layout must be a LinearLayout.
   * Otherwise the generic lookup fails with a ClassCastException when it is assigned.
   */
  @NonNull
  public final LinearLayout mcl;

  @NonNull
  public final RecyclerView rvWord;

  @NonNull
  public final TextView tvKnow;

  @NonNull
  public final TextView tvStudyTime;

  @NonNull
  public final TextView tvWordSizeAll;

  @NonNull
  public final TextView tvWordSizeNow;

  private ActivityWordBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clMain,
      @NonNull ImageView ivBack, @NonNull LinearLayout llKnow, @NonNull LinearLayout llNext,
      @NonNull LinearLayout mcl, @NonNull RecyclerView rvWord, @NonNull TextView tvKnow,
      @NonNull TextView tvStudyTime, @NonNull TextView tvWordSizeAll,
      @NonNull TextView tvWordSizeNow) {
    this.rootView = rootView;
    this.clMain = clMain;
    this.ivBack = ivBack;
    this.llKnow = llKnow;
    this.llNext = llNext;
    this.mcl = mcl;
    this.rvWord = rvWord;
    this.tvKnow = tvKnow;
    this.tvStudyTime = tvStudyTime;
    this.tvWordSizeAll = tvWordSizeAll;
    this.tvWordSizeNow = tvWordSizeNow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the returned view is its own root rather than parent.
    // The parent, when given, is used only for layout params. Passing true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any child lookup. A root that is not a ConstraintLayout therefore
      // fails with a ClassCastException, not with the missing-view message.
      ConstraintLayout clMain = (ConstraintLayout) rootView;

      // The lookups run in layout-id order: iv_back, ll_know, ll_next, mcl, rv_word, then the four
      // text views. If ll_next is missing, id is left at ll_next and rv_word and later ids are
      // never searched.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_know;
      LinearLayout llKnow = ViewBindings.findChildViewById(rootView, id);
      if (llKnow == null) {
        break missingId;
      }

      id = R.id.ll_next;
      LinearLayout llNext = ViewBindings.findChildViewById(rootView, id);
      if (llNext == null) {
        break missingId;
      }

      id = R.id.mcl;
      LinearLayout mcl = ViewBindings.findChildViewById(rootView, id);
      if (mcl == null) {
        break missingId;
      }

      id = R.id.rv_word;
      RecyclerView rvWord = ViewBindings.findChildViewById(rootView, id);
      if (rvWord == null) {
        break missingId;
      }

      id = R.id.tv_know;
      TextView tvKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvKnow == null) {
        break missingId;
      }

      id = R.id.tv_study_time;
      TextView tvStudyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyTime == null) {
        break missingId;
      }

      id = R.id.tv_word_size_all;
      TextView tvWordSizeAll = ViewBindings.findChildViewById(rootView, id);
      if (tvWordSizeAll == null) {
        break missingId;
      }

      id = R.id.tv_word_size_now;
      TextView tvWordSizeNow = ViewBindings.findChildViewById(rootView, id);
      if (tvWordSizeNow == null) {
        break missingId;
      }

      return new ActivityWordBinding((ConstraintLayout) rootView, clMain, ivBack, llKnow, llNext,
          mcl, rvWord, tvKnow, tvStudyTime, tvWordSizeAll, tvWordSizeNow);
    }
    // Only reached through a break. The message uses the resource name of whichever id was stored
    // last, which is always the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
