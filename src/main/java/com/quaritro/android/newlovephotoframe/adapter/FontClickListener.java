/*
 * Keeps the position fixed at bind time and reports it to the adapter's FontSelectListener when
 * the label is clicked.
 */
package com.quaritro.android.newlovephotoframe.adapter;

import android.view.View;

final class FontClickListener implements View.OnClickListener {
	private FontAdapter adapter;
	private int position;

	FontClickListener(FontAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		adapter.listener.onFontSelected(position);
	}
}
