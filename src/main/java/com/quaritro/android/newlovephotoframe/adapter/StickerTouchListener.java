/*
 * Turns single taps on RecyclerView rows into ItemClickListener callbacks by watching touches
 * before the RecyclerView handles them. Each watched event goes to a GestureDetector whose
 * TapListener returns true only on single tap up. As a result, the callback fires for that event
 * and not for presses, moves or flings.
 */
package com.quaritro.android.newlovephotoframe.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public final class StickerTouchListener implements RecyclerView.OnItemTouchListener {
	private ItemClickListener listener;

	private GestureDetector gestureDetector;

	public StickerTouchListener(Context context, ItemClickListener listener) {
		this.listener = listener;
		this.gestureDetector = new GestureDetector(context, new TapListener(this));
	}

	@Override
	public void onTouchEvent(RecyclerView recyclerView, MotionEvent event) {

	}

	@Override
	public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

	}

	@Override
	public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event) {
		View child = recyclerView.findChildViewUnder(event.getX(), event.getY());

		// The detector is given the event only when a row is under the touch and a listener
		// exists, because the && checks stop at the first false condition.
		if (child != null && this.listener != null
				&& this.gestureDetector.onTouchEvent(event)) {
			// Reports the adapter position of the child under the finger.
			this.listener.onItemClick(recyclerView.getChildAdapterPosition(child));
		}

		// Returns false for every event, so the RecyclerView still scrolls and child views still
		// receive their touches.
		return false;
	}

	/**
	 * Callback that takes an adapter position; the frame and sticker adapters and the sticker
	 * popup use it as well.
	 */
	public static abstract interface ItemClickListener {
		public abstract void onItemClick(int position);
	}
}
