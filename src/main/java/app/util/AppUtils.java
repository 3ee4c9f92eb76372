package app.util;

import ilt.unit.CompletedState;
import ilt.unit.EmptyState;
import ilt.unit.ErrorState;
import ilt.unit.FailedState;
import ilt.unit.LoadingState;
import ilt.unit.UnitScreenState;
import ilt.unit.ViewConfig;

import descriptors.RealmObjectHelper;

import android.os.Handler;
import android.os.Looper;

import app.core2.CoreUtils;
import app.dispatch.StateHolder;
import app.dispatch3.TaggedDispatcher;
import app.model.IltSchedule;
import app.model.IltSession;
import app.model.IltSessionDetails;
import app.model.UnitCompletion;
import app.model.UnitPresentation;
import app.ui.UnitViewMapper;
import app.util.common.IgnoreListChecker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import comparators.SessionComparator;
import errors.ErrorConsumer;
import kotlin.jvm.functions.Function0;
import functions.ResultCallback;
import io.reactivex.rxjava3.core.Observable;
import tasks.TickRunnable;
import vimeo.SecondVersionStep;

import com.ixnolor.android.core.domain.entities.unit.UnitCompletionStatus;

import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.operators.observable.q_2;
import io.reactivex.rxjava3.internal.operators.single.a_2;

import io.realm.RealmModel;
import io.realm.RealmObject;
import io.realm.a0_2;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/**
 * Holds only static helpers; being abstract, it can't be instantiated directly.
 */
public abstract class AppUtils {

    /**
     * Checks whether the value is null.
     */
    public static final boolean isEmptyValue(RealmObjectHelper helper) {
        Intrinsics.checkNotNullParameter(helper, "<this>");
        return helper.getValue() == null;
    }

    /**
     * Renames a file to a new file name in the same directory.
     */
    public static final void renameFile(java.io.File file, String newName) {
        Intrinsics.checkNotNullParameter(newName, "newName");
        File parent = file.getParentFile();
        if (parent != null) {
            // A file with no parent directory is left untouched.
            file.renameTo(new File(a0_2.t(new StringBuilder().append(parent.getAbsolutePath()), File.separator,
                    newName)));
        }
    }

    /**
     * Posts the block to the main thread's looper.
     */
    public static final void runOnMainThread(Function0 block) {
        // The block is always posted, even when called on the main thread, so it runs on a later
        // loop turn and never inline.
        new Handler(Looper.getMainLooper()).post(new TickRunnable(block, 3));
    }

    public static final q_2 observeWithErrorTracking(Observable source, StateHolder errorTracker) {
        Intrinsics.checkNotNullParameter(source, "<this>");
        Intrinsics.checkNotNullParameter(errorTracker, "errorTracker");
        // errorTracker is handed to both the peek step and the error consumer.
        return new q_2(
                source.peek(new TaggedDispatcher(26, errorTracker)),
                new ErrorConsumer(23, errorTracker),
                Functions.ON_ERROR_MISSING,
                Functions.EMPTY_ACTION
        );
    }

    /* ---- Object streams ---------------------------------------------------------------------- */

    /**
     * Closes Closable quietly.
     *
     * @param closeable Closeable to be closed.
     */
    public static void closeQuietly(Closeable closeable) {
        if (Objects.nonNull(closeable)) {
            try {
                closeable.close();
            } catch (IOException e) { /* Default not interested on fact that we couldn't close it. */ }
        }
    }

    public static final boolean deleteRealmList(AbstractList list) {
        // Returns false only for an empty list. Otherwise every element is deleted from the realm
        // and true is returned.
        if (list.size() == 0) {
            return false;
        }

        for (RealmModel element : (AbstractList<RealmModel>) list) {
            Intrinsics.checkNotNullParameter(element, "<this>");
            RealmObject.deleteFromRealm(element);
        }

        return true;
    }

    public static boolean equalsNullSafe(Object a, Object b) {
        // Two nulls are equal. Otherwise a's equals decides, so a non-null a with a null b gives
        // whatever a.equals(null) returns.
        return a == b || (a != null && a.equals(b));
    }

    /* Vimeo Parser */
    public static void parseVimeoVideo(String videoURL, String videoTitle, ResultCallback callback) {
        Intrinsics.checkNotNullParameter(videoURL, "videoURL");

        if (videoURL.length() == 0) {
            callback.onResult(null, new IllegalArgumentException("Video URL cannot be empty"));
            return;
        }
        List urlComponents = StringExtensions.split(
                videoURL,
                new String[]{"/"}, false, 0);

        String videoId = (String) CollectionsKt.lastOrNull(urlComponents);
        String unlistedHash = "";
        if (videoId == null) {
            videoId = "";
        }

        int charIndex = 0;
        int idLength = videoId.length();

        while (charIndex < idLength) {
            if (Character.isDigit(videoId.charAt(charIndex))) {
                charIndex++;
                continue;
            }

            // A non-numeric last part is the hash; the part before it is the id
            String previous = null;
            // With only one part, the lookup at index -1 throws and is ignored. The id then
            // becomes "" and the URL is reported as not valid.
            try {
                previous = (String) urlComponents.get(urlComponents.size() - 2);
            } catch (Throwable e) {
            }
            if (previous != null) {
                unlistedHash = previous;
            }
            String swapped = unlistedHash;
            unlistedHash = videoId;
            videoId = swapped;
            break;
        }

        int i = 0;
        int length = videoId.length();

        while (true) {
            if (i >= length) {
                if (videoId.length() != 0) {
                    if (videoId.length() == 0) {
                        callback.onResult(
                                null,
                                new IllegalArgumentException("Video identifier cannot be empty")
                        );
                    } else {
                        SecondVersionStep apiHelper = new SecondVersionStep(2);

                        try {
                            // keeps the IOException handler valid for the compiler
                            if (false) {
                                throw (IOException) null;
                            }
                            SecondVersionStep.request(
                                    videoId,
                                    unlistedHash,
                                    videoTitle
                            ).subscribe(new a_2(
                                    callback,
                                    apiHelper
                            ));
                        } catch (IOException ioException) {
                            callback.onResult(null, ioException);
                            ioException.printStackTrace();
                        }
                    }
                    return;
                }
                break;
            }

            if (!Character.isDigit(videoId.charAt(i))) {
                break;
            }

            i++;
        }

        callback.onResult(null, new IllegalArgumentException("Vimeo URL is not valid"));
    }

