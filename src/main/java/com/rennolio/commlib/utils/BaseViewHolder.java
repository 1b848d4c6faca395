/*
 * Wires a RecyclerView row so that taps and long taps reach an OnItemClickListener along with the
 * row's adapter position; subclasses choose through the constructor whether the row is clickable
 * at all.
 */
package com.rennolio.commlib.utils;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder that reports taps and long taps of its row to an OnItemClickListener.
 */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onLongItemClick(View view, int position);
    }

    /**
     * The two-argument form always makes the row clickable.
     */
    public BaseViewHolder(View itemView, OnItemClickListener onItemClickListener) {
        this(itemView, true, onItemClickListener);
    }

    /**
     * clickable false leaves the row without click handling.
     */
    public BaseViewHolder(View itemView, boolean clickable, final OnItemClickListener onItemClickListener) {
        super(itemView);
        if (!clickable) {
            return;
        }
        itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // The position is read when the tap happens, so it follows moves in the adapter;
                // it can be RecyclerView.NO_POSITION while the row is being removed.
                onItemClickListener.onItemClick(v, getAdapterPosition());
            }
        });
        itemView.setOnLongClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onLongItemClick(v, getAdapterPosition());
            }
            return true;
        });
    }
}
