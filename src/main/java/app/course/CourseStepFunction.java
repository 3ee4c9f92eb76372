package app.course;

import app.messages.NetworkMonitor;
import app.model.AccessActive;
import app.model.UnitEntity;
import app.sync.CourseAccessChecker;
import app.unit.UnitTypes;
import com.ixnolor.android.core.platform.content.unit_content_downloader.impl.RealtimeDownloadRequest;
import courses.Course;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;
import schedulers.AppSchedulers;
import session.model.CourseHolder;

/**
 * Kind 1 of opening a unit: an open unit with downloadable content is asked for at once (its
 * download starts, or goes first in the queue) while the phone is online; the access status
 * passes on.
 */
public final class CourseStepFunction implements Function {
    public final CourseHolder unitHolder;
    public final CourseAccessChecker checker;
    public final CourseHolder courseHolder;
    public final int kind;

    public CourseStepFunction(CourseHolder unitHolder, CourseAccessChecker checker, CourseHolder courseHolder, int kind) {
        this.unitHolder = unitHolder;
        this.checker = checker;
        this.courseHolder = courseHolder;
        this.kind = kind;
    }

    @Override
    public Object apply(Object status) {
        UnitEntity unit = (UnitEntity) unitHolder.value;
        Course course = (Course) courseHolder.value;
        if (unit == null || course == null || status != AccessActive.ACTIVE || !UnitTypes.isDownloadable(unit)
                || !((NetworkMonitor) checker.reachabilityManager).isOnline()) {
            return Observable.just(status);
        }
        return Observable.create(new RealtimeDownloadRequest(checker.unitContentDownloader, unit.getId(), unit, course.getId()))
                .subscribeOn(((AppSchedulers) checker.schedulers).io())
                .map(requested -> status)
                .defaultIfEmpty(status);
    }
}
