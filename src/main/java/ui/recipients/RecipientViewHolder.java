package ui.recipients;

import app.databinding.ItemRecipientTextBinding;
import app.databinding.MessageItemBinding;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecipientViewHolder extends RecyclerView.ViewHolder {

    /**
     * This is 0 for a MessageItemBinding and 1 for a ItemRecipientTextBinding. RecipientsAdapter.onBindViewHolder
     * casts binding by this value, so the two must stay paired.
     */
    public final int viewType;
    public final ViewBinding binding;
    public final RecipientsAdapter adapter;

    public RecipientViewHolder(RecipientsAdapter adapter, MessageItemBinding binding) {
        super(binding.getRoot());
        viewType = 0;
        this.adapter = adapter;
        this.binding = binding;
    }

    public RecipientViewHolder(RecipientsAdapter adapter, ItemRecipientTextBinding binding) {
        super(binding.getRoot());
        viewType = 1;
        this.adapter = adapter;
        this.binding = binding;
    }
}
