// Stand-in for Google Mobile Ads (com.google.android.gms.ads): the interstitial's callbacks.
package com.google.android.gms.ads;

/**
 * Callbacks of an interstitial ad; each does nothing unless overridden.
 */
public class AdListener {

    /** The ad was shown. */
    public void onAdOpened() {
    }

    /** Not called by this stand-in. */
    public void b() {
    }

    /** The ad was closed. */
    public void onAdClosed() {
    }
}
