/*
 * Binds the dialog_wancheng layout, which has a ConstraintLayout root and one required
 * LinearLayout, llGomain. inflate creates the view tree and delegates to bind. bind returns a
 * binding when that child exists and throws a NullPointerException naming ll_gomain when it does
 * not.
 */
package com.zaltabex.module_host.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltabex.module_host.R;

public final class DialogWanchengBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llGomain;

  private DialogWanchengBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llGomain) {
    this.rootView = rootView;
    this.llGomain = llGomain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWanchengBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWanchengBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the returned view is its own root. It is added to
    // parent only on request, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_wancheng, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWanchengBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, id is either consumed by the return or left at ll_gomain for the error
    // path.
    missingId: {
      id = R.id.ll_gomain;
      LinearLayout llGomain = ViewBindings.findChildViewById(rootView, id);
      if (llGomain == null) {
        break missingId;
      }

      // The root is cast only after the child is found. A root that is not a ConstraintLayout
      // throws a ClassCastException here.
      return new DialogWanchengBinding((ConstraintLayout) rootView, llGomain);
    }
    // The exception message uses the resource name, so it reads as the id's entry name rather than
    // a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
