/*
 * Handles a tap in the frame picker by closing the popup and showing the tapped frame in the
 * activity's frameImage. It then shows the static retry interstitial only when at least adInterval
 * milliseconds have passed since the time stored under "adtime".
 */
package com.quaritro.android.newlovephotoframe;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.PopupWindow;

import com.quaritro.android.newlovephotoframe.adapter.StickerTouchListener;
import com.quaritro.android.newlovephotoframe.util.AdTimeStore;

final class FrameSelectListener implements StickerTouchListener.ItemClickListener {
    private stickerTestActivity activity;
    private PopupWindow popupWindow;

    FrameSelectListener(stickerTestActivity activity, PopupWindow window) {
        this.activity = activity;
        this.popupWindow = window;

    }

    @Override
    public final void onItemClick(int pos) {
        popupWindow.dismiss();
        // pos indexes frameResIds, so it must lie in 0..16, the seventeen frame ids.
        Bitmap frame = BitmapFactory.decodeResource(activity.getResources(), activity.frameResIds[pos]);
        activity.frameImage.setImageBitmap(frame);
        long mCurrentTime = System.currentTimeMillis();
        if (mCurrentTime - AdTimeStore.load("adtime", activity) >= AdTimeStore.adInterval) {
            stickerTestActivity.adInterstitialRetry.show();
        }
    }
}
