// Stand-in for the sticker view library (com.xiaopo.flying.sticker): a text sticker.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;

/**
 * A sticker showing text at 24sp. Set the text, colour, typeface and alignment, then call resizeText() to
 * size the sticker to the text, one line per paragraph.
 */
public class TextSticker extends Sticker {

    private static final float TEXT_SIZE_SP = 24;

    private final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private String text;
    private Layout.Alignment alignment;
    private StaticLayout layout;

    public TextSticker(Context context) {
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_SP,
                context.getResources().getDisplayMetrics()));
    }

    /** Sets the text. */
    public void setText(String text) {
        this.text = text;
    }

    /** Sets the text colour. */
    public void setTextColor(int color) {
        paint.setColor(color);
    }

    public void setTypeface(Typeface typeface) {
        paint.setTypeface(typeface);
    }

    public void setTextAlign(Layout.Alignment alignment) {
        this.alignment = alignment;
    }

    /** Lays the text out as wide as its widest paragraph; the sticker takes that size. */
    @SuppressWarnings("deprecation") // StaticLayout.Builder needs API 23; the app runs from 16.
    public void resizeText() {
        // This sizes the sticker to its text, whereas the library's resizeText shrinks the text to
        // fit the sticker's box.
        int width = (int) Math.ceil(Layout.getDesiredWidth(text, paint));
        layout = new StaticLayout(text, paint, width, alignment, 1f, 0f, false);
    }

    @Override
    public int getWidth() {
        return layout.getWidth();
    }

    @Override
    public int getHeight() {
        return layout.getHeight();
    }

    @Override
    public void draw(Canvas canvas) {
        layout.draw(canvas);
    }
}
