// Stand-in for the sticker view library (com.xiaopo.flying.sticker): the base of the pictures and
// texts laid over the photo.
package com.xiaopo.flying.sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

/**
 * Something shown on a StickerView: drawn in its own box from (0, 0) to its size, and put in
 * place on the view by its matrix.
 */
public abstract class Sticker {

    final Matrix matrix = new Matrix();

    public abstract int getWidth();

    public abstract int getHeight();

    /** Draws the sticker in its own box; the view applies the matrix. */
    public abstract void draw(Canvas canvas);

    /** The sticker's box on the view. The view only moves, scales and flips, so this is exact. */
    RectF bounds() {
        RectF bounds = new RectF(0, 0, getWidth(), getHeight());
        matrix.mapRect(bounds);
        return bounds;
    }
}
