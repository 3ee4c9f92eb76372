package responses;

import app.callback.TaggedCallback;
import app.sync.tasks.CourseRealmTransaction;
import app.sync.tasks.LocalCourseRepository;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;
import java.util.ArrayList;

/**
 * After stored units took their updates (LocalCourseRepository.syncUnits, kind 6): the courses that hold
 * the changed units are recomputed in one write (CourseRealmTransaction kind 1), then Unit follows.
 */
public final class ResponseMapper implements Function {
    public final LocalCourseRepository repository;
    public final int kind;
    public final ArrayList unitIds;

    public ResponseMapper(LocalCourseRepository repository, int kind, ArrayList unitIds) {
        this.repository = repository;
        this.kind = kind;
        this.unitIds = unitIds;
    }

    @Override
    public Object apply(Object done) {
        return Observable.create(new TaggedCallback(14, new CourseRealmTransaction(repository, unitIds, 1)));
    }
}
