/*
 * Pairs one inflated message item binding, whose CardView root becomes the item view, with the
 * adapter that supplies the image loader, time formatter and highlight state during binding.
 */
package app.discussion;

import app.databinding.MessageItemBinding;

import androidx.cardview.widget.CardView;

import androidx.recyclerview.widget.RecyclerView;

public final class TopicViewHolder extends RecyclerView.ViewHolder {

    public final MessageItemBinding binding;

    public final TopicAdapter adapter;

    public TopicViewHolder(TopicAdapter topicAdapter, MessageItemBinding messageItemBinding) {
        super((CardView) messageItemBinding.rootView);
        this.adapter = topicAdapter;
        this.binding = messageItemBinding;
    }
}
