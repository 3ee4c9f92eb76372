/*
 * Models one selectable message recipient, deriving from its type and avatar URL a key, a drawable
 * resource and an AvatarStyle that AvatarView uses to choose how the avatar is shown. It can be
 * built from raw fields or from a MessageAuthor, with nulls mapped to defaults. Identity rests
 * only on key, and name is the one mutable field, rewritten by localizeName for IDs -6 to -1.
 */
package ui.recipients;

import android.content.Context;

import com.ixnolor.android.core.application.ui.messages.message_send.message_select_recipients.models.AvatarStyle;
import com.ixnolor.android.core.domain.entities.message.recipients.RecipientType;

import app.domain.messages.MessageAuthor;
import com.ixnolor.android.R;

import kotlin.NoWhenBranchMatchedException;


import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

public final class RecipientItemViewModel {
    public final int id;
    public final String avatar;
    public final int avatarRes;
    public final AvatarStyle avatarStyle;
    public final RecipientType type;
    public final int itemCount;
    public final String key;
    public String name;

    /**
     * For any type but unknown the key is the type name, a dash and the id, so type user with id
     * 42 gives "user-42"; unknown recipients get a random UUID, so two separately built unknown
     * items do not compare equal.
     */
    public RecipientItemViewModel(int id, String name, String avatar, RecipientType type, int itemCount) {
        Intrinsics.checkNotNullParameter(type, "type");
        this.id = id;
        this.name = name;
        this.avatar = avatar;
        this.type = type;
        this.itemCount = itemCount;
        String key;
        if (this.type != RecipientType.unknown) {
            key = type.name() + "-" + id;
        } else {
            key = UUID.randomUUID().toString();
            Intrinsics.checkNotNull(key);
        }
        int avatarRes;
        // course, group and unknown get 0 instead of a drawable resource; any constant not listed
        // here throws NoWhenBranchMatchedException.
        switch (this.type) {
            case branch:
                avatarRes = R.drawable.ic_recipient_branch;
                break;
            case course:
            case group:
            case unknown:
                avatarRes = 0;
                break;
            case system_admins:
                avatarRes = R.drawable.ic_recipient_system_admins;
                break;
            case all_users:
                avatarRes = R.drawable.ic_recipient_all_users;
                break;
            case user:
                avatarRes = R.drawable.ic_recipient_user;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        this.avatarRes = avatarRes;
        this.key = key;
        AvatarStyle avatarStyle;
        switch (this.type) {
            case user:
            case branch:
            case group:
            case course:
                // A null or empty URL falls back to the local style, so a user whose avatar is ""
                // is marked local and relies on avatarRes.
                if (avatar != null && avatar.length() != 0) {
                    avatarStyle = AvatarStyle.from_server;
                } else {
                    avatarStyle = AvatarStyle.local;
                }
                break;
            case all_users:
            case unknown:
            case system_admins:
                // These types get no_avatar whatever URL was passed.
                avatarStyle = AvatarStyle.no_avatar;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        this.avatarStyle = avatarStyle;

    }

    public RecipientItemViewModel(MessageAuthor data) {
        // A null id becomes 0 and a null type becomes unknown, so such an author gets a random
        // key; itemCount is always 0 on this path.
        this(idOf(data), RecipientItemViewModel.nameOf(data), data.getAvatar(), typeOf(data), 0);
        if (data.getId() == null || data.getType() == null || data.getType() == RecipientType.unknown)
            Intrinsics.checkNotNull(UUID.randomUUID().toString());
        else {
            RecipientType type = data.getType();
            if (type != null) type.name();

            data.getId();
        }
    }

    private static int idOf(MessageAuthor data) {
        Integer id = data.getId();
        return id != null ? id : 0;
    }

    private static RecipientType typeOf(MessageAuthor data) {
        RecipientType type = data.getType();
        return type == null ? RecipientType.unknown : type;
    }

    /**
     * Users take their display name, while group, course, branch, system_admins and all_users take
     * the plain name; a null value or the unknown type gives an empty string.
     */
    private static String nameOf(MessageAuthor data) {
        switch (typeOf(data)) {
            case user:
                String user = data.getDisplayName();
                return user != null ? user : "";
            case group:
            case course:
            case branch:
                String local = data.getName();
                return local != null ? local : "";
            case system_admins:
            case all_users:
                String name = data.getName();
                return name != null ? name : "";
            case unknown:
                return "";
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * For IDs -6 to -1 the stored name is replaced by a localized string, and -6 to -3 also append
     * the item count, so id -5 with itemCount 12 becomes the groups string followed by " (12)".
     * Any other id keeps its name, and repeated calls give the same result because the text is
     * rebuilt from resources rather than appended to name.
     */
    public final void localizeName(Context context) {
        String i = this.name;
        int id = this.id;
        switch (id) {
            case -6:
                i = context.getString(R.string.recipients_branches) + " (" + this.itemCount + ")";
                break;
            case -5:
                i = context.getString(R.string.recipients_groups) + " (" + this.itemCount + ")";
                break;
            case -4:
                i = context.getString(R.string.recipients_courses) + " (" + this.itemCount + ")";
                break;
            case -3:
                i = context.getString(R.string.recipients_users) + " (" + this.itemCount + ")";
                break;
            case -2:
                String c = context.getString(R.string.recipients_system_admins);
                Intrinsics.checkNotNullExpressionValue(c, "getString(...)");
                i = c;
                break;
            case -1:
                String text = context.getString(R.string.recipients_all_users);
                Intrinsics.checkNotNullExpressionValue(text, "getString(...)");
                i = text;
                break;
            default:
                break;
        }

        this.name = i;
    }


    @Override
    public boolean equals(Object object) {
        // Equality uses key alone, so changing name does not affect equals or hashCode, and the
        // item stays findable in hashed collections after localizeName.
        if (object instanceof RecipientItemViewModel) {
            String otherKey = ((RecipientItemViewModel) object).key;
            return Intrinsics.areEqual(this.key, otherKey);
        } else return false;
    }

    @Override
    public int hashCode() {
        return this.key.hashCode();
    }

    @Override
    public String toString() {
        int id = this.id;
        String name = this.name;
        String avatar = this.avatar;
        RecipientType type = this.type;
        return new StringBuilder("RecipientItemViewModel(id=").append(id).append(", name=").append(name).append(", avatar=").append(avatar).append(", type=").append(type).append(", items=").append(this.itemCount).append(")").toString();
    }
}
