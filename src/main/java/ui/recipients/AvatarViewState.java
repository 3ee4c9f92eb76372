/*
 * Holds the same group, avatar and mask view references as AvatarView but with no loading logic,
 * giving them value semantics: two instances are equal when each pair of views is equal.
 */
package ui.recipients;

import android.widget.ImageView;

import androidx.constraintlayout.widget.Group;

import kotlin.jvm.internal.Intrinsics;

public final class AvatarViewState {
    public final Group group;
    public final ImageView avatar;
    public final ImageView mask;

    /**
     * No null checks run here, yet hashCode dereferences all three fields, so each must be
     * non-null before hashing.
     */
    public AvatarViewState(Group group, ImageView avatar, ImageView mask) {
        this.group = group;
        this.avatar = avatar;
        this.mask = mask;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof AvatarViewState)) {
            return false;
        } else {
            AvatarViewState other = (AvatarViewState) object;
            if (!Intrinsics.areEqual(this.group, other.group)) {
                return false;
            } else if (!Intrinsics.areEqual(this.avatar, other.avatar)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.mask, other.mask);
            }
        }
    }

    @Override
    public int hashCode() {
        // Combines the three view hashes with the multiplier 31, matching the fields equals
        // compares.
        int result = this.group.hashCode();
        result = result * 31 + this.avatar.hashCode();
        return result * 31 + this.mask.hashCode();
    }

    @Override
    public String toString() {
        return "AvatarView(group=" + this.group + ", avatar=" + this.avatar + ", mask=" + this.mask + ')';
    }
}
