package ilt.unit;

import java.util.List;

/** One page of the unit's session cards as loaded last. */
public final class Page {
    public final List items;

    public Page(List items) {
        this.items = items;
    }
}
