/*
 * Wraps the three views of one avatar slot, a Group plus avatar and mask ImageViews, and fills
 * them from a RecipientItemViewModel. loadAvatar branches on the ordinal of the recipient's
 * AvatarStyle, either loading the avatar URL through the given ImageLoader or setting the local
 * drawable from avatarRes. equals, hashCode and toString compare and print the three view
 * references.
 */
package ui.recipients;

import android.view.View;
import kotlin.NoWhenBranchMatchedException;


import app.attachments.ImageLoader;

import android.widget.ImageView;

import androidx.constraintlayout.widget.Group;


import kotlin.jvm.internal.Intrinsics;
import androidx.appcompat.content.res.AppCompatResources;

public final class AvatarView {
    public final Group group;
    public final ImageView avatar;
    public final ImageView mask;

    public AvatarView(Group group, ImageView avatar, ImageView mask) {
        Intrinsics.checkNotNullParameter(group, "group");
        Intrinsics.checkNotNullParameter(avatar, "avatar");
        Intrinsics.checkNotNullParameter(mask, "mask");
        this.group = group;
        this.avatar = avatar;
        this.mask = mask;
    }

    /**
     * recipient must be non-null, since its fields are read without a check. Ordinal 0 leaves all
     * three views as they were, so a reused view keeps any image and visibility set by an earlier
     * call; any ordinal above 2 throws NoWhenBranchMatchedException.
     */
    public final void loadAvatar(RecipientItemViewModel recipient, ImageLoader imageLoader) {
        Intrinsics.checkNotNullParameter(imageLoader, "imageLoader");
        int style = recipient.avatarStyle.ordinal();
        Group group = this.group;
        if (style != 0) {
            if (style != 1) {
                if (style != 2) {
                    throw new NoWhenBranchMatchedException();
                } else {
                    ImageView avatarView = this.avatar;
                    avatarView.setImageDrawable(
                            AppCompatResources.getDrawable(
                                    avatarView.getContext(),
                                    recipient.avatarRes
                            )
                    );
                    group.setVisibility(View.VISIBLE);
                    // Alpha 0 makes the mask fully transparent over the local drawable; the URL
                    // branch below leaves the mask alpha untouched.
                    this.mask.setAlpha(0.0F);
                }
            } else {
                String avatarUrl = recipient.avatar;
                if (avatarUrl == null) {
                    // A null URL returns before the group is shown, so the group keeps its prior
                    // visibility.
                    return;
                } else {
                    imageLoader.loadImage(avatarUrl, this.avatar, null, null);
                    group.setVisibility(View.VISIBLE);
                }
            }
        }

    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof AvatarView)) {
            return false;
        } else {
            AvatarView other = (AvatarView) object;
            if (!Intrinsics.areEqual(this.group, other.group)) {
                return false;
            } else if (!Intrinsics.areEqual(this.avatar, other.avatar)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.mask, other.mask);
            }
        }
    }

    public int hashCode() {
        int result = this.group.hashCode();
        result = result * 31 + this.avatar.hashCode();
        return result * 31 + this.mask.hashCode();
    }

    public String toString() {
        return "AvatarView(group=" + this.group + ", avatar=" + this.avatar + ", mask=" + this.mask + ')';
    }
}
