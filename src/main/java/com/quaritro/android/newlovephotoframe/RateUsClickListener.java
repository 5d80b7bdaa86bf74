/*
 * Opens the running app's store page when its view is tapped, building a market: details URI from
 * the activity's package name and starting a view intent for it.
 */
package com.quaritro.android.newlovephotoframe;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Rate us tile: opens this app's page in the store.
 */
final class RateUsClickListener implements View.OnClickListener {
    private MainActivity activity;

    RateUsClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + activity.getPackageName())));
    }
}
