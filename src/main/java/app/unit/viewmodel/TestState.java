/*
 * Mutable per-test state that CourseTimerViewModel holds as timerState. InitiateTestAction fills
 * courseId, questionId and initiateTest; TestStepFunction caches the fetched unit and sets
 * isSubmitting; UnitUpdateSubscriber reports startTime as the test's start. equals, hashCode and
 * toString cover all nine fields, so two states are equal only if they were built in the same
 * Clock second and match in every other field.
 */
package app.unit.viewmodel;

import common.Clock;
import sheet.SheetState;
import app.model.UnitEntity;

import com.ixnolor.android.core.platform.data.entities.generated.unit.InitiateTestJson;

import kotlin.jvm.internal.Intrinsics;

public final class TestState {
    public String feedbackText;
    public SheetState feedbackSheet;
    /**
     * Set by TestStepFunction's default step from a Boolean event.
     */
    public boolean isSubmitting;
    /**
     * When set, step 0 of TestStepFunction submits this request before fetching the unit.
     */
    public InitiateTestJson initiateTest;
    /**
     * Null until step 0 caches the unit; while it is null, step 1 emits FALSE and step 2 completes
     * empty.
     */
    public UnitEntity fetchedUnit;
    public int courseId;
    public int questionId;
    public int previouslyShownUnitPosition;
    /**
     * startTime is the only fixed field, read from Clock.nowSeconds() at construction.
     */
    public final int startTime;

    public TestState() {
        int c = Clock.nowSeconds();
        startTime = c;
        // -1 marks courseId, questionId and previouslyShownUnitPosition as not yet set.
        courseId = -1;
        questionId = -1;
        fetchedUnit = null;
        previouslyShownUnitPosition = -1;
        initiateTest = null;
        feedbackSheet = null;
        // feedbackText starts empty rather than null, and hashCode depends on that because it
        // calls feedbackText.hashCode() with no null check.
        feedbackText = "";
        isSubmitting = false;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TestState)) return false;
        TestState other = (TestState) o;
        if (startTime != other.startTime) return false;
        if (courseId != other.courseId) return false;
        if (questionId != other.questionId) return false;
        if (!Intrinsics.areEqual(fetchedUnit, other.fetchedUnit)) return false;
        if (previouslyShownUnitPosition != other.previouslyShownUnitPosition) return false;
        if (!Intrinsics.areEqual(initiateTest, other.initiateTest)) return false;
        if (!Intrinsics.areEqual(feedbackSheet, other.feedbackSheet)) return false;
        if (!Intrinsics.areEqual(feedbackText, other.feedbackText)) return false;
        return isSubmitting == other.isSubmitting;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in the same order equals compares them, multiplying by 31 at each step
        // and wrapping on int overflow.
        int result = startTime;
        result = 31 * result + courseId;
        result = 31 * result + questionId;
        result = 31 * result + (fetchedUnit == null ? 0 : fetchedUnit.hashCode());
        result = 31 * result + previouslyShownUnitPosition;
        result = 31 * result + (initiateTest == null ? 0 : initiateTest.hashCode());
        result = 31 * result + (feedbackSheet == null ? 0 : feedbackSheet.hashCode());
        result = 31 * result + feedbackText.hashCode();
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        result = 31 * result + (isSubmitting ? 1231 : 1237);
        return result;
    }

    @Override
    public final String toString() {
        return "State(" +
                "startTime=" + startTime +
                ", courseId=" + courseId +
                ", questionId=" + questionId +
                ", fetchedUnit=" + fetchedUnit +
                ", previouslyShownUnitPosition=" + previouslyShownUnitPosition +
                ", initiateTest=" + initiateTest +
                ", feedbackSheet=" + feedbackSheet +
                ", feedbackText=" + feedbackText +
                ", isSubmitting=" + isSubmitting +
                ")";
    }
}
