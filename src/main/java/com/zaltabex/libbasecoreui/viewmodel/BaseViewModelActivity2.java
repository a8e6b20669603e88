/*
 * onCreate calls the three hooks once each, in a fixed order, so both fields are set before
 * initView runs and stay null until onCreate reaches them.
 */
package com.zaltabex.libbasecoreui.viewmodel;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;
import androidx.viewbinding.ViewBinding;

import com.zaltabex.libbasecoreui.mvp.BaseActivity;

/**
 * A screen with a view model and a view binding: creates both, shows the binding's root, then
 * calls initView.
 */
public abstract class BaseViewModelActivity2<VM extends ViewModel, VB extends ViewBinding> extends BaseActivity {

    protected VM viewModel;
    protected VB binding;

    protected abstract VM createViewModel();

    protected abstract VB createViewBinding();

    protected abstract void initView();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // createViewModel runs before the binding exists, so it must not read binding.
        viewModel = createViewModel();
        binding = createViewBinding();
        setContentView(binding.getRoot());
        initView();
    }
}
