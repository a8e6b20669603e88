/*
 * Binds the dialog_change_size layout to a ConstraintLayout root. It holds three RelativeLayout
 * rows, three ImageViews and a title TextView. Views with the same numeric suffix are separate
 * fields; this class never links them, so any showing or hiding of the images is up to the caller.
 * inflate always delegates to bind. bind looks up all seven children in order and throws a
 * NullPointerException naming the first one missing. The root cast comes after every lookup
 * succeeds.
 */
package com.zaltabex.module_host.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltabex.module_host.R;

public final class DialogChangeSizeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The ImageViews are bound before the rows, but each is looked up from the root, not from inside
   * its row. A move to another parent in the layout therefore does not break binding, as long as
   * the ids stay unique.
   */
  @NonNull
  public final ImageView ivSel10;

  @NonNull
  public final ImageView ivSel20;

  @NonNull
  public final ImageView ivSel30;

  @NonNull
  public final RelativeLayout rl10;

  @NonNull
  public final RelativeLayout rl20;

  @NonNull
  public final RelativeLayout rl30;

  @NonNull
  public final TextView tvTitle;

  private DialogChangeSizeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivSel10,
      @NonNull ImageView ivSel20, @NonNull ImageView ivSel30, @NonNull RelativeLayout rl10,
      @NonNull RelativeLayout rl20, @NonNull RelativeLayout rl30, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivSel10 = ivSel10;
    this.ivSel20 = ivSel20;
    this.ivSel30 = ivSel30;
    this.rl10 = rl10;
    this.rl20 = rl20;
    this.rl30 = rl30;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so bind receives the layout root. attachToParent set to true
    // adds it to parent by hand, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_change_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeSizeBinding bind(@NonNull View rootView) {
    int id;
    // The order is the three images, then rl_10, rl_20, rl_30, then tv_title. For example, a
    // layout without rl_20 breaks there with id equal to rl_20, so rl_30 and tv_title are never
    // searched.
    missingId: {
      id = R.id.iv_sel10;
      ImageView ivSel10 = ViewBindings.findChildViewById(rootView, id);
      if (ivSel10 == null) {
        break missingId;
      }

      id = R.id.iv_sel20;
      ImageView ivSel20 = ViewBindings.findChildViewById(rootView, id);
      if (ivSel20 == null) {
        break missingId;
      }

      id = R.id.iv_sel30;
      ImageView ivSel30 = ViewBindings.findChildViewById(rootView, id);
      if (ivSel30 == null) {
        break missingId;
      }

      id = R.id.rl_10;
      RelativeLayout rl10 = ViewBindings.findChildViewById(rootView, id);
      if (rl10 == null) {
        break missingId;
      }

      id = R.id.rl_20;
      RelativeLayout rl20 = ViewBindings.findChildViewById(rootView, id);
      if (rl20 == null) {
        break missingId;
      }

      id = R.id.rl_30;
      RelativeLayout rl30 = ViewBindings.findChildViewById(rootView, id);
      if (rl30 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All seven children are non-null here. The remaining failure point is the cast, which
      // throws ClassCastException if the dialog root is not a ConstraintLayout.
      return new DialogChangeSizeBinding((ConstraintLayout) rootView, ivSel10, ivSel20, ivSel30,
          rl10, rl20, rl30, tvTitle);
    }
    // The resource name of the first missing id makes the exception point to the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
