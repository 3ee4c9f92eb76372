/*
 * Static helpers for renaming files, posting to the main thread, tracking stream errors, closing
 * quietly, deleting Realm lists and comparing with nulls, plus the mapping of an instructor-led
 * unit's presentation into a screen state. buildUnitResult first settles one button state from the
 * footer, the completion status and the selected session's attendees. It then maps the sorted
 * sessions (recurring ones only, where any exist) and the selected session into view configs that
 * all share that state. The two conversion methods at the end each call buildUnitResult and wrap
 * its result with the course and unit ids.
 */
package app.util;

import ilt.unit.CompletedState;
import ilt.unit.EmptyState;
import ilt.unit.ErrorState;
import ilt.unit.FailedState;
import ilt.unit.LoadingState;
import ilt.unit.UnitScreenState;
import ilt.unit.ViewConfig;

import android.os.Handler;
import android.os.Looper;

import app.core.CoreUtils;
import app.dispatch.StateHolder;
import app.model.IltSchedule;
import app.model.IltSession;
import app.model.IltSessionDetails;
import app.model.SessionStats;
import app.model.UnitPresentation;
import app.ui.UnitViewMapper;
import app.util.common.IgnoreListChecker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import java.util.Comparator;
import kotlin.jvm.functions.Function0;
import io.reactivex.rxjava3.core.Observable;

import com.ixnolor.android.core.domain.entities.unit.UnitCompletionStatus;


