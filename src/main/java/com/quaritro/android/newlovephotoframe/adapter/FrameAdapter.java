/*
 * Shows frame images from an array of drawable ids and reports taps by position. The adapter
 * itself is the click listener for every row. Binding stores the row's position in the item view's
 * tag, and onClick reads the tag back and passes it to the ItemClickListener set through
 * setOnItemClickListener.
 */
package com.quaritro.android.newlovephotoframe.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.quaritro.android.newlovephotoframe.R;

public final class FrameAdapter extends RecyclerView.Adapter implements View.OnClickListener {

	private StickerTouchListener.ItemClickListener listener = null;
	private int[] images;

	private Context context;

	public FrameAdapter(int[] images, Context context) {
		this.images = images;
		this.context = context;
	}

	@Override
	public int getItemCount() {
		return images.length;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int viewType) {
		View view = LayoutInflater.from(context).inflate(R.layout.frame_layout, group,
				false);
		FrameViewHolder holder = new FrameViewHolder(view);

		// One listener is shared by all rows, so the tapped row is known only from the tag set in
		// onBindViewHolder.
		view.setOnClickListener(this);

		return holder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		FrameViewHolder hold = (FrameViewHolder) holder;

		hold.image.setImageResource(images[position]);

		// Rewritten on every bind, so a recycled view carries its new position; a view rebound
		// from 3 to 7 reports 7.
		hold.itemView.setTag(position);
	}

	public void setOnItemClickListener(StickerTouchListener.ItemClickListener listener) {
		this.listener = listener;
	}

	public static final class FrameViewHolder extends RecyclerView.ViewHolder {
		public ImageView image;

		public FrameViewHolder(View itemView) {
			super(itemView);

			image = (ImageView) itemView.findViewById(R.id.item_sticker);
		}
	}

	@Override
	public void onClick(View view) {
		if (listener != null) {
			// Unboxes the Integer tag. Clicks that arrive before a listener is set are dropped.
			listener.onItemClick((Integer) view.getTag());
		}
	}
}
