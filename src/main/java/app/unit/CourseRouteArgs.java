package app.unit;

import app.coursedetails.CourseDetailsFragment;

import course.CourseItem;

import kotlin.jvm.functions.Function0;

/**
 * The course details screen's factory: a CourseDetailsFragment for a course (its id, and the
 * course as shown where the caller has it), handed to it once the screen is created.
 */
public final class CourseRouteArgs implements Function0 {
    public final int courseId;
    public final CourseItem course;

    public CourseRouteArgs(int courseId, CourseItem course) {
        this.courseId = courseId;
        this.course = course;
    }

    @Override
    public final Object invoke() {
        CourseDetailsFragment fragment = new CourseDetailsFragment();
        fragment.argumentsSetup = () -> {
            fragment.getStateHolder().state.course = this.course;
            fragment.getCourseViewModel().state.courseId = this.courseId;
            fragment.getCourseViewModel().course = this.course;
            return kotlin.Unit.INSTANCE;
        };
        return fragment;
    }
}
