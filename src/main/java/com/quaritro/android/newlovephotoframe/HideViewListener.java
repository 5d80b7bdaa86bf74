/*
 * Hides the activity's effectView when its view is clicked. GONE is used instead of INVISIBLE, so
 * the view also gives up its layout space.
 */
package com.quaritro.android.newlovephotoframe;

import android.view.View;

final class HideViewListener implements View.OnClickListener {
    private   stickerTestActivity activity;

    HideViewListener(stickerTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.effectView.setVisibility(View.GONE);
    }
}
