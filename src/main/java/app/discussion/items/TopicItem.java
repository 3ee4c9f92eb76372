package app.discussion.items;

import com.ixnolor.android.core.domain.entities.discussion.DiscussionTopicVisibility;

/**
 * One row of the discussion list. Times are in seconds.
 */
public final class TopicItem {
    public int id;
    public String title = "";
    public long createdAt;
    public long lastActiveAt;
    public String authorName = "";
    public String authorEmail = "";
    public String imageUrl;
    public String categoryName = "";
    /** The topic's attachment name, or "" when it has none. */
    public String attachments = "";
    public DiscussionTopicVisibility visibility = DiscussionTopicVisibility.public_;
    public int replyCount;
    /** Created within the last 30 days. */
    public boolean recent;

    @Override
    public boolean equals(Object other) {
        return other instanceof TopicItem && ((TopicItem) other).id == this.id;
    }

    @Override
    public int hashCode() {
        return this.id;
    }
}
