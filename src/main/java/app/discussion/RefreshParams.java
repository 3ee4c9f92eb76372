/*
 * Parameters for a discussion list refresh: whether to reload, whether the user started it, the
 * sort order, and an optional discussion ID to flash. Value equality and hashing cover all four
 * fields, and isChecked exposes the user-triggered flag to the ToggleOption base.
 */
package app.discussion;

import app.attachments.ToggleOption;

import com.ixnolor.android.core.application.app.settings.DiscussionListSort;

import kotlin.jvm.internal.Intrinsics;

public final class RefreshParams extends ToggleOption {
    public boolean reload;
    public boolean triggeredByUser;
    public DiscussionListSort sort;
    public Integer discussionIdToFlash;

    @Override
    public final boolean isChecked() {
        // Reports the user-triggered flag, not reload, as the checked state.
        return this.triggeredByUser;
    }

    @Override
    public final int hashCode() {
        // sort must be non-null here because it is dereferenced without a check.
        int hashCode = this.sort.hashCode();
        Integer discussionIdToFlash = this.discussionIdToFlash;
        int hashCode2 = discussionIdToFlash == null ? 0 : discussionIdToFlash.hashCode();
        // Folds reload, triggeredByUser, sort and the flash ID with multiplier 31; two params
        // differing only in flash ID, for example 7 versus null, hash differently.
        return ((((((this.reload ? 1231 : 1237) * 31) + (this.triggeredByUser ? 1231 : 1237)) * 31) + hashCode) * 31) + hashCode2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        boolean isRefreshParams = obj instanceof RefreshParams;
        if (!isRefreshParams) {
            return false;
        }
        RefreshParams refreshParams = isRefreshParams ? (RefreshParams) obj : null;
        // sort is compared by reference, which is enough for enum constants; the flash ID uses
        // null-aware equality.
        if (refreshParams == null || this.reload != refreshParams.reload || this.triggeredByUser != refreshParams.triggeredByUser || this.sort != refreshParams.sort || !Intrinsics.areEqual(this.discussionIdToFlash, refreshParams.discussionIdToFlash)) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        return "RefreshParams(reload=" + this.reload + ", triggeredByUser=" + this.triggeredByUser + ", sort=" + this.sort + ", discussionIdToFlash=" + this.discussionIdToFlash + ")";
    }

    public RefreshParams(boolean reload, boolean triggeredByUser) {
        super(reload, triggeredByUser);
    }
}
