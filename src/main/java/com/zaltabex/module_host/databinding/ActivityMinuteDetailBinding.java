/*
 * Holds direct references to the views of the activity_minute_detail layout, so callers can use
 * them without repeated lookups. A caller either inflates the layout through one of the inflate
 * overloads, which both end in bind, or passes an already inflated root to bind. bind looks up
 * each required child by id in a fixed order. Only when all of them are found does it hand them to
 * the private constructor, which stores them in public final fields; the first missing id aborts
 * with an exception naming it. The dict_overlay child is wrapped in its own nested binding rather
 * than kept as a plain view.
 */
package com.zaltabex.module_host.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltabex.module_host.R;

/**
 * Instances come only from bind through the private constructor, so every field is set once to a
 * view that was found. The class keeps no other state and does nothing beyond exposing those
 * views.
 */
public final class ActivityMinuteDetailBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and returned by getRoot. It is a FrameLayout because
   * bind casts the root to that type before constructing the binding.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the binding object built from the included dict_overlay view, not the View itself, so
   * access to that part of the screen goes through the nested binding.
   */
  @NonNull
  public final IncludeDictLookupOverlayBinding dictOverlay;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final FrameLayout flIntroMask;

  @NonNull
  public final FrameLayout flPause;

  @NonNull
  public final FrameLayout flSpeedMask;

  @NonNull
  public final FrameLayout flVideo;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCenterPlay;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final ImageView ivFullscreen;

  @NonNull
  public final ImageView ivIntroClose;

  @NonNull
  public final ImageView ivVideoPlay;

  @NonNull
  public final LinearLayout llBottomBar;

  @NonNull
  public final LinearLayout llCollocations;

  @NonNull
  public final LinearLayout llIntroSheet;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final LinearLayout llPage;

  @NonNull
  public final LinearLayout llSpeedPopup;

  @NonNull
  public final LinearLayout llVideoBar;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final SeekBar sbBar;

  @NonNull
  public final SeekBar sbVideo;

  @NonNull
  public final NestedScrollView svContent;

  @NonNull
  public final TextView tvBarCurrent;

  @NonNull
  public final TextView tvBarDuration;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvIntroTitle;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvSpeed08;

  @NonNull
  public final TextView tvSpeed10;

  @NonNull
  public final TextView tvSpeed12;

  @NonNull
  public final TextView tvSummaryLead;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVideoCurrent;

  @NonNull
  public final TextView tvVideoDuration;

  /**
   * vNext, vPlay and vPrev are typed as ImageView, so the layout must declare these ids on
   * ImageView instances; the v prefix does not make them plain Views.
   */
  @NonNull
  public final ImageView vNext;

  @NonNull
  public final ImageView vPlay;

  @NonNull
  public final ImageView vPrev;

  @NonNull
  public final VideoView videoView;

  private ActivityMinuteDetailBinding(@NonNull FrameLayout rootView,
      @NonNull IncludeDictLookupOverlayBinding dictOverlay, @NonNull FrameLayout flContent,
      @NonNull FrameLayout flIntroMask, @NonNull FrameLayout flPause,
      @NonNull FrameLayout flSpeedMask, @NonNull FrameLayout flVideo, @NonNull ImageView ivBack,
      @NonNull ImageView ivCenterPlay, @NonNull ImageView ivCollect, @NonNull ImageView ivCover,
      @NonNull ImageView ivExpand, @NonNull ImageView ivFullscreen, @NonNull ImageView ivIntroClose,
      @NonNull ImageView ivVideoPlay, @NonNull LinearLayout llBottomBar,
      @NonNull LinearLayout llCollocations, @NonNull LinearLayout llIntroSheet,
      @NonNull LinearLayout llMore, @NonNull LinearLayout llPage,
      @NonNull LinearLayout llSpeedPopup, @NonNull LinearLayout llVideoBar,
      @NonNull RelativeLayout rlHeader, @NonNull SeekBar sbBar, @NonNull SeekBar sbVideo,
      @NonNull NestedScrollView svContent, @NonNull TextView tvBarCurrent,
      @NonNull TextView tvBarDuration, @NonNull TextView tvIntro, @NonNull TextView tvIntroTitle,
      @NonNull TextView tvSpeed, @NonNull TextView tvSpeed08, @NonNull TextView tvSpeed10,
      @NonNull TextView tvSpeed12, @NonNull TextView tvSummaryLead, @NonNull TextView tvTitle,
      @NonNull TextView tvVideoCurrent, @NonNull TextView tvVideoDuration, @NonNull ImageView vNext,
      @NonNull ImageView vPlay, @NonNull ImageView vPrev, @NonNull VideoView videoView) {
    // The parameters are positional, and many share a type, so the argument order in bind must
    // match this list exactly; a swapped pair would still compile but expose the wrong view under
    // a field name.
    this.rootView = rootView;
    this.dictOverlay = dictOverlay;
    this.flContent = flContent;
    this.flIntroMask = flIntroMask;
    this.flPause = flPause;
    this.flSpeedMask = flSpeedMask;
    this.flVideo = flVideo;
    this.ivBack = ivBack;
    this.ivCenterPlay = ivCenterPlay;
    this.ivCollect = ivCollect;
    this.ivCover = ivCover;
    this.ivExpand = ivExpand;
    this.ivFullscreen = ivFullscreen;
    this.ivIntroClose = ivIntroClose;
    this.ivVideoPlay = ivVideoPlay;
    this.llBottomBar = llBottomBar;
    this.llCollocations = llCollocations;
    this.llIntroSheet = llIntroSheet;
    this.llMore = llMore;
    this.llPage = llPage;
    this.llSpeedPopup = llSpeedPopup;
    this.llVideoBar = llVideoBar;
    this.rlHeader = rlHeader;
    this.sbBar = sbBar;
    this.sbVideo = sbVideo;
    this.svContent = svContent;
    this.tvBarCurrent = tvBarCurrent;
    this.tvBarDuration = tvBarDuration;
    this.tvIntro = tvIntro;
    this.tvIntroTitle = tvIntroTitle;
    this.tvSpeed = tvSpeed;
    this.tvSpeed08 = tvSpeed08;
    this.tvSpeed10 = tvSpeed10;
    this.tvSpeed12 = tvSpeed12;
    this.tvSummaryLead = tvSummaryLead;
    this.tvTitle = tvTitle;
    this.tvVideoCurrent = tvVideoCurrent;
    this.tvVideoDuration = tvVideoDuration;
    this.vNext = vNext;
    this.vPlay = vPlay;
    this.vPrev = vPrev;
    this.videoView = videoView;
  }

  /**
   * Overrides the ViewBinding method with the narrower FrameLayout return type, which Java allows
   * as a covariant return, so callers get the root without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and is attached nowhere;
   * the caller must attach it, for example through setContentView(getRoot()).
   */
  @NonNull
  public static ActivityMinuteDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMinuteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because with true LayoutInflater would return the parent
    // instead of the new root, and bind needs the root. The parent is still passed so that layout
    // params suited to it are generated for the root.
    View root = inflater.inflate(R.layout.activity_minute_detail, parent, false);
    // Attaching is done by hand after inflation. When attachToParent is true, parent must not be
    // null, or the addView call throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been added, so if a required view is missing, the exception
    // comes when the root is already inside parent.
    return bind(root);
  }

  /**
   * Returns a binding only if every required id is found under rootView. rootView itself must be a
   * FrameLayout, because it is cast before construction; any other root type gives
   * ClassCastException.
   */
  @NonNull
  public static ActivityMinuteDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: each step first writes its id into the outer variable id and then breaks out
    // on null. After a break, id still holds the id that failed, and reaching the return inside
    // means no lookup failed.
    missingId: {
      id = R.id.dict_overlay;
      // findChildViewById searches the views under rootView for the id and returns null when no
      // view carries it; that null is what triggers the break.
      View dictOverlay = ViewBindings.findChildViewById(rootView, id);
      if (dictOverlay == null) {
        break missingId;
      }
      // The nested binding is built right after its view is found and before any other lookup
      // runs, so it is created even when a later id turns out to be missing.
      IncludeDictLookupOverlayBinding binding_dictOverlay = IncludeDictLookupOverlayBinding.bind(dictOverlay);

      // The lookups run in this fixed order, so when several ids are missing only the first one in
      // the sequence is reported. Example: if fl_content and tv_title are both absent, id becomes
      // R.id.fl_content, the break skips every later step, and the message names fl_content.
      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.fl_intro_mask;
      FrameLayout flIntroMask = ViewBindings.findChildViewById(rootView, id);
      if (flIntroMask == null) {
        break missingId;
      }

      id = R.id.fl_pause;
      FrameLayout flPause = ViewBindings.findChildViewById(rootView, id);
      if (flPause == null) {
        break missingId;
      }

      id = R.id.fl_speed_mask;
      FrameLayout flSpeedMask = ViewBindings.findChildViewById(rootView, id);
      if (flSpeedMask == null) {
        break missingId;
      }

      id = R.id.fl_video;
      FrameLayout flVideo = ViewBindings.findChildViewById(rootView, id);
      if (flVideo == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_center_play;
      ImageView ivCenterPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivCenterPlay == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_expand;
      ImageView ivExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivExpand == null) {
        break missingId;
      }

      id = R.id.iv_fullscreen;
      ImageView ivFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (ivFullscreen == null) {
        break missingId;
      }

      id = R.id.iv_intro_close;
      ImageView ivIntroClose = ViewBindings.findChildViewById(rootView, id);
      if (ivIntroClose == null) {
        break missingId;
      }

      id = R.id.iv_video_play;
      ImageView ivVideoPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoPlay == null) {
        break missingId;
      }

      id = R.id.ll_bottom_bar;
      LinearLayout llBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (llBottomBar == null) {
        break missingId;
      }

      id = R.id.ll_collocations;
      LinearLayout llCollocations = ViewBindings.findChildViewById(rootView, id);
      if (llCollocations == null) {
        break missingId;
      }

      id = R.id.ll_intro_sheet;
      LinearLayout llIntroSheet = ViewBindings.findChildViewById(rootView, id);
      if (llIntroSheet == null) {
        break missingId;
      }

      id = R.id.ll_more;
      LinearLayout llMore = ViewBindings.findChildViewById(rootView, id);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.ll_page;
      LinearLayout llPage = ViewBindings.findChildViewById(rootView, id);
      if (llPage == null) {
        break missingId;
      }

      id = R.id.ll_speed_popup;
      LinearLayout llSpeedPopup = ViewBindings.findChildViewById(rootView, id);
      if (llSpeedPopup == null) {
        break missingId;
      }

      id = R.id.ll_video_bar;
      LinearLayout llVideoBar = ViewBindings.findChildViewById(rootView, id);
      if (llVideoBar == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.sb_bar;
      SeekBar sbBar = ViewBindings.findChildViewById(rootView, id);
      if (sbBar == null) {
        break missingId;
      }

      id = R.id.sb_video;
      SeekBar sbVideo = ViewBindings.findChildViewById(rootView, id);
      if (sbVideo == null) {
        break missingId;
      }

      id = R.id.sv_content;
      // The type comes from the assignment target. A view that has this id but is of another class
      // fails with ClassCastException here, not with the missing-id exception.
      NestedScrollView svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.tv_bar_current;
      TextView tvBarCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvBarCurrent == null) {
        break missingId;
      }

      id = R.id.tv_bar_duration;
      TextView tvBarDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvBarDuration == null) {
        break missingId;
      }

      id = R.id.tv_intro;
      TextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tv_intro_title;
      TextView tvIntroTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroTitle == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      // tv_speed_08, tv_speed_10 and tv_speed_12 are three separate ids, each checked on its own;
      // all three must exist for binding to succeed.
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

      id = R.id.tv_summary_lead;
      TextView tvSummaryLead = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryLead == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_video_current;
      TextView tvVideoCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoCurrent == null) {
        break missingId;
      }

      id = R.id.tv_video_duration;
      TextView tvVideoDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoDuration == null) {
        break missingId;
      }

      id = R.id.v_next;
      ImageView vNext = ViewBindings.findChildViewById(rootView, id);
      if (vNext == null) {
        break missingId;
      }

      id = R.id.v_play;
      ImageView vPlay = ViewBindings.findChildViewById(rootView, id);
      if (vPlay == null) {
        break missingId;
      }

      id = R.id.v_prev;
      ImageView vPrev = ViewBindings.findChildViewById(rootView, id);
      if (vPrev == null) {
        break missingId;
      }

      id = R.id.video_view;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Reached only when all 42 lookups returned views. The argument order mirrors the
      // constructor's parameter list, and the root cast happens here, so a wrong root type shows
      // up only after every child was found.
      return new ActivityMinuteDetailBinding((FrameLayout) rootView, binding_dictOverlay, flContent,
          flIntroMask, flPause, flSpeedMask, flVideo, ivBack, ivCenterPlay, ivCollect, ivCover,
          ivExpand, ivFullscreen, ivIntroClose, ivVideoPlay, llBottomBar, llCollocations,
          llIntroSheet, llMore, llPage, llSpeedPopup, llVideoBar, rlHeader, sbBar, sbVideo,
          svContent, tvBarCurrent, tvBarDuration, tvIntro, tvIntroTitle, tvSpeed, tvSpeed08,
          tvSpeed10, tvSpeed12, tvSummaryLead, tvTitle, tvVideoCurrent, tvVideoDuration, vNext,
          vPlay, vPrev, videoView);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never get a partly filled binding; the
    // message names the first missing id in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
