/*
 * Handles a pick from the sticker grid shown in a popup. The chosen drawable resource becomes a
 * new sticker on the activity's sticker view, the popup is closed, and then an interstitial ad may
 * be shown. The ad check compares the current time with the timestamp AdTimeStore keeps under the
 * key "adtime".
 */
package com.quaritro.android.newlovephotoframe;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.widget.PopupWindow;

import com.quaritro.android.newlovephotoframe.adapter.StickerTouchListener.ItemClickListener;
import com.quaritro.android.newlovephotoframe.util.AdTimeStore;
import com.xiaopo.flying.sticker.DrawableSticker;

final class StickerSelectListener implements ItemClickListener {
    private  stickerTestActivity activity;
    private  PopupWindow         popupWindow;


    StickerSelectListener(stickerTestActivity activity, PopupWindow popupWindow) {
        this.activity = activity;
        this.popupWindow = popupWindow;

    }

    @Override
    public final void onItemClick(int position) {
        // The position indexes stickerResIds directly, so the list feeding this listener must
        // follow that array's order and length.
        final Drawable drawable = ContextCompat.getDrawable(this.activity, this.activity.stickerResIds[position]);
        activity.stickerView.addSticker(new DrawableSticker(drawable));
        this.popupWindow.dismiss();
        // Show the interstitial once the ad interval has elapsed
        long currTime = System.currentTimeMillis();
        // If adInterval were 60000 and the stored time were 1000, a pick at 61000 shows the ad and
        // a pick at 60999 does not.
        if (currTime - AdTimeStore.load("adtime",activity) >= AdTimeStore.adInterval) {
            stickerTestActivity.adInterstitialRetry.show();
        }


    }
}
