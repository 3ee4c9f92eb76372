package com.ixnolor.android.core.application.util.view.infinite_list;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

/** Holder of the try-again row (its text is in the layout; a tap asks for the page again). */
public final class TryAgainViewHolder extends RecyclerView.ViewHolder {

    public TryAgainViewHolder(FrameLayout container) {
        super(container);
    }
}
