// Stand-in for the sticker view library (com.xiaopo.flying.sticker): the view that holds the
// stickers, draws them over the photo and moves them by touch.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A layer of stickers. The one last added or touched is current: unless the view is locked it
 * gets a border and the icons at its corners, and the icons act on it. A touch on a sticker makes
 * it current, a drag moves it, a tap reports it, and a second tap soon after is a double tap.
 */
public class StickerView extends FrameLayout {

    /**
     * What the user did with the stickers.
     */
    public interface OnStickerOperationListener {

        /** A sticker was added. */
        void onStickerAdded();

        /** A sticker was tapped. */
        void onStickerClicked(Sticker sticker);

        /** A sticker was deleted. */
        void onStickerDeleted();

        /** A drag of a sticker ended. */
        void onStickerDragFinished();

        /** A finger went down on a sticker. */
        void onStickerTouchedDown();

        /** A zoom of a sticker ended. */
        void onStickerZoomFinished();

        /** A sticker was flipped. */
        void onStickerFlipped();

        /** A sticker was tapped twice. */
        void onStickerDoubleTapped();
    }

    final List<Sticker> stickers = new ArrayList<>();
    Sticker current;
    OnStickerOperationListener listener;
    private List<BitmapStickerIcon> icons = new ArrayList<>();
    private boolean locked;
    private boolean constrained;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int touchSlop;

    // The touch going on: the icon it began on, if any, where it began and last was, and whether
    // it went further than a tap.
    private BitmapStickerIcon touchedIcon;
    private float downX;
    private float downY;
    private float lastX;
    private float lastY;
    private boolean moved;

    // The last tap, to tell a double tap.
    private Sticker tappedSticker;
    private long tapTime;

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2);
        borderPaint.setColor(Color.WHITE);
    }

    /** Adds the sticker in the middle of the view and makes it current. */
    public void addSticker(Sticker sticker) {
        // Placed at once, so before layout this centres on a zero-size view; the library waits for
        // layout before adding.
        sticker.matrix.setTranslate((getWidth() - sticker.getWidth()) / 2f,
                (getHeight() - sticker.getHeight()) / 2f);
        stickers.add(sticker);
        current = sticker;
        invalidate();
        // With no listener set this throws a NullPointerException; the library skips the callback
        // instead.
        listener.onStickerAdded();
    }

    /** Puts the sticker in the current sticker's place, on that place's matrix if keepPlace. */
    public void replace(Sticker sticker, boolean keepPlace) {
        if (keepPlace) {
            // Copied first, as the sticker may be the current one itself.
            sticker.matrix.set(new Matrix(current.matrix));
        }
        // With no current sticker, set(-1, …) throws here; the library's replace does nothing and
        // returns false.
        stickers.set(stickers.indexOf(current), sticker);
        current = sticker;
        invalidate();
    }

    public void setIcons(List<BitmapStickerIcon> icons) {
        this.icons = icons;
    }

    /** Locks the view: it draws no border or icons and lets touches pass. */
    public void setLocked(boolean locked) {
        this.locked = locked;
        invalidate();
    }

    /** Constrains dragging: a sticker's centre stays inside the view. */
    public void setConstrained(boolean constrained) {
        this.constrained = constrained;
    }

    public void setOnStickerOperationListener(OnStickerOperationListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Sticker sticker : stickers) {
            canvas.save();
            canvas.concat(sticker.matrix);
            sticker.draw(canvas);
            canvas.restore();
        }
        if (locked || current == null) {
            return;
        }
        RectF bounds = current.bounds();
        canvas.drawRect(bounds, borderPaint);
        for (BitmapStickerIcon icon : icons) {
            icon.draw(canvas, bounds);
        }
    }

    /** Takes a touch on an icon of the current sticker or on a sticker; lets others pass. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchedIcon = iconAt(x, y);
                if (touchedIcon != null) {
                    touchedIcon.event.onActionDown(this, event);
                } else {
                    Sticker touched = stickerAt(x, y);
                    if (touched == null) {
                        return false;
                    }
                    current = touched;
                    invalidate();
                    listener.onStickerTouchedDown();
                }
                downX = x;
                downY = y;
                lastX = x;
                lastY = y;
                moved = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                moved = moved || Math.hypot(x - downX, y - downY) > touchSlop;
                if (touchedIcon != null) {
                    touchedIcon.event.onActionMove(this, event);
                } else {
                    drag(x - lastX, y - lastY);
                }
                lastX = x;
                lastY = y;
                return true;
            case MotionEvent.ACTION_UP:
                if (touchedIcon != null) {
                    touchedIcon.event.onActionUp(this, event);
                } else if (moved) {
                    listener.onStickerDragFinished();
                } else {
                    tap(event);
                }
                return true;
            default:
                return true;
        }
    }

    private void drag(float dx, float dy) {
        if (constrained) {
            RectF bounds = current.bounds();
            dx = Math.max(0, Math.min(getWidth(), bounds.centerX() + dx)) - bounds.centerX();
            dy = Math.max(0, Math.min(getHeight(), bounds.centerY() + dy)) - bounds.centerY();
        }
        current.matrix.postTranslate(dx, dy);
        invalidate();
    }

    /** Reports a tap on the current sticker, and a double tap if it follows one on it soon. */
    private void tap(MotionEvent event) {
        Sticker sticker = current;
        listener.onStickerClicked(sticker);
        if (sticker == tappedSticker
                && event.getDownTime() - tapTime <= ViewConfiguration.getDoubleTapTimeout()) {
            tappedSticker = null;
            listener.onStickerDoubleTapped();
        } else {
            tappedSticker = sticker;
            tapTime = event.getEventTime();
        }
    }

    private BitmapStickerIcon iconAt(float x, float y) {
        if (current == null) {
            return null;
        }
        RectF bounds = current.bounds();
        for (BitmapStickerIcon icon : icons) {
            if (icon.isHit(bounds, x, y)) {
                return icon;
            }
        }
        return null;
    }

    /** The topmost sticker under the point, or null. */
    private Sticker stickerAt(float x, float y) {
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).bounds().contains(x, y)) {
                return stickers.get(i);
            }
        }
        return null;
    }
}
