/*
 * Mutable state of the units screen, read and written directly by the view model: the course id,
 * current tab, default refresh parameters, resume state, two optional sheet states and two flags.
 * equals and hashCode cover all eight fields, so a state used as a hash key must not change while
 * stored.
 */
package app.units;

import sheet.SheetState;
import kotlin.jvm.internal.Intrinsics;
import app.startup.CourseResumeState;

public final class UnitsScreenState {
    /**
     * -1 as built by the view model; every course fetch, unit open and course clear reads it at
     * that moment.
     */
    public int courseId;
    public int currentTabIndex;
    /**
     * Stands in for refresh triggers that carry no RefreshParams.
     */
    public RefreshParams refreshParams;
    /**
     * Starts as IdleState and is recomputed by each course load from the course and its snapshots.
     */
    public CourseResumeState courseResumeState;
    public boolean hasLoggedCourse;
    /**
     * Both sheet states may be null; equals and hashCode allow for it.
     */
    public SheetState clearContentSheetState;
    public SheetState unitDownloadSheetState;
    public boolean isReloadingUnits;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UnitsScreenState)) {
            return false;
        }
        UnitsScreenState unitsScreenState = (UnitsScreenState) obj;
        if (this.courseId != unitsScreenState.courseId) {
            return false;
        }
        if (this.currentTabIndex != unitsScreenState.currentTabIndex) {
            return false;
        }
        if (!Intrinsics.areEqual(this.refreshParams, unitsScreenState.refreshParams)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.courseResumeState, unitsScreenState.courseResumeState)) {
            return false;
        }
        if (this.hasLoggedCourse != unitsScreenState.hasLoggedCourse) {
            return false;
        }
        if (!Intrinsics.areEqual(this.clearContentSheetState, unitsScreenState.clearContentSheetState)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.unitDownloadSheetState, unitsScreenState.unitDownloadSheetState)) {
            return false;
        }
        if (this.isReloadingUnits != unitsScreenState.isReloadingUnits) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i2 = ((this.courseId * 31) + this.currentTabIndex) * 31;
        // refreshParams and courseResumeState are dereferenced, so both must be set before
        // hashing; the view model sets them at construction.
        int hashCode = (this.refreshParams.hashCode() + i2) * 31;
        int i4 = (((this.courseResumeState.hashCode() + hashCode) * 31) + (this.hasLoggedCourse ? 1231 : 1237)) * 31;
        SheetState contentSheetState = this.clearContentSheetState;
        int hashCode3 = (i4 + (contentSheetState == null ? 0 : contentSheetState.hashCode())) * 31;
        SheetState sheetState = this.unitDownloadSheetState;
        int i5 = hashCode3 + (sheetState != null ? sheetState.hashCode() : 0);
        // 1231 and 1237 are Boolean.hashCode's values for true and false.
        return (i5 * 31) + (this.isReloadingUnits ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        int i = this.courseId;
        return "State(courseId=" + i + ", currentTabIndex=" + this.currentTabIndex + ", refreshParams=" + ((Object) this.refreshParams) + ", courseResumeState=" + ((Object) this.courseResumeState) + ", hasLoggedCourse=" + this.hasLoggedCourse + ", clearContentSheetState=" + ((Object) this.clearContentSheetState) + ", unitDownloadSheetState=" + ((Object) this.unitDownloadSheetState) + ", isReloadingUnits=" + this.isReloadingUnits + ')';
    }
}
