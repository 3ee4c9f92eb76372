/*
 * Routes a click on a course to one of the adapter's two subjects, deferredUpdates or
 * deferredChanges, chosen by mode; the course is fixed when the listener is built.
 */
package app.courselist;

import android.view.View;

import course.CourseItem;

/**
 * Click listener that forwards a course to one of the adapter's subjects.
 */
public final class CourseClickListener implements View.OnClickListener {

    public final int mode;

    public final CourseListAdapter presenter;

    public final CourseItem course;

    public CourseClickListener(CourseListAdapter courseListAdapter, CourseItem course, int mode) {
        this.mode = mode;
        this.presenter = courseListAdapter;
        this.course = course;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            // Modes 0 and 1 behave alike: the course always goes to deferredUpdates.
            case 0:
                this.presenter.deferredUpdates.onNext(this.course);
                return;
            case 1:
                this.presenter.deferredUpdates.onNext(this.course);
                return;
            default:
                CourseItem course = this.course;
                // Mode 2 example: an accessible course that has not ended goes to deferredChanges;
                // one that is inaccessible or ended goes to deferredUpdates.
                if (!course.accessible || course.ended) this.presenter.deferredUpdates.onNext(course);
                else this.presenter.deferredChanges.onNext(course);
                return;
        }
    }

    /**
     * The course-first constructor selects mode 2, the branch that checks access.
     */
    public CourseClickListener(CourseItem course, CourseListAdapter courseListAdapter) {
        this.mode = 2;
        this.course = course;
        this.presenter = courseListAdapter;
    }
}
