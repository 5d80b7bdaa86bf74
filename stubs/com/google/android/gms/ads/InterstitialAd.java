// Stand-in for Google Mobile Ads (com.google.android.gms.ads): a full-screen ad with no network,
// which counts as loaded once loadAd is called and, when shown, reports shown then closed.
package com.google.android.gms.ads;

import android.content.Context;

/**
 * A full-screen ad; show() only reports to the listener, since nothing is fetched.
 */
public class InterstitialAd {

    private AdListener listener = new AdListener();
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    /** The unit id names no real ad here, so it is not kept. */
    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
        loaded = true;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** Shows a loaded ad: reports it shown, then closed; an ad not loaded shows nothing. */
    public void show() {
        if (!loaded) {
            return;
        }
        // Unloaded before the callbacks, so a listener that loads the next ad on close keeps it.
        loaded = false;
        listener.onAdOpened();
        // Closed straight after opening here; the real ad reports closed only once the user
        // dismisses it.
        listener.onAdClosed();
    }
}
