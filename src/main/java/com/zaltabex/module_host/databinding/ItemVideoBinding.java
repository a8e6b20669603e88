/*
 * Binds the item_video layout: a LinearLayout root, which is also exposed as itemCl, plus a nested
 * LinearLayout, an ImageView and three TextViews. inflate builds the tree and hands it to bind.
 * bind looks up five children by id and takes itemCl from the root itself. Construction happens
 * only when every lookup succeeds; otherwise a NullPointerException names the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltabex.module_host.R;

public final class ItemVideoBinding implements ViewBinding {
  /**
   * getRoot returns this view; itemCl refers to the same object.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A child container found by id, distinct from the root.
   */
  @NonNull
  public final LinearLayout cl3;

  /**
   * Assigned in bind from the root cast, not from a lookup, so it is always identical to rootView.
   */
  @NonNull
  public final LinearLayout itemCl;

  @NonNull
  public final ImageView ivSpjx;

  @NonNull
  public final TextView midTx;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  private ItemVideoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cl3,
      @NonNull LinearLayout itemCl, @NonNull ImageView ivSpjx, @NonNull TextView midTx,
      @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cl3 = cl3;
    this.itemCl = itemCl;
    this.ivSpjx = ivSpjx;
    this.midTx = midTx;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the item root for bind; addView attaches it
    // only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Searches run in the order cl3, ivSpjx, midTx, tvDesc, tvTitle, and id is updated before each
    // one. If midTx is absent, for example, the break leaves id at R.id.midTx and tvDesc and
    // tvTitle are never searched.
    missingId: {
      id = R.id.cl3;
      LinearLayout cl3 = ViewBindings.findChildViewById(rootView, id);
      if (cl3 == null) {
        break missingId;
      }

      // The root is cast rather than looked up because findChildViewById searches only below the
      // root; this needs no check and fails only if the root is not a LinearLayout.
      LinearLayout itemCl = (LinearLayout) rootView;

      id = R.id.ivSpjx;
      ImageView ivSpjx = ViewBindings.findChildViewById(rootView, id);
      if (ivSpjx == null) {
        break missingId;
      }

      id = R.id.midTx;
      TextView midTx = ViewBindings.findChildViewById(rootView, id);
      if (midTx == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemVideoBinding((LinearLayout) rootView, cl3, itemCl, ivSpjx, midTx, tvDesc,
          tvTitle);
    }
    // The message reports the resource name of the id from the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
