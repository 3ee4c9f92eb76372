/*
 * Holds one search result row's view, together with its FlowInfoBinding and the adapter that
 * created the row.
 */
package app.search;

import app.databinding.FlowInfoBinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public final SearchResultsAdapter owner;
    public final FlowInfoBinding itemBinding;

    public ItemViewHolder(SearchResultsAdapter owner, View view, FlowInfoBinding flowInfoBinding) {
        super(view);
        this.owner = owner;
        this.itemBinding = flowInfoBinding;
    }
}
