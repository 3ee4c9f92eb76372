package units;

import course.CourseItem;

import java.util.List;

/**
 * A course as shown, with its units (app.model.UnitEntity) in order.
 */
public final class CourseWithUnits {
    public final CourseItem course;
    public final List units;

    public CourseWithUnits(CourseItem course, List units) {
        this.course = course;
        this.units = units;
    }
}
