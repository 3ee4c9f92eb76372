/*
 * Routes RxJava callbacks to one of several screens and services, picking the branch from the
 * integer type given at construction and casting the stored target to the class that branch
 * expects. As a Consumer it handles reachability changes for unit sync, scroll or file-open events
 * in a discussion topic, clearing a login error, and logging download-enqueue failures. As a
 * Function it checks whether an ordered list of ids matches a choice set's sorted values, for
 * every type.
 */
package app.feedback;

import app.attachments.DeviceConfig;
import config.AppConfig;
import kotlin.collections.CollectionsKt;
import app.common.ConfigSource;
import app.discussion.DiscussionSingleFragment;
import app.ui.fileviewer.FileViewerRequest;
import app.helpers.AppHelpers;
import kotlin.Lazy;
import kotlin.Pair;
import app.database.migrations.DatabaseMigrations;
import kotlin.jvm.internal.Intrinsics;
import logging.AppLogger;
import app.core.LogAdapter;
import app.login.LoginFragment;
import app.login.LoginFragmentCompanion;
import app.main.MainTabsFragment;
import app.model.KeyValueEntry;
import app.model.OrderedItemSet;
import app.model.UnitDownloadState;
import navigation.NavigationRequest;
import routing.PrerequisiteMapper;
import reachability.NetworkReachabilityStatus;
import reachability.NotReachable;
import order.OrderHelper;
import app.callback.Router;
import io.reactivex.rxjava3.functions.Predicate;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Consumer;
import app.providers.ScreenProvider;
import io.reactivex.rxjava3.subjects.PublishSubject;
import sync.ItemOrderComparator;
import app.sync.UnitSyncManager;
import common.Clock;

import com.ixnolor.android.core.application.ui.NavigationScreens;
import com.ixnolor.android.core.platform.content.unit_content_downloader.impl.UnitContentDownloader;

import android.view.View;


import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

public final class SwitchingHandler implements Consumer, Function {
    public static SwitchingHandler fallbackInstance;
    public static SwitchingHandler instance;
    /**
     * Cast by each branch to the class that branch needs, so it must match the type value or a
     * ClassCastException follows.
     */
    public final Object target;
    /**
     * Selects the branch in both accept and apply; types not handled in accept fall through to the
     * error-logging default.
     */
    public final int type;

    public SwitchingHandler(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public void accept(Object obj) {
        boolean showNavigation = true;
        int i = 0;
        Object obj2 = this.target;
        switch (this.type) {
            case 2:
                NetworkReachabilityStatus status = (NetworkReachabilityStatus) obj;
                UnitSyncManager unitSyncManager = (UnitSyncManager) this.target;
                // While the manager is suspended the status is ignored, and onReachabilityChanged
                // is not called either.
                if (!unitSyncManager.suspended) {
                    int now = Clock.nowSeconds();
                    // retryCount holds the seconds of the last submit, so with now 1000,
                    // retryCount 900 and an interval of 60, elapsed is 100 and pending updates are
                    // sent.
                    int elapsed = now - unitSyncManager.retryCount;
                    long interval = unitSyncManager.config.syncInterval;
                    boolean isSame = status.equals(NotReachable.INSTANCE);
                    unitSyncManager.onReachabilityChanged(status);
                    // Submitting only when reachable and the interval has passed limits resubmits
                    // on flapping networks; storing now first restarts the wait.
                    if (!isSame && elapsed >= interval) {
                        unitSyncManager.retryCount = now;
                        unitSyncManager.submitPendingUnitUpdates();
                        unitSyncManager.submitPendingUnitViewUpdates();
                    }
                    return;
                }
                return;
            case 11:
                // A position the topic's list scrolls to once a load has drawn it.
                if (obj instanceof Integer) { ((DiscussionSingleFragment) obj2).getBinding().postsList.scrollToPosition((Integer) obj); return; }
                // The pair holds the file name first and the attachment's URL second.
                Pair pair = (Pair) obj;
                String fileName = (String) pair.getFirst();
                String url = (String) pair.getSecond();
                Router router = ((DiscussionSingleFragment) obj2).getViewModel().getRouter();
                // A null result means the URL and name gave no viewable request, so nothing opens.
                FileViewerRequest fileViewerArgs = DatabaseMigrations.parseRequest(url, fileName);
                if (fileViewerArgs != null) PrerequisiteMapper.navigate(router, new NavigationRequest(NavigationScreens.Ids.UNIFIED_FILE_VIEWER, new ScreenProvider(2, fileViewerArgs)));
                return;
            case 27:
                // The downloads of an enqueue request could not be read.
                ((com.ixnolor.android.core.platform.content.unit_content_downloader.impl.UnitContentDownloader) this.target).logger.logError("\u26d4 Could not enqueue downloads: " + obj, "UnitContentDownloader");
                return;
            case 15:
                LoginFragmentCompanion loginCompanion = LoginFragment.Companion;
                ((LoginFragment) this.target).clearErrorMessage();
                return;
            default:
                // Any type not matched above lands here and needs a Throwable, or the cast fails.
                Throwable throwable = (Throwable) obj;
                AppLogger logger = ((UnitContentDownloader) obj2).logger;
                StringBuilder sb = new StringBuilder();
                sb.append("\u26d4  Error enqueuing units: ");
                sb.append(throwable);
                String string = sb.toString();
                ((LogAdapter) logger).logError(string, "UnitContentDownloader");
                return;
        }
    }

    @Override
    public Object apply(Object obj) {
        int i = 0;
        Object obj2 = this.target;
        switch (this.type) {
            default:
                OrderHelper orderHelper = (OrderHelper) obj;
                ArrayList ids = orderHelper.ids;
                OrderedItemSet itemSet = (OrderedItemSet) obj2;
                // Choices are sorted before comparing, so ids must follow that sort order rather
                // than the set's own order.
                List sortedItems = CollectionsKt.sortedWith(itemSet.getChoices(), new ItemOrderComparator());
                // A size mismatch returns false at once, which also keeps the indexed loop within
                // both lists.
                if (ids.size() == itemSet.getChoices().size()) {
                    int size = ids.size();
                    for (; i < size; i++) {
                        // With ids [a, b] and sorted values [a, b] the result is true; [b, a]
                        // fails at index 0. areEqual also treats two nulls as equal.
                        if (!Intrinsics.areEqual(ids.get(i), ((KeyValueEntry) sortedItems.get(i)).getValue())) {
                            return Boolean.FALSE;
                        }
                    }
                    return Boolean.TRUE;
                }
                return Boolean.FALSE;
        }
    }
}
