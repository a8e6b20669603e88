/*
 * Binds the item_video_script layout to typed fields. inflate builds the view tree and passes its
 * root to bind. bind looks up five required children by id and stores them, with the LinearLayout
 * root, in one immutable instance. Callers use the public final fields and getRoot, and nothing
 * changes after construction.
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

public final class ItemVideoScriptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivYi;

  @NonNull
  public final LinearLayout llEn;

  @NonNull
  public final TextView tvCharacter;

  @NonNull
  public final TextView tvCn;

  @NonNull
  public final TextView tvEn;

  /**
   * Private, so every instance comes from bind after each view has been found.
   */
  private ItemVideoScriptBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivYi,
      @NonNull LinearLayout llEn, @NonNull TextView tvCharacter, @NonNull TextView tvCn,
      @NonNull TextView tvEn) {
    this.rootView = rootView;
    this.ivYi = ivYi;
    this.llEn = llEn;
    this.tvCharacter = tvCharacter;
    this.tvCn = tvCn;
    this.tvEn = tvEn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoScriptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoScriptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Passing true
    // here would make inflate return the parent instead of the layout's own root, and bind needs
    // that root.
    View root = inflater.inflate(R.layout.item_video_script, parent, false);
    // The view is attached by hand here, so attachToParent set to true needs a non-null parent or
    // addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoScriptBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup. When a lookup returns null and breaks out of this
    // labeled block, id still holds the first missing view's id, checked in the order written.
    missingId: {
      id = R.id.iv_yi;
      ImageView ivYi = ViewBindings.findChildViewById(rootView, id);
      if (ivYi == null) {
        break missingId;
      }

      id = R.id.ll_en;
      LinearLayout llEn = ViewBindings.findChildViewById(rootView, id);
      if (llEn == null) {
        break missingId;
      }

      id = R.id.tv_character;
      TextView tvCharacter = ViewBindings.findChildViewById(rootView, id);
      if (tvCharacter == null) {
        break missingId;
      }

      id = R.id.tv_cn;
      TextView tvCn = ViewBindings.findChildViewById(rootView, id);
      if (tvCn == null) {
        break missingId;
      }

      id = R.id.tv_en;
      TextView tvEn = ViewBindings.findChildViewById(rootView, id);
      if (tvEn == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ItemVideoScriptBinding((LinearLayout) rootView, ivYi, llEn, tvCharacter, tvCn,
          tvEn);
    }
    // getResourceName turns the numeric id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