import io.realm.RealmModel;
import io.realm.RealmObject;
import io.realm.StringOutlines;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public abstract class AppUtils {

    /**
     * Renames a file to a new file name in the same directory.
     */
    public static final void renameFile(java.io.File file, String newName) {
        // Only newName is checked for null; the target path joins the parent's absolute path, the
        // platform separator and newName, and a file with no parent is left untouched.
        Intrinsics.checkNotNullParameter(newName, "newName");
        File parent = file.getParentFile();
        if (parent != null) {
            file.renameTo(new File(StringOutlines.finish(new StringBuilder().append(parent.getAbsolutePath()), File.separator,
                    newName)));
        }
    }

    /**
     * Posts the block to the main thread's looper.
     */
    public static final void runOnMainThread(Function0 block) {
        // A new Handler on the main looper is made per call, and post always queues the block, so
        // it runs later even when called from the main thread.
        new Handler(Looper.getMainLooper()).post(block::invoke);
    }

    public static final Observable observeWithErrorTracking(Observable source, StateHolder errorTracker) {
        // doOnError only observes the error: the tracker's subject gets it first, then downstream
        // subscribers still receive the same error.
        Intrinsics.checkNotNullParameter(source, "<this>");
        Intrinsics.checkNotNullParameter(errorTracker, "errorTracker");
        // The stream's error also goes to the tracker's subject.
        return source.doOnError(errorTracker.subject::onNext);
    }

    /* ---- Object streams ---------------------------------------------------------------------- */

    /**
     * Closes Closable quietly.
     *
     * @param closeable Closeable to be closed.
     */
    public static void closeQuietly(Closeable closeable) {
        // A null argument is skipped; only IOException from close is swallowed, so runtime
        // exceptions still reach the caller.
        if (Objects.nonNull(closeable)) {
            try {
                closeable.close();
            } catch (IOException e) { /* Default not interested on fact that we couldn't close it. */ }
        }
    }

    public static final boolean deleteRealmList(AbstractList list) {
        // An empty list returns false without touching Realm; otherwise the method returns true
        // once every element has been deleted.
        if (list.size() == 0) {
            return false;
        }

        for (RealmModel element : (AbstractList<RealmModel>) list) {
            // Each element is treated as a RealmModel and must be non-null, or the check throws
            // before the remaining elements are deleted.
            Intrinsics.checkNotNullParameter(element, "<this>");
            RealmObject.deleteFromRealm(element);
        }

        return true;
    }

    public static boolean equalsNullSafe(Object a, Object b) {
        // Two nulls are equal through the identity check; a null a with a non-null b gives false
        // without calling equals.
        return a == b || (a != null && a.equals(b));
    }

    public static UnitScreenState buildUnitResult(UnitPresentation child, int progress, int maxProgress, UnitCompletionStatus unitStatus) {
        List emptyList = EmptyList.INSTANCE;
        String fallbackHash = "";
        ViewConfig selection = null;
        IgnoreListChecker buttonState;

        // The labeled block settles exactly one button state; each break leaves it with the first
        // match, in the order completed, failed, error, then empty or loading.
        resolveState:
        {
            if (child != null) {
                SessionStats completion = child.getFooter();
                // Completion needs a footer with a version timestamp and the completed status; the
                // same footer with a failed status falls to the next check instead.
                if ((completion != null ? completion.getVersionTimestamp() : null) != null && unitStatus == UnitCompletionStatus.completed) {
                    SessionStats idSource = child.getFooter();
                    Integer id;
                    int certificateId;
                    if (idSource != null && (id = idSource.getSeatCount()) != null) {
                        certificateId = id;
                    } else {
                        certificateId = 0;
                    }
                    SessionStats hashSource = child.getFooter();
                    String certificateHash;
                    if (hashSource != null) {
                        certificateHash = hashSource.getCode();
                    } else {
                        certificateHash = null;
                    }
                    // Missing values get defaults, e.g. a footer whose seat count and code are
                    // both null gives CompletedState(0, "").
                    String hash = certificateHash != null ? certificateHash : fallbackHash;
                    buttonState = new CompletedState(certificateId, hash);
                    break resolveState;
                }
            }

            if (child != null) {
                SessionStats completion = child.getFooter();
                if ((completion != null ? completion.getVersionTimestamp() : null) != null && unitStatus == UnitCompletionStatus.failed) {
                    SessionStats idSource = child.getFooter();
                    Integer id;
                    int certificateId;
                    if (idSource != null && (id = idSource.getSeatCount()) != null) {
                        certificateId = id;
                    } else {
                        certificateId = 0;
                    }
                    SessionStats hashSource = child.getFooter();
                    String certificateHash;
                    if (hashSource != null) {
                        certificateHash = hashSource.getCode();
                    } else {
                        certificateHash = null;
                    }
                    String hash = certificateHash != null ? certificateHash : fallbackHash;
                    buttonState = new FailedState(certificateId, hash);
                    break resolveState;
                }
            }

            if (child != null && CoreUtils.hasPrimaryChild(child)) {
                IltSession selectedSession = CoreUtils.findSelectedChild(child);
                if (selectedSession != null) {
                    List schedules = selectedSession.getAttendees();
                    // A null attendee list is treated as empty.
                    Iterator iterator = (schedules == null ? emptyList : schedules).iterator();
                    // Every attendee being expired, including there being none, gives ErrorState;
                    // the first attendee that isn't expired ends the loop and falls through to the
                    // empty-or-loading choice.
                    do {
                        if (!iterator.hasNext()) {
                            buttonState = ErrorState.INSTANCE;
                            break resolveState;
                        }
                    } while (CoreUtils.isExpired((IltSessionDetails) iterator.next()));
                }
            }

            // A null child, or one without a primary child, gives LoadingState.
            if (child != null && CoreUtils.hasPrimaryChild(child)) {
                buttonState = EmptyState.INSTANCE;
            } else {
                buttonState = LoadingState.INSTANCE;
            }
        }

        ArrayList items;
        if (child != null) {
            ArrayList sessions = child.getLayouts();
            List candidates;
            if (sessions == null) {
                candidates = emptyList;
            } else {
                // Sessions are sorted by start time ascending with null start times last, e.g.
                // start times 10, null, 5 become 5, 10, null.
                candidates = CollectionsKt.sortedWith(sessions, Comparator.comparing((IltSession session) -> session.getStartTime(), Comparator.nullsLast(Comparator.naturalOrder())));
                ArrayList selectedSessions = new ArrayList<>();
                for (Object element : (Iterable) candidates) {
                    IltSchedule schedule = ((IltSession) element).getSchedule();
                    // A session is kept only when its schedule's recurring flag is exactly TRUE; a
                    // null schedule or a null flag leaves it out.
                    if (schedule != null ? Intrinsics.areEqual(schedule.isRecurring(), Boolean.TRUE) : false) {
                        selectedSessions.add(element);
                    }
                }

                // When no session is recurring, the whole sorted list is used rather than an empty
                // one; e.g. if only the session starting at 10 recurs, the list is just that
                // session, otherwise it stays 5, 10, null.
                if (!selectedSessions.isEmpty()) {
                    candidates = selectedSessions;
                }
            }

            items = new ArrayList<>();
            for (IltSession session : (Iterable<IltSession>) candidates) {
                // Every item carries the same button state; sessions the mapper turns into null
                // are dropped.
                ViewConfig unitUiItem = UnitViewMapper.toViewConfig(session, buttonState);
                if (unitUiItem != null) {
                    items.add(unitUiItem);
                }
            }
        } else {
            // A null child leaves items null, which the empty list replaces below.
            items = null;
        }

        List itemList = items == null ? emptyList : items;

        if (child != null) {
            // The selection is mapped apart from the list, so it does not depend on the recurring
            // filter above.
            IltSession selectedSession = CoreUtils.findSelectedChild(child);
            if (selectedSession != null) {
                selection = UnitViewMapper.toViewConfig(selectedSession, buttonState);
            }
        }

        return new UnitScreenState(itemList, progress, maxProgress, buttonState, selection);
    }

    /** A loaded instructor-led unit (ConfigurableTask 1): its course, its id and the screen its presentation gives. */
    public static ilt.IltUnitContent toIltUnitContent(UnitPresentation presentation, int courseId, int unitId, UnitCompletionStatus unitStatus) {
        // Each call rebuilds the screen state from the presentation; nothing is cached between
        // calls.
        return new ilt.IltUnitContent(courseId, unitId, buildUnitResult(presentation, courseId, unitId, unitStatus));
    }

    /** The instructor-led unit as its view model holds it after a (re)load (RegistrationFlowHandler's default). */
    public static ilt.unit.SelectedSession toSelectedSession(UnitPresentation presentation, int courseId, int unitId, UnitCompletionStatus unitStatus) {
        return new ilt.unit.SelectedSession(courseId, unitId, buildUnitResult(presentation, courseId, unitId, unitStatus));
    }
}
