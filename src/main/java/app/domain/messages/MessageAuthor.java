package app.domain.messages;

import com.ixnolor.android.core.domain.entities.message.recipients.RecipientType;

/**
 * A person or audience a message or post names: its sender, author or one of its recipients, as
 * returned by MessageItem.getAuthor and listed by the recipient search.
 */
public interface MessageAuthor {
    String getDisplayName();

    Integer getId();

    String getName();

    String getSurname();

    String getLogin();

    String getInitials();

    String getEmail();

    String getAvatar();

    String getStatus();

    RecipientType getType();

    void setRecipientType(RecipientType type);
}
