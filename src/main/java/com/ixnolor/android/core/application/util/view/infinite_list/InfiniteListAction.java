/*
 * Runs one of three jobs as a Function0, chosen by kind. Kind 0 takes an InfiniteList and reports
 * whether loading should wait. Kind 1 scrolls that list to its last row. Any other kind takes an
 * InfiniteAdapter and asks for more rows. The target must match its kind, or the cast fails.
 */
package com.ixnolor.android.core.application.util.view.infinite_list;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InfiniteListAction implements Function0 {

    public final int kind;
    public final Object target;

    public InfiniteListAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Any kind other than 0 or 1 falls to the adapter branch.
        switch (this.kind) {
            case 0: {
                InfiniteList list = (InfiniteList) this.target;
                RecyclerView.LayoutManager layoutManager = list.recyclerView.getLayoutManager();
                LinearLayoutManager manager;
                if (layoutManager instanceof LinearLayoutManager) {
                    manager = (LinearLayoutManager) layoutManager;
                } else {
                    manager = null;
                }

                boolean nearEnd = false;
                if (manager != null) {
                    int position = manager.findLastVisibleItemPosition();
                    // True when the last visible row has not moved since the last call, or the
                    // final row is not yet visible. With 20 rows, a last visible row of 19 and
                    // lastPosition 15, the result is false. A second call while still at 19
                    // returns true.
                    if (position == list.lastPosition || position < manager.getItemCount() - 1) {
                        nearEnd = true;
                    }

                    // Saving the position lets the next call spot a list that has not scrolled. A
                    // layout manager that is not linear returns false and leaves lastPosition
                    // unchanged.
                    list.lastPosition = position;
                }

                return nearEnd;
            }
            case 1: {
                InfiniteList list = (InfiniteList) this.target;
                RecyclerView.LayoutManager layoutManager = list.recyclerView.getLayoutManager();
                LinearLayoutManager manager;
                if (layoutManager instanceof LinearLayoutManager) {
                    manager = (LinearLayoutManager) layoutManager;
                } else {
                    manager = null;
                }

                if (manager != null) {
                    // On an empty list lastItem is -1.
                    int lastItem = manager.getItemCount() - 1;
                    int lastVisible = manager.findLastCompletelyVisibleItemPosition();

                    RecyclerView recyclerView = list.recyclerView;
                    RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
                    // The scroll is skipped only when an item animator is set, its isRunning() returns
                    // true, and the last item is already the last visible one.
                    if (itemAnimator == null || !itemAnimator.isRunning() || lastVisible != lastItem) {
                        recyclerView.scrollToPosition(lastItem);
                    }
                }

                return Unit.INSTANCE;
            }
            // Asks only when isNearEnd returns false and the adapter is Idle.
            default: {
                InfiniteAdapter adapter = (InfiniteAdapter) this.target;
                Boolean nearEnd = (Boolean) adapter.isNearEnd.invoke();
                if (!nearEnd) {
                    try {
                        if (adapter.dataSourceState == InfiniteAdapter$DataSourceState.Idle) {
                            // Leaving Idle before emitting means a repeated call cannot emit a
                            // second request. Any Throwable raised while emitting is caught, and
                            // the action still returns Unit.
                            adapter.dataSourceState = InfiniteAdapter$DataSourceState.WaitingForRequestedModels;
                            adapter.loadMoreRequests.onNext(Boolean.TRUE);
                        }
                    } catch (Throwable e) {
                    }
                }

                return Unit.INSTANCE;
            }
        }
    }

}
