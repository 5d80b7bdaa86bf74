/*
 * Lists typefaces as text rows, with each label drawn in its own typeface, and passes a tapped
 * row's position to the FontSelectListener given at construction. Every bind attaches a new
 * FontClickListener that holds that bind's position, and that listener calls the package-private
 * listener field.
 */
package com.quaritro.android.newlovephotoframe.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quaritro.android.newlovephotoframe.R;

import java.util.ArrayList;

public final class FontAdapter extends RecyclerView.Adapter {
    private ArrayList<Typeface> typefaces;
    /**
     * Final and package-private so FontClickListener can call it. It must be supplied at
     * construction because it cannot be replaced later.
     */
    final FontAdapter.FontSelectListener listener;

    public FontAdapter(Context context, ArrayList<Typeface> typefaces, FontAdapter.FontSelectListener listener) {
        this.typefaces = typefaces;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return this.typefaces.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int viewType) {
        View itemView = LayoutInflater.from(group.getContext()).inflate(R.layout.font_item, group, false);
        return new FontAdapter.FontViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FontAdapter.FontViewHolder fontHolder = (FontAdapter.FontViewHolder)holder;
        // The row at position i uses typefaces.get(i), so the caller's indices line up with its
        // own list.
        fontHolder.label.setTypeface(this.typefaces.get(position));
        // A new listener on each bind replaces the old one, so a recycled row reports the position
        // it was last bound to, for example 5 after moving from 2 to 5.
        fontHolder.label.setOnClickListener(new FontClickListener(this, position));
    }

    public final class FontViewHolder extends RecyclerView.ViewHolder {
        public TextView label;

        public FontViewHolder(View itemView) {
            super(itemView);
            this.label = (TextView)itemView.findViewById(R.id.title);
            // Centres the text on both axes.
            this.label.setGravity(Gravity.CENTER);
        }
    }

    /**
     * Receives the index into the typeface list.
     */
    public interface FontSelectListener {
        void onFontSelected(int position);
    }
}
