/*
 * Gives typed access to the item_kepu_art layout: a CardView root plus one RoundImageView and two
 * TextViews. inflate builds the tree and delegates to bind. bind resolves the children in order
 * and throws on the first one that is missing, so the private constructor only ever receives
 * complete sets.
 */
package com.zaltabex.module_host.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltabex.libbasecoreui.widget.RoundImageView;
import com.zaltabex.module_host.R;

public final class ItemKepuArtBinding implements ViewBinding {
  /**
   * bind casts the view it is given to CardView, so a layout with another root type fails at that
   * cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RoundImageView ivBg;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTitle;

  private ItemKepuArtBinding(@NonNull CardView rootView, @NonNull RoundImageView ivBg,
      @NonNull TextView tvNum, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.tvNum = tvNum;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKepuArtBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form neither attaches the view nor gives it a parent for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKepuArtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView separately keeps the inflated item as the value handed to
    // bind. attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_kepu_art, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKepuArtBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If iv_bg is not found, id still equals R.id.iv_bg when control jumps past the block, and
    // tv_num and tv_title are never searched.
    missingId: {
      id = R.id.iv_bg;
      RoundImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemKepuArtBinding((CardView) rootView, ivBg, tvNum, tvTitle);
    }
    // The message uses the full resource name of the id left by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
