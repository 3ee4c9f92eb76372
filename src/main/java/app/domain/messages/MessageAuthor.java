package app.domain.messages;

/**
 * Author fields, as returned by MessageItem.getAuthor.
 */
public interface MessageAuthor {
    String getDisplayName();

    int getId();

    String getFirstName();

    String getInitials();

    String getEmail();
}
