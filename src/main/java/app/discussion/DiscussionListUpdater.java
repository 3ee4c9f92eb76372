/*
 * Reacts to values emitted for the discussion list screen and pushes them into a
 * DiscussionListFragment, with the fixed kind choosing which reaction runs. Some kinds rebuild the
 * filter through configureFilter, one highlights a topic, one replaces the adapter's items, one
 * toggles the toolbar's add button, and one syncs the sort menu and toolbar subtitle. Each kind
 * reads the current sort from the fragment's view model state rather than from its argument,
 * except the sort kind, which uses the emitted value for the button and subtitle.
 */
package app.discussion;

import com.ixnolor.android.application.databinding.DiscussionSortMenuBinding;
import com.ixnolor.android.application.databinding.FragmentDiscussionListBinding;
import app.discussion.model.DiscussionPermissions;
import com.ixnolor.android.application.R;
import kotlin.NoWhenBranchMatchedException;


import com.ixnolor.android.core.application.app.settings.DiscussionListSort;
import com.ixnolor.android.core.application.ui.toolbar_top.ToolbarTop;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DiscussionListUpdater implements Function1 {
    /**
     * Fixed at construction; selects the branch in invoke, with any value outside 0 to 5 taking
     * the default branch.
     */
    public final int kind;
    public final DiscussionListFragment screen;

    public DiscussionListUpdater(DiscussionListFragment discussionListFragment, int kind) {
        this.kind = kind;
        this.screen = discussionListFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int visible = 0;
        Unit unit = Unit.INSTANCE;
        DiscussionListFragment fragment = this.screen;
        switch (this.kind) {
            case 0: {
                Integer integer = (Integer) obj;
                // Passes the emitted integer as the last argument and false as the second; kind 1
                // and the default pass true and null instead.
                return fragment.configureFilter(true, false, fragment.getViewModel().state.refreshParams.sort, integer);
            }
            case 1: {
                Unit it = (Unit) obj;
                return fragment.configureFilter(true, true, fragment.getViewModel().state.refreshParams.sort, null);
            }
            case 2: {
                RefreshParams refreshParams = (RefreshParams) obj;
                Intrinsics.checkNotNullParameter(refreshParams, "refreshParams");
                fragment.getClass();
                // Only the flash ID is taken from the emitted params; the adapter's
                // highlightedTopicId is stored without refreshing the list here.
                fragment.adapter.getValue().highlightedTopicId = refreshParams.discussionIdToFlash;
                return unit;
            }
            case 3: {
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(list, "discussions");
                Integer discussionIdToFlash = fragment.getViewModel().state.discussionIdToFlash;
                TopicAdapter topicAdapter = fragment.adapter.getValue();
                topicAdapter.getClass();
                // Replaces the whole list and calls notifyDataSetChanged, so every row rebinds
                // even when only one item changed.
                topicAdapter.items = list;
                topicAdapter.notifyDataSetChanged();
                // A null flash ID becomes -1, so progress is hidden only for a positive ID to
                // flash; other loads leave it visible here.
                if ((discussionIdToFlash != null ? discussionIdToFlash.intValue() : -1) > 0) {
                    fragment.hideProgress();
                }
                return unit;
            }
            case 4: {
                DiscussionPermissions permissions = (DiscussionPermissions) obj;
                Intrinsics.checkNotNullParameter(permissions, "permissions");
                // Hides the toolbar's right button (8 is View.GONE) when the user cannot add a
                // discussion, and shows it otherwise.
                fragment.getBinding().toolbar.getRightButton().setVisibility(!permissions.canAddDiscussion ? 8 : visible);
                return unit;
            }
            case 5: {
                DiscussionListSort sort = (DiscussionListSort) obj;
                Intrinsics.checkNotNullParameter(sort, "it");
                FragmentDiscussionListBinding binding = fragment.getBinding();
                DiscussionSortMenuBinding sortMenu = binding.sort;
                // All three buttons are deselected first, so exactly one ends up selected by the
                // switch below.
                sortMenu.buttonSortRecent.setSelected(false);
                sortMenu.buttonSortMostActive.setSelected(false);
                sortMenu.buttonSortActive.setSelected(false);
                int ordinal = sort.ordinal();
                ToolbarTop toolbar = binding.toolbar;
                DiscussionSortMenuBinding currentSortMenu = binding.sort;
                // Branches on the enum's ordinal; an ordinal beyond 2 throws
                // NoWhenBranchMatchedException instead of leaving the menu without a selection.
                switch (ordinal) {
                    case 0:
                        currentSortMenu.buttonSortRecent.setSelected(true);
                        toolbar.setSubtitle(fragment.getString(R.string.sort_by_recent));
                        break;
                    case 1:
                        currentSortMenu.buttonSortMostActive.setSelected(true);
                        toolbar.setSubtitle(fragment.getString(R.string.sort_by_most_active));
                        break;
                    case 2:
                        currentSortMenu.buttonSortActive.setSelected(true);
                        toolbar.setSubtitle(fragment.getString(R.string.sort_by_recently_active));
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                // Hides progress only when the view model's sort differs from the one recorded on
                // the previous call. For example, lastSort Recent and state sort MostActiveEver
                // hides it; a repeat of MostActiveEver does not.
                if (fragment.lastSort != fragment.getViewModel().state.refreshParams.sort) {
                    fragment.hideProgress();
                }
                // Recorded after the comparison, so the next call sees this sort as the previous
                // one.
                fragment.lastSort = fragment.getViewModel().state.refreshParams.sort;
                return unit;
            }
            default: {
                Unit it = (Unit) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                return fragment.configureFilter(true, true, fragment.getViewModel().state.refreshParams.sort, null);
            }
        }
    }
}
