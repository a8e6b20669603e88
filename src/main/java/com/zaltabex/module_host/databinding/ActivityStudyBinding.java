/*
 * Collects typed references to the twelve required child views of the activity_study layout, among
 * them a FrameLayout, a RecyclerView and several TextViews, under a LinearLayout root. Each
 * inflate overload inflates the layout and passes its root to bind. bind resolves the views in the
 * order the fields are declared. It either builds the binding through the private constructor or
 * throws for the first id it cannot find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltabex.module_host.R;

public final class ActivityStudyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A FrameLayout container; this class only exposes it and adds no children to it.
   */
  @NonNull
  public final FrameLayout flAd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBh1;

  @NonNull
  public final ImageView ivBh2;

  @NonNull
  public final LinearLayout llVoice;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWord1;

  @NonNull
  public final TextView tvWord2;

  @NonNull
  public final TextView tvWord3;

  /**
   * Only tv_word1 to tv_word3, tv_word7 and tv_word8 are bound, so binding another TextView needs
   * its own field, constructor argument and lookup here.
   */
  @NonNull
  public final TextView tvWord7;

  @NonNull
  public final TextView tvWord8;

  /**
   * Takes the twelve views in the same order bind finds them; a new field must be added to this
   * parameter list, the assignments and the constructor call at the end of bind.
   */
  private ActivityStudyBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flAd,
      @NonNull ImageView ivBack, @NonNull ImageView ivBh1, @NonNull ImageView ivBh2,
      @NonNull LinearLayout llVoice, @NonNull RecyclerView rvData, @NonNull TextView tvTitle,
      @NonNull TextView tvWord1, @NonNull TextView tvWord2, @NonNull TextView tvWord3,
      @NonNull TextView tvWord7, @NonNull TextView tvWord8) {
    this.rootView = rootView;
    this.flAd = flAd;
    this.ivBack = ivBack;
    this.ivBh1 = ivBh1;
    this.ivBh2 = ivBh2;
    this.llVoice = llVoice;
    this.rvData = rvData;
    this.tvTitle = tvTitle;
    this.tvWord1 = tvWord1;
    this.tvWord2 = tvWord2;
    this.tvWord3 = tvWord3;
    this.tvWord7 = tvWord7;
    this.tvWord8 = tvWord8;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root takes no layout parameters from a container and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_study, parent, false);
    // Attaching is done here, after inflation with false, so the method still returns a binding
    // for the layout's own root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudyBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error message.
    int id;
    missingId: {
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

      id = R.id.iv_bh1;
      ImageView ivBh1 = ViewBindings.findChildViewById(rootView, id);
      if (ivBh1 == null) {
        break missingId;
      }

      id = R.id.iv_bh2;
      ImageView ivBh2 = ViewBindings.findChildViewById(rootView, id);
      if (ivBh2 == null) {
        break missingId;
      }

      id = R.id.ll_voice;
      LinearLayout llVoice = ViewBindings.findChildViewById(rootView, id);
      if (llVoice == null) {
        break missingId;
      }

      id = R.id.rv_data;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_word1;
      TextView tvWord1 = ViewBindings.findChildViewById(rootView, id);
      if (tvWord1 == null) {
        break missingId;
      }

      id = R.id.tv_word2;
      TextView tvWord2 = ViewBindings.findChildViewById(rootView, id);
      if (tvWord2 == null) {
        break missingId;
      }

      id = R.id.tv_word3;
      TextView tvWord3 = ViewBindings.findChildViewById(rootView, id);
      if (tvWord3 == null) {
        break missingId;
      }

      id = R.id.tv_word7;
      TextView tvWord7 = ViewBindings.findChildViewById(rootView, id);
      if (tvWord7 == null) {
        break missingId;
      }

      id = R.id.tv_word8;
      TextView tvWord8 = ViewBindings.findChildViewById(rootView, id);
      if (tvWord8 == null) {
        break missingId;
      }

      // bind never checks the root's class before this cast; a root of another class throws
      // ClassCastException here even after every lookup has passed.
      return new ActivityStudyBinding((LinearLayout) rootView, flAd, ivBack, ivBh1, ivBh2, llVoice,
          rvData, tvTitle, tvWord1, tvWord2, tvWord3, tvWord7, tvWord8);
    }
    // A tree missing both tv_word2 and tv_word8 fails at tv_word2, so the message names only that
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
