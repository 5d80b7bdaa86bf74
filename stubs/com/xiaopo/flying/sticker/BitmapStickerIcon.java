// Stand-in for the sticker view library (com.xiaopo.flying.sticker): an icon at a corner of the
// current sticker.
package com.xiaopo.flying.sticker;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * An icon drawn at its intrinsic size, centred on one corner of the current sticker: 0 left-top,
 * 1 right-top, 2 left-bottom, 3 right-bottom. A touch within half its width of that corner runs
 * its event.
 */
public class BitmapStickerIcon {

    private final Drawable drawable;
    private final int corner;
    StickerIconEvent event;

    public BitmapStickerIcon(Drawable drawable, int corner) {
        this.drawable = drawable;
        this.corner = corner;
    }

    public void setIconEvent(StickerIconEvent event) {
        this.event = event;
    }

    void draw(Canvas canvas, RectF bounds) {
        int x = (int) x(bounds);
        int y = (int) y(bounds);
        int halfWidth = drawable.getIntrinsicWidth() / 2;
        int halfHeight = drawable.getIntrinsicHeight() / 2;
        drawable.setBounds(x - halfWidth, y - halfHeight, x + halfWidth, y + halfHeight);
        drawable.draw(canvas);
    }

    boolean isHit(RectF bounds, float touchX, float touchY) {
        return Math.hypot(touchX - x(bounds), touchY - y(bounds)) <= drawable.getIntrinsicWidth() / 2f;
    }

    private float x(RectF bounds) {
        return corner % 2 == 0 ? bounds.left : bounds.right;
    }

    private float y(RectF bounds) {
        return corner < 2 ? bounds.top : bounds.bottom;
    }
}
