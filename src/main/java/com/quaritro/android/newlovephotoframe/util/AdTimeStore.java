package com.quaritro.android.newlovephotoframe.util;

import android.content.Context;

/**
 * Keeps the time of the last interstitial ad in the app's preferences.
 */
public final class AdTimeStore {

    /**
     * Least time in milliseconds between two interstitial ads.
     */
    public static final long adInterval = 30000;

    /**
     * All keys share this one private preferences file.
     */
    private static final String PREFS_NAME = "ad_time";

    public static void save(String key, long time, Context context) {
        // apply writes in the background, but load sees the new value at once.
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putLong(key, time).apply();
    }

    /**
     * The saved time, or 0 when nothing is saved under the key.
     */
    public static long load(String key, Context context) {
        // The default of 0 makes a never-saved time look long past, so the interval has always
        // elapsed.
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getLong(key, 0);
    }
}
