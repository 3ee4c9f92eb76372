/*
 * Holds the loading row's CardListBinding, whose container is the item view; onBindViewHolder
 * casts binding.content to ProgressBar.
 */
package com.ixnolor.android.core.application.util.view.infinite_list;

import android.widget.FrameLayout;

import app.databinding.CardListBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class ProgressViewHolder extends RecyclerView.ViewHolder {

    public final CardListBinding binding;

    public ProgressViewHolder(CardListBinding binding) {
        super((FrameLayout) binding.container);
        this.binding = binding;
    }

}
