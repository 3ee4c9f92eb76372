/*
 * Holds one message row's view binding and the adapter that created it, with the binding's root
 * card as the item view; MessageAdapter reads both when binding the row.
 */
package app.messages;

import androidx.cardview.widget.CardView;

import app.databinding.MessageItemBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class MessageViewHolder extends RecyclerView.ViewHolder {
    public final MessageAdapter adapter;
    public final MessageItemBinding binding;

    public MessageViewHolder(MessageAdapter adapter, MessageItemBinding binding) {
        super((CardView) binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
