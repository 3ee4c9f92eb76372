/*
 * Immutable holder for one completion attempt: an integer value, an optional answer set for
 * question units, and a confirmed flag.
 */
package app.ui.events;

import app.model.OrderedItemSet;

public final class CompletionInfo {

    public final int value;
    public final OrderedItemSet answers;
    public final boolean confirmed;

    public CompletionInfo(int i, OrderedItemSet orderedItemSet, boolean z) {
        this.value = i;
        this.answers = orderedItemSet;
        this.confirmed = z;
    }
}
