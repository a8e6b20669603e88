/*
 * Forwards loading-dialog calls to the hosting activity when that activity is a BaseActivity;
 * while the fragment is detached, getActivity is null and the calls do nothing.
 */
package com.zaltabex.libbasecoreui.mvp;

import androidx.fragment.app.Fragment;

/**
 * Base of the app's tabs: the loading dialog of the activity that hosts them.
 */
public class BaseFragment extends Fragment {

    public void showLoadingDialog(String message) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showLoadingDialog(message);
        }
    }

    public void hideLoadingDialog() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).hideLoadingDialog();
        }
    }
}
