package com.quaritro.android.newlovephotoframe.util;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;

/**
 * Window helpers shared by the activities.
 */
public final class AppUtils {

    /**
     * Hides the title and the status bar; call it before super.onCreate.
     */
    public static void initActivity(Activity activity) {
        // requestWindowFeature throws if called after the content view is set, hence the call
        // order rule.
        activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Width of the screen in pixels.
     */
    public static int getScreenWidth(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // widthPixels follows the current orientation, so the value changes on rotation.
        return metrics.widthPixels;
    }
}
