/*
 * Binds the include_dict_lookup_overlay layout, rooted at a FrameLayout, to seven child views plus
 * a nested binding for an included layout found under dict_sheet_content. bind first finds that
 * included root and passes it to IncludeDictSheetContentBinding.bind. It then looks up the
 * remaining IDs in order and throws with the first missing ID's resource name. The inflate
 * overloads inflate the layout and end in the same bind call.
 */
package com.zaltabex.module_host.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltabex.module_host.R;

/**
 * ViewBinding for {@code include_dict_lookup_overlay.xml} (include root is a {@link android.widget.FrameLayout}).
 */
public final class IncludeDictLookupOverlayBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Exposed as a binding rather than a View, so callers reach the included layout's children
     * through it.
     */
    @NonNull
    public final IncludeDictSheetContentBinding dictSheetContent;

    @NonNull
    public final FrameLayout flDictMask;

    @NonNull
    public final LinearLayout llDictSheet;

    @NonNull
    public final LinearLayout llWordAction;

    @NonNull
    public final TextView tvWordCancel;

    @NonNull
    public final TextView tvWordCopy;

    @NonNull
    public final TextView tvWordLookup;

    /**
     * Typed as plain View, so a view of any class under v_word_action_mask satisfies bind.
     */
    @NonNull
    public final View vWordActionMask;

    /**
     * Private: bind is the only caller and supplies the nested binding along with views that each
     * passed a null check.
     */
    private IncludeDictLookupOverlayBinding(@NonNull FrameLayout rootView,
            @NonNull IncludeDictSheetContentBinding dictSheetContent,
            @NonNull FrameLayout flDictMask,
            @NonNull LinearLayout llDictSheet,
            @NonNull LinearLayout llWordAction,
            @NonNull TextView tvWordCancel,
            @NonNull TextView tvWordCopy,
            @NonNull TextView tvWordLookup,
            @NonNull View vWordActionMask) {
        this.rootView = rootView;
        this.dictSheetContent = dictSheetContent;
        this.flDictMask = flDictMask;
        this.llDictSheet = llDictSheet;
        this.llWordAction = llWordAction;
        this.tvWordCancel = tvWordCancel;
        this.tvWordCopy = tvWordCopy;
        this.tvWordLookup = tvWordLookup;
        this.vWordActionMask = vWordActionMask;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeDictLookupOverlayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attach set to false so the returned view is the layout's root and not the
     * parent; the parent only supplies layout params. Passing attachToParent true requires a
     * non-null parent, which is then given the root via addView.
     */
    @NonNull
    public static IncludeDictLookupOverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.include_dict_lookup_overlay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeDictLookupOverlayBinding bind(@NonNull View rootView) {
        int id;
        // Example: dict_sheet_content and fl_dict_mask are found and ll_dict_sheet is missing, so
        // the break leaves id at R.id.ll_dict_sheet and the message names it.
        missingId: {
            id = R.id.dict_sheet_content;
            // The included layout's root is found like any other child and checked for null before
            // the nested binding is built from it.
            View dictSheetContent = ViewBindings.findChildViewById(rootView, id);
            if (dictSheetContent == null) {
                break missingId;
            }
            // Any exception thrown by the nested bind propagates out of this method before
            // fl_dict_mask or any later ID is looked up.
            IncludeDictSheetContentBinding binding_dictSheetContent = IncludeDictSheetContentBinding.bind(dictSheetContent);

            id = R.id.fl_dict_mask;
            FrameLayout flDictMask = ViewBindings.findChildViewById(rootView, id);
            if (flDictMask == null) {
                break missingId;
            }

            id = R.id.ll_dict_sheet;
            LinearLayout llDictSheet = ViewBindings.findChildViewById(rootView, id);
            if (llDictSheet == null) {
                break missingId;
            }

            id = R.id.ll_word_action;
            LinearLayout llWordAction = ViewBindings.findChildViewById(rootView, id);
            if (llWordAction == null) {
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

            // Reached only when all eight lookups succeeded; the cast requires the root to be a
            // FrameLayout.
            return new IncludeDictLookupOverlayBinding((FrameLayout) rootView, binding_dictSheetContent, flDictMask,
                    llDictSheet, llWordAction, tvWordCancel, tvWordCopy, tvWordLookup, vWordActionMask);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
