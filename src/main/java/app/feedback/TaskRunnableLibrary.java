/*
 * Library branches of app.feedback.TaskRunnable (an R8-merged Runnable), moved here unchanged. Out of the build:
 * Instabug fragment breadcrumbs, OrderedExecutor step, APM screen loading, InstabugDialogActivity launch (kinds
 * 0, 2, 3, 4); AppCompat CascadingMenuPopup hover (default); and their constructors.
 */
package app.feedback;

import ilt.unit.IltUnitViewHolder;
import ilt.unit.ViewConfig;
import app.databinding.WelneriaButtonBinding;
import app.core.CoreUtils;
import app.util.StringExtensions;
import app.util.BaseUtils;
import app.util.common.IgnoreListChecker;
import app.core.bridge.InstabugUtils;
import app.screenloading.ScreenLoadingObserver;
import logging.InstructorMapper;
import session.model.BreadcrumbEvent;
import session.model.EventDetails;
import events.EventQueue;
import tracking.ScreenTracker;
import loading.ScreenLoadingRepo;
import loading.ScreenLoadingEntry;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.Result;
import imaging.ImageLoader;
import menu.MenuEntry;
import menu.MenuLevel;
import menu.MenuModel;
import menu.MenuPopup;
import hover.HoverCallback;
import io.realm.StringOutlines;
import androidx.lifecycle.T_2;
import androidx.lifecycle.x_2;
import com.instabug.bug.invocation.invocationdialog.InstabugDialogActivity;
import android.app.Activity;
import android.net.Uri;
import android.view.View;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Queue;

/**
 * Runs one of several task kinds, and each kind reads its own meaning into the shared fields
 * label, subject, target and owner, so a field's type depends on which constructor filled it.
 */
final class TaskRunnableLibrary {

    /**
     * Builds a kind-4 task: the activity goes in subject, the text in label, the Uri in target and
     * the item list in owner, and run casts them back in that order.
     */
    public TaskRunnable(Activity activity, String text, Uri uri, ArrayList items) {
        this.type = 4;
        this.subject = activity;
        this.label = text;
        this.target = uri;
        this.owner = items;
    }

    /**
     * Builds a kind-2 ordered task: subject is the runnable to run now, target is the queue of
     * tasks waiting under the same key, and label is that key, which run uses once the runnable
     * finishes.
     */
    public TaskRunnable(com.instabug.library.util.threading.k_2 executor, String key, Runnable runnable, Queue queue) {
        this.type = 2;
        this.owner = executor;
        this.label = key;
        this.subject = runnable;
        this.target = queue;
    }

