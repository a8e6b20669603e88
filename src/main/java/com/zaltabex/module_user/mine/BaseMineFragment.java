/*
 * Adds a no-argument showLoadingDialog that calls the base dialog with a fixed loading text.
 */
package com.zaltabex.module_user.mine;

import com.zaltabex.libbasecoreui.mvp.BaseFragment;

/**
 * Base of the "mine" tab.
 */
public class BaseMineFragment extends BaseFragment {

    public void showLoadingDialog() {
        showLoadingDialog("加载中");
    }
}
