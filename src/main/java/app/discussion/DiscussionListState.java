/*
 * Holds the discussion list screen's mutable state: the active refresh parameters, an optional
 * discussion ID to flash, and two flags. It supplies value-style equality, hashing and a readable
 * string.
 */
package app.discussion;

import kotlin.jvm.internal.Intrinsics;

public final class DiscussionListState {
    /**
     * Must be non-null whenever hashCode is called, because it is dereferenced there without a
     * check.
     */
    public RefreshParams refreshParams;
    /**
     * Nullable; null hashes to 0 and compares equal only to another null.
     */
    public Integer discussionIdToFlash;
    public boolean sortMenuOpen;
    public boolean isAfterDelete;

    @Override
    public final int hashCode() {
        int hashCode = this.refreshParams.hashCode();
        Integer discussionIdToFlash = this.discussionIdToFlash;
        int hashCode2 = discussionIdToFlash == null ? 0 : discussionIdToFlash.hashCode();
        // Standard 31-multiplier combination over sortMenuOpen, refreshParams, isAfterDelete, then
        // discussionIdToFlash, with 1231/1237 being Boolean's hash for true/false. Example:
        // sortMenuOpen false, params hash 5, isAfterDelete true, flash null gives
        // ((1237*31+5)*31+1231)*31+0.
        return ((((((this.sortMenuOpen ? 1231 : 1237) * 31) + hashCode) * 31) + (this.isAfterDelete ? 1231 : 1237)) * 31) + hashCode2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DiscussionListState)) {
            return false;
        }
        DiscussionListState discussionListState = (DiscussionListState) obj;
        // Compares the same four fields that hashCode uses, so equal states always hash equally;
        // Intrinsics.areEqual treats two nulls as equal.
        if (this.sortMenuOpen != discussionListState.sortMenuOpen || !Intrinsics.areEqual(this.refreshParams, discussionListState.refreshParams) || this.isAfterDelete != discussionListState.isAfterDelete || !Intrinsics.areEqual(this.discussionIdToFlash, discussionListState.discussionIdToFlash)) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        return "State(sortMenuOpen=" + this.sortMenuOpen + ", refreshParams=" + this.refreshParams + ", isAfterDelete=" + this.isAfterDelete + ", discussionIdToFlash=" + this.discussionIdToFlash + ")";
    }
}
