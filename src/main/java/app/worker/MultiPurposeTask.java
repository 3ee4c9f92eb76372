/*
 * Acts as an RxJava Consumer, an RxJava Function or an access-status handler, with context and
 * payload holding whatever objects the chosen kind expects. accept records download
 * post-processing progress and publishes it to an emitter. apply either chains a unit refetch
 * behind an updates response (kind 7) or clears a quiz submission flag and returns a stored
 * result. updateStatus turns a non-active status into an alert. Every branch casts context and
 * payload unchecked, so callers must pair kind with matching slot types.
 */
package app.worker;

import schedulers.SchedulerProvider;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;




import app.attachments.UnitUpdateHandler;

import com.ixnolor.android.core.domain.entities.app.DownloadProgress;
import com.ixnolor.android.core.platform.content.unit_content_downloader.impl.ActiveDownload;
import com.ixnolor.android.core.platform.data.entities.generated.unit.UnitUpdateJson;

import app.content.TestScoringUseCase;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.core.ObservableEmitter;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.Pair;


import app.model.AccessStatus;
import app.model.AccessActive;
import app.model.AccessDeniedDelayedAvailability;
import app.model.AccessDeniedPrerequisitesRule;
import app.model.AccessDeniedRestricted;
import app.model.CourseAccessCompleted;
import app.model.CourseAccessExpired;
import app.model.CourseAccessPendingStart;



import kotlin.jvm.internal.Intrinsics;

import schedulers.AppSchedulers;
import common.SearchState;
import app.quiz.QuizRepository;
import com.ixnolor.android.core.platform.data.repositories.SubmitPendingUnitUpdatesResult;
import app.navigation.AccessStatusFormatter;
import app.dialog.AlertDialogState;
import app.dialog.AlertDialogs;

// Shared implementation of several callbacks; "kind" selects which behavior applies.
public final class MultiPurposeTask implements Consumer, Function {

    public static MultiPurposeTask instance;
    /**
     * Set once at construction; unmatched values fall to each switch's default branch.
     */
    public final int kind;

    public Object context;
    public Object payload;

    /**
     * The boolean is accepted but never stored, so it changes nothing.
     */
    public MultiPurposeTask(int kind, Object context, Object payload, boolean ignored) {
        this.kind = kind;
        this.context = context;
        this.payload = payload;
    }

    @Override
    public void accept(Object object_) {

        // Only a default branch exists, so every kind takes this progress path.
        switch (kind) {

            default: {
                Integer progress = (Integer) object_;
                Intrinsics.checkNotNullParameter(progress, "progress");
                ActiveDownload handler = (ActiveDownload) this.payload;
                handler.tracker.setPhase(DownloadProgress.Phase.POST_PROCESSING);
                DownloadProgress tracker = handler.tracker;
                // Shifts the old value into previous before storing the new one; e.g. current 40
                // and progress 55 leave previous 40 and current 55.
                int e = tracker.current;
                tracker.current = progress;
                tracker.previous = e;
                // Called only after the phase and both progress values are set on the tracker.
                handler.publish((ObservableEmitter) this.context);
                break;
            }
        }
    }

    @Override
    public Object apply(Object object_) {
        switch (kind) {
            case 7: {
                SearchState updatesResponse = (SearchState) object_;
                Intrinsics.checkNotNullParameter(updatesResponse, "updatesResponse");
                UnitUpdateHandler interactor = (UnitUpdateHandler) payload;
                UnitUpdateJson unit = (UnitUpdateJson) context;
                int courseId = unit.courseId;
                int unitId = unit.unitId;
                TestScoringUseCase unitUseCase = interactor.useCase;
                // Refetches the unit named by the stored update JSON, then maps each fetched value
                // back to the original response.
                return unitUseCase.coursesRepository.fetchUnit(courseId, unitId, false, true).map(fetched -> updatesResponse);
            }
            default: {
                Unit it = (Unit) object_;
                Intrinsics.checkNotNullParameter(it, "it");
                QuizRepository interactor = (QuizRepository) payload;
                // Clears the repository's in-progress flag before returning the result captured at
                // construction.
                interactor.submittingUnitUpdates = false;
                return (SubmitPendingUnitUpdatesResult) context;
            }
        }
    }

    public void updateStatus(AccessStatus status) {
        Intrinsics.checkNotNullParameter(status, "status");
        AccessStatus available = AccessActive.ACTIVE;
        // ACTIVE needs no alert, so it returns before any formatting.
        if (status.equals(available)) {
            return;
        }
        AccessStatusFormatter formatter = (AccessStatusFormatter) this.payload;
        String statusName = formatter.getAccessStatusText(status);
        boolean equals = status.equals(available);
        Integer num = null;
        if (!equals) {
            // Picks one of three resource ids: expired states get one, completed states another,
            // and locked, not-started, restricted, pending, scheduled, delayed and prerequisite
            // states share a third; any other status leaves it null.
            if (status.equals(AccessActive.EXPIRED) || status instanceof CourseAccessExpired) {
                num = Integer.valueOf(2131231297);
            } else if (status.equals(AccessActive.LOCKED)) {
                num = Integer.valueOf(2131231296);
            } else if (status.equals(AccessActive.NOT_STARTED)) {
                num = Integer.valueOf(2131231296);
            } else if (status.equals(AccessActive.COMPLETED)) {
                num = Integer.valueOf(2131231295);
            } else if (status.equals(CourseAccessCompleted.COMPLETED_ACCESS)) {
                num = Integer.valueOf(2131231295);
            } else if (status instanceof AccessDeniedPrerequisitesRule || status.equals(AccessDeniedRestricted.RESTRICTED) || (status instanceof AccessDeniedDelayedAvailability) || (status instanceof CourseAccessPendingStart) || status.equals(AccessActive.SCHEDULED) || status.equals(AccessActive.PENDING)) {
                num = Integer.valueOf(2131231296);
            }
        }
        // Only prerequisite denials append their numbered list, bold after an HTML line break.
        String str = status instanceof AccessDeniedPrerequisitesRule ? statusName + "<br /><b>" + formatter.formatNumberedList(((AccessDeniedPrerequisitesRule) status).prerequisites) + "</b>" : statusName;
        AlertDialogState dialogPresenter = (AlertDialogState) this.context;
        // Shows the message with the chosen id, possibly null, on the presenter held in context.
        AlertDialogs.showAlert(dialogPresenter, str, null, false, "", null, false, num, null, null);
    }

    /**
     * Same as the first constructor, with payload first and no ignored flag.
     */
    public MultiPurposeTask(Object payload, int kind, Object context) {
        this.kind = kind;
        this.context = context;
        this.payload = payload;
    }

    /**
     * Builds the updateStatus variant with kind 19; both arguments must be non-null.
     */
    public MultiPurposeTask(AccessStatusFormatter formatter, AlertDialogState callback) {
        kind = 19;
        Intrinsics.checkNotNullParameter(formatter, "unitAccessStatusHelper");
        Intrinsics.checkNotNullParameter(callback, "dialogPresenter");
        payload = formatter;
        context = callback;
    }

}
