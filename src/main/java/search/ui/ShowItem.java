/*
 * Immutable request to show a search item with an access status. The status is also exposed as
 * value. Equality and hashing use only status and item, which is enough because value is always
 * the same object as status.
 */
package search.ui;

import app.model.AccessStatus;

import kotlin.jvm.internal.Intrinsics;

import search.items.SearchItem;

public final class ShowItem {
    public final AccessStatus status;

    public final SearchItem item;

    /** The status, under the name the screen's handler reads. */
    public final AccessStatus value;

    public ShowItem(AccessStatus status, SearchItem item) {
        // A null status or item throws here, before any field is assigned.
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(item, "item");
        this.status = status;
        this.item = item;
        this.value = status;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShowItem)) {
            return false;
        }
        ShowItem showItem = (ShowItem) obj;
        if (!Intrinsics.areEqual(this.status, showItem.status) || !Intrinsics.areEqual(this.item, showItem.item)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.item.hashCode() + (this.status.hashCode() * 31);
    }

    public final String toString() {
        return "ShowItem(status=" + this.status + ", item=" + this.item + ")";
    }
}
