/*
 * View model for the discussion topic list. It loads topics from the forum repositories on the io
 * scheduler, maps them to rows and sorts them as the refresh params ask, and loads the user's
 * permissions the same way. Its state starts from the sort saved in settings, and two router
 * result keys built in the static block let other screens flag a topic to flash or report a
 * deletion. Filter changes, opening a topic and starting one are handed to
 * DiscussionNavigationHandler, each with its own kind.
 */
package app.discussion;

import schedulers.SchedulerProvider;
import app.base.BaseViewModel;

import com.ixnolor.android.core.application.app.settings.DiscussionListSort;

import app.sync.KoinLazy;

import app.content.ForumRepositories;

import java.util.List;

import logging.CrashLogger;


import app.discussion.edit.NavigationViewModel;

import app.navigation.SettingsStore;

import app.callback.Router;


import app.wiring.SettingsManager;

import app.discussion.items.TopicItem;
import app.discussion.model.DiscussionPermissions;
import com.ixnolor.android.core.application.ui.base.Mode;
import app.base.LongRunningTask;
import io.reactivex.rxjava3.core.Observable;
import java.util.ArrayList;
import java.util.Comparator;
import kotlin.reflect.KClass;
import schedulers.SchedulerProvider;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import kotlin.Lazy;
import kotlin.collections.EmptyList;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class DiscussionListViewModel extends BaseViewModel {
    /** Result key of the topic editor: the id of a topic just started. */
    public static final String listTag;
    /** Result key of the topic screen: a topic was deleted. */
    public static final String listWithRouterTag;
    public final SchedulerProvider schedulers;
    public final Router router;
    public final SettingsManager settingsManager;
    public final SettingsStore settings;
    public final ForumRepositories useCase;
    public final DiscussionListState state;
    public int refreshCounter;
    public List items;
    public final BehaviorSubject sortSubject;
    /** When the topics were last loaded (ms), so a view created soon after does not load again. */
    public long lastLoadTime;
    /** Loads the topics for refresh params; emits them sorted as the params ask. */
    public final LongRunningTask topicsTask;

    public DiscussionListViewModel(CrashLogger crashLog, SchedulerProvider schedulers, Router router, SettingsManager settingsManager, ForumRepositories useCase) {
        Intrinsics.checkNotNullParameter(crashLog, "crashLog");
        Intrinsics.checkNotNullParameter(schedulers, "schedulers");
        Intrinsics.checkNotNullParameter(router, "router");
        Intrinsics.checkNotNullParameter(settingsManager, "settingsManager");
        Intrinsics.checkNotNullParameter(useCase, "useCase");
        this.schedulers = schedulers;
        this.router = router;
        this.settingsManager = settingsManager;
        this.useCase = useCase;
        SettingsStore settingsStore = (SettingsStore) new KoinLazy(2).koinLazy.getValue();
        this.settings = settingsStore;
        DiscussionListSort discussionListSort = settingsStore.getDiscussionSort();
        Intrinsics.checkNotNullParameter(discussionListSort, "sort");
        // The initial load is neither a reload nor user-triggered, uses the saved sort, and
        // flashes no topic.
        RefreshParams refreshParams = new RefreshParams(false, false);
        refreshParams.reload = false;
        refreshParams.triggeredByUser = false;
        refreshParams.sort = discussionListSort;
        refreshParams.discussionIdToFlash = null;
        DiscussionListState discussionListState = new DiscussionListState();
        discussionListState.sortMenuOpen = false;
        discussionListState.refreshParams = refreshParams;
        discussionListState.isAfterDelete = false;
        discussionListState.discussionIdToFlash = null;
        this.state = discussionListState;
        this.items = EmptyList.INSTANCE;
        // A BehaviorSubject seeded with the saved sort, so a new subscriber gets the current sort
        // at once without waiting for a change.
        this.sortSubject = BehaviorSubject.createDefault(discussionListSort);
        // Each params value given to the task runs loadTopics, which builds a new observable for
        // every call.
        this.topicsTask = createTask(Mode.SWITCH_MAP, params -> loadTopics((RefreshParams) params));
        crashLog.logInfo("SCREEN: Discussion list");
        // A topic started in the editor is flashed, and a deleted one refreshes the list, the
        // next time the list shows.
        router.subscribe(listTag, id -> {
            // The payload must be an Integer, or this cast throws.
            this.state.discussionIdToFlash = (Integer) id;
            return Unit.INSTANCE;
        });
        router.subscribe(listWithRouterTag, deleted -> {
            this.state.isAfterDelete = true;
            return Unit.INSTANCE;
        });
    }

    /**
     * The topics for these params, as list rows, in the order the sort asks: newest first, most
     * replies first, or most recently written to first.
     */
    public final Observable<List> loadTopics(RefreshParams params) {
        DiscussionListSort sort = params.sort;
        return this.useCase.discussionsRepository.getDiscussions()
                .subscribeOn(this.schedulers.io())
                .map(list -> {
                    // Copied into a new ArrayList so sorting works on a mutable list of its own,
                    // whatever kind of list the mapper returns.
                    ArrayList rows = new ArrayList((List) DiscussionMapper.DISCUSSION_LIST_MAPPER.apply(list));
                    Comparator<TopicItem> order;
                    // The generated switch map turns the sort's ordinal into a case number. Case 2
                    // orders by reply count, case 3 by last activity, and any other sort by
                    // creation time, each descending because b is compared with a. For reply
                    // counts 5 and 12, compare(12, 5) is positive, so the 12-reply topic comes
                    // first.
                    switch (DiscussionListSortMap.$SwitchMap$com$ixnolor$android$core$application$app$settings$DiscussionListSort[sort.ordinal()]) {
                        case 2:
                            order = (a, b) -> Integer.compare(b.replyCount, a.replyCount);
                            break;
                        case 3:
                            order = (a, b) -> Long.compare(b.lastActiveAt, a.lastActiveAt);
                            break;
                        default:
                            order = (a, b) -> Long.compare(b.createdAt, a.createdAt);
                    }
                    // List.sort is stable, so topics with equal keys keep the mapper's order.
                    rows.sort(order);
                    // The sorted rows are also kept in items, replacing the previous list on each
                    // load.
                    this.items = rows;
                    return (List) rows;
                });
    }

    /** What the user may do here, from the profile. */
    public final Observable<DiscussionPermissions> loadPermissions() {
        return this.useCase.usersRepository.refreshUser(false)
                .subscribeOn(this.schedulers.io())
                .map(profile -> (DiscussionPermissions) DiscussionMapper.PROFILE_MAPPER.apply(profile));
    }

    /** Applies new refresh params and keeps their sort as the saved one. */
    public final void onFilterChanged(RefreshParams params) {
        new DiscussionNavigationHandler(this, 0).invoke(params);
    }

    public final TopicItem openTopic(TopicItem topic) {
        // Whatever the handler returns is cast to TopicItem and passed back to the caller.
        return (TopicItem) new DiscussionNavigationHandler(this, 1).invoke(topic);
    }

    public final void createTopic() {
        new DiscussionNavigationHandler(this, 2).invoke(Unit.INSTANCE);
    }

    static {
        KClass listClass = Reflection.getOrCreateKotlinClass(DiscussionListViewModel.class);
        KClass navigationClass = Reflection.getOrCreateKotlinClass(NavigationViewModel.class);
        KClass listClass2 = Reflection.getOrCreateKotlinClass(DiscussionListViewModel.class);
        KClass targetClass = Reflection.getOrCreateKotlinClass(DiscussionViewModel.class);
        // Each key joins the string forms of two KClass values, so it is unique to that pair of
        // classes. A screen posting a result must build the same string from the same classes for
        // the constructor's subscription to receive it.
        listTag = "" + listClass + navigationClass;
        listWithRouterTag = "" + listClass2 + targetClass;
    }
}
