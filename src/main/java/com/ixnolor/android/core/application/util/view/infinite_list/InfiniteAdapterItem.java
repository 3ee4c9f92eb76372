/*
 * One adapter row: a type that picks its view, and a payload, which is null for loader rows.
 */
package com.ixnolor.android.core.application.util.view.infinite_list;

public final class InfiniteAdapterItem {

    public final Object payload;
    public final InfiniteAdapterItem$Type type;

    public InfiniteAdapterItem(Object payload, InfiniteAdapterItem$Type type) {
        this.payload = payload;
        this.type = type;
    }

}
