/*
 * Wraps the item_phrase_example layout: a LinearLayout root with two TextViews exposed as final
 * fields. Both inflate overloads end in bind. bind returns an instance only when both child ids
 * are found under the root, and otherwise throws a NullPointerException that names the missing id.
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

import com.zaltabex.module_host.R;

public final class ItemPhraseExampleBinding implements ViewBinding {
  /**
   * The root is cast to LinearLayout in bind, which fails for any other root type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvEn;

  @NonNull
  public final TextView tvZh;

  private ItemPhraseExampleBinding(@NonNull LinearLayout rootView, @NonNull TextView tvEn,
      @NonNull TextView tvZh) {
    this.rootView = rootView;
    this.tvEn = tvEn;
    this.tvZh = tvZh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhraseExampleBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the view is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhraseExampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the item root, which bind needs. Attaching
    // happens through addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_phrase_example, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhraseExampleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in order, tv_en then tv_zh; the first that returns null decides which id the
    // error reports.
    missingId: {
      id = R.id.tv_en;
      TextView tvEn = ViewBindings.findChildViewById(rootView, id);
      if (tvEn == null) {
        break missingId;
      }

      id = R.id.tv_zh;
      TextView tvZh = ViewBindings.findChildViewById(rootView, id);
      if (tvZh == null) {
        break missingId;
      }

      return new ItemPhraseExampleBinding((LinearLayout) rootView, tvEn, tvZh);
    }
    // The numeric id is converted to its resource name for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
