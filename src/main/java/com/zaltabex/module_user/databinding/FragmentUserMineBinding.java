/*
 * Binds the views of the fragment_user_mine layout to typed final fields, in the same flow as
 * ActivityOpenVipBinding: inflate inflates the layout and passes its root to bind, and bind either
 * finds all 12 required views or throws. bind casts the root to ConstraintLayout, and getRoot
 * returns it. Instances keep no state beyond these view references.
 */
package com.zaltabex.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltabex.module_user.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentUserMineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the CircleImageView class from the hdodenhof library, so the view with this id must
   * be that class or a subclass for bind to succeed.
   */
  @NonNull
  public final CircleImageView cvUserHead;

  @NonNull
  public final ImageView ivUserVipStatus;

  @NonNull
  public final TextView stAboutUs;

  @NonNull
  public final TextView stAllAgreement;

  @NonNull
  public final TextView stClearCache;

  @NonNull
  public final TextView stContactServer;

  @NonNull
  public final TextView stToComment;

  @NonNull
  public final TextView stUserFeedBack;

  /**
   * Declared as ImageView, so the view with this id must be an ImageView or a subclass of it.
   */
  @NonNull
  public final ImageView stVipContainer;

  @NonNull
  public final TextView topBg;

  @NonNull
  public final TextView tvUserName;

  /**
   * A ConstraintLayout found by id below the root, so it is a separate view from rootView.
   */
  @NonNull
  public final ConstraintLayout userInfoContainer;

  /**
   * Private; only bind calls it, and it passes views that have already passed the null checks.
   */
  private FragmentUserMineBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView cvUserHead, @NonNull ImageView ivUserVipStatus,
      @NonNull TextView stAboutUs, @NonNull TextView stAllAgreement, @NonNull TextView stClearCache,
      @NonNull TextView stContactServer, @NonNull TextView stToComment,
      @NonNull TextView stUserFeedBack, @NonNull ImageView stVipContainer,
      @NonNull TextView topBg, @NonNull TextView tvUserName,
      @NonNull ConstraintLayout userInfoContainer) {
    this.rootView = rootView;
    this.cvUserHead = cvUserHead;
    this.ivUserVipStatus = ivUserVipStatus;
    this.stAboutUs = stAboutUs;
    this.stAllAgreement = stAllAgreement;
    this.stClearCache = stClearCache;
    this.stContactServer = stContactServer;
    this.stToComment = stToComment;
    this.stUserFeedBack = stUserFeedBack;
    this.stVipContainer = stVipContainer;
    this.topBg = topBg;
    this.tvUserName = tvUserName;
    this.userInfoContainer = userInfoContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches by hand below, so bind always gets the inflated root itself.
    View root = inflater.inflate(R.layout.fragment_user_mine, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserMineBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Any break skips the return and falls through to the exception below, with id set to the view
    // that was not found.
    missingId: {
      id = R.id.cvUserHead;
      // A view of the wrong class under this id makes the assignment throw ClassCastException
      // instead of breaking.
      CircleImageView cvUserHead = ViewBindings.findChildViewById(rootView, id);
      if (cvUserHead == null) {
        break missingId;
      }

      id = R.id.ivUserVipStatus;
      ImageView ivUserVipStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivUserVipStatus == null) {
        break missingId;
      }

      // Example: if cvUserHead and ivUserVipStatus are found but stAboutUs is missing, the break
      // leaves id as R.id.stAboutUs and the remaining nine lookups never run.
      id = R.id.stAboutUs;
      TextView stAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (stAboutUs == null) {
        break missingId;
      }

      id = R.id.stAllAgreement;
      TextView stAllAgreement = ViewBindings.findChildViewById(rootView, id);
      if (stAllAgreement == null) {
        break missingId;
      }

      id = R.id.stClearCache;
      TextView stClearCache = ViewBindings.findChildViewById(rootView, id);
      if (stClearCache == null) {
        break missingId;
      }

      id = R.id.stContactServer;
      TextView stContactServer = ViewBindings.findChildViewById(rootView, id);
      if (stContactServer == null) {
        break missingId;
      }

      id = R.id.stToComment;
      TextView stToComment = ViewBindings.findChildViewById(rootView, id);
      if (stToComment == null) {
        break missingId;
      }

      id = R.id.stUserFeedBack;
      TextView stUserFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (stUserFeedBack == null) {
        break missingId;
      }

      id = R.id.stVipContainer;
      ImageView stVipContainer = ViewBindings.findChildViewById(rootView, id);
      if (stVipContainer == null) {
        break missingId;
      }

      id = R.id.topBg;
      TextView topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.userInfoContainer;
      ConstraintLayout userInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (userInfoContainer == null) {
        break missingId;
      }

      // Reached only after all 12 lookups succeed; the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new FragmentUserMineBinding((ConstraintLayout) rootView, cvUserHead, ivUserVipStatus,
          stAboutUs, stAllAgreement, stClearCache, stContactServer, stToComment, stUserFeedBack,
          stVipContainer, topBg, tvUserName, userInfoContainer);
    }
    // Turns the failing id into its full package:type/entry name so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
