package com.ixnolor.android.core.application.util.view.infinite_list;

import android.view.View;

/** The try-again row's tap: the row goes and the failed page is asked for again. */
public final class TryAgainClickListener implements View.OnClickListener {
    public final InfiniteAdapter adapter;

    public TryAgainClickListener(InfiniteAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        InfiniteAdapter adapter = this.adapter;
        adapter.removeTryAgain();
        adapter.dataSourceState = InfiniteAdapter$DataSourceState.WaitingForRequestedModels;
        adapter.loadMore(true);
    }
}
