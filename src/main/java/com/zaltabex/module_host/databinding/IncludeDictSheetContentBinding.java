/*
 * Wraps the views of the dictionary sheet layout in typed, non-null fields so callers can reach
 * them without doing their own lookups. Either inflate overload creates the layout and hands its
 * root to bind. Bind is also the entry point for a view tree that already exists. It looks up each
 * of the eighteen child views by id and builds the object only once all of them are found. The
 * constructor is private, so bind is the sole way to get an instance, and every field is final for
 * the life of the binding.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltabex.module_host.R;
import com.zaltabex.module_host.widget.FlowTagLayout;

public final class IncludeDictSheetContentBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to LinearLayout, and it is the value getRoot returns.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDictUk;

  @NonNull
  public final ImageView ivDictUs;

  @NonNull
  public final LinearLayout llDictCollect;

  @NonNull
  public final LinearLayout llDictForms;

  @NonNull
  public final LinearLayout llDictMeanings;

  /**
   * This field is declared as FlowTagLayout even though its id starts with ll. Bind's lookup is
   * typed the same way, so the view under ll_dict_phonetic must be a FlowTagLayout or the
   * assignment fails with a ClassCastException.
   */
  @NonNull
  public final FlowTagLayout llDictPhonetic;

  @NonNull
  public final LinearLayout llDictPhoneticUk;

  @NonNull
  public final LinearLayout llDictPhoneticUs;

  @NonNull
  public final FlowTagLayout llDictTags;

  @NonNull
  public final NestedScrollView svDictBody;

  @NonNull
  public final TextView tvDictCollect;

  @NonNull
  public final TextView tvDictUk;

  @NonNull
  public final TextView tvDictUkLabel;

  @NonNull
  public final TextView tvDictUs;

  @NonNull
  public final TextView tvDictUsLabel;

  @NonNull
  public final TextView tvDictWord;

  @NonNull
  public final View vDictCollectDivider;

  @NonNull
  public final View vDictTagDivider;

  private IncludeDictSheetContentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDictUk, @NonNull ImageView ivDictUs,
      @NonNull LinearLayout llDictCollect, @NonNull LinearLayout llDictForms,
      @NonNull LinearLayout llDictMeanings, @NonNull FlowTagLayout llDictPhonetic,
      @NonNull LinearLayout llDictPhoneticUk, @NonNull LinearLayout llDictPhoneticUs,
      @NonNull FlowTagLayout llDictTags, @NonNull NestedScrollView svDictBody,
      @NonNull TextView tvDictCollect, @NonNull TextView tvDictUk, @NonNull TextView tvDictUkLabel,
      @NonNull TextView tvDictUs, @NonNull TextView tvDictUsLabel, @NonNull TextView tvDictWord,
      @NonNull View vDictCollectDivider, @NonNull View vDictTagDivider) {
    this.rootView = rootView;
    this.ivDictUk = ivDictUk;
    this.ivDictUs = ivDictUs;
    this.llDictCollect = llDictCollect;
    this.llDictForms = llDictForms;
    this.llDictMeanings = llDictMeanings;
    this.llDictPhonetic = llDictPhonetic;
    this.llDictPhoneticUk = llDictPhoneticUk;
    this.llDictPhoneticUs = llDictPhoneticUs;
    this.llDictTags = llDictTags;
    this.svDictBody = svDictBody;
    this.tvDictCollect = tvDictCollect;
    this.tvDictUk = tvDictUk;
    this.tvDictUkLabel = tvDictUkLabel;
    this.tvDictUs = tvDictUs;
    this.tvDictUsLabel = tvDictUsLabel;
    this.tvDictWord = tvDictWord;
    this.vDictCollectDivider = vDictCollectDivider;
    this.vDictTagDivider = vDictTagDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is inflated without layout params from a container and is left
   * unattached.
   */
  @NonNull
  public static IncludeDictSheetContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDictSheetContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attach is false, so the inflater uses the parent only to build the
    // root's layout params. Attaching is done below, which means bind always receives the layout
    // root and not the parent.
    View root = inflater.inflate(R.layout.include_dict_sheet_content, parent, false);
    // If attachToParent is true and the parent is null, this line throws a NullPointerException,
    // so callers that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The views are checked in a fixed order. If both tv_dict_uk and tv_dict_word are missing, only
   * tv_dict_uk is reported, because it is looked up first.
   */
  @NonNull
  public static IncludeDictSheetContentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // Each failed lookup leaves the labeled block with a single break. A full success returns from
    // inside the block, so the code after it runs only on failure.
    missingId: {
      id = R.id.iv_dict_uk;
      // The lookup searches the children below rootView, so an id set on rootView itself would not
      // be found here.
      ImageView ivDictUk = ViewBindings.findChildViewById(rootView, id);
      if (ivDictUk == null) {
        break missingId;
      }

      id = R.id.iv_dict_us;
      ImageView ivDictUs = ViewBindings.findChildViewById(rootView, id);
      if (ivDictUs == null) {
        break missingId;
      }

      id = R.id.ll_dict_collect;
      LinearLayout llDictCollect = ViewBindings.findChildViewById(rootView, id);
      if (llDictCollect == null) {
        break missingId;
      }

      id = R.id.ll_dict_forms;
      LinearLayout llDictForms = ViewBindings.findChildViewById(rootView, id);
      if (llDictForms == null) {
        break missingId;
      }

      id = R.id.ll_dict_meanings;
      LinearLayout llDictMeanings = ViewBindings.findChildViewById(rootView, id);
      if (llDictMeanings == null) {
        break missingId;
      }

      id = R.id.ll_dict_phonetic;
      FlowTagLayout llDictPhonetic = ViewBindings.findChildViewById(rootView, id);
      if (llDictPhonetic == null) {
        break missingId;
      }

      id = R.id.ll_dict_phonetic_uk;
      LinearLayout llDictPhoneticUk = ViewBindings.findChildViewById(rootView, id);
      if (llDictPhoneticUk == null) {
        break missingId;
      }

      id = R.id.ll_dict_phonetic_us;
      LinearLayout llDictPhoneticUs = ViewBindings.findChildViewById(rootView, id);
      if (llDictPhoneticUs == null) {
        break missingId;
      }

      id = R.id.ll_dict_tags;
      FlowTagLayout llDictTags = ViewBindings.findChildViewById(rootView, id);
      if (llDictTags == null) {
        break missingId;
      }

      id = R.id.sv_dict_body;
      NestedScrollView svDictBody = ViewBindings.findChildViewById(rootView, id);
      if (svDictBody == null) {
        break missingId;
      }

      id = R.id.tv_dict_collect;
      TextView tvDictCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvDictCollect == null) {
        break missingId;
      }

      id = R.id.tv_dict_uk;
      TextView tvDictUk = ViewBindings.findChildViewById(rootView, id);
      if (tvDictUk == null) {
        break missingId;
      }

      id = R.id.tv_dict_uk_label;
      TextView tvDictUkLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDictUkLabel == null) {
        break missingId;
      }

      id = R.id.tv_dict_us;
      TextView tvDictUs = ViewBindings.findChildViewById(rootView, id);
      if (tvDictUs == null) {
        break missingId;
      }

      id = R.id.tv_dict_us_label;
      TextView tvDictUsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDictUsLabel == null) {
        break missingId;
      }

      id = R.id.tv_dict_word;
      TextView tvDictWord = ViewBindings.findChildViewById(rootView, id);
      if (tvDictWord == null) {
        break missingId;
      }

      id = R.id.v_dict_collect_divider;
      View vDictCollectDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDictCollectDivider == null) {
        break missingId;
      }

      id = R.id.v_dict_tag_divider;
      View vDictTagDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDictTagDivider == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Any other root type fails with a ClassCastException, and
      // only after all the lookups have passed.
      return new IncludeDictSheetContentBinding((LinearLayout) rootView, ivDictUk, ivDictUs,
          llDictCollect, llDictForms, llDictMeanings, llDictPhonetic, llDictPhoneticUk,
          llDictPhoneticUs, llDictTags, svDictBody, tvDictCollect, tvDictUk, tvDictUkLabel,
          tvDictUs, tvDictUsLabel, tvDictWord, vDictCollectDivider, vDictTagDivider);
    }
    // The name has the form package:id/entry, for example
    // com.zaltabex.module_host:id/tv_dict_word, which is easier to read than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws here instead of returning, so callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
