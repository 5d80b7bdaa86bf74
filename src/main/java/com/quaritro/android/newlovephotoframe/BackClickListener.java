/*
 * Sends a click on its view to the activity's onBackPressed, so this button behaves the same as
 * the system Back key.
 */
package com.quaritro.android.newlovephotoframe;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
    private stickerTestActivity activity;

    BackClickListener(stickerTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
