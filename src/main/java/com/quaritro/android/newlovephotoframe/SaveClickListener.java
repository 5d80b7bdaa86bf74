/*
 * Saves the edited image when clicked. The sticker view is locked first, then a background
 * SaveImageTask runs with a JPEG file name built from the clock.
 */
package com.quaritro.android.newlovephotoframe;

import android.view.View;

final class SaveClickListener implements View.OnClickListener {
    private stickerTestActivity activity;

    SaveClickListener(stickerTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The lock is set before the task is created, so the sticker view is already locked when
        // saving begins.
        this.activity.stickerView.setLocked(true);
        // Milliseconds since the epoch, so a clock reading of 12345 ms gives 12345.jpg; two saves
        // in the same millisecond would get the same name.
        String fileName = System.currentTimeMillis() + ".jpg";
        this.activity.new SaveImageTask(this.activity.getResources().getString(R.string.app_name), fileName, null).execute(new Void[0]);
    }
}
