/*
 * Mutable holder describing a unit's assignment and its completion: the answer, its text, status,
 * score and method. Equality, hashing and toString cover all five fields, so AssignmentState
 * equality and hashing depend on them as well.
 */
package app.unit;

import com.ixnolor.android.core.domain.entities.unit.UnitCompletionMethod;
import com.ixnolor.android.core.domain.entities.unit.UnitCompletionStatus;

import io.realm.StringOutlines;

import app.model.AnswerHolder;
import kotlin.jvm.internal.Intrinsics;

public final class UnitInfo {
    public AnswerHolder assignment;

    public String assignmentText;
    /**
     * Must be non-null whenever hashCode runs, as must completionMethod; the other three fields
     * may be null.
     */
    public UnitCompletionStatus completionStatus;
    public Float completionScore;
    public UnitCompletionMethod completionMethod;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UnitInfo)) {
            return false;
        }
        UnitInfo unitInfo = (UnitInfo) obj;
        // The score is compared with Float.equals, so two NaN scores are equal while 0.0f and
        // -0.0f are not.
        return Intrinsics.areEqual(this.assignment, unitInfo.assignment) && Intrinsics.areEqual(this.assignmentText, unitInfo.assignmentText) && this.completionStatus == unitInfo.completionStatus && Intrinsics.areEqual(this.completionScore, unitInfo.completionScore) && this.completionMethod == unitInfo.completionMethod;
    }

    @Override
    public final int hashCode() {
        AnswerHolder assignment = this.assignment;
        int assignmentHash = (assignment == null ? 0 : assignment.hashCode()) * 31;
        int textHash = StringOutlines.hashStep(this.assignmentText, assignmentHash, 31);
        int statusHash = (this.completionStatus.hashCode() + textHash) * 31;
        Float completionScore = this.completionScore;
        // Example: a null score adds 0 before the multiplication by 31.
        int scoreHash = (statusHash + (completionScore != null ? completionScore.hashCode() : 0)) * 31;
        return this.completionMethod.hashCode() + scoreHash;
    }

    @Override
    public final String toString() {
        return "UnitInfo(assignment=" + this.assignment + ", assignmentText=" + this.assignmentText + ", completionStatus=" + this.completionStatus + ", completionScore="
                + this.completionScore + ", completionMethod=" + this.completionMethod + ")";
    }
}
