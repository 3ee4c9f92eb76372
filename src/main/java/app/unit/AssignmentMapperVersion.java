/*
 * Branches of app.unit.AssignmentMapper (an R8-merged Function1) that nothing in this version creates,
 * moved here unchanged: kinds 4 and 5 (another version's discussion list, its refresh params and its
 * delegated properties as Ef.t_2), kinds 12 to 17 and 20 (another version's single discussion page:
 * discussion.DiscussionSingleFragmentCompanion, PostRefreshParams, posts.DiscussionDetails, a post's body)
 * and kind 28 (another version's login event, auth.LoginEvent). Out of the build.
 */
package app.unit;

import auth.LoginEvent;
import app.discussion.DiscussionSingleFragment;
import discussion.DiscussionSingleFragmentCompanion;
import discussion.PostRefreshParams;
import app.discussion.DiscussionListFragment;
import app.discussion.RefreshParams;
import posts.DiscussionDetails;
import discussion.post.PostItem;

import common.SearchState;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Maps one stream value to another, chosen by kind. Each kind expects its own input type, and a
 * mismatched value fails at the cast with ClassCastException.
 */
final class AssignmentMapperVersion {
    public int kind;

    /**
     * The result is boxed as an Object: the input itself, a count, a Boolean, a held value or
     * Unit.
     */
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            // Kinds 4 and 14 return their refresh params unchanged once the null check passes.
            case 4:
                RefreshParams refreshParams = (RefreshParams) obj;
                Ef.t_2[] properties = DiscussionListFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(refreshParams, "it");
                return refreshParams;
            // Kinds 5 and 15 turn a list into its size; for example, a list of three posts gives
            // 3.
            case 5:
                List list = (List) obj;
                Ef.t_2[] properties2 = DiscussionListFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(list, "it");
                return Integer.valueOf(list.size());
            // True when the search state holds a value. There is no null-argument check here, so a
            // null state throws NullPointerException when its value is read.
            case 12:
                SearchState searchState3 = (SearchState) obj;
                DiscussionSingleFragmentCompanion discussionCompanion = DiscussionSingleFragment.Companion;
                return Boolean.valueOf(searchState3.value != null);
            // Returns the held post. checkNotNull throws when the state is empty, so this fits
            // only where kind 12 has reported true.
            case 13:
                SearchState searchState4 = (SearchState) obj;
                DiscussionSingleFragmentCompanion discussionCompanion2 = DiscussionSingleFragment.Companion;
                Object obj3 = searchState4.value;
                Intrinsics.checkNotNull(obj3);
                return (PostItem) obj3;
            case 14:
                PostRefreshParams postRefreshParams = (PostRefreshParams) obj;
                DiscussionSingleFragmentCompanion discussionCompanion3 = DiscussionSingleFragment.Companion;
                Intrinsics.checkNotNullParameter(postRefreshParams, "it");
                return postRefreshParams;
            case 15:
                List list2 = (List) obj;
                DiscussionSingleFragmentCompanion discussionCompanion4 = DiscussionSingleFragment.Companion;
                Intrinsics.checkNotNullParameter(list2, "it");
                return Integer.valueOf(list2.size());
            // Returns the held post's body. An empty state throws, as in kind 13.
            case 16:
                SearchState searchState5 = (SearchState) obj;
                Intrinsics.checkNotNullParameter(searchState5, "it");
                Object obj4 = searchState5.value;
                Intrinsics.checkNotNull(obj4);
                return ((PostItem) obj4).body;
            // Requires the discussion to be both open and active. With no details loaded yet, the
            // answer defaults to true.
            case 17:
                SearchState searchState6 = (SearchState) obj;
                Intrinsics.checkNotNullParameter(searchState6, "it");
                DiscussionDetails details = (DiscussionDetails) searchState6.value;
                if (details != null) {
                    return Boolean.valueOf(details.isOpen && details.isActive);
                }
                return Boolean.TRUE;
            // Returns the held details, and throws when the state is empty.
            case 20:
                SearchState searchState9 = (SearchState) obj;
                Intrinsics.checkNotNullParameter(searchState9, "it");
                Object obj5 = searchState9.value;
                Intrinsics.checkNotNull(obj5);
                return (DiscussionDetails) obj5;
            // The login event only passes the null check and maps to Unit.
            case 28:
                LoginEvent loginEvent = (LoginEvent) obj;
                LoginFragmentCompanion loginCompanion = LoginFragment.Companion;
                Intrinsics.checkNotNullParameter(loginEvent, "it");
                return unit;
        }
        // Any kind without a case returns Unit here instead of failing.
        return unit;
    }
}
