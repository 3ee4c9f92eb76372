package app.search;

import app.databinding.FlowInfoBinding;

import android.view.View;

import recycler.ViewHolderBase;

/**
 * Holds the owning adapter and the binding of one search row.
 */
public final class ItemViewHolder extends ViewHolderBase {
    public final SearchResultsAdapter owner;
    public final FlowInfoBinding itemBinding;

    public ItemViewHolder(SearchResultsAdapter owner, View view, FlowInfoBinding flowInfoBinding) {
        super(view);
        this.owner = owner;
        this.itemBinding = flowInfoBinding;
    }
}
