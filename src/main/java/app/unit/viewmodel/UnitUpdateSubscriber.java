/*
 * Builds a unit update when the observable is subscribed and hands it to the view model's
 * unitCompletionHelper, together with a UnitUpdateCallback that holds the emitter. The update
 * carries the unit and course ids, the test's start time from TestState, the current time as its
 * end, the status and score chosen by TestStepFunction, and one entry per question with the answer
 * stored under that question's index. Because the work runs in subscribe, each new subscription
 * builds and sends a fresh update with a new end time.
 */
package app.unit.viewmodel;

import app.model.QuestionDetails;
import app.model.UnitEntity;
import app.unit.UnitUpdateCallback;
import app.unit.UnitTypes;

import com.ixnolor.android.core.domain.entities.unit.UnitUpdateStatus;
import com.ixnolor.android.core.platform.data.entities.generated.unit.AnswersJson;
import com.ixnolor.android.core.platform.data.entities.generated.unit.QuestionUpdateJson;
import com.ixnolor.android.core.platform.data.entities.generated.unit.UnitUpdateJson;

import common.Clock;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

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
        TestState state = viewModel.timerState;
        UnitUpdateJson update = new UnitUpdateJson();
        update.unitId = unit.getId();
        update.courseId = state.courseId;
        update.timeStart = state.startTime;
        update.timeEnd = Clock.nowSeconds();
        update.status = status;
        update.score = progress;
        // Each question goes with the answer saved for its page; a page left unanswered sends
        // none.
        List questions = UnitTypes.getQuestions(unit);
        ArrayList questionsAnswers = new ArrayList();
        // A null question list leaves questionsAnswers empty, but the update is still sent.
        for (int index = 0; questions != null && index < questions.size(); index++) {
            QuestionUpdateJson answer = new QuestionUpdateJson();
            answer.questionId = ((QuestionDetails) questions.get(index)).getId();
            // The lookup uses the boxed 0-based index, so stored keys must match question
            // positions, and a stored value that is not an AnswersJson makes the cast fail.
            answer.answer = (AnswersJson) viewModel.pendingItems.get(index);
            questionsAnswers.add(answer);
        }
        update.questionsAnswers = questionsAnswers;
        // What the observable emits, and when it ends, is left to this callback, because nothing
        // here calls the emitter.
        UnitUpdateCallback callback = new UnitUpdateCallback(emitter, viewModel, status, unit);
        // The update goes out through handleUpdate on the helper created here with code 0 and a
        // function that does nothing but return Unit.
        viewModel.unitCompletionHelper.create(0, callback, () -> Unit.INSTANCE).handleUpdate(update);
    }
}
