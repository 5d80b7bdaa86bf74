// Stand-in for the sticker view library (com.xiaopo.flying.sticker): the delete icon's action.
package com.xiaopo.flying.sticker;

import android.view.MotionEvent;

/**
 * Removes the current sticker when the finger lifts off the icon.
 */
public class DeleteIconEvent implements StickerIconEvent {

    @Override
    public void onActionUp(StickerView view, MotionEvent event) {
        view.stickers.remove(view.current);
        view.current = null;
        view.invalidate();
        view.listener.onStickerDeleted();
    }
}
