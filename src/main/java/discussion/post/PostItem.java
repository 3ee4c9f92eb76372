/*
 * Holds one post or topic as plain mutable fields that the adapter reads when binding a row, with
 * identity defined by id alone.
 */
package discussion.post;

import com.ixnolor.android.core.application.ui.discussions.discussion_single.list_components.ViewModelType;
import com.ixnolor.android.core.domain.entities.discussion.DiscussionTopicVisibility;

import java.util.regex.Pattern;

import app.domain.messages.MessageAuthor;

import kotlin.jvm.internal.Intrinsics;

/**
 * Post can be either a Topic or a Post
 */
public final class PostItem {
    /**
     * The only field that equals and hashCode look at.
     */
    public int id;
    public String title;
    public String bodyHtml;
    public String rawText;
    public long createdAt;
    /**
     * The adapter treats 0 as a top-level post and any other value as a reply.
     */
    public int parentId;
    public String authorName;
    public String avatarUrl;
    public Integer categoryId;
    public String attachmentName;
    public String attachmentUrl;
    public DiscussionTopicVisibility visibility;
    /** A topic's audience: the groups and courses it is open to. */
    public com.ixnolor.android.core.platform.data.entities.generated.discussion.DiscussionTopicAudienceOptionsJson audienceOptions;
    public MessageAuthor author;
    public int replyCount;
    public boolean showActions;
    public boolean liked;
    public int likeCount;
    public boolean canEdit;
    public boolean canDelete;
    public boolean isRead;
    /**
     * Zero-based index in the list. The adapter compares it with itemCount - 1 to find the last
     * post.
     */
    public int position;
    public int itemCount;
    public ViewModelType viewModelType;

    public PostItem() {
    }

    @Override
    public final boolean equals(Object other) {
        // Two items with the same id are equal even if every other field differs, so an edited
        // copy of post 7 equals the old one.
        if (!(other instanceof PostItem)) {
            return false;
        } else {
            int otherId = ((PostItem) other).id;
            return id == otherId;
        }
    }

    @Override
    public final int hashCode() {
        // Consistent with equals because the id itself is the hash.
        return id;
    }

    public static String stripLineBreaks(String input) {
        // Matches an LF-CR or CR-LF pair or a lone CR or LF, and every match is replaced with
        // nothing. For example, "a\r\nb" becomes "ab". The pattern is compiled again on each call.
        Pattern p = Pattern.compile("\\n\\r|\\r\\n|\\r|\\n");
        Intrinsics.checkNotNullExpressionValue(p, "compile(...)");
        String text = p.matcher(input).replaceAll("");
        Intrinsics.checkNotNullExpressionValue(text, "replaceAll(...)");
        return text;
    }
}
