package com.ixnolor.android.core.application.util.view.infinite_list;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Asks the list's adapter for more rows when the user scrolls down to its last row (the adapter
 * asks only when it is idle, so a scroll during a load asks nothing).
 */
public final class InfiniteListScrollListener extends RecyclerView.OnScrollListener {
    public final LinearLayoutManager manager;
    public final InfiniteList list;
    public final RecyclerView recyclerView;

    public InfiniteListScrollListener(LinearLayoutManager manager, InfiniteList list, RecyclerView recyclerView) {
        this.manager = manager;
        this.list = list;
        this.recyclerView = recyclerView;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dy > 0) {
            new InfiniteListAction(2, list.adapter()).invoke();
        }
    }
}
