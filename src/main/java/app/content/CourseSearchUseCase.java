package app.content;

import schedulers.SchedulerProvider;
import app.dispatch.TaskDispatcher;
import app.quiz.QuizRepository;
import app.quiz.RecentSearchRepository;
import app.sync.tasks.LocalCourseRepository;
import profile.ProfileCallback;
import repositories.SearchRepository;
import com.ixnolor.android.core.domain.entities.app.RecentSearchContext;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.subjects.PublishSubject;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

/**
 * The unified search's use case: its course, unit and file sources, and the recent searches
 * (stored, deleted, and the last ones read kept in cachedItems).
 */
public final class CourseSearchUseCase {

    public final SchedulerProvider schedulers;

    public final LocalCourseRepository dbCourses;

    public final QuizRepository coursesRepository;

    public final RecentSearchRepository recentSearchesRepository;

    /** recentSearchesRepository, under the name the unified search reads. */
    public final RecentSearchRepository recentSearchRepository;

    /** dbCourses, under the name the course-and-unit search reads (MultiDispatcher 23). */
    public final LocalCourseRepository repository;

    /** The unified search's course and shared-file sources. */
    public final SearchRepository searchRepository;

    public Object cachedItems;

    public final PublishSubject searchSubject;

    public CourseSearchUseCase(
            final SchedulerProvider schedulers,
            final LocalCourseRepository dbCourses,
            final QuizRepository coursesRepository,
            final RecentSearchRepository recentSearchesRepository
    ) {
        Intrinsics.checkNotNullParameter(schedulers, "schedulers");
        Intrinsics.checkNotNullParameter(dbCourses, "dbCourses");
        Intrinsics.checkNotNullParameter(coursesRepository, "coursesRepository");
        Intrinsics.checkNotNullParameter(recentSearchesRepository, "recentSearchesRepository");

        this.schedulers = schedulers;
        this.dbCourses = dbCourses;
        this.coursesRepository = coursesRepository;
        this.recentSearchesRepository = recentSearchesRepository;
        this.recentSearchRepository = recentSearchesRepository;
        this.repository = dbCourses;
        this.searchRepository = new SearchRepository(coursesRepository.serverAPI::request, schedulers, coursesRepository);

        // Holds the recent searches last read (records.UnitRecord), less the ones deleted since.
        cachedItems = EmptyList.INSTANCE;
        searchSubject = PublishSubject.create();
    }

    /**
     * Stores a query of the unified search as its latest recent search (a repeated query moves to
     * the top); emits Unit once written.
     */
    public final Observable saveRecentSearch(final String query) {
        return Observable.fromCallable(() -> {
            io.realm.Realm realm = io.realm.Realm.getDefaultInstance();
            try {
                app.data.realm.RecentSearchDb search = new app.data.realm.RecentSearchDb();
                search.setQuery(query);
                search.setContext(RecentSearchContext.UNIFIED.name());
                search.setTimestamp(System.currentTimeMillis() / 1000);
                search.setId(RecentSearchContext.UNIFIED.name() + ":" + query);
                realm.executeTransaction(transaction -> transaction.insertOrUpdate(search));
            } finally {
                realm.close();
            }
            return Unit.INSTANCE;
        });
    }
}
