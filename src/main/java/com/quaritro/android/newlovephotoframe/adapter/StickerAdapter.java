/*
 * Lists sticker thumbnails from an array of drawable ids and reports taps by position through an
 * ItemClickListener. The adapter is the shared click listener for all rows. onBindViewHolder
 * writes each row's position into its item view tag, and onClick reads that tag back.
 */
package com.quaritro.android.newlovephotoframe.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.quaritro.android.newlovephotoframe.R;

public final class StickerAdapter extends RecyclerView.Adapter implements View.OnClickListener {

	/**
	 * Null until setOnItemClickListener is called; taps before then are ignored.
	 */
	private StickerTouchListener.ItemClickListener listener = null;
	private int[] images;

	private Context context;

	public StickerAdapter(int[] images, Context context) {
		this.images = images;
		this.context = context;
	}

	@Override
	public int getItemCount() {
		return images.length;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int viewType) {
		View view = LayoutInflater.from(context).inflate(R.layout.sticker_item, group,
				false);
		StickerViewHolder holder = new StickerViewHolder(view);

		// All rows share this adapter as their click listener, so no per-row listener objects are
		// created.
		view.setOnClickListener(this);

		return holder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		StickerViewHolder hold = (StickerViewHolder) holder;

		hold.image.setImageResource(images[position]);

		// The view bound at position 4 carries tag 4, and a tap on it calls onItemClick(4).
		hold.itemView.setTag(position);
	}

	public void setOnItemClickListener(StickerTouchListener.ItemClickListener listener) {
		this.listener = listener;
	}

	public static final class StickerViewHolder extends RecyclerView.ViewHolder {
		public ImageView image;

		public StickerViewHolder(View itemView) {
			super(itemView);

			image = (ImageView) itemView.findViewById(R.id.item_sticker);
		}
	}

	@Override
	public void onClick(View view) {
		if (listener != null) {
			// The cast needs the view to have been bound already, because the Integer tag comes
			// only from onBindViewHolder.
			listener.onItemClick((Integer) view.getTag());
		}
	}
}
