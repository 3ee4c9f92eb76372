/*
 * Holds the topic and the post being replied to as an immutable pair, and either may be null.
 * Equality, hash code and string form all cover both fields, and the hash uses the usual
 * multiply-by-31 pattern.
 */
package discussion.reply;

import app.discussion.items.TopicItem;
import discussion.post.PostItem;

import kotlin.jvm.internal.Intrinsics;

public final class ReplyState {
    public final TopicItem discussion;
    public final PostItem reply;

    public ReplyState(TopicItem discussion, PostItem post) {
        this.discussion = discussion;
        this.reply = post;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ReplyState)) {
            return false;
        }
        ReplyState replyState = (ReplyState) other;

        // The comparison allows nulls, so two states with null in the same fields are equal.
        TopicItem discussion = this.discussion;
        TopicItem otherDiscussion = replyState.discussion;
        if (!Intrinsics.areEqual(discussion, otherDiscussion)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.reply, replyState.reply)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        TopicItem discussion = this.discussion;
        int i = 0;

        // A null field adds 0; for example, a null topic with a post hashing to 5 gives 0*31+5 =
        // 5.
        int result = discussion != null ? discussion.hashCode() : 0;
        result = result * 31;
        Object post = this.reply;
        if (post != null) {
            i = post.hashCode();
        }
        return result + i;
    }

    @Override
    public final String toString() {
        // An empty state gives "State(discussion=null, reply=null)"; the prefix reads State, not
        // ReplyState.
        String str1 = ", reply=";
        StringBuilder builder = new StringBuilder();
        String str2 = "State(discussion=";
        builder.append(str2);
        builder.append(this.discussion);
        builder.append(str1);
        builder.append(this.reply);
        builder.append(')');
        return builder.toString();
    }
}
