/*
 * Closes the popup window it was built with on every click; the activity argument is accepted but
 * not kept.
 */
package com.quaritro.android.newlovephotoframe;

import android.view.View;
import android.widget.PopupWindow;

final class DismissOnClickListener implements View.OnClickListener {
    private PopupWindow popupWindow;


    DismissOnClickListener(stickerTestActivity activity, PopupWindow window) {
        this.popupWindow = window;
    }

    @Override
    public final void onClick(View view) {
        popupWindow.dismiss();
    }
}
