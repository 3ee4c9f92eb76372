/*
 * Base class for entries in a mixed course and category list. getId returns the id of the wrapped
 * course or category.
 */
package course;

import kotlin.NoWhenBranchMatchedException;

public abstract class ListItem {

    public final int getId() {
        if (this instanceof CourseListItem) {
            return ((CourseListItem) this).course.id;
        }
        // Any subclass other than the two handled here throws NoWhenBranchMatchedException.
        if (!(this instanceof CategoryItem)) {
            throw new NoWhenBranchMatchedException();
        }
        return ((CategoryItem) this).category.id;
    }
}
