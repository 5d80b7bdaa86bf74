/*
 * Closes the PopupWindow passed in at construction whenever the view it is attached to is clicked;
 * each click dismisses that same popup instance.
 */
package com.quaritro.android.newlovephotoframe;

import android.view.View;
import android.widget.PopupWindow;

final class PopupDismissListener implements View.OnClickListener {
    private  PopupWindow popupWindow;

    PopupDismissListener(stickerTestActivity activity, PopupWindow popupWindow) {
        this.popupWindow = popupWindow;

    }

    @Override
    public final void onClick(View v) {
        this.popupWindow.dismiss();
    }
}
