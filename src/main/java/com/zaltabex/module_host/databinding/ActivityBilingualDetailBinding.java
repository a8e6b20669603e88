/*
 * Binds the views of the activity_bilingual_detail layout to typed fields so callers avoid
 * repeated lookups. Either inflate overload inflates the layout and hands the root to bind, which
 * resolves each required id in a fixed order, builds the nested dict sheet binding and constructs
 * the holder. The first id that cannot be found aborts binding with a NullPointerException naming
 * that id, so no partly bound object is returned. getRoot returns the FrameLayout that bind was
 * given.
 */
package com.zaltabex.module_host.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltabex.libbasecoreui.widget.RoundImageView;
import com.zaltabex.module_host.R;

/**
 * Every public field is final and set once by the private constructor, so one instance describes
 * exactly one inflated view tree; each new inflation needs a new binding.
 */
public final class ActivityBilingualDetailBinding implements ViewBinding {
  /**
   * The layout's top-level view; bind casts the given root to FrameLayout, so the layout root must
   * be that type.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * A nested binding for the included sheet layout, built from the view under
   * R.id.dict_sheet_content rather than kept as a plain view reference.
   */
  @NonNull
  public final IncludeDictSheetContentBinding dictSheetContent;

  @NonNull
  public final FrameLayout flSheetMask;

  @NonNull
  public final FrameLayout flSpeedMask;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCollect;

  /**
   * Typed as the custom RoundImageView, so the view with id iv_cover must be that class or a
   * subclass, otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RoundImageView ivCover;

  @NonNull
  public final ImageView ivForward;

  @NonNull
  public final ImageView ivMode;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivRewind;

  @NonNull
  public final LinearLayout llDictSheet;

  @NonNull
  public final LinearLayout llExerciseSheet;

  @NonNull
  public final LinearLayout llOptions;

  @NonNull
  public final LinearLayout llParagraphs;

  @NonNull
  public final LinearLayout llPlayer;

  @NonNull
  public final LinearLayout llSpeedPopup;

  @NonNull
  public final LinearLayout llWordAction;

  @NonNull
  public final SeekBar sbAudio;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvExerciseAction;

  @NonNull
  public final TextView tvExerciseEntry;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvSpeed08;

  @NonNull
  public final TextView tvSpeed10;

  @NonNull
  public final TextView tvSpeed12;

  @NonNull
  public final TextView tvTitleCn;

  @NonNull
  public final TextView tvTitleEn;

  @NonNull
  public final TextView tvWordCancel;

  @NonNull
  public final TextView tvWordCopy;

  @NonNull
  public final TextView tvWordLookup;

  /**
   * Declared as plain View, so any view class with id v_word_action_mask is accepted.
   */
  @NonNull
  public final View vWordActionMask;

