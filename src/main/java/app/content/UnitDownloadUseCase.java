/*
 * Use case for fetching, loading and clearing unit content. downloadCourseContent fetches a course
 * through the access status provider. It runs the course through four chained flatMap steps that
 * share two CourseHolder objects. loadUnitContent emits a unit through AssignmentSubmitter and
 * refreshes it with UnitStateMapper type 1 on the background scheduler before returning to main.
 * clearUnitContent and clearCourseContent share one Realm routine that stops downloads, deletes
 * files and marks each matched download as not downloaded.
 */
package app.content;

import schedulers.SchedulerProvider;
import app.support.ActionDispatcher;
import config.LoggerConfig;
import app.course.CourseStepFunction;
import app.network.ApiCache;
import app.quiz.QuizRepository;
import session.model.CourseHolder;
import app.sync.CourseAccessChecker;
import app.sync.CourseAccessMapper;
import app.sync.tasks.DownloadRepository;
import app.sync.tasks.LocalCourseRepository;
import app.unit.AssignmentSubmitter;
import com.ixnolor.android.core.platform.content.unit_content_downloader.impl.UnitContentDownloader;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;
import schedulers.AppSchedulers;

public class UnitDownloadUseCase {

    public final SchedulerProvider schedulers;

    public final ApiCache reachabilityManager;

    public final QuizRepository coursesRepository;

    public final UnitContentDownloader unitContentDownloader;

    public final LocalCourseRepository dbCourses;

    public final DownloadRepository dbDownloads;

    public final CourseAccessChecker unitAccessStatusProvider;

    public UnitDownloadUseCase(
            final SchedulerProvider schedulers,
            final ApiCache reachabilityManager,
            final QuizRepository coursesRepository,
            final UnitContentDownloader unitContentDownloader,
            final LocalCourseRepository dbCourses,
            final DownloadRepository dbDownloads,
            final CourseAccessChecker unitAccessStatusProvider
    ) {
        Intrinsics.checkNotNullParameter(schedulers, "schedulers");
        Intrinsics.checkNotNullParameter(reachabilityManager, "reachabilityManager");
        Intrinsics.checkNotNullParameter(coursesRepository, "coursesRepository");
        Intrinsics.checkNotNullParameter(unitContentDownloader, "unitContentDownloader");
        Intrinsics.checkNotNullParameter(dbCourses, "dbCourses");
        Intrinsics.checkNotNullParameter(dbDownloads, "dbDownloads");
        Intrinsics.checkNotNullParameter(unitAccessStatusProvider, "unitAccessStatusProvider");

        this.schedulers = schedulers;
        this.reachabilityManager = reachabilityManager;
        this.coursesRepository = coursesRepository;
        this.unitContentDownloader = unitContentDownloader;
        this.dbCourses = dbCourses;
        this.dbDownloads = dbDownloads;
        this.unitAccessStatusProvider = unitAccessStatusProvider;
    }

    /**
     * Loads the course through the access status provider and runs it through
     * its chained steps, which share the two holders below.
     */
    public final Observable downloadCourseContent(
            final int courseId,
            final int unitId
    ) {
        // holder for data prepared throughout composite operation
        final CourseHolder courseHolder = new CourseHolder(3);
        // Both holders are created per call, so concurrent downloads never share state. Each later
        // step receives the same two instances, which pass data between steps beyond what each
        // flatMap emits.
        final CourseHolder response = new CourseHolder(3);

        // Uses the provider's repository and schedulers rather than this class's fields, with both
        // flags passed as false.
        final Observable course = unitAccessStatusProvider.coursesRepository.fetchCourse(courseId, false, false);
        final AppSchedulers appSchedulers = (AppSchedulers) unitAccessStatusProvider.schedulers;

        final Function mapCourse = new CourseAccessMapper(unitAccessStatusProvider, unitId, courseHolder, courseId, response);

        // Each flatMap uses unbounded concurrency, and only the last step's output is switched to
        // the main scheduler.
        return course
                .subscribeOn(appSchedulers.io())
                .flatMap(mapCourse, Integer.MAX_VALUE)
                .flatMap(new CourseStepFunction(response, unitAccessStatusProvider, courseHolder, 1), Integer.MAX_VALUE)
                .flatMap(new LoggerConfig(unitAccessStatusProvider, courseHolder, response, 2), Integer.MAX_VALUE)
                .flatMap(new ActionDispatcher(courseHolder, 1, unitAccessStatusProvider), Integer.MAX_VALUE)
                .observeOn(appSchedulers.main());
    }

    public final Observable loadUnitContent(final int id) {
        // Tag 5 with this use case and the id drives the emitter passed to Observable.create.
        final AssignmentSubmitter loader = new AssignmentSubmitter(this, id, 5);
        final Observable source = Observable.create(loader);
        final AppSchedulers appSchedulers = (AppSchedulers) schedulers;
        // Type 1 selects UnitStateMapper's Pair branch, so the emitter must emit kotlin Pair
        // values. That branch performs a Realm write, which is why the map runs after
        // observeOn(background) rather than on main.
        return source.subscribeOn(appSchedulers.io())
                .observeOn(appSchedulers.background())
                .map(new UnitStateMapper(this, id, 1))
                .observeOn(appSchedulers.main());
    }

    /** Removes a unit's downloaded content: its download stops, its files go, and it is stored as not downloaded. */
    public final void clearUnitContent(final int unitId) {
        clearContent("unitId", unitId);
    }

    /** Removes the downloaded content of every unit of a course. */
    public final void clearCourseContent(final int courseId) {
        // The course id is matched against the stored downloads' groupId field.
        clearContent("groupId", courseId);
    }

    private void clearContent(final String field, final int id) {
        // The whole loop runs in one RealmExecutor call, so all matching downloads are handled in
        // a single pass.
        database.RealmExecutor.execute(realm -> {
            // An id with no stored downloads finds nothing and leaves everything unchanged.
            for (Object stored : DownloadRepository.queryDownloads(realm).equalTo(field, id).findAll()) {
                app.model.UnitDownloadState download = (app.model.UnitDownloadState) stored;
                unitContentDownloader.removeActiveDownload(download.getUnitId());
                unitContentDownloader.fileUtils.deleteFile(unitContentDownloader.buildUnitPath(download));
                // The status changes only after the download has been stopped and its files
                // deleted.
                download.setStatus(com.ixnolor.android.core.domain.entities.unit.UnitDownloadStatusEnum.not_downloaded);
            }
            return kotlin.Unit.INSTANCE;
        });
    }
}
