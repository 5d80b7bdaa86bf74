/*
 * Gesture listener that claims only single tap-up events, so GestureDetector.onTouchEvent returns
 * true for that event alone.
 */
package com.quaritro.android.newlovephotoframe.adapter;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class TapListener extends GestureDetector.SimpleOnGestureListener {
	TapListener(StickerTouchListener touchListener) {
	}

	@Override
	public final boolean onSingleTapUp(MotionEvent event) {
		return true;
	}
}
