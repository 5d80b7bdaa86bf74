// Stand-in for Google Mobile Ads (com.google.android.gms.ads): an ad request carries nothing here.
package com.google.android.gms.ads;

/**
 * A request for an ad, made with {@code new AdRequest.Builder().build()}.
 */
public class AdRequest {

    /**
     * Builds an empty request.
     */
    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
