/*
 * Builds a typed holder for the article item layout: a LinearLayout root plus one cover image and
 * four text views, all stored as final fields. Either inflate overload creates the view tree and
 * passes it to bind. bind looks up each child by id in a fixed order and only then calls the
 * private constructor, so every instance holds all five views. A missing child stops construction
 * with a NullPointerException naming the resource.
 */
package com.zaltabex.module_host.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltabex.libbasecoreui.widget.RoundImageView;
import com.zaltabex.module_host.R;

public final class ItemHomeEnArticleBinding implements ViewBinding {
  /**
   * getRoot returns this same view; bind casts whatever root it receives to LinearLayout, so a
   * different root type fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like the other public fields, it is assigned once from a non-null lookup in bind, so callers
   * can read it without a null check.
   */
  @NonNull
  public final RoundImageView ivCover;

  @NonNull
  public final TextView tvPrimary;

  @NonNull
  public final TextView tvSecondary;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvViews;

  private ItemHomeEnArticleBinding(@NonNull LinearLayout rootView, @NonNull RoundImageView ivCover,
      @NonNull TextView tvPrimary, @NonNull TextView tvSecondary, @NonNull TextView tvTag,
      @NonNull TextView tvViews) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvPrimary = tvPrimary;
    this.tvSecondary = tvSecondary;
    this.tvTag = tvTag;
    this.tvViews = tvViews;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeEnArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeEnArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that inflate returns the item root rather than the parent,
    // while a non-null parent still supplies layout params. If attachToParent is true, parent must
    // be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_home_en_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeEnArticleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search so that a break leaves it holding the first child not found.
    // For example, if tv_primary is absent, tv_secondary and later ids are never searched and the
    // message names tv_primary.
    missingId: {
      id = R.id.iv_cover;
      RoundImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_primary;
      TextView tvPrimary = ViewBindings.findChildViewById(rootView, id);
      if (tvPrimary == null) {
        break missingId;
      }

      id = R.id.tv_secondary;
      TextView tvSecondary = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondary == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_views;
      TextView tvViews = ViewBindings.findChildViewById(rootView, id);
      if (tvViews == null) {
        break missingId;
      }

      return new ItemHomeEnArticleBinding((LinearLayout) rootView, ivCover, tvPrimary, tvSecondary,
          tvTag, tvViews);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