    /**
     * Kinds 0, 2, 3 and 4 have their own branches, and any other kind value runs the menu hover
     * branch.
     */
    public final void run() {
        switch (this.kind) {
            case 0:
                // The breadcrumb is built and queued only when CoreUtils does not report the
                // foreground as busy; otherwise this run drops the event without retrying.
                if (!CoreUtils.isForegroundBusy()) {
                    String eventType = (String) label;
                    SwitchingHandler switchingHandler = (SwitchingHandler) owner;
                    BreadcrumbEvent breadcrumbEvent = new BreadcrumbEvent();
                    breadcrumbEvent.timestamp = System.currentTimeMillis();
                    breadcrumbEvent.setType(eventType);
                    StringBuilder message = new StringBuilder();
                    String fragmentName = (String) subject;
                    String activityName = (String) target;
                    // Starting at 4 lets FRAGMENT_STOPPED leave the index unchanged, while an
                    // unrecognized type sets -1, which leaves the message empty but still queues
                    // the event.
                    int eventIndex = 4;
                    switch (eventType) {
                        case "FRAGMENT_DETACHED":
                            eventIndex = 0;
                            break;
                        case "FRAGMENT_VIEW_CREATED":
                            eventIndex = 1;
                            break;
                        case "FRAGMENT_PAUSED":
                            eventIndex = 2;
                            break;
                        case "FRAGMENT_STARTED":
                            eventIndex = 3;
                            break;
                        case "FRAGMENT_STOPPED":
                            // keeps the initial index 4
                            break;
                        case "FRAGMENT_VISIBILITY_CHANGED":
                            eventIndex = 5;
                            break;
                        case "OPEN_DIALOG":
                            eventIndex = 6;
                            break;
                        case "FRAGMENT_ATTACHED":
                            eventIndex = 7;
                            break;
                        case "FRAGMENT_RESUMED":
                            eventIndex = 8;
                            break;
                        default:
                            eventIndex = -1;
                            break;
                    }
                    // Each case passes its prefix pieces to StringOutlines.append and then appends
                    // its own ending; for example, index 2 ends the message with " was paused."
                    // and index 6 speaks of a container and a dialog instead of an activity and a
                    // fragment.
                    switch (eventIndex) {
                        case 0:
                            StringOutlines.append(message, "In activity ", activityName, ": fragment ", fragmentName);
                            message.append(" was detached.");
                            break;
                        case 1:
                            StringOutlines.append(message, "In activity ", activityName, ": fragment ", fragmentName);
                            message.append(" was created.");
                            break;
                        case 2:
                            StringOutlines.append(message, "In activity ", activityName, ": fragment ", fragmentName);
                            message.append(" was paused.");
                            break;
                        case 3:
                            StringOutlines.append(message, "In activity ", activityName, ": fragment ", fragmentName);
                            message.append(" was started.");
                            break;
                        case 4:
                            StringOutlines.append(message, "In activity ", activityName, ": fragment ", fragmentName);
                            message.append(" was stopped.");
                            break;
                        case 5:
                            StringOutlines.append(message, "In activity ", activityName, ": visibility of fragment ", fragmentName);
                            message.append(" changed, null.");
                            break;
                        case 6:
                            StringOutlines.append(message, "In container ", activityName, ": dialog ", fragmentName);
                            message.append(" was displayed.");
                            break;
                        case 7:
                            StringOutlines.append(message, "In activity ", activityName, ": fragment ", fragmentName);
                            message.append(" was attached.");
                            break;
                        case 8:
                            StringOutlines.append(message, "In activity ", activityName, ": fragment ", fragmentName);
                            message.append(" was resumed.");
                            break;
                        default:
                            break;
                    }
                    breadcrumbEvent.message = message.toString();
                    // The details record the event type and the fragment name, with their other
                    // two fields null.
                    breadcrumbEvent.details = new EventDetails(breadcrumbEvent.type, fragmentName, null, null);
                    ((EventQueue) switchingHandler.target).add(breadcrumbEvent);
                }
                break;
            case 2: {
                // next stays null unless a waiting task is polled, so no further task is started
                // when the queue is empty or null.
                Runnable next = null;
                try {
                    ((Runnable) subject).run();
                } finally {
                    com.instabug.library.util.threading.k_2 executor = (com.instabug.library.util.threading.k_2) owner;
                    // the interned literal serves as one lock shared by all ordered tasks
                    synchronized ("OrderedExecutor") {
                        Collection queue = (Queue) target;
                        // An empty queue means nothing waits under this key, so the key is removed
                        // through executor.b. A null queue skips both branches and starts nothing.
                        if (queue != null && queue.isEmpty()) {
                            executor.b.remove((String) label);
                        } else {
                            Queue pending = (Queue) target;
                            if (pending != null) {
                                next = (Runnable) pending.poll();
                            }
                        }
                        // At most one waiting task is polled per finished task, and it is passed
                        // to executor.a while the shared lock is still held.
                        if (next != null) {
                            executor.a.execute(next);
                        }
                    }
                }
                break;
            }
            // Handles the activity-paused screen-loading callback, and any Throwable is caught
            // here so that it cannot escape the runnable.
            case 3: {
                ScreenLoadingObserver screenLoadingObserver = (ScreenLoadingObserver) label;
                ScreenTracker screenTracker = screenLoadingObserver.tracker;
                Activity activity = (Activity) subject;
                Object outcome;
                try {
                    // Only an activity that passes shouldTrack changes the repository. The entry
                    // is finished if one exists, and its key is removed either way, so a later
                    // lookup for this activity finds nothing.
                    if (ScreenLoadingObserver.shouldTrack(screenLoadingObserver, activity)) {
                        ScreenLoadingRepo screenLoadingRepo = ((ScreenLoadingObserver) target).screenLoadingRepo;
                        // The repository key is derived from the owner activity, while shouldTrack
                        // is asked about the subject activity.
                        String activityKey = IgnoreListChecker.getActivityKey((Activity) owner);
                        AbstractMap entries = screenLoadingRepo.entries;
                        ScreenLoadingEntry screenLoadingEntry = (ScreenLoadingEntry) entries.get(activityKey);
                        if (screenLoadingEntry != null) {
                            screenLoadingRepo.finishEntry(screenLoadingEntry);
                        }
                        entries.remove(activityKey);
                    }
                    outcome = Unit.INSTANCE;
                } catch (Throwable th) {
                    // A thrown error becomes whatever InstabugUtils.toFailure returns, and only a
                    // Result.Failure outcome is reported below.
                    outcome = InstabugUtils.toFailure(th);
                }
                // On success outcome is Unit.INSTANCE, which is not a Result.Failure, so failure
                // is null and nothing is reported.
                Throwable failure = (outcome instanceof Result.Failure ? ((Result.Failure) outcome).exception : null);
                if (failure != null) {
                    InstructorMapper.reportError(screenTracker, "error while handling native screen loading callback: onActivityPaused", failure);
                }
                break;
            }
            case 4: {
                ArrayList items = (ArrayList) owner;
                Activity activity = (Activity) subject;
                // The text, the Uri, the item list and false are passed to
                // InstabugDialogActivity.K, and its result is started from the same activity.
                activity.startActivity(InstabugDialogActivity.K(activity, (String) label, (Uri) target, items, false));
                break;
            }
            // Every type outside 0 to 4 lands here, so any unknown type is treated as a menu hover
            // task.
            // Every type outside 0 to 4 lands here, so any unknown type is treated as a menu hover
            // task.
            default: {
                MenuLevel menuLevel = (MenuLevel) label;
                // A null level skips the close. Otherwise closingSubmenu is set true just before
                // close(false) and reset after it, so it reads true only while that close runs.
                if (menuLevel != null) {
                    HoverCallback hoverCallback = (HoverCallback) owner;
                    ((MenuPopup) hoverCallback.popup).closingSubmenu = true;
                    menuLevel.menu.close(false);
                    ((MenuPopup) hoverCallback.popup).closingSubmenu = false;
                }
                MenuEntry menuEntry = (MenuEntry) subject;
                // The item action with flag 4 runs only for an enabled entry that has a submenu,
                // and for any other entry the hover only closes the open level.
                if (menuEntry.isEnabled() && menuEntry.hasSubMenu()) {
                    ((MenuModel) target).performItemAction(menuEntry, null, 4);
                }
                break;
            }
        }
    }
}
