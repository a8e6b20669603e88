/*
 * Binds the fragment_zx layout, rooted at a LinearLayout, to one FrameLayout and two
 * RecyclerViews. inflate inflates the layout and hands the root to bind. bind looks up fl_ad,
 * rv_data and rv_data2 in that order and throws, naming the first one missing.
 */
package com.zaltabex.module_host.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltabex.module_host.R;

/**
 * ViewBinding for {@code fragment_zx.xml} (fragment root is a {@link android.widget.LinearLayout}).
 */
public final class FragmentZxBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flAd;

    /**
     * rvData and rvData2 are separate views under distinct IDs. bind casts each found view to
     * RecyclerView, so a view of another type there throws ClassCastException.
     */
    @NonNull
    public final RecyclerView rvData;

    @NonNull
    public final RecyclerView rvData2;

    private FragmentZxBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout flAd,
            @NonNull RecyclerView rvData,
            @NonNull RecyclerView rvData2) {
        this.rootView = rootView;
        this.flAd = flAd;
        this.rvData = rvData;
        this.rvData2 = rvData2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentZxBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * false stops the inflater from returning the parent; the optional parent only supplies layout
     * params. With attachToParent true, parent must be non-null for addView.
     */
    @NonNull
    public static FragmentZxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_zx, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentZxBinding bind(@NonNull View rootView) {
        int id;
        // Example: if fl_ad and rv_data exist but rv_data2 does not, id holds R.id.rv_data2 when
        // the block breaks, and that name goes into the exception.
        missingId: {
            id = R.id.fl_ad;
            FrameLayout flAd = ViewBindings.findChildViewById(rootView, id);
            if (flAd == null) {
                break missingId;
            }

            id = R.id.rv_data;
            RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
            if (rvData == null) {
                break missingId;
            }

            id = R.id.rv_data2;
            RecyclerView rvData2 = ViewBindings.findChildViewById(rootView, id);
            if (rvData2 == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout.
            return new FragmentZxBinding((LinearLayout) rootView, flAd, rvData, rvData2);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
