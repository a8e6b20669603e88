/*
 * Binds the fragment_study layout, whose root must be a LinearLayout, to ten typed child views.
 * The inflate overloads inflate the layout and pass its root to bind, and bind may also be given a
 * root inflated elsewhere. Lookups run in declaration order and stop at the first missing ID,
 * which is reported by resource name in a NullPointerException, so an instance exists only when
 * all ten views are present.
 */
package com.zaltabex.module_host.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltabex.module_host.R;

/**
 * ViewBinding for {@code fragment_study.xml} (fragment root is a {@link android.widget.LinearLayout}).
 */
public final class FragmentStudyBinding implements ViewBinding {
    /**
     * Kept private with a concrete type; getRoot narrows the ViewBinding return type to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnStart;

    /**
     * cl1, cl2 and cl3 are bound as LinearLayout, so the layout must use a LinearLayout or a
     * subclass for each of those IDs, or bind fails with ClassCastException.
     */
    @NonNull
    public final LinearLayout cl1;

    @NonNull
    public final LinearLayout cl2;

    @NonNull
    public final LinearLayout cl3;

    @NonNull
    public final ImageView ivBanner;

    @NonNull
    public final ImageView ivChangeSize;

    @NonNull
    public final ImageView ivRili;

    @NonNull
    public final ImageView ivSpjx1;

    @NonNull
    public final RelativeLayout rlTop;

    @NonNull
    public final TextView tvMore;

    private FragmentStudyBinding(@NonNull LinearLayout rootView,
            @NonNull Button btnStart,
            @NonNull LinearLayout cl1,
            @NonNull LinearLayout cl2,
            @NonNull LinearLayout cl3,
            @NonNull ImageView ivBanner,
            @NonNull ImageView ivChangeSize,
            @NonNull ImageView ivRili,
            @NonNull ImageView ivSpjx1,
            @NonNull RelativeLayout rlTop,
            @NonNull TextView tvMore) {
        this.rootView = rootView;
        this.btnStart = btnStart;
        this.cl1 = cl1;
        this.cl2 = cl2;
        this.cl3 = cl3;
        this.ivBanner = ivBanner;
        this.ivChangeSize = ivChangeSize;
        this.ivRili = ivRili;
        this.ivSpjx1 = ivSpjx1;
        this.rlTop = rlTop;
        this.tvMore = tvMore;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent and no attachment, so the root receives no layout
     * params derived from a parent.
     */
    @NonNull
    public static FragmentStudyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentStudyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false is passed even when attaching, because the inflater would otherwise return the
        // parent rather than this layout's root, and bind needs the root. A non-null parent still
        // supplies layout params.
        View root = inflater.inflate(R.layout.fragment_study, parent, false);
        // parent is dereferenced here, so callers passing true must supply a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentStudyBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before every lookup so that, after a break, the throw below reports
        // exactly the ID that was missing, and the remaining views are not looked up. Example: if
        // btn_start and cl1 exist but cl2 does not, id holds R.id.cl2 at the throw.
        missingId: {
            id = R.id.btn_start;
            Button btnStart = ViewBindings.findChildViewById(rootView, id);
            if (btnStart == null) {
                break missingId;
            }

            id = R.id.cl1;
            LinearLayout cl1 = ViewBindings.findChildViewById(rootView, id);
            if (cl1 == null) {
                break missingId;
            }

            id = R.id.cl2;
            LinearLayout cl2 = ViewBindings.findChildViewById(rootView, id);
            if (cl2 == null) {
                break missingId;
            }

            id = R.id.cl3;
            LinearLayout cl3 = ViewBindings.findChildViewById(rootView, id);
            if (cl3 == null) {
                break missingId;
            }

            id = R.id.iv_banner;
            ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
            if (ivBanner == null) {
                break missingId;
            }

            id = R.id.iv_changeSize;
            ImageView ivChangeSize = ViewBindings.findChildViewById(rootView, id);
            if (ivChangeSize == null) {
                break missingId;
            }

            id = R.id.iv_rili;
            ImageView ivRili = ViewBindings.findChildViewById(rootView, id);
            if (ivRili == null) {
                break missingId;
            }

            id = R.id.iv_spjx1;
            ImageView ivSpjx1 = ViewBindings.findChildViewById(rootView, id);
            if (ivSpjx1 == null) {
                break missingId;
            }

            id = R.id.rl_top;
            RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
            if (rlTop == null) {
                break missingId;
            }

            id = R.id.tv_more;
            TextView tvMore = ViewBindings.findChildViewById(rootView, id);
            if (tvMore == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeeded; the cast requires the root itself to be
            // a LinearLayout.
            return new FragmentStudyBinding((LinearLayout) rootView, btnStart, cl1, cl2, cl3, ivBanner, ivChangeSize,
                    ivRili, ivSpjx1, rlTop, tvMore);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
