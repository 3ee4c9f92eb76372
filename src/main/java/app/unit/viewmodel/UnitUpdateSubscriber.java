package app.unit.viewmodel;

import app.callbacks.EmptyAction;
import app.common.CommonCalls;
import app.model.UnitEntity;
import app.testflow.UnitUpdateCallback;
import app.unit2.UnitTypes;
import app.unitupdate.UnitUpdateContext;
import app.unitupdate.UnitUpdateRequest;

import com.ixnolor.android.core.domain.entities.unit.UnitUpdateStatus;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * Sends a unit update each time it is subscribed. The emitter goes to UnitUpdateCallback, so that
 * callback decides what is emitted.
 */
public final class UnitUpdateSubscriber implements ObservableOnSubscribe {
    public final CourseTimerViewModel viewModel;
    public final UnitEntity unit;
    public final UnitUpdateStatus status;
    public final Float progress;
    public final ArrayList answers;

    public UnitUpdateSubscriber(CourseTimerViewModel viewModel, UnitEntity unit, UnitUpdateStatus status, Float progress, ArrayList answers) {
        this.viewModel = viewModel;
        this.unit = unit;
        this.status = status;
        this.progress = progress;
        this.answers = answers;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        CourseTimerViewModel viewModel = this.viewModel;
        UnitUpdateContext updateContext = viewModel.unitUpdateContext;
        TestState state = viewModel.timerState;
        // courseId and startTime are read at subscribe time, not at construction, so changes made
        // to timerState in between are included.
        int courseId = state.courseId;
        UnitUpdateCallback callback = new UnitUpdateCallback(emitter, viewModel, status, unit);
        EmptyAction action = new EmptyAction(5);
        UnitUpdateRequest request = new UnitUpdateRequest(updateContext.service, updateContext.repository, courseId, callback, action);
        // unit is dereferenced here, so it must not be null.
        int id = unit.getId();
        List questions = UnitTypes.getQuestions(unit);
        // The trailing arguments are left at their defaults (mask 896)
        CommonCalls.updateUnit(
                request,
                id,
                state.startTime,
                status,
                progress,
                questions,
                answers,
                null, null, null, 896
        );
    }
}
