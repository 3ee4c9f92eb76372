/*
 * View model of the unified search screen. It holds the services, the query state and the kept
 * course-and-unit and file results that UnifiedSearchAction reads and writes. The constructor
 * creates two search tasks and three recent-search tasks, each with a UnifiedSearchAction of the
 * matching type, then wraps them as SearchTask values. The merged results of the two searches feed
 * a SearchHistory. The query relay is the one inside queryState, so queries pushed by the course
 * search reach subscribers of query.
 */
package search.ui;

import schedulers.SchedulerProvider;
import app.base.BaseViewModel;
import app.base.LongRunningTask;
import app.callback.Router;
import app.content.CourseSearchUseCase;
import app.content.UnitDownloadUseCase;
import logging.CrashLogger;
import app.core.InstabugBridge;

import kotlin.jvm.internal.Intrinsics;

import com.ixnolor.android.core.application.ui.base.Mode;

import java.util.List;

import android.app.Application;
import io.reactivex.rxjava3.core.Observable;
import kotlin.Unit;
import subjects.ValueRelay;
import static org.koin.java.KoinJavaComponent.get;

public final class UnifiedSearchViewModel extends BaseViewModel {

    /**
     * Null means nothing is kept. The search actions clear these before each fetch and reuse them
     * only for a repeated, unforced query.
     */
    public CourseAndUnitResults courseAndUnitResults;
    public List fileResults;

    public final Router router;
    public final SchedulerProvider schedulers;

    public final UnitDownloadUseCase unitListUseCase;

    public final CourseSearchUseCase useCase;

    public final io.realm.internal.SearchQueryState queryState;

    public final LongRunningTask coursesAndUnitsTask;
    public final LongRunningTask filesTask;
    public final LongRunningTask deleteRecentSearchTask;
    public final LongRunningTask deleteAllRecentSearchesTask;
    public final LongRunningTask recentSearchesTask;

    /** The query as typed, read at once or followed. */
    public final ValueRelay<String> query;
    public final SearchState searchState;
    public final SearchTask<CourseAndUnitResults> coursesAndUnitsSearch;
    public final SearchTask<List<Object>> filesSearch;
    public final SearchTask<Object> removeRecentSearch;
    public final SearchTask<Object> clearRecentSearches;
    public final SearchTask<List<Object>> recentSearches;
    public final SearchHistory searchHistory;

    /** The view model with the app's services (the screen makes it for itself). */
    public UnifiedSearchViewModel(Application application) {
        // Koin's get resolves the logger, router and schedulers, while the two use cases come from
        // the app's dependency holder and a KoinLazy.
        this(get(CrashLogger.class), get(Router.class), get(SchedulerProvider.class), app.di.Dependencies.holder.unitDownloadUseCase(), (CourseSearchUseCase) new app.sync.KoinLazy(22).koinLazy.getValue());
    }

    public UnifiedSearchViewModel(CrashLogger crashLog, Router router, SchedulerProvider schedulers, UnitDownloadUseCase unitDownloadUseCase, CourseSearchUseCase useCase) {
        super();
        Intrinsics.checkNotNullParameter(crashLog, "crashLog");
        Intrinsics.checkNotNullParameter(router, "router");
        Intrinsics.checkNotNullParameter(schedulers, "schedulers");
        Intrinsics.checkNotNullParameter(unitDownloadUseCase, "unitListUseCase");
        Intrinsics.checkNotNullParameter(useCase, "useCase");
        this.router = router;
        this.schedulers = schedulers;
        this.unitListUseCase = unitDownloadUseCase;
        this.useCase = useCase;
        this.queryState = new io.realm.internal.SearchQueryState(18);
        // Both searches use Mode.SWITCH_MAP, while the three recent-search tasks below use
        // Mode.FLAT_MAP.
        Mode mode = Mode.SWITCH_MAP;
        this.coursesAndUnitsTask = createTask(mode, new UnifiedSearchAction(this, 0));
        this.filesTask = createTask(mode, new UnifiedSearchAction(this, 1));
        UnifiedSearchAction deleteAction = new UnifiedSearchAction(this, 2);
        Mode mode2 = Mode.FLAT_MAP;
        this.deleteRecentSearchTask = createTask(mode2, deleteAction);
        this.deleteAllRecentSearchesTask = createTask(mode2, new UnifiedSearchAction(this, 3));
        this.recentSearchesTask = createTask(mode2, new UnifiedSearchAction(this, 4));
        ((InstabugBridge) crashLog).logInfo("SCREEN: Unified search");
        // Same relay object as queryState.queries, cast to ValueRelay<String>; the course search
        // pushes each normalized query into it.
        this.query = (ValueRelay<String>) this.queryState.queries;
        this.searchState = new SearchState(this);
        // The wrappers read the task fields, so they have to come after the tasks are created.
        this.coursesAndUnitsSearch = new SearchTask<CourseAndUnitResults>(coursesAndUnitsTask);
        this.filesSearch = new SearchTask<List<Object>>(filesTask);
        this.removeRecentSearch = new SearchTask<Object>(deleteRecentSearchTask);
        this.clearRecentSearches = new SearchTask<Object>(deleteAllRecentSearchesTask);
        this.recentSearches = new SearchTask<List<Object>>(recentSearchesTask);
        // Observable.merge forwards results of either search as they arrive, with no ordering
        // between the two.
        this.searchHistory = new SearchHistory(Observable.merge(coursesAndUnitsSearch.getResult(), filesSearch.getResult()));
    }

    /** The course and unit results of the last search, if kept. */
    public CourseAndUnitResults getLastCoursesAndUnits() {
        return courseAndUnitResults;
    }

    /** The file results of the last search, if kept. */
    public List<Object> getLastFiles() {
        return fileResults;
    }

    /** Empties the query; emits once done. */
    public Observable<Unit> clearSearch() {
        // fromCallable defers the work, so nothing changes until subscription, and each
        // subscription repeats it.
        return Observable.fromCallable(() -> {
            queryState.lastQuery = "";
            // Example: after this, searching "ab" again compares against the empty lastQuery, so
            // it fetches anew even if results for "ab" are still kept.
            queryState.lastFileQuery = "";
            query.onNext("");
            return Unit.INSTANCE;
        });
    }

    /** Drops the kept results, so the next search fetches again. */
    public void resetResults() {
        // Unlike clearSearch, this leaves lastQuery and lastFileQuery as they are, and the null
        // caches alone force the refetch.
        courseAndUnitResults = null;
        fileResults = null;
    }
}
