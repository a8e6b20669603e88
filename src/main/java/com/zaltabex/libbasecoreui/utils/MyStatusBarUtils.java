/*
 * Sets an activity's status bar in one call, acting directly on its window.
 */
package com.zaltabex.libbasecoreui.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class MyStatusBarUtils {

    /**
     * Draws the screen under the status bar, coloured with the given "#AARRGGBB", with dark icons.
     */
    public static void setStatusBar(Activity activity, String color) {
        Window window = activity.getWindow();
        // setStatusBarColor takes effect only when translucent status is off and the window draws
        // the bar backgrounds, so these two flags are set first.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // Color.parseColor throws IllegalArgumentException on a string it can't read; "#00000000"
        // has zero alpha, so the content laid out under the bar shows through.
        window.setStatusBarColor(Color.parseColor(color));
    }
}
