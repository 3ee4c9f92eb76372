package com.ixnolor.android.core.application.util.view.infinite_list;

/**
 * The kinds of rows of an infinite list, under the name its users write. The ordinal is the row's
 * view type: 0 an item (a user), 1 the loader, 2 a section header, 3 the try-again row.
 */
public enum InfiniteAdapterItem$Type {
    ITEM,
    LOADER,
    SECTION,
    TRY_AGAIN
}
