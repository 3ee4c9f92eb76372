package app.discussion.model;

import com.ixnolor.android.core.platform.data.entities.generated.user.UserProfileJson;

/**
 * What the signed-in user may do in the discussions. Every signed-in learner and administrator may
 * start a topic.
 */
public final class DiscussionPermissions {
    public final boolean canAddDiscussion;

    public DiscussionPermissions(UserProfileJson profile) {
        this.canAddDiscussion = profile != null && profile.id > 0;
    }
}
