/*
 * Shows gallery images from an array of drawable ids, with one ImageView per id in array order.
 * Each new row gets the adapter as its click listener, and each bind stores the row's position in
 * the item view's tag.
 */
package com.quaritro.android.newlovephotoframe.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.quaritro.android.newlovephotoframe.R;

public final class GalleryAdapter extends RecyclerView.Adapter implements View.OnClickListener {

	private StickerTouchListener.ItemClickListener listener = null;
	private int[] images;

	private Context context;

	public GalleryAdapter(int[] images, Context context) {
		this.images = images;
		this.context = context;
	}

	@Override
	public int getItemCount() {
		return images.length;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int viewType) {
		// Inflates item_gallry with the stored context; attachToRoot is false because the
		// RecyclerView attaches rows itself.
		View view = LayoutInflater.from(context).inflate(R.layout.item_gallry,
				group, false);

		GalleryViewHolder holder = new GalleryViewHolder(view);

		view.setOnClickListener(this);

		return holder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		GalleryViewHolder hold = (GalleryViewHolder) holder;

		// Row i shows images[i], so the item count and the binding both come from the same array.
		hold.image.setImageResource(images[position]);

		// Set on every bind, so the tag matches the current position of a recycled view.
		hold.itemView.setTag(position);
	}

	public static final class GalleryViewHolder extends RecyclerView.ViewHolder {
		public ImageView image;

		public GalleryViewHolder(View itemView) {
			super(itemView);

			// Uses the item_sticker id, so item_gallry must contain an ImageView with that id.
			image = (ImageView) itemView.findViewById(R.id.item_sticker);
		}
	}

	@Override
	public void onClick(View view) {
	}
}
