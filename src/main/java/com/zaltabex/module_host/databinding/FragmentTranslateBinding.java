/*
 * Binds the fragment_translate layout, rooted at a LinearLayout, to twelve typed child views,
 * including an EditText, two ConstraintLayouts and a FrameLayout. Callers get it from inflate,
 * which inflates the layout and forwards the root to bind, or from bind on an existing root. bind
 * checks the twelve IDs one after another and builds the holder only if none is missing. The first
 * absent ID stops the search and is named in a NullPointerException.
 */
package com.zaltabex.module_host.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltabex.module_host.R;

/**
 * ViewBinding for {@code fragment_translate.xml} (fragment root is a {@link android.widget.LinearLayout}).
 */
public final class FragmentTranslateBinding implements ViewBinding {
    /**
     * Returned by getRoot as LinearLayout, narrowing the View declared by ViewBinding.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout clFy;

    @NonNull
    public final EditText etInput;

    @NonNull
    public final FrameLayout flAd;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivBf;

    @NonNull
    public final ImageView ivFy;

    @NonNull
    public final ImageView ivTransform;

    /**
     * mcl and clFy are both ConstraintLayout. Each field's type is what bind casts the found view
     * to, so a mismatch throws ClassCastException during bind.
     */
    @NonNull
    public final ConstraintLayout mcl;

    @NonNull
    public final TextView tvFirst;

    @NonNull
    public final TextView tvFy;

    @NonNull
    public final TextView tvOutput;

    @NonNull
    public final TextView tvSecond;

    /**
     * Private: the only caller is bind, which passes twelve views that have each passed a null
     * check.
     */
    private FragmentTranslateBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout clFy,
            @NonNull EditText etInput,
            @NonNull FrameLayout flAd,
            @NonNull ImageView ivBack,
            @NonNull ImageView ivBf,
            @NonNull ImageView ivFy,
            @NonNull ImageView ivTransform,
            @NonNull ConstraintLayout mcl,
            @NonNull TextView tvFirst,
            @NonNull TextView tvFy,
            @NonNull TextView tvOutput,
            @NonNull TextView tvSecond) {
        this.rootView = rootView;
        this.clFy = clFy;
        this.etInput = etInput;
        this.flAd = flAd;
        this.ivBack = ivBack;
        this.ivBf = ivBf;
        this.ivFy = ivFy;
        this.ivTransform = ivTransform;
        this.mcl = mcl;
        this.tvFirst = tvFirst;
        this.tvFy = tvFy;
        this.tvOutput = tvOutput;
        this.tvSecond = tvSecond;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates detached and without a parent, so the root gets no layout params derived from a
     * parent.
     */
    @NonNull
    public static FragmentTranslateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation always passes false so the inflater returns the layout's own root, which bind
     * needs; a supplied parent still gives that root matching layout params. Attaching, when
     * requested, is a separate addView call that requires parent to be non-null.
     */
    @NonNull
    public static FragmentTranslateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_translate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTranslateBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump straight to the throw below, with id still
        // holding that lookup's ID. Example: cl_fy and et_input are found and fl_ad is missing, so
        // the exception names fl_ad and the lookups from iv_back onward never run.
        missingId: {
            id = R.id.cl_fy;
            ConstraintLayout clFy = ViewBindings.findChildViewById(rootView, id);
            if (clFy == null) {
                break missingId;
            }

            id = R.id.et_input;
            EditText etInput = ViewBindings.findChildViewById(rootView, id);
            if (etInput == null) {
                break missingId;
            }

            id = R.id.fl_ad;
            FrameLayout flAd = ViewBindings.findChildViewById(rootView, id);
            if (flAd == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_bf;
            ImageView ivBf = ViewBindings.findChildViewById(rootView, id);
            if (ivBf == null) {
                break missingId;
            }

            id = R.id.iv_fy;
            ImageView ivFy = ViewBindings.findChildViewById(rootView, id);
            if (ivFy == null) {
                break missingId;
            }

            id = R.id.iv_transform;
            ImageView ivTransform = ViewBindings.findChildViewById(rootView, id);
            if (ivTransform == null) {
                break missingId;
            }

            id = R.id.mcl;
            ConstraintLayout mcl = ViewBindings.findChildViewById(rootView, id);
            if (mcl == null) {
                break missingId;
            }

            id = R.id.tv_first;
            TextView tvFirst = ViewBindings.findChildViewById(rootView, id);
            if (tvFirst == null) {
                break missingId;
            }

            id = R.id.tv_fy;
            TextView tvFy = ViewBindings.findChildViewById(rootView, id);
            if (tvFy == null) {
                break missingId;
            }

            id = R.id.tv_output;
            TextView tvOutput = ViewBindings.findChildViewById(rootView, id);
            if (tvOutput == null) {
                break missingId;
            }

            id = R.id.tv_second;
            TextView tvSecond = ViewBindings.findChildViewById(rootView, id);
            if (tvSecond == null) {
                break missingId;
            }

            // Requires the root itself to be a LinearLayout; otherwise the cast throws
            // ClassCastException.
            return new FragmentTranslateBinding((LinearLayout) rootView, clFy, etInput, flAd, ivBack, ivBf, ivFy,
                    ivTransform, mcl, tvFirst, tvFy, tvOutput, tvSecond);
        }
        // getResourceName gives the full package:type/entry name, so the message identifies the
        // missing view without ambiguity.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
