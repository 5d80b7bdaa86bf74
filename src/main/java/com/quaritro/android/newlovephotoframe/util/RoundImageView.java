package com.quaritro.android.newlovephotoframe.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView that draws its image clipped to a rounded rectangle.
 */
public class RoundImageView extends ImageView {
    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The corner radius is a fifth of the shorter side.
        bounds.set(0, 0, getWidth(), getHeight());
        // For example, a 300 x 200 view gets a radius of 200 / 5 = 40.
        float radius = Math.min(getWidth(), getHeight()) / 5f;
        // The path is reused each frame to avoid allocating, so it must be cleared before the new
        // rectangle is added.
        clipPath.reset();
        clipPath.addRoundRect(bounds, radius, radius, Path.Direction.CW);
        // The clip is set before super draws, so image pixels outside the rounded corners are
        // never painted.
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
    }
}
