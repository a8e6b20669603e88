/*
 * Binds the item_minute_collocation layout to typed fields: a LinearLayout root, a nested
 * LinearLayout and two TextViews. inflate creates the tree and passes it to bind. bind finds the
 * three children in order and either builds the instance with all of them or throws a
 * NullPointerException naming the first missing id.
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

public final class ItemMinuteCollocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A child container found by id; it is not the root, which getRoot returns separately.
   */
  @NonNull
  public final LinearLayout llColExamples;

  @NonNull
  public final TextView tvColTitle;

  @NonNull
  public final TextView tvColTranslation;

  private ItemMinuteCollocationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llColExamples, @NonNull TextView tvColTitle,
      @NonNull TextView tvColTranslation) {
    this.rootView = rootView;
    this.llColExamples = llColExamples;
    this.tvColTitle = tvColTitle;
    this.tvColTranslation = tvColTranslation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMinuteCollocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMinuteCollocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the value passed to bind is the item root; attaching is
    // done afterwards with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_minute_collocation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMinuteCollocationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because id is updated before each search, a break leaves it on the failing child. If
    // tv_col_title is missing, for example, tv_col_translation is skipped and the error names
    // tv_col_title.
    missingId: {
      id = R.id.ll_col_examples;
      LinearLayout llColExamples = ViewBindings.findChildViewById(rootView, id);
      if (llColExamples == null) {
        break missingId;
      }

      id = R.id.tv_col_title;
      TextView tvColTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvColTitle == null) {
        break missingId;
      }

      id = R.id.tv_col_translation;
      TextView tvColTranslation = ViewBindings.findChildViewById(rootView, id);
      if (tvColTranslation == null) {
        break missingId;
      }

      return new ItemMinuteCollocationBinding((LinearLayout) rootView, llColExamples, tvColTitle,
          tvColTranslation);
    }
    // The message uses the id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
