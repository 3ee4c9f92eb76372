/*
 * Describes a message or post as the app reads it, with its author and recipients as MessageAuthor
 * values, and two setters that let callers fill in the sender name and a cleaned-up date.
 */
package app.domain.messages;

import com.ixnolor.android.core.domain.entities.message.MessageFolder;

import app.content.ContentItem;

import java.util.List;

public interface MessageItem {
    List<? extends MessageAuthor> getRecipients();

    int getId();

    String getTitle();

    ContentItem getSettings();

    String getPreviewText();

    String getBody();

    MessageAuthor getAuthor();

    MessageFolder getFolder();

    String getDate();

    /**
     * Boxed, so callers must allow for null.
     */
    Long getReadAt();

    String getSenderName();

    Boolean isRead();

    void setSenderName(String senderName);

    /**
     * The date text with its markup removed, as MessageRepository.stripHtml leaves it.
     */
    void setStrippedDate(String date);
}
