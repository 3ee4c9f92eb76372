package app.domain.messages;

import com.ixnolor.android.core.domain.entities.message.MessageFolder;

import app.content2.ContentItem;

import messaging.MessageStatus;

/**
 * Message fields are read-only except the sender name, which setSenderName replaces.
 */
public interface MessageItem {
    MessageStatus getRecipients();

    int getId();

    String getTitle();

    ContentItem getSettings();

    String getPreviewText();

    String getBody();

    MessageAuthor getAuthor();

    MessageFolder getFolder();

    String getDate();

    Long getReadAt();

    String getSenderName();

    /**
     * Returns a boxed Boolean, so null must be allowed for.
     */
    Boolean isRead();

    void setSenderName(String senderName);
}
