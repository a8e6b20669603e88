/*
 * Opens bundled HTML pages in ShowDocActivity by passing it the page's asset URL; the about page
 * is the only one opened here.
 */
package com.zaltabex.libbasecoreui.utils;

import android.content.Context;

import com.zaltabex.module_host.activity.ShowDocActivity;

/**
 * Opens the app's common pages.
 */
public class JumpActivityUtils {

    /** About us: the document shipped in the assets. */
    public static void goAboutUsActivity(Context context) {
        ShowDocActivity.Companion.start(context, "file:///android_asset/doc/about.html");
    }
}
