// Stand-in for the sticker view library (com.xiaopo.flying.sticker): the flip icon's action.
package com.xiaopo.flying.sticker;

import android.graphics.RectF;
import android.view.MotionEvent;

/**
 * Flips the current sticker left to right about its centre when the finger lifts off the icon.
 */
public class FlipHorizontallyEvent implements StickerIconEvent {

    @Override
    public void onActionUp(StickerView view, MotionEvent event) {
        RectF bounds = view.current.bounds();
        view.current.matrix.postScale(-1, 1, bounds.centerX(), bounds.centerY());
        view.invalidate();
        view.listener.onStickerFlipped();
    }
}
