package discussion.post;

import com.ixnolor.android.core.application.ui.discussions.discussion_single.list_components.PostSectionType;

/**
 * One row of a discussion: the topic (section -1) or a reply in its section, with the post it shows.
 * The id is the post's, so rows keep their ids across reloads.
 */
public final class PostEntry {
    public final int section;
    public final PostItem post;
    public final PostSectionType sectionType;
    public final long timestamp;
    public final int commentCount;
    public final long id;
    /** Redraws this row's like count and switch; set each time the row is bound. */
    public Object updater;

    public PostEntry(int section, PostItem post, PostSectionType sectionType, long timestamp, int commentCount) {
        this.section = section;
        this.post = post;
        this.sectionType = sectionType;
        this.timestamp = timestamp;
        this.commentCount = commentCount;
        this.id = post.id;
    }
}
