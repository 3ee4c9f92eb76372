package app.discussion;

import schedulers.SchedulerProvider;
import app.base.BaseViewModel;

import com.ixnolor.android.core.application.app.settings.DiscussionListSort;

import app.sync.KoinLazy;

import app.content.ForumRepositories;

import java.util.List;

import logging.CrashLogger;

import logs.CrashLog;

import app.discussion.edit.NavigationViewModel;

import app.navigation.SettingsStore;

import app.callback.Router;


import app.wiring.SettingsManager;

import targets.DiscussionTarget;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import kotlin.Lazy;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Screen-level state for the discussion list. The sort saved in settings seeds both the refresh
 * parameters and sortState, so the two start in agreement.
 */
public final class DiscussionListViewModel extends BaseViewModel {
    public static final String listTag;
    public static final String listWithRouterTag;
    public final SchedulerProvider schedulers;
    public final Router router;
    public final SettingsManager settingsManager;
    public final ForumRepositories useCase;
    public final DiscussionListState state;
    public int refreshCounter;
    public List items;
    public final BehaviorSubject sortState;

    /**
     * crashLog is cast to CrashLogger when the screen is logged, so any other CrashLog
     * implementation throws ClassCastException here.
     */
    public DiscussionListViewModel(CrashLog crashLog, SchedulerProvider schedulers, Router router, SettingsManager settingsManager, ForumRepositories useCase) {
        Intrinsics.checkNotNullParameter(crashLog, "crashLog");
        Intrinsics.checkNotNullParameter(schedulers, "schedulers");
        Intrinsics.checkNotNullParameter(router, "router");
        Intrinsics.checkNotNullParameter(settingsManager, "settingsManager");
        Intrinsics.checkNotNullParameter(useCase, "useCase");
        this.schedulers = schedulers;
        this.router = router;
        this.settingsManager = settingsManager;
        this.useCase = useCase;
        // The saved sort is read once, at construction. Later changes in settings are not picked
        // up by this instance.
        SettingsStore settingsStore = (SettingsStore) ((Lazy) new KoinLazy(2).koinLazy).getValue();
        DiscussionListSort discussionListSort = settingsStore.getDiscussionSort();
        Intrinsics.checkNotNullParameter(discussionListSort, "sort");
        // The constructor flags are overwritten just below, so the explicit assignments are the
        // values that count.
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
        this.sortState = BehaviorSubject.createDefault(discussionListSort);
        ((CrashLogger) crashLog).logInfo("SCREEN: Discussion list");
    }

    static {
        // Each tag joins the string forms of two class references. listClass and listClass2 refer
        // to the same class.
        Ef.c_2 listClass = Reflection.getOrCreateKotlinClass(DiscussionListViewModel.class);
        Ef.c_2 navigationClass = Reflection.getOrCreateKotlinClass(NavigationViewModel.class);
        Ef.c_2 listClass2 = Reflection.getOrCreateKotlinClass(DiscussionListViewModel.class);
        Ef.c_2 targetClass = Reflection.getOrCreateKotlinClass(DiscussionTarget.class);
        listTag = "" + listClass + navigationClass;
        listWithRouterTag = "" + listClass2 + targetClass;
    }
}
