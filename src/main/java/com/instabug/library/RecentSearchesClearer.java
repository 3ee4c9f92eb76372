package com.instabug.library;

import app.content.CourseSearchUseCase;
import io.reactivex.rxjava3.functions.Consumer;
import kotlin.collections.EmptyList;

/**
 * R8-merged app callback that R8 placed in this package, written from its caller: kind 4 runs
 * when all recent searches were deleted and empties the use case's cached recent searches.
 */
public final class RecentSearchesClearer implements Consumer {
    public final int kind;
    public final Object owner;

    public RecentSearchesClearer(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void accept(Object deleted) {
        ((CourseSearchUseCase) owner).cachedItems = EmptyList.INSTANCE;
    }
}