  /**
   * Private so instances come only from bind, which has already null-checked every child view; all
   * arguments are stored as given.
   */
  private ActivityBilingualDetailBinding(@NonNull FrameLayout rootView,
      @NonNull IncludeDictSheetContentBinding dictSheetContent, @NonNull FrameLayout flSheetMask,
      @NonNull FrameLayout flSpeedMask, @NonNull ImageView ivBack, @NonNull ImageView ivCollect,
      @NonNull RoundImageView ivCover, @NonNull ImageView ivForward, @NonNull ImageView ivMode,
      @NonNull ImageView ivPlay, @NonNull ImageView ivRewind, @NonNull LinearLayout llDictSheet,
      @NonNull LinearLayout llExerciseSheet, @NonNull LinearLayout llOptions,
      @NonNull LinearLayout llParagraphs, @NonNull LinearLayout llPlayer,
      @NonNull LinearLayout llSpeedPopup, @NonNull LinearLayout llWordAction,
      @NonNull SeekBar sbAudio, @NonNull NestedScrollView scroll, @NonNull TextView tvCurrent,
      @NonNull TextView tvDuration, @NonNull TextView tvExerciseAction,
      @NonNull TextView tvExerciseEntry, @NonNull TextView tvQuestion, @NonNull TextView tvSpeed,
      @NonNull TextView tvSpeed08, @NonNull TextView tvSpeed10, @NonNull TextView tvSpeed12,
      @NonNull TextView tvTitleCn, @NonNull TextView tvTitleEn, @NonNull TextView tvWordCancel,
      @NonNull TextView tvWordCopy, @NonNull TextView tvWordLookup, @NonNull View vWordActionMask) {
    this.rootView = rootView;
    this.dictSheetContent = dictSheetContent;
    this.flSheetMask = flSheetMask;
    this.flSpeedMask = flSpeedMask;
    this.ivBack = ivBack;
    this.ivCollect = ivCollect;
    this.ivCover = ivCover;
    this.ivForward = ivForward;
    this.ivMode = ivMode;
    this.ivPlay = ivPlay;
    this.ivRewind = ivRewind;
    this.llDictSheet = llDictSheet;
    this.llExerciseSheet = llExerciseSheet;
    this.llOptions = llOptions;
    this.llParagraphs = llParagraphs;
    this.llPlayer = llPlayer;
    this.llSpeedPopup = llSpeedPopup;
    this.llWordAction = llWordAction;
    this.sbAudio = sbAudio;
    this.scroll = scroll;
    this.tvCurrent = tvCurrent;
    this.tvDuration = tvDuration;
    this.tvExerciseAction = tvExerciseAction;
    this.tvExerciseEntry = tvExerciseEntry;
    this.tvQuestion = tvQuestion;
    this.tvSpeed = tvSpeed;
    this.tvSpeed08 = tvSpeed08;
    this.tvSpeed10 = tvSpeed10;
    this.tvSpeed12 = tvSpeed12;
    this.tvTitleCn = tvTitleCn;
    this.tvTitleEn = tvTitleEn;
    this.tvWordCancel = tvWordCancel;
    this.tvWordCopy = tvWordCopy;
    this.tvWordLookup = tvWordLookup;
    this.vWordActionMask = vWordActionMask;
  }

