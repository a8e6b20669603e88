/*
 * Binds a swipeable word row with a CollectSwipeLayout root. The binding exposes a delete
 * container, a speaker image, the card body and three text views, plus the root again as swipe.
 * Inflate creates the layout and passes its root to bind, which finds the six children by id in a
 * fixed order and throws on the first one that is missing.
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
import com.zaltabex.module_host.widget.CollectSwipeLayout;

public final class ItemCollectWordBinding implements ViewBinding {
  @NonNull
  private final CollectSwipeLayout rootView;

  @NonNull
  public final FrameLayout flDelete;

  @NonNull
  public final ImageView ivSpeaker;

  @NonNull
  public final LinearLayout llCard;

  /**
   * This holds the same view as rootView and getRoot.
   */
  @NonNull
  public final CollectSwipeLayout swipe;

  @NonNull
  public final TextView tvMeanings;

  @NonNull
  public final TextView tvPhonetic;

  @NonNull
  public final TextView tvWord;

  private ItemCollectWordBinding(@NonNull CollectSwipeLayout rootView,
      @NonNull FrameLayout flDelete, @NonNull ImageView ivSpeaker,
      @NonNull LinearLayout llCard, @NonNull CollectSwipeLayout swipe,
      @NonNull TextView tvMeanings, @NonNull TextView tvPhonetic, @NonNull TextView tvWord) {
    this.rootView = rootView;
    this.flDelete = flDelete;
    this.ivSpeaker = ivSpeaker;
    this.llCard = llCard;
    this.swipe = swipe;
    this.tvMeanings = tvMeanings;
    this.tvPhonetic = tvPhonetic;
    this.tvWord = tvWord;
  }

  @Override
  @NonNull
  public CollectSwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent gives the root fitting layout params without attaching it. When
    // attachToParent is true the root is added next, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_collect_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectWordBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.fl_delete;
      FrameLayout flDelete = ViewBindings.findChildViewById(rootView, id);
      if (flDelete == null) {
        break missingId;
      }

      id = R.id.iv_speaker;
      ImageView ivSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeaker == null) {
        break missingId;
      }

      id = R.id.ll_card;
      LinearLayout llCard = ViewBindings.findChildViewById(rootView, id);
      if (llCard == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because the child lookups do not match the root
      // view itself. A root of any other type throws a ClassCastException here, after the first
      // three children have been found.
      CollectSwipeLayout swipe = (CollectSwipeLayout) rootView;

      id = R.id.tv_meanings;
      TextView tvMeanings = ViewBindings.findChildViewById(rootView, id);
      if (tvMeanings == null) {
        break missingId;
      }

      id = R.id.tv_phonetic;
      TextView tvPhonetic = ViewBindings.findChildViewById(rootView, id);
      if (tvPhonetic == null) {
        break missingId;
      }

      // This is the last lookup. If tv_meanings and tv_word are both absent, only tv_meanings is
      // named, because it comes earlier.
      id = R.id.tv_word;
      TextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      // The rootView and swipe arguments both refer to the one root.
      return new ItemCollectWordBinding((CollectSwipeLayout) rootView, flDelete, ivSpeaker, llCard,
          swipe, tvMeanings, tvPhonetic, tvWord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
