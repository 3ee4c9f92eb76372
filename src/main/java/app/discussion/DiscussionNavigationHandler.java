/*
 * Carries out view-model actions for the discussion list: saving a new refresh configuration,
 * opening one discussion, or opening the editor for a new one. The fixed kind picks the action,
 * and each action reads and writes state on the shared DiscussionListViewModel. Navigation goes
 * through PrerequisiteMapper.navigate with the view model's router.
 */
package app.discussion;

import app.discussion.items.TopicItem;
import navigation.NavigationRequest;
import app.providers.ScreenProvider;
import routing.PrerequisiteMapper;
import app.navigation.SettingsStore;
import app.sync.ServiceFactory;

import com.ixnolor.android.core.application.app.settings.DiscussionListSort;
import com.ixnolor.android.core.application.ui.NavigationScreens;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class DiscussionNavigationHandler implements Function1 {
    public final int kind;
    public final DiscussionListViewModel screen;

    public DiscussionNavigationHandler(DiscussionListViewModel discussionListViewModel, int kind) {
        this.kind = kind;
        this.screen = discussionListViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                RefreshParams refreshParams = (RefreshParams) obj;
                Intrinsics.checkNotNullParameter(refreshParams, "it");
                DiscussionListViewModel discussionListViewModel = this.screen;
                DiscussionListState state = discussionListViewModel.state;
                state.getClass();
                // The whole params object replaces the state's reference, so later reads of
                // state.refreshParams see this emission.
                state.refreshParams = refreshParams;
                DiscussionListSort sort = refreshParams.sort;
                SettingsStore settingsStore = discussionListViewModel.settings;
                settingsStore.getClass();
                Intrinsics.checkNotNullParameter(sort, "value");
                String sortName = sort.name();
                // Writes the sort's enum name through the settings store's key-value store so the
                // chosen sort can be restored later.
                settingsStore.keyValueStore.putString(sortName, "settings.discussion_list_sort");
                DiscussionListSort currentSort = discussionListViewModel.state.refreshParams.sort;
                // Re-reads the sort from state after assigning it and emits it on sortSubject, so
                // subscribers receive the sort that was just stored.
                discussionListViewModel.sortSubject.onNext(currentSort);
                return Unit.INSTANCE;
            }
            case 1: {
                TopicItem topicItem = (TopicItem) obj;
                Intrinsics.checkNotNullParameter(topicItem, "discussion");
                DiscussionListViewModel discussionListViewModel = this.screen;
                // Opens the single-discussion screen with a ScreenProvider carrying the tapped
                // topic item.
                NavigationRequest request = new NavigationRequest(NavigationScreens.Ids.DISCUSSION_SINGLE, new ScreenProvider(0, topicItem));
                PrerequisiteMapper.navigate(discussionListViewModel.router, request);
                // Returns the item itself rather than Unit, so a caller can chain on the navigated
                // topic.
                return topicItem;
            }
            default: {
                Intrinsics.checkNotNullParameter((Unit) obj, "it");
                DiscussionListViewModel discussionListViewModel = this.screen;
                // Any kind other than 0 or 1 opens the discussion edit screen, using a
                // ServiceFactory built with kind 19.
                NavigationRequest request = new NavigationRequest(NavigationScreens.Ids.DISCUSSION_EDIT, new ServiceFactory(19));
                PrerequisiteMapper.navigate(discussionListViewModel.router, request);
                return Unit.INSTANCE;
            }
        }
    }
}
