package com.instabug.bug.view.reporting;

import app.content.CourseSearchUseCase;
import io.reactivex.rxjava3.functions.Function;

/**
 * R8-merged app mapping lambda that R8 placed in this package, written from its caller: kind 6
 * keeps the recent searches just read as the use case's cached recent searches and passes them on.
 */
public final class RecentSearchesCacher implements Function {
    public final int kind;
    public final Object owner;

    public RecentSearchesCacher(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object apply(Object records) {
        ((CourseSearchUseCase) owner).cachedItems = records;
        return records;
    }
}
