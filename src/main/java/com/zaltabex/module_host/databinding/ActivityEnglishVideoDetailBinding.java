/*
 * Holds typed references to the views of the activity_english_video_detail layout, so callers can
 * reach them without doing their own lookups. A caller either calls inflate, which inflates the
 * layout and hands the root to bind, or calls bind on a view tree it already has. bind looks up
 * each required ID in a fixed order. It builds the instance through the private constructor only
 * when every ID is found, and otherwise throws, naming the first ID that was missing. The fields
 * are final, so the binding stays tied to the one view tree it was built from, and getRoot returns
 * that tree's top FrameLayout.
 */
package com.zaltabex.module_host.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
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
 * Instances come only from bind, because the constructor is private. Every public field is
 * therefore non-null once an instance exists.
 */
public final class ActivityEnglishVideoDetailBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * A nested binding rather than a plain view. bind wraps the view found under R.id.dict_overlay
   * with IncludeDictLookupOverlayBinding.bind, so the overlay's inner views are reached through
   * this object.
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
  public final ImageView ivMode;

  @NonNull
  public final ImageView ivVideoPlay;

  @NonNull
  public final LinearLayout llBottomBar;

  @NonNull
  public final LinearLayout llIntroSheet;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final LinearLayout llPage;

  @NonNull
  public final LinearLayout llScripts;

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
  public final ScrollView scrollIntro;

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
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVideoCurrent;

  @NonNull
  public final TextView tvVideoDuration;

  @NonNull
  public final ImageView vNext;

  @NonNull
  public final ImageView vPlay;

  @NonNull
  public final ImageView vPrev;

  @NonNull
  public final VideoView videoView;

  /**
   * Stores the views exactly as it receives them and does no checks of its own. The non-null
   * guarantee on each field rests on bind, which is its only caller.
   */
  private ActivityEnglishVideoDetailBinding(@NonNull FrameLayout rootView,
      @NonNull IncludeDictLookupOverlayBinding dictOverlay, @NonNull FrameLayout flContent,
      @NonNull FrameLayout flIntroMask, @NonNull FrameLayout flPause,
      @NonNull FrameLayout flSpeedMask, @NonNull FrameLayout flVideo, @NonNull ImageView ivBack,
      @NonNull ImageView ivCenterPlay, @NonNull ImageView ivCollect, @NonNull ImageView ivCover,
      @NonNull ImageView ivExpand, @NonNull ImageView ivFullscreen,
      @NonNull ImageView ivIntroClose, @NonNull ImageView ivMode, @NonNull ImageView ivVideoPlay,
      @NonNull LinearLayout llBottomBar, @NonNull LinearLayout llIntroSheet,
      @NonNull LinearLayout llMore, @NonNull LinearLayout llPage, @NonNull LinearLayout llScripts,
      @NonNull LinearLayout llSpeedPopup, @NonNull LinearLayout llVideoBar,
      @NonNull RelativeLayout rlHeader, @NonNull SeekBar sbBar, @NonNull SeekBar sbVideo,
      @NonNull ScrollView scrollIntro, @NonNull NestedScrollView svContent,
      @NonNull TextView tvBarCurrent, @NonNull TextView tvBarDuration, @NonNull TextView tvIntro,
      @NonNull TextView tvIntroTitle, @NonNull TextView tvSpeed, @NonNull TextView tvSpeed08,
      @NonNull TextView tvSpeed10, @NonNull TextView tvSpeed12, @NonNull TextView tvTitle,
      @NonNull TextView tvVideoCurrent, @NonNull TextView tvVideoDuration, @NonNull ImageView vNext,
      @NonNull ImageView vPlay, @NonNull ImageView vPrev, @NonNull VideoView videoView) {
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
    this.ivMode = ivMode;
    this.ivVideoPlay = ivVideoPlay;
    this.llBottomBar = llBottomBar;
    this.llIntroSheet = llIntroSheet;
    this.llMore = llMore;
    this.llPage = llPage;
    this.llScripts = llScripts;
    this.llSpeedPopup = llSpeedPopup;
    this.llVideoBar = llVideoBar;
    this.rlHeader = rlHeader;
    this.sbBar = sbBar;
    this.sbVideo = sbVideo;
    this.scrollIntro = scrollIntro;
    this.svContent = svContent;
    this.tvBarCurrent = tvBarCurrent;
    this.tvBarDuration = tvBarDuration;
    this.tvIntro = tvIntro;
    this.tvIntroTitle = tvIntroTitle;
    this.tvSpeed = tvSpeed;
    this.tvSpeed08 = tvSpeed08;
    this.tvSpeed10 = tvSpeed10;
    this.tvSpeed12 = tvSpeed12;
    this.tvTitle = tvTitle;
    this.tvVideoCurrent = tvVideoCurrent;
    this.tvVideoDuration = tvVideoDuration;
    this.vNext = vNext;
    this.vPlay = vPlay;
    this.vPrev = vPrev;
    this.videoView = videoView;
  }

  /**
   * Meets ViewBinding.getRoot with the narrower FrameLayout type, so callers can use FrameLayout
   * methods without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_* attributes get no parent to resolve against, and nothing
   * is attached. The caller places the tree itself, for example by handing getRoot() to
   * setContentView.
   */
  @NonNull
  public static ActivityEnglishVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnglishVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. The parent is
    // still passed so the root's layout_* attributes become layout params for that parent type.
    View root = inflater.inflate(R.layout.activity_english_video_detail, parent, false);
    // Attaching with addView after inflation keeps the return value as the root itself. If the
    // inflater attached, it would return the parent, and bind needs the root.
    if (attachToParent) {
      parent.addView(root);
    }
    // A view missing from the inflated layout surfaces here as the NullPointerException thrown by
    // bind.
    return bind(root);
  }

  @NonNull
  public static ActivityEnglishVideoDetailBinding bind(@NonNull View rootView) {
    // Set before each lookup, so that after a break it still holds the ID that was not found.
    int id;
    // The labeled block gives bind a single failure exit. Any lookup that returns null breaks out
    // to the error code after the block, and success returns from inside it, so the code after the
    // block runs only on failure.
    missingId: {
      id = R.id.dict_overlay;
      // findChildViewById searches the views below rootView, so an ID set on the root itself is
      // not matched.
      View dictOverlay = ViewBindings.findChildViewById(rootView, id);
      if (dictOverlay == null) {
        break missingId;
      }
      // The nested binding is built as soon as the overlay view is found, before the remaining IDs
      // are checked. Any failure inside IncludeDictLookupOverlayBinding.bind is therefore raised
      // ahead of a later missing ID in this method.
      IncludeDictLookupOverlayBinding binding_dictOverlay = IncludeDictLookupOverlayBinding.bind(dictOverlay);

      // Every lookup follows the same pattern in the fixed order written here. When several IDs
      // are absent, the error names the first one in this order: if both fl_pause and tv_title are
      // missing, fl_pause is reported.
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

      id = R.id.iv_mode;
      ImageView ivMode = ViewBindings.findChildViewById(rootView, id);
      if (ivMode == null) {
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

      id = R.id.ll_scripts;
      LinearLayout llScripts = ViewBindings.findChildViewById(rootView, id);
      if (llScripts == null) {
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

      id = R.id.scroll_intro;
      ScrollView scrollIntro = ViewBindings.findChildViewById(rootView, id);
      if (scrollIntro == null) {
        break missingId;
      }

      // This ID is declared as androidx NestedScrollView, while scroll_intro above is a platform
      // ScrollView. findChildViewById returns a generic type, so a view of the wrong class under
      // either ID fails with ClassCastException at the assignment, not with the missing-ID
      // message.
      id = R.id.sv_content;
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

      // Reached only when every lookup has succeeded. The cast requires the root to be a
      // FrameLayout; any other root class throws ClassCastException instead of the missing-ID
      // error.
      return new ActivityEnglishVideoDetailBinding((FrameLayout) rootView, binding_dictOverlay,
          flContent, flIntroMask, flPause, flSpeedMask, flVideo, ivBack, ivCenterPlay, ivCollect,
          ivCover, ivExpand, ivFullscreen, ivIntroClose, ivMode, ivVideoPlay, llBottomBar,
          llIntroSheet, llMore, llPage, llScripts, llSpeedPopup, llVideoBar, rlHeader, sbBar,
          sbVideo, scrollIntro, svContent, tvBarCurrent, tvBarDuration, tvIntro, tvIntroTitle,
          tvSpeed, tvSpeed08, tvSpeed10, tvSpeed12, tvTitle, tvVideoCurrent, tvVideoDuration, vNext,
          vPlay, vPrev, videoView);
    }
    // Converts the last tried ID into its full resource name, in package:type/entry form, for the
    // message. getResourceName throws Resources.NotFoundException if the ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so every binding that is returned has all its fields set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
