/*
 * Holds typed references to the views of the activity_rili layout, including a CalendarView from
 * an imported calendar library. Both inflate overloads end in bind, which looks up ten required
 * child views in a fixed order. bind stops and throws at the first view that is missing; otherwise
 * it passes all ten, with the root, to the private constructor.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltabex.module_host.R;
import com.haibin.calendarview.CalendarView;

public final class ActivityRiliBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the passed view to that class; a layout whose
   * root is another class fails at that cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivYou;

  @NonNull
  public final ImageView ivZuo;

  @NonNull
  public final LinearLayout llDkxx;

  @NonNull
  public final TextView tvDateNow;

  @NonNull
  public final TextView tvDateYou;

  @NonNull
  public final TextView tvDateZuo;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvWordNum;

  /**
   * Private so that a binding exists only through bind, which guarantees every argument is
   * non-null.
   */
  private ActivityRiliBinding(@NonNull ConstraintLayout rootView,
      @NonNull CalendarView calendarView, @NonNull ImageView ivBack, @NonNull ImageView ivYou,
      @NonNull ImageView ivZuo, @NonNull LinearLayout llDkxx, @NonNull TextView tvDateNow,
      @NonNull TextView tvDateYou, @NonNull TextView tvDateZuo, @NonNull TextView tvDay,
      @NonNull TextView tvWordNum) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.ivBack = ivBack;
    this.ivYou = ivYou;
    this.ivZuo = ivZuo;
    this.llDkxx = llDkxx;
    this.tvDateNow = tvDateNow;
    this.tvDateYou = tvDateYou;
    this.tvDateZuo = tvDateZuo;
    this.tvDay = tvDay;
    this.tvWordNum = tvWordNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRiliBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, leaving the caller to place getRoot in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRiliBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the parent only shapes the root's layout
    // parameters, and attaching happens separately so that bind always receives the inflated root
    // rather than the parent.
    View root = inflater.inflate(R.layout.activity_rili, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRiliBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_you;
      ImageView ivYou = ViewBindings.findChildViewById(rootView, id);
      if (ivYou == null) {
        break missingId;
      }

      id = R.id.iv_zuo;
      ImageView ivZuo = ViewBindings.findChildViewById(rootView, id);
      if (ivZuo == null) {
        break missingId;
      }

      id = R.id.ll_dkxx;
      LinearLayout llDkxx = ViewBindings.findChildViewById(rootView, id);
      if (llDkxx == null) {
        break missingId;
      }

      id = R.id.tv_date_now;
      TextView tvDateNow = ViewBindings.findChildViewById(rootView, id);
      if (tvDateNow == null) {
        break missingId;
      }

      id = R.id.tv_date_you;
      TextView tvDateYou = ViewBindings.findChildViewById(rootView, id);
      if (tvDateYou == null) {
        break missingId;
      }

      id = R.id.tv_date_zuo;
      TextView tvDateZuo = ViewBindings.findChildViewById(rootView, id);
      if (tvDateZuo == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_word_num;
      TextView tvWordNum = ViewBindings.findChildViewById(rootView, id);
      if (tvWordNum == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; returning here skips the error path after the
      // block.
      return new ActivityRiliBinding((ConstraintLayout) rootView, calendarView, ivBack, ivYou,
          ivZuo, llDkxx, tvDateNow, tvDateYou, tvDateZuo, tvDay, tvWordNum);
    }
    // With calendarView present but iv_you missing, id still holds iv_you, and getResourceName
    // turns it into the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception ends bind, so no partly filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
