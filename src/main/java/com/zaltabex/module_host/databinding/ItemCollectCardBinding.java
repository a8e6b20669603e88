/*
 * Binds a swipeable card row whose root is a CollectSwipeLayout. The root is exposed twice,
 * through getRoot and through the public swipe field. The binding also holds a delete container, a
 * rounded cover image, the card body and four text views. Inflate builds the layout, and bind
 * resolves the seven children by id; the root itself is only cast, never looked up. Any missing
 * child stops binding with a NullPointerException that names its id.
 */
package com.zaltabex.module_host.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltabex.libbasecoreui.widget.RoundImageView;
import com.zaltabex.module_host.R;
import com.zaltabex.module_host.widget.CollectSwipeLayout;

public final class ItemCollectCardBinding implements ViewBinding {
  @NonNull
  private final CollectSwipeLayout rootView;

  @NonNull
  public final FrameLayout flDelete;

  @NonNull
  public final RoundImageView ivCover;

  @NonNull
  public final LinearLayout llCard;

  /**
   * This is the same object as rootView, since bind sets both from the one root view.
   */
  @NonNull
  public final CollectSwipeLayout swipe;

  @NonNull
  public final TextView tvPrimary;

  @NonNull
  public final TextView tvSecondary;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvViews;

  private ItemCollectCardBinding(@NonNull CollectSwipeLayout rootView,
      @NonNull FrameLayout flDelete, @NonNull RoundImageView ivCover,
      @NonNull LinearLayout llCard, @NonNull CollectSwipeLayout swipe,
      @NonNull TextView tvPrimary, @NonNull TextView tvSecondary, @NonNull TextView tvTag,
      @NonNull TextView tvViews) {
    this.rootView = rootView;
    this.flDelete = flDelete;
    this.ivCover = ivCover;
    this.llCard = llCard;
    this.swipe = swipe;
    this.tvPrimary = tvPrimary;
    this.tvSecondary = tvSecondary;
    this.tvTag = tvTag;
    this.tvViews = tvViews;
  }

  @Override
  @NonNull
  public CollectSwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here. Attaching happens next, so bind gets the card
    // root, and a true flag with no parent throws.
    View root = inflater.inflate(R.layout.item_collect_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectCardBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      // fl_delete is checked first, so its id is the one reported when it and later views are all
      // missing.
      id = R.id.fl_delete;
      FrameLayout flDelete = ViewBindings.findChildViewById(rootView, id);
      if (flDelete == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      RoundImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ll_card;
      LinearLayout llCard = ViewBindings.findChildViewById(rootView, id);
      if (llCard == null) {
        break missingId;
      }

      // There is no lookup or null check here because the swipe view is the root, and the child
      // lookups search only below the root. If the root is not a CollectSwipeLayout, this cast
      // throws a ClassCastException after the first three children are found but before the text
      // views are checked. In that case the exception comes even if tv_primary is also missing.
      CollectSwipeLayout swipe = (CollectSwipeLayout) rootView;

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

      // rootView is cast a second time here, and it is the same object already held in swipe.
      return new ItemCollectCardBinding((CollectSwipeLayout) rootView, flDelete, ivCover, llCard,
          swipe, tvPrimary, tvSecondary, tvTag, tvViews);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
