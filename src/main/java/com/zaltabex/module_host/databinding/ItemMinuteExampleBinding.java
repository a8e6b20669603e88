/*
 * Maps the item_minute_example layout to a LinearLayout root and two TextViews. inflate produces
 * the tree and passes it to bind. bind requires both child ids to resolve before it constructs the
 * holder, and otherwise throws a NullPointerException naming the missing id.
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

public final class ItemMinuteExampleBinding implements ViewBinding {
  /**
   * bind casts the received root to LinearLayout, so any other root type fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvEn;

  @NonNull
  public final TextView tvZh;

  private ItemMinuteExampleBinding(@NonNull LinearLayout rootView, @NonNull TextView tvEn,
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
  public static ItemMinuteExampleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no attachment and no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMinuteExampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the item root; addView attaches it only on
    // request, and a null parent in that case throws.
    View root = inflater.inflate(R.layout.item_minute_example, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMinuteExampleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // tv_en is checked first, so if both children are absent the error names tv_en.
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

      return new ItemMinuteExampleBinding((LinearLayout) rootView, tvEn, tvZh);
    }
    // The message uses the resource name of the id left by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
