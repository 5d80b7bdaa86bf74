package com.quaritro.android.newlovephotoframe;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * Share tile and share icon: sends the app's store link as text through a chooser.
 */
final class ShareClickListener implements View.OnClickListener {
    /**
     * Any Activity will do, so the same listener can serve any screen with a share control.
     */
    private Activity activity;

    ShareClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT,
                "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        // createChooser asks the user every time, even when a default app for plain text is set.
        activity.startActivity(Intent.createChooser(intent, "Share via"));
    }
}
