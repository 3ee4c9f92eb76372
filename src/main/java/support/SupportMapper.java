package support;

import app.model.UnitEntity;
import app.ui.events.SingleUnitViewModel;
import courses.Course;
import common.SearchState;
import io.reactivex.rxjava3.functions.Function;
import java.util.ArrayList;
import java.util.List;

/**
 * Maps what a repository gives to what a screen keeps. Kind 6: a course (optional) becomes the
 * unit screen's units, kept in its state with the course.
 */
public final class SupportMapper implements Function {
    public final int kind;
    public final Object owner;

    public SupportMapper(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object apply(Object value) {
        switch (kind) {
            case 6: {
                SingleUnitViewModel viewModel = (SingleUnitViewModel) owner;
                // The repository gives the stored course itself (QuizRepository.fetchCourse), or a SearchState of it.
                Course course = (Course) (value instanceof SearchState ? ((SearchState) value).value : value);
                if (course == null) {
                    throw new IllegalStateException("course_not_found");
                }
                viewModel.course = course;
                List<UnitEntity> units = course.getUnits();
                List cache = viewModel.state.unitCache;
                cache.clear();
                if (units != null) {
                    cache.addAll(units);
                }
                return new ArrayList(cache);
            }
            default:
                throw new IllegalStateException("No mapping of kind " + kind);
        }
    }
}
