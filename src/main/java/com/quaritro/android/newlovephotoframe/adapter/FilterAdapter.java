/*
 * Adapter that shows one RoundImageView for each drawable resource id in the given array, in array
 * order. The item count is the array length. It sets up no click handling of its own, so taps must
 * be caught by a listener attached to the RecyclerView.
 */
package com.quaritro.android.newlovephotoframe.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quaritro.android.newlovephotoframe.R;
import com.quaritro.android.newlovephotoframe.util.RoundImageView;

public final class FilterAdapter extends RecyclerView.Adapter {
	private int[] imageResIds;

	public FilterAdapter(Context context, int[] imageResIds) {
		String[] filterUrl = { "Autumn", "Layering", "Pattern", "Contrast",
				"Violet", "Pattern2", "RockPattern", "Angsa", "Pasir", "Smooth",
				"Relief", "AquaBlue" };
		// Kept by reference, so changes to the array show up on the next bind.
		this.imageResIds = imageResIds;
	}

	@Override
	public int getItemCount() {
		return imageResIds.length;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int viewType) {
		// Inflates with the parent's context and attachToRoot false, so the row gets its layout
		// params from the RecyclerView and is not added twice.
		View itemView = LayoutInflater.from(group.getContext()).inflate(
				R.layout.imf_filter_item, group, false);

		return new FilterViewHolder(itemView);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		((FilterViewHolder) holder).image.setImageResource(imageResIds[position]);
	}

	public final class FilterViewHolder extends RecyclerView.ViewHolder {
		public RoundImageView image;

		public FilterViewHolder(View itemView) {
			super(itemView);

			// The cast requires effectsviewimage_item in imf_filter_item to be a RoundImageView.
			image = (RoundImageView) itemView
					.findViewById(R.id.effectsviewimage_item);
		}
	}
}
