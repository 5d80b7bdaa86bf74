// Stand-in for the sticker view library (com.xiaopo.flying.sticker): what an icon does.
package com.xiaopo.flying.sticker;

import android.view.MotionEvent;

/**
 * What a touch on an icon of the current sticker does. The view passes every event of that touch
 * here; the current sticker is {@code view.current}.
 */
public interface StickerIconEvent {

    default void onActionDown(StickerView view, MotionEvent event) {
    }

    default void onActionMove(StickerView view, MotionEvent event) {
    }

    void onActionUp(StickerView view, MotionEvent event);
}
