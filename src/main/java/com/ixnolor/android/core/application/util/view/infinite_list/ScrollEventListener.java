/*
 * Rebuilds the adapter's row list from each paged-list event and records the paging state on the
 * adapter. An event may first clear the rows. It then drops a trailing loader row, and also a
 * trailing try-again row unless the event is idle. Next it appends the event's users under
 * first-letter headers, continuing from the last user row already there. Finally it adds the
 * status row the new state needs and calls one notifyDataSetChanged. The adapter's items and
 * dataSourceState are changed here in place.
 */
package com.ixnolor.android.core.application.util.view.infinite_list;

import com.ixnolor.android.core.platform.data.entities.generated.domain.DomainUserJson;

import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;

import loggers.DefaultLogger;

/**
 * The users list's handling of its input, by kind: 0 shows an {@link InfiniteListEvent} (the
 * users, a letter header before each new first letter, and the loader or try-again row), 1 logs a
 * failure of the input and 2 its end.
 */
public final class ScrollEventListener implements Consumer<Object>, Action {
    public final InfiniteAdapter adapter;
    public final int kind;

    public ScrollEventListener(InfiniteAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        InfiniteAdapter adapter = this.adapter;
        if (kind == 1) {
            ((DefaultLogger) adapter.logger()).logError((Throwable) value, "InfiniteAdapter -> input failed");
            return;
        }
        // Every kind other than 1 needs the value to be an InfiniteListEvent.
        InfiniteListEvent event = (InfiniteListEvent) value;
        ArrayList items = adapter.items;
        // A replacing event also drops the old headers and status rows, so the header scan below
        // finds nothing.
        if (event.replace) {
            items.clear();
        }
        // removeLast checks only the final row, so the loader goes first and a try-again row that
        // then becomes last can go too.
        removeLast(items, InfiniteAdapterItem$Type.LOADER);
        // An IDLE event keeps a trailing try-again row.
        if (event.state != PageLoadState.IDLE) {
            removeLast(items, InfiniteAdapterItem$Type.TRY_AGAIN);
        }
        String letter = null;
        // Walks back to the last user row so that a page continuing the same letter adds no
        // header. For example, if the rows end with "Bob" and the page holds "Bea" and "Carl", the
        // result is Bea, then a C header, then Carl.
        for (int i = items.size() - 1; i >= 0 && letter == null; i--) {
            InfiniteAdapterItem item = (InfiniteAdapterItem) items.get(i);
            if (item.type == InfiniteAdapterItem$Type.ITEM) {
                letter = firstLetter((DomainUserJson) item.payload);
            }
        }
        for (DomainUserJson user : event.users) {
            String userLetter = firstLetter(user);
            // A user without a sort name gets no header, and "" becomes the letter the next user
            // is compared with.
            if (!userLetter.isEmpty() && !userLetter.equals(letter)) {
                // The header row carries the first user of its letter as its payload.
                items.add(new InfiniteAdapterItem(user, InfiniteAdapterItem$Type.SECTION));
            }
            items.add(new InfiniteAdapterItem(user, InfiniteAdapterItem$Type.ITEM));
            letter = userLetter;
        }
        // IDLE changes neither the rows nor dataSourceState; LOADED and REACHED_END add no row.
        switch (event.state) {
            case LOADING:
                items.add(new InfiniteAdapterItem(null, InfiniteAdapterItem$Type.LOADER));
                adapter.dataSourceState = InfiniteAdapter$DataSourceState.IsLoading;
                break;
            case FAILED:
                items.add(new InfiniteAdapterItem(null, InfiniteAdapterItem$Type.TRY_AGAIN));
                adapter.dataSourceState = InfiniteAdapter$DataSourceState.DidEncounterError;
                break;
            case REACHED_END:
                adapter.dataSourceState = InfiniteAdapter$DataSourceState.ReachedTheEnd;
                break;
            case LOADED:
                adapter.dataSourceState = InfiniteAdapter$DataSourceState.Idle;
                break;
            default:
                break;
        }
        // One full refresh covers all the removals, clears and inserts made above.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void run() {
        ((DefaultLogger) adapter.logger()).logInfo("InfiniteAdapter -> input ended", null);
    }

    private static void removeLast(ArrayList items, InfiniteAdapterItem$Type type) {
        int last = items.size() - 1;
        if (last >= 0 && ((InfiniteAdapterItem) items.get(last)).type == type) {
            items.remove(last);
        }
    }

    /** The upper-case first letter of the user's sort name; "" without one. */
    private static String firstLetter(DomainUserJson user) {
        // Upper-casing makes "anna" and "Adam" share the header A.
        String sortName = user.sortName;
        return sortName == null || sortName.isEmpty() ? "" : sortName.substring(0, 1).toUpperCase();
    }
}
