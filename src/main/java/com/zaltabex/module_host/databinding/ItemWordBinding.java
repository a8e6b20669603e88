/*
 * Binds the item_word layout to seventeen typed view fields under a ConstraintLayout root. The
 * inflate overloads create the view tree from R.layout.item_word and always finish in bind. bind
 * resolves each required child by id, in a fixed order, and either returns a fully populated
 * instance or throws naming the first id it could not find. The resulting object holds only final
 * references, so it can be kept by whatever holds the item view for as long as that view lives.
 */
package com.zaltabex.module_host.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltabex.module_host.R;

public final class ItemWordBinding implements ViewBinding {
  /**
   * Private and typed as ConstraintLayout. getRoot returns it with that type, so callers need no
   * cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clKnow;

  @NonNull
  public final ConstraintLayout clOld;

  @NonNull
  public final FrameLayout flAd;

  @NonNull
  public final ImageView ivFgx;

  @NonNull
  public final ImageView ivFgx2;

  @NonNull
  public final ImageView ivSoundCh;

  @NonNull
  public final ImageView ivSoundChKnow;

  @NonNull
  public final ImageView ivSoundEnKnow;

  @NonNull
  public final ImageView ivSoundJp;

  @NonNull
  public final ImageView ivSoundJpKnow;

  @NonNull
  public final TextView tvKnow;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvWordCh;

  @NonNull
  public final TextView tvWordChKnow;

  @NonNull
  public final TextView tvWordEnKnow;

  @NonNull
  public final TextView tvWordJp;

  @NonNull
  public final TextView tvWordJpKnow;

  /**
   * The parameter order must match the argument order in the call at the end of bind. Every
   * parameter has the same order and type, so a swap would compile but bind views to the wrong
   * fields.
   */
  private ItemWordBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clKnow,
      @NonNull ConstraintLayout clOld, @NonNull FrameLayout flAd, @NonNull ImageView ivFgx,
      @NonNull ImageView ivFgx2, @NonNull ImageView ivSoundCh, @NonNull ImageView ivSoundChKnow,
      @NonNull ImageView ivSoundEnKnow, @NonNull ImageView ivSoundJp,
      @NonNull ImageView ivSoundJpKnow, @NonNull TextView tvKnow, @NonNull TextView tvNext,
      @NonNull TextView tvWordCh, @NonNull TextView tvWordChKnow, @NonNull TextView tvWordEnKnow,
      @NonNull TextView tvWordJp, @NonNull TextView tvWordJpKnow) {
    // Plain field assignment. The constructor does no checks of its own and relies on bind having
    // rejected nulls.
    this.rootView = rootView;
    this.clKnow = clKnow;
    this.clOld = clOld;
    this.flAd = flAd;
    this.ivFgx = ivFgx;
    this.ivFgx2 = ivFgx2;
    this.ivSoundCh = ivSoundCh;
    this.ivSoundChKnow = ivSoundChKnow;
    this.ivSoundEnKnow = ivSoundEnKnow;
    this.ivSoundJp = ivSoundJp;
    this.ivSoundJpKnow = ivSoundJpKnow;
    this.tvKnow = tvKnow;
    this.tvNext = tvNext;
    this.tvWordCh = tvWordCh;
    this.tvWordChKnow = tvWordChKnow;
    this.tvWordEnKnow = tvWordEnKnow;
    this.tvWordJp = tvWordJp;
    this.tvWordJpKnow = tvWordJpKnow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWordBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent. The root gets no layout params from a parent and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed to the inflater as false, so the returned View is the layout
    // root that bind casts, not the parent.
    View root = inflater.inflate(R.layout.item_word, parent, false);
    // With true, parent must be non-null. The root is added as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWordBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first, so a break leaves id pointing at the view that failed. For
    // example, if cl_know and cl_old are found but fl_ad is missing, id equals R.id.fl_ad. The
    // message then ends with that id's resource name, in the usual package:id/fl_ad form.
    missingId: {
      id = R.id.cl_know;
      // findChildViewById is generic, so the assignment casts the found view. A view with this id
      // but another class throws ClassCastException, not the missing-view exception.
      ConstraintLayout clKnow = ViewBindings.findChildViewById(rootView, id);
      if (clKnow == null) {
        break missingId;
      }

      id = R.id.cl_old;
      ConstraintLayout clOld = ViewBindings.findChildViewById(rootView, id);
      if (clOld == null) {
        break missingId;
      }

      id = R.id.fl_ad;
      FrameLayout flAd = ViewBindings.findChildViewById(rootView, id);
      if (flAd == null) {
        break missingId;
      }

      id = R.id.iv_fgx;
      ImageView ivFgx = ViewBindings.findChildViewById(rootView, id);
      if (ivFgx == null) {
        break missingId;
      }

      id = R.id.iv_fgx2;
      ImageView ivFgx2 = ViewBindings.findChildViewById(rootView, id);
      if (ivFgx2 == null) {
        break missingId;
      }

      id = R.id.iv_sound_ch;
      ImageView ivSoundCh = ViewBindings.findChildViewById(rootView, id);
      if (ivSoundCh == null) {
        break missingId;
      }

      id = R.id.iv_sound_ch_know;
      ImageView ivSoundChKnow = ViewBindings.findChildViewById(rootView, id);
      if (ivSoundChKnow == null) {
        break missingId;
      }

      id = R.id.iv_sound_en_know;
      ImageView ivSoundEnKnow = ViewBindings.findChildViewById(rootView, id);
      if (ivSoundEnKnow == null) {
        break missingId;
      }

      id = R.id.iv_sound_jp;
      ImageView ivSoundJp = ViewBindings.findChildViewById(rootView, id);
      if (ivSoundJp == null) {
        break missingId;
      }

      id = R.id.iv_sound_jp_know;
      ImageView ivSoundJpKnow = ViewBindings.findChildViewById(rootView, id);
      if (ivSoundJpKnow == null) {
        break missingId;
      }

      id = R.id.tv_know;
      TextView tvKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvKnow == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_word_ch;
      TextView tvWordCh = ViewBindings.findChildViewById(rootView, id);
      if (tvWordCh == null) {
        break missingId;
      }

      id = R.id.tv_word_ch_know;
      TextView tvWordChKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvWordChKnow == null) {
        break missingId;
      }

      id = R.id.tv_word_en_know;
      TextView tvWordEnKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvWordEnKnow == null) {
        break missingId;
      }

      id = R.id.tv_word_jp;
      TextView tvWordJp = ViewBindings.findChildViewById(rootView, id);
      if (tvWordJp == null) {
        break missingId;
      }

      id = R.id.tv_word_jp_know;
      TextView tvWordJpKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvWordJpKnow == null) {
        break missingId;
      }

      // Only reached when all seventeen lookups succeeded. The root cast fails with
      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemWordBinding((ConstraintLayout) rootView, clKnow, clOld, flAd, ivFgx, ivFgx2,
          ivSoundCh, ivSoundChKnow, ivSoundEnKnow, ivSoundJp, ivSoundJpKnow, tvKnow, tvNext,
          tvWordCh, tvWordChKnow, tvWordEnKnow, tvWordJp, tvWordJpKnow);
    }
    // Reached only through a break. getResourceName converts the id saved in the failing step into
    // its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
