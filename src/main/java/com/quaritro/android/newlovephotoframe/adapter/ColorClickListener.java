/*
 * Reports the colour at the clicked holder's position to the adapter's ColorPickListener, and does
 * nothing while no listener is set.
 */
package com.quaritro.android.newlovephotoframe.adapter;

import android.view.View;

final class ColorClickListener implements View.OnClickListener {
	private ColorPickerAdapter.ColorViewHolder holder;
	private ColorPickerAdapter adapter;

	ColorClickListener(ColorPickerAdapter.ColorViewHolder holder, ColorPickerAdapter adapter) {
		this.holder = holder;
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		if (adapter.listener != null) {
			// The position is read at click time instead of being stored, so it follows the
			// holder's current place in the list.
			adapter.listener.onColorPicked(adapter.colors.get(holder
					.getAdapterPosition()));
		}
	}
}
