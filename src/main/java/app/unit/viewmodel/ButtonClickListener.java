/*
 * Click handler for the test screen, where the action code fixed at construction decides what a
 * click does on the given TestFragment: 0 closes the test, 1 moves the pager back one page, and
 * any other code either shows feedback for the current question or moves on to the next one.
 */
package app.unit.viewmodel;

import android.view.View;

import app.model.QuestionDetails;
import app.model.QuestionSettings;
import app.model.UnitEntity;

import kotlin.jvm.internal.Intrinsics;

public final class ButtonClickListener implements View.OnClickListener {
    public final int action;
    public final TestFragment fragment;

    public ButtonClickListener(TestFragment testFragment, int action) {
        this.action = action;
        fragment = testFragment;
    }

    @Override
    public final void onClick(View view) {
        TestFragment testFragment = fragment;
        switch (this.action) {
            case 0:
                {
                    testFragment.closeTest();
                    return;
                }
            case 1:
                {
                    // Go back one page when possible
                    if (testFragment.isInteractionEnabled() && testFragment.getCurrentPosition() >= 1) {
                        // prepareNavigation is called before setCurrentItem, so its effects are in
                        // place when the pager changes page; at position 0 the guard above blocks
                        // any move to -1.
                        testFragment.prepareNavigation();
                        testFragment.getBinding().viewPager.setCurrentItem(testFragment.getCurrentPosition() - 1, true);
                    }
                    return;
                }
            default:
                {
                    if (testFragment.isInteractionEnabled()) {
                        QuestionDetails question = testFragment.getCurrentQuestion();
                        if (question != null) {
                            // Instant feedback depends on the unit cached in timerState, so before
                            // TestStepFunction has fetched it the unit is null and a click goes
                            // straight to the next question.
                            UnitEntity unit = testFragment.getViewModel().timerState.fetchedUnit;
                            QuestionSettings settings;
                            boolean instantFeedback;
                            if (unit != null && (settings = unit.getSettings()) != null) {
                                // Comparing with TRUE treats a null flag as off.
                                instantFeedback = Intrinsics.areEqual(settings.getInstantFeedback(), Boolean.TRUE);
                            } else {
                                instantFeedback = false;
                            }
                            if (instantFeedback) {
                                testFragment.showQuestionFeedback(question);
                            } else {
                                testFragment.goToNextQuestion();
                            }
                        }
                    }
                    return;
                }
        }
    }
}
