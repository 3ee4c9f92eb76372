package discussion;

import app.content.ContentItem;
import app.domain.messages.MessageAuthor;

import com.ixnolor.android.core.domain.entities.discussion.DiscussionTopicVisibility;

/**
 * A discussion topic as the server lists it. Times are in seconds.
 */
public interface Discussion {
    Integer getId();

    String getTitle();

    /** The topic's text, in HTML. */
    String getDescription();

    MessageAuthor getAuthor();

    Long getCreatedTimestamp();

    /** When the topic was last written to: its newest reply, or else its creation. */
    Long getLastActivityTimestamp();

    DiscussionTopicVisibility getVisibility();

    Integer getReplyCount();

    ContentItem getAttachment();
}
