/*
 * List entry that wraps one CourseItem so courses and categories can share one list. Equality and
 * string form come from the wrapped item, and ListItem.getId returns its id.
 */
package course;

import kotlin.jvm.internal.Intrinsics;

public final class CourseListItem extends ListItem {
    public final CourseItem course;

    public CourseListItem(CourseItem courseItem) {
        super();
        this.course = courseItem;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CourseListItem)) {
            return false;
        }
        // Equal when the wrapped items are equal under CourseItem's field-subset comparison.
        return Intrinsics.areEqual(this.course, ((CourseListItem) obj).course);
    }

    @Override
    public final int hashCode() {
        return this.course.hashCode();
    }

    @Override
    public final String toString() {
        return "Course(course=" + this.course + ")";
    }
}
