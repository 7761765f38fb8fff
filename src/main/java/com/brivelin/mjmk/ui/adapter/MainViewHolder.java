/*
 * Plain RecyclerView holder that only wraps an item view, used by SubRollPagerAdapter.
 */
package com.brivelin.mjmk.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class MainViewHolder extends RecyclerView.ViewHolder {

    public MainViewHolder(View itemView) {
        super(itemView);
    }
}
