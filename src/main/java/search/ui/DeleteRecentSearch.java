/*
 * Value object pairing a string with a flag. The constructor rejects a null string, and equality
 * and hashing use both fields.
 */
package search.ui;

import kotlin.jvm.internal.Intrinsics;

public final class DeleteRecentSearch {
    public final boolean flag;

    public final String string;

    public DeleteRecentSearch(String string, boolean flag) {
        Intrinsics.checkNotNullParameter(string, "string");
        this.flag = flag;
        this.string = string;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeleteRecentSearch)) {
            return false;
        }
        DeleteRecentSearch deleteRecentSearch = (DeleteRecentSearch) obj;
        if (this.flag != deleteRecentSearch.flag || !Intrinsics.areEqual(this.string, deleteRecentSearch.string)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Example: ("ab", true) gives 3105 + 31 * 1231 = 41266, because Boolean.hashCode is 1231
        // for true and 1237 for false.
        return this.string.hashCode() + (Boolean.hashCode(this.flag) * 31);
    }

    public final String toString() {
        return "DeleteRecentSearch(boolean=" + this.flag + ", string=" + this.string + ")";
    }
}
