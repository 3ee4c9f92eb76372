package com.ixnolor.android.core.application.util.view.infinite_list;

import io.reactivex.rxjava3.functions.Predicate;

/** Lets through the list's input what the list can show: the screen's {@link InfiniteListEvent}s. */
public final class ScrollEventFilter implements Predicate<Object> {
    public static final ScrollEventFilter INSTANCE = new ScrollEventFilter();

    private ScrollEventFilter() {
    }

    @Override
    public boolean test(Object event) {
        return event instanceof InfiniteListEvent;
    }
}
