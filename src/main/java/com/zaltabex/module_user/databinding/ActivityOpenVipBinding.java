/*
 * Binds the views of the activity_open_vip layout to typed final fields so callers can reach them
 * without repeated lookups. Every instance is built by bind, either directly on a tree that is
 * already inflated or through the inflate overloads, which inflate the layout and then hand its
 * root to bind. bind looks up the 22 required child views in a fixed order and either builds the
 * binding with all of them or throws, so no instance ever holds a missing view. Beyond these
 * references the binding keeps no state, and getRoot returns the layout root after bind has cast
 * it to NestedScrollView.
 */
package com.zaltabex.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltabex.module_user.R;

public final class ActivityOpenVipBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot; the cast in bind
   * fixes its type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout btnAliPay;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnBuyKnow;

  @NonNull
  public final TextView btnPay;

  @NonNull
  public final LinearLayout btnWechatPay;

  /**
   * Typed as plain View, so bind accepts a view of any class that carries this id.
   */
  @NonNull
  public final View checkView;

  /**
   * Guidelines are looked up like any other view, so bind fails if the layout lacks either
   * guideline id.
   */
  @NonNull
  public final Guideline guideVipFree;

  @NonNull
  public final Guideline guideVipMember;

  @NonNull
  public final ImageView ivAliPayCheck;

  @NonNull
  public final ImageView ivFunctionsTitle;

  @NonNull
  public final ImageView ivWechatPayCheck;

  @NonNull
  public final LinearLayout llCheckView;

  @NonNull
  public final LinearLayout llVipFeatureNames;

  @NonNull
  public final RecyclerView rclFunctions;

  @NonNull
  public final RecyclerView rclGoods;

  @NonNull
  public final TextView tvGoodsTitle;

  @NonNull
  public final TextView tvPayWayTitle;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvSubscribe;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vVipCompareHeader;

  @NonNull
  public final View vVipMemberCol;

  /**
   * Private, so bind is the only caller, and it passes only views it has already checked against
   * null; the constructor just stores them and does no checks of its own.
   */
  private ActivityOpenVipBinding(@NonNull NestedScrollView rootView, @NonNull LinearLayout btnAliPay,
      @NonNull ImageView btnBack, @NonNull TextView btnBuyKnow, @NonNull TextView btnPay,
      @NonNull LinearLayout btnWechatPay, @NonNull View checkView, @NonNull Guideline guideVipFree,
      @NonNull Guideline guideVipMember, @NonNull ImageView ivAliPayCheck,
      @NonNull ImageView ivFunctionsTitle, @NonNull ImageView ivWechatPayCheck,
      @NonNull LinearLayout llCheckView, @NonNull LinearLayout llVipFeatureNames,
      @NonNull RecyclerView rclFunctions, @NonNull RecyclerView rclGoods,
      @NonNull TextView tvGoodsTitle, @NonNull TextView tvPayWayTitle, @NonNull TextView tvPrivacy,
      @NonNull TextView tvSubscribe, @NonNull TextView tvTitle, @NonNull View vVipCompareHeader,
      @NonNull View vVipMemberCol) {
    this.rootView = rootView;
    this.btnAliPay = btnAliPay;
    this.btnBack = btnBack;
    this.btnBuyKnow = btnBuyKnow;
    this.btnPay = btnPay;
    this.btnWechatPay = btnWechatPay;
    this.checkView = checkView;
    this.guideVipFree = guideVipFree;
    this.guideVipMember = guideVipMember;
    this.ivAliPayCheck = ivAliPayCheck;
    this.ivFunctionsTitle = ivFunctionsTitle;
    this.ivWechatPayCheck = ivWechatPayCheck;
    this.llCheckView = llCheckView;
    this.llVipFeatureNames = llVipFeatureNames;
    this.rclFunctions = rclFunctions;
    this.rclGoods = rclGoods;
    this.tvGoodsTitle = tvGoodsTitle;
    this.tvPayWayTitle = tvPayWayTitle;
    this.tvPrivacy = tvPrivacy;
    this.tvSubscribe = tvSubscribe;
    this.tvTitle = tvTitle;
    this.vVipCompareHeader = vVipCompareHeader;
    this.vVipMemberCol = vVipMemberCol;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpenVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below, so bind gets the inflated root itself
    // whether or not it is attached; a non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_open_vip, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpenVipBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The labeled block gives every lookup one shared failure path: any break skips the return and
    // falls through to the exception below, with id still set to the lookup that failed.
    missingId: {
      id = R.id.btnAliPay;
      // findChildViewById searches below rootView; if a view has the id but is of another class,
      // this assignment throws ClassCastException instead of reaching the break.
      LinearLayout btnAliPay = ViewBindings.findChildViewById(rootView, id);
      if (btnAliPay == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // Example: if btnAliPay and btnBack are found but btnBuyKnow is not, id is R.id.btnBuyKnow
      // when the break runs, the message names btnBuyKnow, and the remaining lookups never run.
      id = R.id.btnBuyKnow;
      TextView btnBuyKnow = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyKnow == null) {
        break missingId;
      }

      id = R.id.btnPay;
      TextView btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.btnWechatPay;
      LinearLayout btnWechatPay = ViewBindings.findChildViewById(rootView, id);
      if (btnWechatPay == null) {
        break missingId;
      }

      id = R.id.checkView;
      View checkView = ViewBindings.findChildViewById(rootView, id);
      if (checkView == null) {
        break missingId;
      }

      id = R.id.guide_vip_free;
      Guideline guideVipFree = ViewBindings.findChildViewById(rootView, id);
      if (guideVipFree == null) {
        break missingId;
      }

      id = R.id.guide_vip_member;
      Guideline guideVipMember = ViewBindings.findChildViewById(rootView, id);
      if (guideVipMember == null) {
        break missingId;
      }

      id = R.id.ivAliPayCheck;
      ImageView ivAliPayCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivAliPayCheck == null) {
        break missingId;
      }

      id = R.id.ivFunctionsTitle;
      ImageView ivFunctionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivFunctionsTitle == null) {
        break missingId;
      }

      id = R.id.ivWechatPayCheck;
      ImageView ivWechatPayCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivWechatPayCheck == null) {
        break missingId;
      }

      id = R.id.llCheckView;
      LinearLayout llCheckView = ViewBindings.findChildViewById(rootView, id);
      if (llCheckView == null) {
        break missingId;
      }

      id = R.id.ll_vip_feature_names;
      LinearLayout llVipFeatureNames = ViewBindings.findChildViewById(rootView, id);
      if (llVipFeatureNames == null) {
        break missingId;
      }

      id = R.id.rclFunctions;
      RecyclerView rclFunctions = ViewBindings.findChildViewById(rootView, id);
      if (rclFunctions == null) {
        break missingId;
      }

      id = R.id.rclGoods;
      RecyclerView rclGoods = ViewBindings.findChildViewById(rootView, id);
      if (rclGoods == null) {
        break missingId;
      }

      id = R.id.tvGoodsTitle;
      TextView tvGoodsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsTitle == null) {
        break missingId;
      }

      id = R.id.tvPayWayTitle;
      TextView tvPayWayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPayWayTitle == null) {
        break missingId;
      }

      id = R.id.tvPrivacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tvSubscribe;
      TextView tvSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribe == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_vip_compare_header;
      View vVipCompareHeader = ViewBindings.findChildViewById(rootView, id);
      if (vVipCompareHeader == null) {
        break missingId;
      }

      id = R.id.v_vip_member_col;
      View vVipMemberCol = ViewBindings.findChildViewById(rootView, id);
      if (vVipMemberCol == null) {
        break missingId;
      }

      // Reached only when all 22 lookups succeed; the cast throws ClassCastException if the layout
      // root is not a NestedScrollView.
      return new ActivityOpenVipBinding((NestedScrollView) rootView, btnAliPay, btnBack,
          btnBuyKnow, btnPay, btnWechatPay, checkView, guideVipFree, guideVipMember, ivAliPayCheck,
          ivFunctionsTitle, ivWechatPayCheck, llCheckView, llVipFeatureNames, rclFunctions, rclGoods,
          tvGoodsTitle, tvPayWayTitle, tvPrivacy, tvSubscribe, tvTitle, vVipCompareHeader,
          vVipMemberCol);
    }
    // getResourceName gives the full package:type/entry name, so the message names the view
    // instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
