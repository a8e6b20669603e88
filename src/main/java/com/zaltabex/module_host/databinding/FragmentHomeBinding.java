/*
 * Binds the views of the fragment_home layout to typed fields. inflate builds the tree from
 * R.layout.fragment_home and hands its root to bind, which looks up each required child by ID and
 * passes them all to the private constructor. Any absent child makes bind throw before an instance
 * exists, so a returned binding never holds a null view.
 */
package com.zaltabex.module_host.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltabex.module_host.R;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Same object bind received, kept after the cast there; getRoot returns it already typed as
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llKc1;

  @NonNull
  public final LinearLayout llKc2;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final TextView tvRcdy;

  @NonNull
  public final TextView tvTjwz;

  @NonNull
  public final TextView tvWsyt;

  @NonNull
  public final TextView tvYfxx;

  /**
   * Private, so bind is the only way in, and bind has already null-checked every argument.
   */
  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llKc1,
      @NonNull LinearLayout llKc2, @NonNull RecyclerView rvData, @NonNull TextView tvRcdy,
      @NonNull TextView tvTjwz, @NonNull TextView tvWsyt, @NonNull TextView tvYfxx) {
    this.rootView = rootView;
    this.llKc1 = llKc1;
    this.llKc2 = llKc2;
    this.rvData = rvData;
    this.tvRcdy = tvRcdy;
    this.tvTjwz = tvTjwz;
    this.tvWsyt = tvWsyt;
    this.tvYfxx = tvYfxx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build the root's layout parameters (attach flag false); the
    // root is added below instead. With attachToParent true, parent must be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.ll_kc1;
      LinearLayout llKc1 = ViewBindings.findChildViewById(rootView, id);
      if (llKc1 == null) {
        break missingId;
      }

      id = R.id.ll_kc2;
      LinearLayout llKc2 = ViewBindings.findChildViewById(rootView, id);
      if (llKc2 == null) {
        break missingId;
      }

      id = R.id.rv_data;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.tv_rcdy;
      TextView tvRcdy = ViewBindings.findChildViewById(rootView, id);
      if (tvRcdy == null) {
        break missingId;
      }

      id = R.id.tv_tjwz;
      TextView tvTjwz = ViewBindings.findChildViewById(rootView, id);
      if (tvTjwz == null) {
        break missingId;
      }

      id = R.id.tv_wsyt;
      TextView tvWsyt = ViewBindings.findChildViewById(rootView, id);
      if (tvWsyt == null) {
        break missingId;
      }

      id = R.id.tv_yfxx;
      TextView tvYfxx = ViewBindings.findChildViewById(rootView, id);
      if (tvYfxx == null) {
        break missingId;
      }

      // The cast requires the layout root itself to be a LinearLayout; another root type throws
      // ClassCastException here instead of the missing-view exception.
      return new FragmentHomeBinding((LinearLayout) rootView, llKc1, llKc2, rvData, tvRcdy, tvTjwz,
          tvWsyt, tvYfxx);
    }
    // Reached only through a break, so id still holds the ID that was not found. getResourceName
    // gives it in package:id/name form, so a missing tv_tjwz ends the message with ":id/tv_tjwz".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