  /**
   * Returns the root passed to bind, the view under which every other field was looked up.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the layout params of the XML root are not
   * resolved against any container.
   */
  @NonNull
  public static ActivityBilingualDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, otherwise parent.addView throws
   * NullPointerException.
   */
  @NonNull
  public static ActivityBilingualDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes attachToRoot false so the returned view is the layout root itself rather than
    // parent; parent still supplies layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_bilingual_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment, so if an id is missing the exception is thrown after the view
    // has already been added to parent.
    return bind(root);
  }

  /**
   * Works on any already inflated tree; rootView must be a FrameLayout and contain every id looked
   * up below.
   */
  @NonNull
  public static ActivityBilingualDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each successful lookup falls through to the return inside this labeled block; a missing view
    // breaks out with id still holding the failing id, which the code after the block reports.
    missingId: {
      // id is set before each lookup so that, on break, it names exactly the view not found; for
      // example, if iv_play is absent the message names iv_play, not the last id that was found.
      id = R.id.dict_sheet_content;
      View dictSheetContent = ViewBindings.findChildViewById(rootView, id);
      if (dictSheetContent == null) {
        break missingId;
      }
      // The included layout gets its own binding from the found subtree, so its inner views are
      // reached through the dictSheetContent field.
      IncludeDictSheetContentBinding binding_dictSheetContent = IncludeDictSheetContentBinding.bind(dictSheetContent);

      // Lookups run in alphabetical order of id name, and only the first missing one is reported
      // even when several are absent.
      id = R.id.fl_sheet_mask;
      // The result is typed by the target variable, so a view with the right id but the wrong
      // class fails with ClassCastException here rather than with the NullPointerException below.
      FrameLayout flSheetMask = ViewBindings.findChildViewById(rootView, id);
      if (flSheetMask == null) {
        break missingId;
      }

      id = R.id.fl_speed_mask;
      FrameLayout flSpeedMask = ViewBindings.findChildViewById(rootView, id);
      if (flSpeedMask == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      RoundImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_forward;
      ImageView ivForward = ViewBindings.findChildViewById(rootView, id);
      if (ivForward == null) {
        break missingId;
      }

      id = R.id.iv_mode;
      ImageView ivMode = ViewBindings.findChildViewById(rootView, id);
      if (ivMode == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_rewind;
      ImageView ivRewind = ViewBindings.findChildViewById(rootView, id);
      if (ivRewind == null) {
        break missingId;
      }

      id = R.id.ll_dict_sheet;
      LinearLayout llDictSheet = ViewBindings.findChildViewById(rootView, id);
      if (llDictSheet == null) {
        break missingId;
      }

      id = R.id.ll_exercise_sheet;
      LinearLayout llExerciseSheet = ViewBindings.findChildViewById(rootView, id);
      if (llExerciseSheet == null) {
        break missingId;
      }

      id = R.id.ll_options;
      LinearLayout llOptions = ViewBindings.findChildViewById(rootView, id);
      if (llOptions == null) {
        break missingId;
      }

      id = R.id.ll_paragraphs;
      LinearLayout llParagraphs = ViewBindings.findChildViewById(rootView, id);
      if (llParagraphs == null) {
        break missingId;
      }

      id = R.id.ll_player;
      LinearLayout llPlayer = ViewBindings.findChildViewById(rootView, id);
      if (llPlayer == null) {
        break missingId;
      }

      id = R.id.ll_speed_popup;
      LinearLayout llSpeedPopup = ViewBindings.findChildViewById(rootView, id);
      if (llSpeedPopup == null) {
        break missingId;
      }

      id = R.id.ll_word_action;
      LinearLayout llWordAction = ViewBindings.findChildViewById(rootView, id);
      if (llWordAction == null) {
        break missingId;
      }

      id = R.id.sb_audio;
      SeekBar sbAudio = ViewBindings.findChildViewById(rootView, id);
      if (sbAudio == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.tv_current;
      TextView tvCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrent == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_exercise_action;
      TextView tvExerciseAction = ViewBindings.findChildViewById(rootView, id);
      if (tvExerciseAction == null) {
        break missingId;
      }

      id = R.id.tv_exercise_entry;
      TextView tvExerciseEntry = ViewBindings.findChildViewById(rootView, id);
      if (tvExerciseEntry == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tv_speed_08;
      TextView tvSpeed08 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed08 == null) {
        break missingId;
      }

      id = R.id.tv_speed_10;
      TextView tvSpeed10 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed10 == null) {
        break missingId;
      }

      id = R.id.tv_speed_12;
      TextView tvSpeed12 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed12 == null) {
        break missingId;
      }

      id = R.id.tv_title_cn;
      TextView tvTitleCn = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCn == null) {
        break missingId;
      }

      id = R.id.tv_title_en;
      TextView tvTitleEn = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleEn == null) {
        break missingId;
      }

      id = R.id.tv_word_cancel;
      TextView tvWordCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvWordCancel == null) {
        break missingId;
      }

      id = R.id.tv_word_copy;
      TextView tvWordCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvWordCopy == null) {
        break missingId;
      }

      id = R.id.tv_word_lookup;
      TextView tvWordLookup = ViewBindings.findChildViewById(rootView, id);
      if (tvWordLookup == null) {
        break missingId;
      }

      id = R.id.v_word_action_mask;
      View vWordActionMask = ViewBindings.findChildViewById(rootView, id);
      if (vWordActionMask == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the root
      // is not a FrameLayout, since that is not checked earlier.
      return new ActivityBilingualDetailBinding((FrameLayout) rootView, binding_dictSheetContent,
          flSheetMask, flSpeedMask, ivBack, ivCollect, ivCover, ivForward, ivMode, ivPlay,
          ivRewind, llDictSheet, llExerciseSheet, llOptions, llParagraphs, llPlayer, llSpeedPopup,
          llWordAction, sbAudio, scroll, tvCurrent, tvDuration, tvExerciseAction, tvExerciseEntry,
          tvQuestion, tvSpeed, tvSpeed08, tvSpeed10, tvSpeed12, tvTitleCn, tvTitleEn, tvWordCancel,
          tvWordCopy, tvWordLookup, vWordActionMask);
    }
    // Turns the failing numeric id back into its resource name, in package:id/name form, for a
    // readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partly filled binding, so callers never see null in the
    // @NonNull fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
