/*
 * Zero-argument callback that records on the fragment's CourseTimerViewModel which course and
 * question to load, the optional test-initiation request, and a weak reference to the given
 * SingleUnitViewModel. Step 0 of TestStepFunction later reads these timerState fields to submit
 * the initiation and fetch the unit; if this callback never runs, that step fetches with the -1
 * defaults of TestState.
 */
package app.unit.viewmodel;

import app.ui.events.SingleUnitViewModel;

import com.ixnolor.android.core.platform.data.entities.generated.unit.InitiateTestJson;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InitiateTestAction implements Function0 {
    public final TestFragment fragment;
    public final int courseId;
    public final int questionId;
    public final InitiateTestJson initiateTest;
    public final SingleUnitViewModel unitViewModel;

    public InitiateTestAction(TestFragment testFragment, int courseId, int questionId, InitiateTestJson initiateTestJson, SingleUnitViewModel viewModel) {
        this.fragment = testFragment;
        this.courseId = courseId;
        this.questionId = questionId;
        this.initiateTest = initiateTestJson;
        this.unitViewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        TestFragment testFragment = this.fragment;
        testFragment.getViewModel().timerState.courseId = courseId;
        testFragment.getViewModel().timerState.questionId = this.questionId;
        testFragment.getViewModel().timerState.initiateTest = initiateTest;
        CourseTimerViewModel viewModel = testFragment.getViewModel();
        // A WeakReference lets the SingleUnitViewModel be garbage-collected even though the timer
        // view model still refers to it, so readers must allow for a cleared reference.
        WeakReference reference = new WeakReference<>(unitViewModel);
        viewModel.unitViewModelReference = reference;
        return Unit.INSTANCE;
    }
}
