/*
 * Holds the ten outputs the units view model produces for the screen, each but the course being a
 * stream wrapped in an ErrorResult. Equality, hashing and printing go over all ten fields.
 */
package app.units;

import course.CourseItem;
import results.ErrorResult;
import kotlin.jvm.internal.Intrinsics;
import io.realm.StringOutlines;

public final class UnitsScreenOutput {
    /**
     * The course loaded when transform ran; null if no load had finished then, which hashCode maps
     * to 0.
     */
    public final CourseItem placeholderCourse;
    /**
     * One CourseWithUnits per finished load.
     */
    public final ErrorResult courseAndUnits;
    /**
     * One signal per unit or course clear.
     */
    public final ErrorResult reloadAllUnits;
    /**
     * Loading flag from the view model's load task.
     */
    public final ErrorResult<Boolean> isLoading;
    /**
     * A UnitAccessStatusAndIndex for each unit open attempt, whatever the access state.
     */
    public final ErrorResult proceedToUnit;
    /**
     * Each UnitItemAndIndex whose content was cleared.
     */
    public final ErrorResult clearUnit;
    /**
     * One Unit value per course clear.
     */
    public final ErrorResult clearCourse;
    /**
     * Emits only true: each time a download request on mobile data lacks the user's confirmation.
     */
    public final ErrorResult shouldWarnAboutMobileData;
    /**
     * False only when the status is NotReachable.
     */
    public final ErrorResult isConnectedToInternet;
    /**
     * Errors from the load task.
     */
    public final ErrorResult error;

    /**
     * Arguments arrive in field order; only isLoading is checked for null.
     */
    public UnitsScreenOutput(CourseItem course2, ErrorResult courseAndUnits2, ErrorResult reloadAllUnits2, ErrorResult isLoading2, ErrorResult proceedToUnit2, ErrorResult clearUnit2, ErrorResult clearCourse2, ErrorResult shouldWarnAboutMobileData2, ErrorResult isConnectedToInternet2, ErrorResult error2) {
        Intrinsics.checkNotNullParameter(isLoading2, "isLoading");
        this.placeholderCourse = course2;
        this.courseAndUnits = courseAndUnits2;
        this.reloadAllUnits = reloadAllUnits2;
        this.isLoading = isLoading2;
        this.proceedToUnit = proceedToUnit2;
        this.clearUnit = clearUnit2;
        this.clearCourse = clearCourse2;
        this.shouldWarnAboutMobileData = shouldWarnAboutMobileData2;
        this.isConnectedToInternet = isConnectedToInternet2;
        this.error = error2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UnitsScreenOutput)) {
            return false;
        }
        UnitsScreenOutput outputVar = (UnitsScreenOutput) obj;
        if (!Intrinsics.areEqual(this.placeholderCourse, outputVar.placeholderCourse)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.courseAndUnits, outputVar.courseAndUnits)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.reloadAllUnits, outputVar.reloadAllUnits)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isLoading, outputVar.isLoading)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.proceedToUnit, outputVar.proceedToUnit)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.clearUnit, outputVar.clearUnit)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.clearCourse, outputVar.clearCourse)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.shouldWarnAboutMobileData, outputVar.shouldWarnAboutMobileData)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isConnectedToInternet, outputVar.isConnectedToInternet)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.error, outputVar.error)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        CourseItem course2 = this.placeholderCourse;
        int hashCode = (course2 == null ? 0 : course2.hashCode()) * 31;
        int hashCode2 = StringOutlines.hashStep(this.courseAndUnits, hashCode, 31);
        int hashCode3 = StringOutlines.hashStep(this.reloadAllUnits, hashCode2, 31);
        int hashCode4 = StringOutlines.hashStep(this.isLoading, hashCode3, 31);
        int hashCode5 = StringOutlines.hashStep(this.proceedToUnit, hashCode4, 31);
        int hashCode6 = StringOutlines.hashStep(this.clearUnit, hashCode5, 31);
        int hashCode7 = StringOutlines.hashStep(this.clearCourse, hashCode6, 31);
        int hashCode8 = StringOutlines.hashStep(this.shouldWarnAboutMobileData, hashCode7, 31);
        int hashCode9 = StringOutlines.hashStep(this.isConnectedToInternet, hashCode8, 31);
        return this.error.hashCode() + hashCode9;
    }

    @Override
    public final String toString() {
        // Printed under the label Output rather than the class name.
        return StringOutlines.finish(new StringBuilder("Output(placeholderCourse=").append(this.placeholderCourse).append(", courseAndUnits=").append(this.courseAndUnits)
                .append(", reloadAllUnits=").append(this.reloadAllUnits).append(", isLoading=").append(this.isLoading).append(", proceedToUnit=")
                .append(this.proceedToUnit).append(", clearUnit=").append(this.clearUnit).append(", clearCourse=").append(this.clearCourse)
                .append(", shouldWarnAboutMobileData=").append(this.shouldWarnAboutMobileData).append(", isConnectedToInternet=").append(this.isConnectedToInternet)
                .append(", error="), this.error, ")");
    }
}
