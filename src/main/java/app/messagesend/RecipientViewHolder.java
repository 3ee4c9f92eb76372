/*
 * Holder for one recipient row, keeping the row's binding and the adapter whose image loader and
 * callbacks its bind uses.
 */
package app.messagesend;

import app.databinding.MessageItemBinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class RecipientViewHolder extends RecyclerView.ViewHolder {
    public final MessageItemBinding binding;
    public final RecipientAdapter adapter;

    public RecipientViewHolder(RecipientAdapter adapter, MessageItemBinding binding) {
        // The binding root becomes the holder's itemView.
        super((ConstraintLayout) binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
