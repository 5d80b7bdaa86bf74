// Stand-in for the sticker view library (com.xiaopo.flying.sticker): the zoom icon's action.
package com.xiaopo.flying.sticker;

import android.graphics.RectF;
import android.view.MotionEvent;

/**
 * Scales the current sticker about its centre as the finger moves: by how much the finger's
 * distance from that centre grew or shrank.
 */
public class ZoomIconEvent implements StickerIconEvent {

    private float lastDistance;

    @Override
    public void onActionDown(StickerView view, MotionEvent event) {
        lastDistance = distance(view.current.bounds(), event);
    }

    @Override
    public void onActionMove(StickerView view, MotionEvent event) {
        RectF bounds = view.current.bounds();
        float distance = distance(bounds, event);
        float scale = distance / lastDistance;
        // Scale only; the library's zoom icon also rotates the sticker with the finger.
        view.current.matrix.postScale(scale, scale, bounds.centerX(), bounds.centerY());
        lastDistance = distance;
        view.invalidate();
    }

    @Override
    public void onActionUp(StickerView view, MotionEvent event) {
        view.listener.onStickerZoomFinished();
    }

    private static float distance(RectF bounds, MotionEvent event) {
        return (float) Math.hypot(event.getX() - bounds.centerX(), event.getY() - bounds.centerY());
    }
}
