/*
 * Value snapshot of the main scroll position, the saved Parcelable state for the badges, and the
 * sheet scroll position. Equality, hashing and the text form are built from all three fields.
 */
package profile;

import android.os.Parcelable;

import io.realm.StringOutlines;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileStateBeforeThemeChange {
    public final Parcelable badgesState;
    public final int mainScrollPosition;
    public final int sheetScrollPosition;

    /**
     * Argument order is main scroll position, badge state, then sheet scroll position; the
     * Parcelable may be null.
     */
    public ProfileStateBeforeThemeChange(int i, Parcelable parcelable, int i2) {
        this.mainScrollPosition = i;
        this.badgesState = parcelable;
        this.sheetScrollPosition = i2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProfileStateBeforeThemeChange)) {
            return false;
        }
        ProfileStateBeforeThemeChange profileStateBeforeThemeChange = (ProfileStateBeforeThemeChange) obj;
        return this.mainScrollPosition == profileStateBeforeThemeChange.mainScrollPosition && Intrinsics.areEqual(this.badgesState, profileStateBeforeThemeChange.badgesState) && this.sheetScrollPosition == profileStateBeforeThemeChange.sheetScrollPosition;
    }

    @Override
    public final int hashCode() {
        int i = this.mainScrollPosition * 31;
        Parcelable parcelable = this.badgesState;
        // Null badge state hashes as 0. For example, main 2, no badge state and sheet 5 give (2*31
        // + 0)*31 + 5 = 1927.
        return ((i + (parcelable == null ? 0 : parcelable.hashCode())) * 31) + this.sheetScrollPosition;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ProfileStateBeforeThemeChange(mainScrollPosition=");
        sb.append(this.mainScrollPosition);
        sb.append(", badgesState=");
        sb.append(this.badgesState);
        sb.append(", sheetScrollPosition=");
        return StringOutlines.finishInt(sb, this.sheetScrollPosition, ")");
    }
}
