/*
 * RecyclerView adapter that shows a list of colour ints as round swatches. Each holder installs
 * one ColorClickListener when it is created. That listener reads the package-private colors and
 * listener fields to report the tapped colour through ColorPickListener. Every bind rebuilds the
 * swatch drawable for that row's colour.
 */
package com.quaritro.android.newlovephotoframe.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quaritro.android.newlovephotoframe.R;

import java.util.List;

public final class ColorPickerAdapter extends RecyclerView.Adapter {
	private LayoutInflater inflater;
	/**
	 * Package-private so ColorClickListener can read it. It is null until setOnColorPickListener
	 * is called, and clicks are ignored until then.
	 */
	ColorPickListener listener;

	/**
	 * Kept by reference; its size is the item count, and the colour at index i fills row i.
	 */
	List<Integer> colors;

	public ColorPickerAdapter(Context context, List<Integer> colors) {
		this.inflater = LayoutInflater.from(context);
		this.colors = colors;
	}

	@Override
	public int getItemCount() {
		return colors.size();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// attachToRoot is false because the RecyclerView adds each row itself.
		View itemView = inflater.inflate(R.layout.color_picker_item_list,
				parent, false);

		return new ColorViewHolder(itemView);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		ColorViewHolder colorHolder = (ColorViewHolder) holder;

		View colorView = colorHolder.colorView;
		int color = colors.get(position);
		colorView.setVisibility(View.VISIBLE);
		// Colour circle drawn over a padded white dot
		ShapeDrawable circle = new ShapeDrawable(new OvalShape());
		circle.setIntrinsicHeight(20);
		circle.setIntrinsicWidth(20);
		circle.setBounds(new Rect(0, 0, 20, 20));
		circle.getPaint().setColor(color);
		ShapeDrawable border = new ShapeDrawable(new OvalShape());
		border.setIntrinsicHeight(5);
		border.setIntrinsicWidth(5);
		border.setBounds(new Rect(0, 0, 5, 5));
		border.getPaint().setColor(Color.WHITE);
		// LayerDrawable by default insets each later layer by the padding of the layers before it,
		// so this 10-pixel padding places the colour oval inside a white rim.
		border.setPadding(10, 10, 10, 10);

		// Order matters: layer 0, the white oval, is drawn first, and the colour oval is drawn
		// over it.
		Drawable[] layers = { border, circle };
		LayerDrawable layerDrawable = new LayerDrawable(layers);
		colorView.setBackgroundDrawable(layerDrawable);
	}

	/**
	 * Looks up the swatch view and attaches the click listener once per holder, not on every bind.
	 */
	final class ColorViewHolder extends RecyclerView.ViewHolder {
		View colorView;

		public ColorViewHolder(View itemView) {
			super(itemView);

			colorView = itemView.findViewById(R.id.color_picker_view);
			itemView.setOnClickListener(new ColorClickListener(this,
					ColorPickerAdapter.this));
		}
	}

	public void setOnColorPickListener(ColorPickListener listener) {
		this.listener = listener;
	}

	/**
	 * Receives the colour int of the tapped swatch.
	 */
	public interface ColorPickListener {
		void onColorPicked(int color);
	}
}
