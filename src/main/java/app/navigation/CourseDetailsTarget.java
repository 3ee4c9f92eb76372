/*
 * A navigation target for a course's details screen, holding a screen id and a course id. Equality
 * and hashing cover both fields, so two targets for the same screen and course are interchangeable
 * in lists and maps. NavigationController turns it into a COURSE_DETAILS request by its class,
 * reading only courseId.
 */
package app.navigation;

import com.ixnolor.android.core.application.ui.NavigationScreens;

import io.realm.StringOutlines;

import kotlin.jvm.internal.Intrinsics;

public final class CourseDetailsTarget extends ScreenTarget {
    public final NavigationScreens.Ids screenId;
    public final int courseId;

    public CourseDetailsTarget(NavigationScreens.Ids screenId, int courseId) {
        super();
        // The null check matters because hashCode calls screenId.hashCode() without a guard.
        Intrinsics.checkNotNullParameter(screenId, "screenId");
        this.screenId = screenId;
        this.courseId = courseId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CourseDetailsTarget)) {
            return false;
        }
        CourseDetailsTarget courseDetailsTarget = (CourseDetailsTarget) obj;
        return Intrinsics.areEqual(this.screenId, courseDetailsTarget.screenId) && this.courseId == courseDetailsTarget.courseId;
    }

    @Override
    public final int hashCode() {
        // The usual 31-multiplier combination, e.g. a screenId hash of 7 and courseId 5 give
        // 7*31+5 = 222.
        return (this.screenId.hashCode() * 31) + this.courseId;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CourseDetails(screenId=");
        sb.append(this.screenId);
        sb.append(", courseId=");
        // finishInt adds the course id and the closing text to the builder and returns the
        // finished string.
        return StringOutlines.finishInt(sb, this.courseId, ")");
    }
}
