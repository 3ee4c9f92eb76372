package ui.recipients;

import app.databinding.ConstraintTextBinding2;
import app.databinding.MessageItemBinding;

import t1.n0_2;

public final class RecipientViewHolder extends n0_2 {

    /**
     * This is 0 for a MessageItemBinding and 1 for a ConstraintTextBinding2. RecipientsAdapter.h
     * casts binding by this value, so the two must stay paired.
     */
    public final int viewType;
    public final C1.a_2 binding;
    public final RecipientsAdapter adapter;

    public RecipientViewHolder(RecipientsAdapter adapter, MessageItemBinding binding) {
        super(binding.a());
        viewType = 0;
        this.adapter = adapter;
        this.binding = binding;
    }

    public RecipientViewHolder(RecipientsAdapter adapter, ConstraintTextBinding2 binding) {
        super(binding.a());
        viewType = 1;
        this.adapter = adapter;
        this.binding = binding;
    }
}
