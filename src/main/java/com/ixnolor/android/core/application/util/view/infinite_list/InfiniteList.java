package com.ixnolor.android.core.application.util.view.infinite_list;

import kotlin.Lazy;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import loggers.DefaultLogger;

import discussion.reply.ReplyTask;

import androidx.recyclerview.widget.SimpleItemAnimator;
import kotlin.jvm.functions.Function1;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import kotlin.LazyKt;

/**
 * Attaches a LinearLayoutManager and a lazily built InfiniteAdapter to the given RecyclerView.
 */
public final class InfiniteList {

    public final Lazy adapterLazy;

    /**
     * Latest visible position reported by the list's layout manager.
     */

    public int lastPosition;
    public final RecyclerView recyclerView;

    public InfiniteList(RecyclerView recyclerView, Function1 dataSource, CompositeDisposable disposable) {
        this.recyclerView = recyclerView;
        this.adapterLazy = LazyKt.lazy(new ReplyTask(dataSource, disposable, this, 4));
        // -1 means no position has been recorded yet.
        this.lastPosition = -1;
        recyclerView.getContext();
        LinearLayoutManager manager = new LinearLayoutManager(recyclerView.getContext());
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter());
        RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }

        recyclerView.addOnScrollListener(new InfiniteListScrollListener(manager, this, recyclerView));
    }

    public final InfiniteAdapter adapter() {
        return (InfiniteAdapter) this.adapterLazy.getValue();
    }

    /** The list's adapter, which the screen feeds and whose requests for more rows it answers. */
    public final InfiniteAdapter controller() {
        return adapter();
    }

    /** Lets go of the list's views when the screen's view goes. */
    public final void release() {
        this.recyclerView.setAdapter(null);
    }

    /**
     * The items are kept. Only a trailing loader or try-again row is dropped. If a loader is
     * followed by a try-again row, removeLoader finds try-again last and does nothing, and
     * removeTryAgain then removes it, leaving the loader.
     */
    public final void clear() {
        InfiniteAdapter adapter = adapter();
        adapter.dataSourceState = InfiniteAdapter$DataSourceState.Idle;
        adapter.removeLoader();
        adapter.removeTryAgain();
        ((DefaultLogger) adapter.logger()).logInfo("InfiniteAdapter -> CLEAR", null);
    }

    /**
     * Empties every row and sets the state to Idle. Since the state is Idle at that point, the
     * final loadMore(false) asks for the first rows.
     */
    public final void reset() {
        this.lastPosition = -1;
        InfiniteAdapter adapter = this.adapter();
        adapter.dataSourceState = InfiniteAdapter$DataSourceState.Idle;
        adapter.items.clear();
        adapter.notifyDataSetChanged();
        ((DefaultLogger) adapter.logger()).logInfo("InfiniteAdapter -> RESET", null);
        this.adapter().loadMore(false);
    }

}