    /**
     * The button state is picked in this priority: completed, failed, error, empty, loading. The
     * same state is then given to every listed session and to the selection.
     */
    public static UnitScreenState buildUnitResult(UnitPresentation child, int progress, int maxProgress, UnitCompletionStatus unitStatus) {
        List emptyList = EmptyList.INSTANCE;
        String fallbackHash = "";
        ViewConfig selection = null;
        IgnoreListChecker buttonState;

        resolveState:
        {
            if (child != null) {
                UnitCompletion completion = child.getCompletion();
                // A completion time alone is not enough; the status passed in must also match. A
                // missing certificate id becomes 0 and a missing hash becomes "".
                if ((completion != null ? completion.getCompletedAt() : null) != null && unitStatus == UnitCompletionStatus.completed) {
                    UnitCompletion idSource = child.getCompletion();
                    Integer id;
                    int certificateId;
                    if (idSource != null && (id = idSource.getCertificateId()) != null) {
                        certificateId = id;
                    } else {
                        certificateId = 0;
                    }
                    UnitCompletion hashSource = child.getCompletion();
                    String certificateHash;
                    if (hashSource != null) {
                        certificateHash = hashSource.getCertificateHash();
                    } else {
                        certificateHash = null;
                    }
                    String hash = certificateHash != null ? certificateHash : fallbackHash;
                    buttonState = new CompletedState(certificateId, hash);
                    break resolveState;
                }
            }

            if (child != null) {
                UnitCompletion completion = child.getCompletion();
                if ((completion != null ? completion.getCompletedAt() : null) != null && unitStatus == UnitCompletionStatus.failed) {
                    UnitCompletion idSource = child.getCompletion();
                    Integer id;
                    int certificateId;
                    if (idSource != null && (id = idSource.getCertificateId()) != null) {
                        certificateId = id;
                    } else {
                        certificateId = 0;
                    }
                    UnitCompletion hashSource = child.getCompletion();
                    String certificateHash;
                    if (hashSource != null) {
                        certificateHash = hashSource.getCertificateHash();
                    } else {
                        certificateHash = null;
                    }
                    String hash = certificateHash != null ? certificateHash : fallbackHash;
                    buttonState = new FailedState(certificateId, hash);
                    break resolveState;
                }
            }

            // ErrorState is used when the selected session has no schedules or only expired ones.
            // A single unexpired schedule moves on to EmptyState.
            if (child != null && CoreUtils.hasPrimaryChild(child)) {
                IltSession selectedSession = CoreUtils.findSelectedChild(child);
                if (selectedSession != null) {
                    List schedules = selectedSession.getSchedules();
                    Iterator iterator = (schedules == null ? emptyList : schedules).iterator();
                    do {
                        if (!iterator.hasNext()) {
                            buttonState = ErrorState.INSTANCE;
                            break resolveState;
                        }
                    } while (CoreUtils.isExpired((IltSchedule) iterator.next()));
                }
            }

            if (child != null && CoreUtils.hasPrimaryChild(child)) {
                buttonState = EmptyState.INSTANCE;
            } else {
                // A null unit, or one without a primary child, gives LoadingState.
                buttonState = LoadingState.INSTANCE;
            }
        }

        ArrayList items;
        if (child != null) {
            ArrayList sessions = child.getSessions();
            List candidates;
            if (sessions == null) {
                candidates = emptyList;
            } else {
                // Sessions are sorted first. If any are marked selected, only those are listed;
                // otherwise all of them are. Sessions that map to no view config are dropped.
                candidates = CollectionsKt.sortedWith(sessions, new SessionComparator(29));
                ArrayList selectedSessions = new ArrayList<>();
                for (Object element : (Iterable) candidates) {
                    IltSessionDetails schedule = ((IltSession) element).getDetails();
                    if (schedule != null ? Intrinsics.areEqual(schedule.getSelected(), Boolean.TRUE) : false) {
                        selectedSessions.add(element);
                    }
                }

                if (!selectedSessions.isEmpty()) {
                    candidates = selectedSessions;
                }
            }

            items = new ArrayList<>();
            for (IltSession session : (Iterable<IltSession>) candidates) {
                ViewConfig unitUiItem = UnitViewMapper.toViewConfig(session, buttonState);
                if (unitUiItem != null) {
                    items.add(unitUiItem);
                }
            }
        } else {
            // A null unit gives an empty list and no selection.
            items = null;
        }

        List itemList = items == null ? emptyList : items;

        if (child != null) {
            IltSession selectedSession = CoreUtils.findSelectedChild(child);
            if (selectedSession != null) {
                selection = UnitViewMapper.toViewConfig(selectedSession, buttonState);
            }
        }

        return new UnitScreenState(itemList, progress, maxProgress, buttonState, selection);
    }

}
