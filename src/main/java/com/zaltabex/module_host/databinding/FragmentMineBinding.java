/*
 * Holds typed references to the views of the fragment_mine layout, whose root must be a
 * NestedScrollView. Both inflate overloads end in bind, and bind can also wrap a root that was
 * inflated elsewhere. bind looks up ten descendant views by ID in a fixed order and builds the
 * binding only when every one is found, so each public field of a built instance is non-null.
 * Otherwise it throws, naming the first missing ID.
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

import com.zaltabex.libbasecoreui.widget.RoundImageView;
import com.zaltabex.module_host.R;

/**
 * ViewBinding for {@code fragment_mine.xml} (fragment root is {@link androidx.core.widget.NestedScrollView}).
 */
public final class FragmentMineBinding implements ViewBinding {
    /**
     * Typed as NestedScrollView so getRoot can return the concrete class instead of plain View.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final RoundImageView ivAvatar;

    @NonNull
    public final ImageView ivVip;

    @NonNull
    public final LinearLayout llUser;

    /**
     * Bound as LinearLayout despite its tv prefix, like tvClean, tvFeedback, tvKf and tvYs. The
     * assignment in bind casts, so a view of another type under that ID throws ClassCastException
     * there.
     */
    @NonNull
    public final LinearLayout tvAbout;

    @NonNull
    public final LinearLayout tvClean;

    @NonNull
    public final LinearLayout tvFeedback;

    @NonNull
    public final TextView tvId;

    @NonNull
    public final LinearLayout tvKf;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final LinearLayout tvYs;

    /**
     * Private, so instances come only from bind after all ten lookups have passed their null
     * checks.
     */
    private FragmentMineBinding(@NonNull NestedScrollView rootView,
            @NonNull RoundImageView ivAvatar,
            @NonNull ImageView ivVip,
            @NonNull LinearLayout llUser,
            @NonNull LinearLayout tvAbout,
            @NonNull LinearLayout tvClean,
            @NonNull LinearLayout tvFeedback,
            @NonNull TextView tvId,
            @NonNull LinearLayout tvKf,
            @NonNull TextView tvName,
            @NonNull LinearLayout tvYs) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.ivVip = ivVip;
        this.llUser = llUser;
        this.tvAbout = tvAbout;
        this.tvClean = tvClean;
        this.tvFeedback = tvFeedback;
        this.tvId = tvId;
        this.tvKf = tvKf;
        this.tvName = tvName;
        this.tvYs = tvYs;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing the parent lets the inflater give the root layout params from that parent. Passing
     * false stops the inflater from attaching the root and returning the parent instead of the
     * layout root; attaching happens separately below. With attachToParent true, parent is
     * dereferenced and must not be null.
     */
    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_mine, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMineBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its ID in id before searching, so breaking out of this labeled block
        // leaves id naming the first view not found and skips the rest. Example: iv_avatar is
        // found and iv_vip is absent, so the block exits at the second check and the message names
        // iv_vip.
        missingId: {
            id = R.id.iv_avatar;
            RoundImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.iv_vip;
            ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
            if (ivVip == null) {
                break missingId;
            }

            id = R.id.ll_user;
            LinearLayout llUser = ViewBindings.findChildViewById(rootView, id);
            if (llUser == null) {
                break missingId;
            }

            id = R.id.tv_about;
            LinearLayout tvAbout = ViewBindings.findChildViewById(rootView, id);
            if (tvAbout == null) {
                break missingId;
            }

            id = R.id.tv_clean;
            LinearLayout tvClean = ViewBindings.findChildViewById(rootView, id);
            if (tvClean == null) {
                break missingId;
            }

            id = R.id.tv_feedback;
            LinearLayout tvFeedback = ViewBindings.findChildViewById(rootView, id);
            if (tvFeedback == null) {
                break missingId;
            }

            id = R.id.tv_id;
            TextView tvId = ViewBindings.findChildViewById(rootView, id);
            if (tvId == null) {
                break missingId;
            }

            id = R.id.tv_kf;
            LinearLayout tvKf = ViewBindings.findChildViewById(rootView, id);
            if (tvKf == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_ys;
            LinearLayout tvYs = ViewBindings.findChildViewById(rootView, id);
            if (tvYs == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a NestedScrollView, even after all ten
            // children were found.
            return new FragmentMineBinding((NestedScrollView) rootView, ivAvatar, ivVip, llUser, tvAbout, tvClean,
                    tvFeedback, tvId, tvKf, tvName, tvYs);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
