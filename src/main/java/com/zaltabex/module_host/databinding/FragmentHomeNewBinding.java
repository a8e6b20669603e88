/*
 * Binds the views of the fragment_home_new layout to typed public fields. inflate builds the tree
 * from R.layout.fragment_home_new and passes its root to bind. bind looks up every required child
 * by ID and stops at the first one that is missing. Only when all are found does it call the
 * private constructor, so callers either get a binding with every field set or an exception. The
 * root must be a FrameLayout, and each child must have the type its field declares.
 */
package com.zaltabex.module_host.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltabex.libbasecoreui.widget.RoundImageView;
import com.zaltabex.module_host.R;

public final class FragmentHomeNewBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept after the FrameLayout cast in bind and returned unchanged by
   * getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * These fields are declared as plain View, so the layout may use any view type under their IDs
   * without a cast failing in bind.
   */
  @NonNull
  public final View barBilingual;

  @NonNull
  public final View barMinute;

  @NonNull
  public final View barPhrase;

  /**
   * Declared type is checked at the assignment in bind. A view of a different class under
   * fl_lang_mask causes a ClassCastException there, not the missing-view exception.
   */
  @NonNull
  public final FrameLayout flLangMask;

  /**
   * Typed as the RoundImageView class from the libbasecoreui module, so the layout must place that
   * exact class, or a subclass of it, under iv_daily_cover.
   */
  @NonNull
  public final RoundImageView ivDailyCover;

  @NonNull
  public final ImageView ivJzgd;

  @NonNull
  public final ImageView ivKsxx;

  @NonNull
  public final ImageView ivLangArrow;

  @NonNull
  public final ImageView ivRcdy;

  @NonNull
  public final ImageView ivRmbk;

  @NonNull
  public final ImageView ivTjwz;

  @NonNull
  public final ImageView ivYfxx;

  /**
   * The declared type is RelativeLayout, not LinearLayout, despite the ll prefix. Code that uses
   * this field or the two minute and phrase header fields below gets RelativeLayout methods and
   * layout params.
   */
  @NonNull
  public final RelativeLayout llBilingualHeader;

  @NonNull
  public final LinearLayout llDaily;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final LinearLayout llEnglish;

  @NonNull
  public final LinearLayout llHomeHeader;

  @NonNull
  public final LinearLayout llJapanese;

  /**
   * llLang, llLangPopup, flLangMask, tvLang, tvPopupEn and tvPopupJp are separate lookups. Each
   * must exist in the layout even when it is not shown, because bind needs a match for every ID
   * and ignores visibility.
   */
  @NonNull
  public final LinearLayout llLang;

  @NonNull
  public final LinearLayout llLangPopup;

  @NonNull
  public final RelativeLayout llMinuteHeader;

  @NonNull
  public final RelativeLayout llPhraseHeader;

  /**
   * The only NestedScrollView in the binding; bind requires nsv_home to be that class or a
   * subclass of it.
   */
  @NonNull
  public final NestedScrollView nsvHome;

  /**
   * RecyclerView fields are bound without adapters or layout managers; the caller sets these up
   * after bind returns.
   */
  @NonNull
  public final RecyclerView rvBilingual;

  @NonNull
  public final RecyclerView rvMinute;

  @NonNull
  public final RecyclerView rvPhrase;

  @NonNull
  public final RecyclerView rvVideo;

  /**
   * TextView fields also accept any TextView subclass the layout places under their IDs.
   */
  @NonNull
  public final TextView tvDailyDay;

  @NonNull
  public final TextView tvDailyMonth;

  @NonNull
  public final TextView tvDailySub;

  @NonNull
  public final TextView tvDailyTitle;

  @NonNull
  public final TextView tvLang;

  @NonNull
  public final TextView tvMoreBilingual;

  @NonNull
  public final TextView tvMoreMinute;

  @NonNull
  public final TextView tvMorePhrase;

  @NonNull
  public final TextView tvMoreVideo;

  @NonNull
  public final TextView tvPopupEn;

  @NonNull
  public final TextView tvPopupJp;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvStartRead;

  /**
   * Private, so bind is the only way to build an instance. Arguments arrive in the same order as
   * the fields, which is also the lookup order in bind.
   */
  private FragmentHomeNewBinding(@NonNull FrameLayout rootView, @NonNull View barBilingual,
      @NonNull View barMinute, @NonNull View barPhrase, @NonNull FrameLayout flLangMask,
      @NonNull RoundImageView ivDailyCover, @NonNull ImageView ivJzgd, @NonNull ImageView ivKsxx,
      @NonNull ImageView ivLangArrow, @NonNull ImageView ivRcdy, @NonNull ImageView ivRmbk,
      @NonNull ImageView ivTjwz, @NonNull ImageView ivYfxx,
      @NonNull RelativeLayout llBilingualHeader, @NonNull LinearLayout llDaily,
      @NonNull LinearLayout llDate, @NonNull LinearLayout llEnglish,
      @NonNull LinearLayout llHomeHeader, @NonNull LinearLayout llJapanese,
      @NonNull LinearLayout llLang, @NonNull LinearLayout llLangPopup,
      @NonNull RelativeLayout llMinuteHeader, @NonNull RelativeLayout llPhraseHeader,
      @NonNull NestedScrollView nsvHome, @NonNull RecyclerView rvBilingual,
      @NonNull RecyclerView rvMinute, @NonNull RecyclerView rvPhrase, @NonNull RecyclerView rvVideo,
      @NonNull TextView tvDailyDay, @NonNull TextView tvDailyMonth, @NonNull TextView tvDailySub,
      @NonNull TextView tvDailyTitle, @NonNull TextView tvLang, @NonNull TextView tvMoreBilingual,
      @NonNull TextView tvMoreMinute, @NonNull TextView tvMorePhrase, @NonNull TextView tvMoreVideo,
      @NonNull TextView tvPopupEn, @NonNull TextView tvPopupJp, @NonNull TextView tvSearch,
      @NonNull TextView tvStartRead) {
    this.rootView = rootView;
    this.barBilingual = barBilingual;
    this.barMinute = barMinute;
    this.barPhrase = barPhrase;
    this.flLangMask = flLangMask;
    this.ivDailyCover = ivDailyCover;
    this.ivJzgd = ivJzgd;
    this.ivKsxx = ivKsxx;
    this.ivLangArrow = ivLangArrow;
    this.ivRcdy = ivRcdy;
    this.ivRmbk = ivRmbk;
    this.ivTjwz = ivTjwz;
    this.ivYfxx = ivYfxx;
    this.llBilingualHeader = llBilingualHeader;
    this.llDaily = llDaily;
    this.llDate = llDate;
    this.llEnglish = llEnglish;
    this.llHomeHeader = llHomeHeader;
    this.llJapanese = llJapanese;
    this.llLang = llLang;
    this.llLangPopup = llLangPopup;
    this.llMinuteHeader = llMinuteHeader;
    this.llPhraseHeader = llPhraseHeader;
    this.nsvHome = nsvHome;
    this.rvBilingual = rvBilingual;
    this.rvMinute = rvMinute;
    this.rvPhrase = rvPhrase;
    this.rvVideo = rvVideo;
    this.tvDailyDay = tvDailyDay;
    this.tvDailyMonth = tvDailyMonth;
    this.tvDailySub = tvDailySub;
    this.tvDailyTitle = tvDailyTitle;
    this.tvLang = tvLang;
    this.tvMoreBilingual = tvMoreBilingual;
    this.tvMoreMinute = tvMoreMinute;
    this.tvMorePhrase = tvMorePhrase;
    this.tvMoreVideo = tvMoreVideo;
    this.tvPopupEn = tvPopupEn;
    this.tvPopupJp = tvPopupJp;
    this.tvSearch = tvSearch;
    this.tvStartRead = tvStartRead;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so parent only supplies layout parameters, then adds the
    // root explicitly. With attachToParent true, parent must be non-null because addView is called
    // on it.
    View root = inflater.inflate(R.layout.fragment_home_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeNewBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // Every lookup uses rootView as its base, so all IDs must be unique enough in the tree to
    // resolve to the intended view. A duplicate ID yields whichever match findChildViewById
    // returns first.
    missingId: {
      // Lookups run in the same order as the constructor parameters. That order decides which ID
      // is reported when several are absent. If both ll_lang and tv_lang are missing, ll_lang is
      // checked first, so only it appears in the exception.
      id = R.id.bar_bilingual;
      View barBilingual = ViewBindings.findChildViewById(rootView, id);
      if (barBilingual == null) {
        break missingId;
      }

      id = R.id.bar_minute;
      View barMinute = ViewBindings.findChildViewById(rootView, id);
      if (barMinute == null) {
        break missingId;
      }

      id = R.id.bar_phrase;
      View barPhrase = ViewBindings.findChildViewById(rootView, id);
      if (barPhrase == null) {
        break missingId;
      }

      id = R.id.fl_lang_mask;
      FrameLayout flLangMask = ViewBindings.findChildViewById(rootView, id);
      if (flLangMask == null) {
        break missingId;
      }

      id = R.id.iv_daily_cover;
      // findChildViewById is generic, so the compiler inserts the cast at this assignment. The
      // null check only catches a missing ID; a wrong class fails before it.
      RoundImageView ivDailyCover = ViewBindings.findChildViewById(rootView, id);
      if (ivDailyCover == null) {
        break missingId;
      }

      id = R.id.iv_jzgd;
      ImageView ivJzgd = ViewBindings.findChildViewById(rootView, id);
      if (ivJzgd == null) {
        break missingId;
      }

      id = R.id.iv_ksxx;
      ImageView ivKsxx = ViewBindings.findChildViewById(rootView, id);
      if (ivKsxx == null) {
        break missingId;
      }

      id = R.id.iv_lang_arrow;
      ImageView ivLangArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivLangArrow == null) {
        break missingId;
      }

      id = R.id.iv_rcdy;
      ImageView ivRcdy = ViewBindings.findChildViewById(rootView, id);
      if (ivRcdy == null) {
        break missingId;
      }

      id = R.id.iv_rmbk;
      ImageView ivRmbk = ViewBindings.findChildViewById(rootView, id);
      if (ivRmbk == null) {
        break missingId;
      }

      id = R.id.iv_tjwz;
      ImageView ivTjwz = ViewBindings.findChildViewById(rootView, id);
      if (ivTjwz == null) {
        break missingId;
      }

      id = R.id.iv_yfxx;
      ImageView ivYfxx = ViewBindings.findChildViewById(rootView, id);
      if (ivYfxx == null) {
        break missingId;
      }

      id = R.id.ll_bilingual_header;
      // The same RelativeLayout requirement applies to ll_minute_header and ll_phrase_header
      // below.
      RelativeLayout llBilingualHeader = ViewBindings.findChildViewById(rootView, id);
      if (llBilingualHeader == null) {
        break missingId;
      }

      id = R.id.ll_daily;
      LinearLayout llDaily = ViewBindings.findChildViewById(rootView, id);
      if (llDaily == null) {
        break missingId;
      }

      id = R.id.ll_date;
      LinearLayout llDate = ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.ll_english;
      LinearLayout llEnglish = ViewBindings.findChildViewById(rootView, id);
      if (llEnglish == null) {
        break missingId;
      }

      id = R.id.ll_home_header;
      LinearLayout llHomeHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHomeHeader == null) {
        break missingId;
      }

      id = R.id.ll_japanese;
      LinearLayout llJapanese = ViewBindings.findChildViewById(rootView, id);
      if (llJapanese == null) {
        break missingId;
      }

      id = R.id.ll_lang;
      LinearLayout llLang = ViewBindings.findChildViewById(rootView, id);
      if (llLang == null) {
        break missingId;
      }

      id = R.id.ll_lang_popup;
      LinearLayout llLangPopup = ViewBindings.findChildViewById(rootView, id);
      if (llLangPopup == null) {
        break missingId;
      }

      id = R.id.ll_minute_header;
      RelativeLayout llMinuteHeader = ViewBindings.findChildViewById(rootView, id);
      if (llMinuteHeader == null) {
        break missingId;
      }

      id = R.id.ll_phrase_header;
      RelativeLayout llPhraseHeader = ViewBindings.findChildViewById(rootView, id);
      if (llPhraseHeader == null) {
        break missingId;
      }

      id = R.id.nsv_home;
      // Found even if nested inside other views, so the views below can live inside the scroll
      // view and still be bound from the root.
      NestedScrollView nsvHome = ViewBindings.findChildViewById(rootView, id);
      if (nsvHome == null) {
        break missingId;
      }

      id = R.id.rv_bilingual;
      RecyclerView rvBilingual = ViewBindings.findChildViewById(rootView, id);
      if (rvBilingual == null) {
        break missingId;
      }

      id = R.id.rv_minute;
      RecyclerView rvMinute = ViewBindings.findChildViewById(rootView, id);
      if (rvMinute == null) {
        break missingId;
      }

      id = R.id.rv_phrase;
      RecyclerView rvPhrase = ViewBindings.findChildViewById(rootView, id);
      if (rvPhrase == null) {
        break missingId;
      }

      id = R.id.rv_video;
      RecyclerView rvVideo = ViewBindings.findChildViewById(rootView, id);
      if (rvVideo == null) {
        break missingId;
      }

      id = R.id.tv_daily_day;
      TextView tvDailyDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyDay == null) {
        break missingId;
      }

      id = R.id.tv_daily_month;
      TextView tvDailyMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyMonth == null) {
        break missingId;
      }

      id = R.id.tv_daily_sub;
      TextView tvDailySub = ViewBindings.findChildViewById(rootView, id);
      if (tvDailySub == null) {
        break missingId;
      }

      id = R.id.tv_daily_title;
      TextView tvDailyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyTitle == null) {
        break missingId;
      }

      // tv_lang is looked up after every ll_, nsv_ and rv_ ID. A layout missing tv_lang but also
      // missing rv_video reports rv_video.
      id = R.id.tv_lang;
      TextView tvLang = ViewBindings.findChildViewById(rootView, id);
      if (tvLang == null) {
        break missingId;
      }

      id = R.id.tv_more_bilingual;
      TextView tvMoreBilingual = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreBilingual == null) {
        break missingId;
      }

      id = R.id.tv_more_minute;
      TextView tvMoreMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreMinute == null) {
        break missingId;
      }

      id = R.id.tv_more_phrase;
      TextView tvMorePhrase = ViewBindings.findChildViewById(rootView, id);
      if (tvMorePhrase == null) {
        break missingId;
      }

      id = R.id.tv_more_video;
      TextView tvMoreVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreVideo == null) {
        break missingId;
      }

      id = R.id.tv_popup_en;
      TextView tvPopupEn = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupEn == null) {
        break missingId;
      }

      id = R.id.tv_popup_jp;
      TextView tvPopupJp = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupJp == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all fields are non-null, which matches their
      // @NonNull annotations.
      id = R.id.tv_start_read;
      TextView tvStartRead = ViewBindings.findChildViewById(rootView, id);
      if (tvStartRead == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a FrameLayout. A different root type throws
      // ClassCastException here, after all child lookups have already succeeded.
      return new FragmentHomeNewBinding((FrameLayout) rootView, barBilingual, barMinute, barPhrase,
          flLangMask, ivDailyCover, ivJzgd, ivKsxx, ivLangArrow, ivRcdy, ivRmbk, ivTjwz, ivYfxx,
          llBilingualHeader, llDaily, llDate, llEnglish, llHomeHeader, llJapanese, llLang,
          llLangPopup, llMinuteHeader, llPhraseHeader, nsvHome, rvBilingual, rvMinute, rvPhrase,
          rvVideo, tvDailyDay, tvDailyMonth, tvDailySub, tvDailyTitle, tvLang, tvMoreBilingual,
          tvMoreMinute, tvMorePhrase, tvMoreVideo, tvPopupEn, tvPopupJp, tvSearch, tvStartRead);
    }
    // Only reachable by a break, so id still holds the unmatched ID. getResourceName renders it as
    // package:id/name, so a missing tv_start_read ends the message with ":id/tv_start_read".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
