/*
 * Watches the list's adapter and asks PullToRefreshFragment to recompute its bottom padding. It
 * remembers the item count it last saw, so plain change notices trigger work only when that count
 * differs.
 */
package app.coursedetails;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerAdapterObserver extends RecyclerView.AdapterDataObserver {

    public final PullToRefreshFragment fragment;
    /**
     * -1 before the first update, and also whenever the adapter is absent or reading it throws.
     */
    public int lastItemCount;

    public RecyclerAdapterObserver(PullToRefreshFragment fragment) {
        this.fragment = fragment;
        lastItemCount = -1;
    }

    public final int getCurrentItemCount() {
        try {
            RecyclerView.Adapter adapter = fragment.getRecyclerView().getAdapter();
            Integer itemCount = adapter != null ? adapter.getItemCount() : null;
            // An absent adapter maps to -1 rather than 0, so a list that has lost its adapter
            // still differs from an empty one.
            return itemCount != null ? itemCount : -1;
        } catch (Throwable ignored) {
            return -1;
        }
    }

    public final void updateState() {
        lastItemCount = getCurrentItemCount();
        fragment.updateBottomPadding();
    }

    @Override
    public final void onChanged() {
        // Updates only when the count moved, for example from 5 to 6. Insert, remove and move
        // notices always update.
        if (lastItemCount != getCurrentItemCount()) {
            updateState();
        }
    }

    @Override
    public final void onItemRangeChanged(int positionStart, int itemCount) {
        if (lastItemCount != getCurrentItemCount()) {
            updateState();
        }
        if (lastItemCount != getCurrentItemCount()) {
            updateState();
        }
    }

    @Override
    public final void onItemRangeInserted(int positionStart, int itemCount) {
        updateState();
    }

    @Override
    public final void onItemRangeRemoved(int positionStart, int itemCount) {
        updateState();
    }

    @Override
    public final void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        updateState();
    }
}
