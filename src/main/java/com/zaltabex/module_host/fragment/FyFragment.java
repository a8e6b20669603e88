/*
 * Inflates the FragmentFyBinding layout and returns its root as the fragment's view, keeping the
 * binding in a field; no listeners or data loading are set up.
 */
package com.zaltabex.module_host.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.zaltabex.libbasecoreui.mvp.BaseFragment;
import com.zaltabex.module_host.databinding.FragmentFyBinding;

public class FyFragment extends BaseFragment {

    private FragmentFyBinding binding;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentFyBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }
}
