/*
 * Binds the popup_custom layout, which exposes only its LinearLayout root and no child views.
 * inflate builds the view from R.layout.popup_custom and passes it to bind, which checks it for
 * null and casts it.
 */
package com.zaltabex.module_host.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltabex.module_host.R;

public final class PopupCustomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private PopupCustomBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root, not the parent. attachToParent true
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupCustomBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so a null argument is rejected here with a message
    // instead of failing later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There are no child views to look up, so the only other failure is a ClassCastException when
    // the root is not a LinearLayout.
    return new PopupCustomBinding((LinearLayout) rootView);
  }
}
