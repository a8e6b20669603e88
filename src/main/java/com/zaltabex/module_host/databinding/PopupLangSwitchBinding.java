/*
 * Binds the popup_lang_switch layout, a LinearLayout root with two TextViews, to typed final
 * fields. inflate creates the tree and hands it to bind. bind looks up tv_en and then tv_jp, and
 * returns a binding only when both are present, otherwise throwing with the missing id's name.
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

public final class PopupLangSwitchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvEn;

  @NonNull
  public final TextView tvJp;

  /**
   * Private; every instance comes from bind.
   */
  private PopupLangSwitchBinding(@NonNull LinearLayout rootView, @NonNull TextView tvEn,
      @NonNull TextView tvJp) {
    this.rootView = rootView;
    this.tvEn = tvEn;
    this.tvJp = tvJp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupLangSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupLangSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root that bind casts. The optional addView
    // afterwards attaches it.
    View root = inflater.inflate(R.layout.popup_lang_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupLangSwitchBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it naming the view that was not found.
    // tv_en is reported if both are missing.
    missingId: {
      id = R.id.tv_en;
      TextView tvEn = ViewBindings.findChildViewById(rootView, id);
      if (tvEn == null) {
        break missingId;
      }

      id = R.id.tv_jp;
      TextView tvJp = ViewBindings.findChildViewById(rootView, id);
      if (tvJp == null) {
        break missingId;
      }

      // The cast of the root throws ClassCastException if the layout root is not a LinearLayout.
      return new PopupLangSwitchBinding((LinearLayout) rootView, tvEn, tvJp);
    }
    // getResourceName converts the saved id to its name, for example package:id/tv_jp, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
