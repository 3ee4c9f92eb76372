/*
 * Flattens a domain message into the display fields the message list reads, replacing missing
 * values with defaults: empty strings for title, body, names and avatar, 0 for sender id and time,
 * and inbox for the folder. Only read is mutable, so the list can mark a row read without
 * rebuilding the item. Equality and hashing use messageId and senderId alone.
 */
package app.messages;

import app.content.ContentItem;
import app.domain.messages.MessageAuthor;
import com.ixnolor.android.core.domain.entities.message.MessageFolder;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;

public final class MessageItem {
    public final String avatarUrl;
    public final String body;
    public final String courseTitle;
    public final boolean bold;
    /**
     * Taken from the message's readAt value; 0 when that is absent.
     */
    public final long timestamp;
    public final int messageId;
    public final String title;
    public final String senderFirstName;
    public final String senderLastName;
    public final int senderId;
    /**
     * Taken from the settings subtitle; null when the message has no settings, which hides the
     * attachment icon.
     */
    public final String attachmentUrl;
    public final String statusLabel;
    public final MessageFolder folder;
    /**
     * Changed after construction while bold keeps its initial value, so the adapter's bold &&
     * !read shows a row read since it was built as read.
     */
    public boolean read;

    public MessageItem(app.domain.messages.MessageItem message) {
        Intrinsics.checkNotNullParameter(message, "message");
        this.messageId = message.getId();
        String value = message.getTitle();
        String empty = "";
        if (value == null) {
            value = empty;
        }

        this.title = value;
        value = message.getBody();
        if (value == null) {
            value = empty;
        }

        this.body = value;
        message.getSenderName();
        // A null read flag counts as unread, and unread messages are shown in bold.
        Boolean isRead = message.isRead();
        boolean read = false;
        if (isRead != null) {
            read = isRead;
        }

        this.read = read;
        this.bold = !read;
        Long readAt = message.getReadAt();
        int senderId = 0;
        long timestamp;
        if (readAt != null) {
            timestamp = readAt.longValue();
        } else {
            timestamp = 0L;
        }

        this.timestamp = timestamp;
        MessageAuthor author = message.getAuthor();
        if (author != null) {
            senderId = author.getId();
        }

        this.senderId = senderId;
        author = message.getAuthor();
        if (author != null) {
            value = author.getName();
        } else {
            value = null;
        }

        if (value == null) {
            value = empty;
        }

        this.senderFirstName = value;
        author = message.getAuthor();
        if (author != null) {
            value = author.getSurname();
        } else {
            value = null;
        }

        if (value == null) {
            value = empty;
        }

        this.senderLastName = value;
        author = message.getAuthor();
        if (author != null) {
            value = author.getAvatar();
        } else {
            value = null;
        }

        // Reuses the empty default, so a missing avatar gives "".
        if (value != null) {
            empty = value;
        }

        this.avatarUrl = empty;
        ContentItem content = message.getSettings();
        if (content != null) {
            content.getId();
        }

        content = message.getSettings();
        String text;
        if (content != null) {
            text = content.getTitle();
        } else {
            text = null;
        }

        this.courseTitle = text;
        content = message.getSettings();
        if (content != null) {
            text = content.getSubtitle();
        } else {
            text = null;
        }

        this.attachmentUrl = text;
        List<? extends MessageAuthor> recipients = message.getRecipients();
        if (recipients != null) {
            // The recipients' names, as the sent folder shows them: "Maria Lopez, Lena Berg".
            StringBuilder names = new StringBuilder();
            for (MessageAuthor recipient : recipients) {
                if (names.length() > 0) {
                    names.append(", ");
                }
                names.append(recipient.getDisplayName());
            }
            text = names.toString();
        } else {
            // No recipient list gives "-", while an empty list gives "".
            text = "-";
        }

        this.statusLabel = text;
        message.getRecipients();
        MessageFolder messageFolder = message.getFolder();
        if (messageFolder == null) {
            messageFolder = MessageFolder.inbox;
        }

        this.folder = messageFolder;
    }

    @Override
    public boolean equals(Object other) {
        // Two items with the same ids are equal even when read state or text differ.
        if (other instanceof MessageItem) {
            MessageItem item = (MessageItem) other;
            if (this.messageId == item.messageId && this.senderId == item.senderId) {
                return true;
            }
        }

        return false;
    }

    @Override
    public int hashCode() {
        // e.g. messageId 5 and senderId 2 give 31 * 5 + 2 = 157, consistent with equals.
        return 31 * this.messageId + this.senderId;
    }
}
