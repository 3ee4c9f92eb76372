/*
 * A navigation target for one unit of a course, holding a screen id, a unit id and a course id.
 * Equality and hashing use all three fields, so duplicate targets compare equal.
 * NavigationController builds a COURSE_UNIT request from it, passing courseId before unitId to
 * ActionProvider, the reverse of this constructor's order.
 */
package app.navigation;

import com.ixnolor.android.core.application.ui.NavigationScreens;

import io.realm.StringOutlines;

import kotlin.jvm.internal.Intrinsics;

public final class CourseUnitTarget extends ScreenTarget {
    public final NavigationScreens.Ids screenId;
    public final int unitId;
    public final int courseId;

    /**
     * The argument order is unitId then courseId; swapping two plain ints here compiles silently
     * and points at the wrong unit.
     */
    public CourseUnitTarget(NavigationScreens.Ids screenId, int unitId, int courseId) {
        super();
        Intrinsics.checkNotNullParameter(screenId, "screenId");
        this.screenId = screenId;
        this.unitId = unitId;
        this.courseId = courseId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CourseUnitTarget)) {
            return false;
        }
        CourseUnitTarget courseUnitTarget = (CourseUnitTarget) obj;
        return Intrinsics.areEqual(this.screenId, courseUnitTarget.screenId) && this.unitId == courseUnitTarget.unitId && this.courseId == courseUnitTarget.courseId;
    }

    @Override
    public final int hashCode() {
        // Example with a screenId hash of 7, unitId 2 and courseId 5: (7*31+2)*31+5 = 6794.
        return (((this.screenId.hashCode() * 31) + this.unitId) * 31) + this.courseId;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CourseUnit(screenId=");
        sb.append(this.screenId);
        sb.append(", unitId=");
        sb.append(this.unitId);
        sb.append(", courseId=");
        // finishInt adds courseId and the closing text, producing "CourseUnit(screenId=…,
        // unitId=…, courseId=…)".
        return StringOutlines.finishInt(sb, this.courseId, ")");
    }
}
