/*
 * Runs the unified search screen's actions as one Function1 whose type picks the branch:
 * course-and-unit search, file search, deleting one recent search, deleting all of them, loading
 * them, and handling a tapped result. Both search branches normalize the query and answer queries
 * under two characters with empty results. Otherwise they reuse the view model's kept results for
 * a repeated, unforced query, or save a recent search and fetch anew. Both share queryState, whose
 * lastQuery and lastFileQuery decide what counts as repeated. The recent-search branches go
 * through the use case's repository in the UNIFIED context.
 */
package search.ui;

import io.reactivex.rxjava3.functions.Action;

import api.SearchApi;

import app.callback.Router;
import app.content.ContentMappers;
import app.content.CourseSearchUseCase;
import app.database.migrations.DatabaseMigrations;
import app.dispatch.MultiDispatcher;
import app.dispatch.ActionDispatcher;
import app.helpers.AppHelpers;
import app.messages.MessageRepository;
import schedulers.AppSchedulers;
import app.search.SearchFunction;
import app.ixnolor.rx.CallbackDispatcher;
import app.sync.DomainRequest;
import app.sync.tasks.RecentSearchCallable;
import app.sync.tasks.ProfileRepository;
import app.util.ListUtils;

import io.reactivex.rxjava3.core.Observable;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.EmptyList;

import com.ixnolor.android.core.application.ui.NavigationScreens;
import com.ixnolor.android.core.application.ui.unified_search.UnifiedSearchViewModel.ServerRefresh;
import com.ixnolor.android.core.domain.entities.app.RecentSearchContext;

import io.reactivex.rxjava3.functions.Consumer;

import course.CourseItem;

import kotlin.NoWhenBranchMatchedException;

import files.SearchResultItem;

import app.providers.ScreenProvider;

import kotlin.jvm.functions.Function1;


import common.Clock;


import java.util.List;

import mapping.ItemResultMapper;

import navigation.NavigationRequest;

import io.reactivex.rxjava3.internal.observers.LambdaObserver;

import app.quiz.RecentSearchRepository;
import repositories.RepositoryMappers;
import repositories.SearchRepository;

import results.ErrorResult;

import app.unit.CourseRouteArgs;

import routing.PrerequisiteMapper;

import search.items.CourseSearchItem;
import search.items.FileSearchItem;
import search.items.RecentSearchItem;
import search.items.SearchItem;
import search.items.UnitSearchItem;



import subjects.ValueRelay;


import kotlin.Unit;

import app.ui.fileviewer.FileViewerRequest;
import io.reactivex.rxjava3.internal.functions.Functions;
import kotlin.Result;
import kotlin.collections.CollectionsKt;

/**
 * Each value of type selects one branch of invoke. The view model builds types 0 to 4, 5 has its
 * own branch, the default (the screen's result tap). The expected class of obj differs
 * per branch, and a wrong one fails at the cast.
 */
public final class UnifiedSearchAction implements Function1 {

    public final int type;
    /**
     * Source of the use case, schedulers, router, query state and kept results that the branches
     * read or update.
     */
    public final UnifiedSearchViewModel viewModel;

    public UnifiedSearchAction(UnifiedSearchViewModel viewModel, int type) {
        this.type = type;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                {
                    // Null passes this cast and is rejected by the check below.
                    RefreshParams refreshParams = (RefreshParams) obj;
                    Intrinsics.checkNotNullParameter(refreshParams, "params");
                    // The normalized query, not the typed one, is what gets compared, stored and
                    // searched.
                    String query = Clock.normalize(refreshParams.query);
                    ServerRefresh refresh = ServerRefresh.ALL;
                    ServerRefresh refreshFromServer = refreshParams.refreshFromServer;
                    // Only ALL and COURSES_AND_UNITS ask the repository to refresh from the
                    // server. FILES still skips the kept results, because forceRefresh is set for
                    // it.
                    boolean refreshCoursesAndUnits = refreshFromServer == refresh
                            || refreshFromServer == ServerRefresh.COURSES_AND_UNITS;
                    int length = query.length();
                    UnifiedSearchViewModel viewModel = this.viewModel;
                    Observable result;
                    // Queries shorter than two characters are not searched
                    if (length < 2) {
                        // A short query is still recorded and pushed to the query relay, but the
                        // kept results are left as they are and the empty results are not stored.
                        io.realm.internal.SearchQueryState queryState = viewModel.queryState;
                        queryState.lastQuery = query;
                        ((ValueRelay) queryState.queries).onNext(query);
                        result = Observable.just(new CourseAndUnitResults(CollectionsKt.emptyList(), CollectionsKt.emptyList()));
                    } else {
                        // Example: with lastQuery "ab", a call for "ab" with NONE reuses
                        // courseAndUnitResults if it is set, while the same call with ALL or FILES
                        // fetches again.
                        boolean sameQuery = query.equals(viewModel.queryState.lastQuery);
                        io.realm.internal.SearchQueryState queryState = viewModel.queryState;
                        if (sameQuery && !refreshParams.forceRefresh) {
                            CourseAndUnitResults cached = viewModel.courseAndUnitResults;
                            // A null cache means nothing is kept, so even a repeated query falls
                            // through to the fetch below.
                            if (cached != null) {
                                queryState.lastQuery = query;
                                ((ValueRelay) queryState.queries).onNext(query);
                                return Observable.just(cached);
                            }
                        }
                        // Clearing first means a later repeat of this query can only reuse results
                        // kept after this fetch, never older ones.
                        viewModel.courseAndUnitResults = null;
                        queryState.lastQuery = query;
                        ((ValueRelay) queryState.queries).onNext(query);
                        CourseSearchUseCase useCase = viewModel.useCase;
                        Observable saveSearch = useCase.saveRecentSearch(query);
                        Consumer emptyConsumer = Functions.emptyConsumer();
                        // An error while saving goes through Functions.ON_ERROR_MISSING to
                        // RxJava's global error handler rather than into the returned search.
                        Consumer errorHandler = Functions.ON_ERROR_MISSING;
                        Action emptyAction = Functions.EMPTY_ACTION;
                        // The recent search is stored without waiting for the result
                        saveSearch.subscribe(new LambdaObserver(emptyConsumer, errorHandler, emptyAction, Functions.emptyConsumer()));
                        Observable search = useCase.searchRepository.searchCoursesAndUnits(refreshCoursesAndUnits);
                        AppSchedulers useCaseSchedulers = (AppSchedulers) useCase.schedulers;
                        // The repository call runs on the use case's background scheduler and
                        // passes through SearchFunction with the query. It then goes through
                        // flatMap with MultiDispatcher, where Integer.MAX_VALUE lets any number of
                        // inner streams run at once. Finally it switches to the view model's
                        // background scheduler for ResultMapper.COURSES_AND_UNITS.
                        Observable mapped = search.subscribeOn(useCaseSchedulers.background())
                                .observeOn(useCaseSchedulers.background()).map(new SearchFunction(query, 1))
                                .flatMap(new MultiDispatcher(useCase, 23, query), Integer.MAX_VALUE)
                                .observeOn(((AppSchedulers) viewModel.schedulers).background())
                                .map(ResultMapper.COURSES_AND_UNITS);
                        // Each mapped result passes through this ActionDispatcher before it
                        // reaches the caller.
                        ActionDispatcher onResults = new ActionDispatcher(13, viewModel);
                        result = mapped.doOnNext(onResults);
                    }
                    return result;
                }
            case 1:
                {
                    RefreshParams refreshParams2 = (RefreshParams) obj;
                    Intrinsics.checkNotNullParameter(refreshParams2, "params");
                    // Normalized as in the course search, but this branch tracks lastFileQuery and
                    // never pushes into the query relay.
                    String query2 = Clock.normalize(refreshParams2.query);
                    int length = query2.length();
                    UnifiedSearchViewModel viewModel = this.viewModel;
                    if (length >= 2) {
                        ServerRefresh refresh = ServerRefresh.ALL;
                        ServerRefresh refreshFromServer = refreshParams2.refreshFromServer;
                        // COURSES_AND_UNITS is the only refresh value that skips the file search.
                        // It falls through to the empty list below, as a short query does.
                        if (refreshFromServer == refresh || refreshFromServer == ServerRefresh.FILES
                                || refreshFromServer == ServerRefresh.NONE) {
                            boolean sameQuery = query2.equals(viewModel.queryState.lastFileQuery);
                            io.realm.internal.SearchQueryState queryState = viewModel.queryState;
                            // Example: with lastFileQuery "ab" and fileResults set, NONE for "ab"
                            // emits the kept list at once, while ALL or FILES drops it and asks
                            // the server again.
                            if (sameQuery && !refreshParams2.forceRefresh) {
                                List list = viewModel.fileResults;
                                if (list != null) {
                                    queryState.lastFileQuery = query2;
                                    return Observable.just(list);
                                }
                            }
                            viewModel.fileResults = null;
                            queryState.lastFileQuery = query2;
                            CourseSearchUseCase useCase = viewModel.useCase;
                            Observable saveSearch = useCase.saveRecentSearch(query2);
                            Consumer emptyConsumer = Functions.emptyConsumer();
                            Consumer errorHandler = Functions.ON_ERROR_MISSING;
                            Action emptyAction = Functions.EMPTY_ACTION;
                            // The recent search is saved here too, detached the same way, so its
                            // errors also reach RxJava's global handler.
                            saveSearch.subscribe(new LambdaObserver(emptyConsumer, errorHandler, emptyAction, Functions.emptyConsumer()));
                            SearchRepository searchRepository = useCase.searchRepository;
                            SearchApi searchApi = searchRepository.searchApi;
                            // Unlike the course branch, this goes straight to searchApi with a
                            // DomainRequest for the query. The response is mapped by
                            // RepositoryMappers.SHARED_FILES, then by
                            // ContentMappers.FILES_RESPONSE on the repository's io scheduler.
                            Observable filesResponse = searchApi.request(new DomainRequest(query2, 4))
                                    .map(RepositoryMappers.SHARED_FILES);
                            AppSchedulers repositorySchedulers = (AppSchedulers) searchRepository.schedulers;
                            Observable sharedFiles = filesResponse.subscribeOn(repositorySchedulers.io())
                                    .observeOn(repositorySchedulers.io()).map(ContentMappers.FILES_RESPONSE);
                            AppSchedulers schedulers = (AppSchedulers) viewModel.schedulers;
                            // ResultMapper.FILES runs on the view model's background scheduler,
                            // and the lists are then delivered on its main scheduler, where
                            // CallbackDispatcher sees each one before the caller.
                            Observable files = sharedFiles
                                    .observeOn(schedulers.background()).map(ResultMapper.FILES)
                                    .observeOn(schedulers.main());
                            CallbackDispatcher onFiles = new CallbackDispatcher(12, viewModel);
                            return files.doOnNext(onFiles);
                        }
                    }
                    io.realm.internal.SearchQueryState queryState = viewModel.queryState;
                    // On every path of this branch lastFileQuery ends up holding the call's
                    // normalized query. This path leaves fileResults untouched.
                    queryState.lastFileQuery = query2;
                    return Observable.just(EmptyList.INSTANCE);
                }
            case 2:
                {
                    RecentSearchItem recentSearchItem = (RecentSearchItem) obj;
                    Intrinsics.checkNotNullParameter(recentSearchItem, "item");
                    CourseSearchUseCase courseSearchUseCase = this.viewModel.useCase;
                    // The item's query goes into a one-element list, and that same list is given
                    // to both the repository delete and the ListUtils consumer that sees each
                    // deletion result.
                    List list = CollectionsKt.listOf(recentSearchItem.query);
                    Observable deleted = courseSearchUseCase.recentSearchRepository
                            .delete(list, RecentSearchContext.UNIFIED);
                    Consumer onDeleted = new ListUtils(21, courseSearchUseCase, list, false);
                    Consumer emptyConsumer = Functions.emptyConsumer();
                    Action emptyAction = Functions.EMPTY_ACTION;
                    // Each deletion result is replaced by what ItemResultMapper makes from the
                    // deleted item.
                    return deleted.doOnNext(onDeleted).map(new ItemResultMapper(15, recentSearchItem));
                }
            case 3:
                {
                    Intrinsics.checkNotNullParameter((Unit) obj, "it");
                    CourseSearchUseCase courseSearchUseCase2 = this.viewModel.useCase;
                    RecentSearchContext context = RecentSearchContext.UNIFIED;
                    RecentSearchRepository recentSearchRepository = courseSearchUseCase2.recentSearchRepository;
                    Intrinsics.checkNotNullParameter(context, "context");
                    ProfileRepository dao = recentSearchRepository.dbRecentSearches;
                    // The source is a RecentSearchCallable built with the DAO, the UNIFIED context
                    // and 2. Observable.create runs it for each subscription, which is subscribed
                    // and observed on the DAO's io scheduler.
                    RecentSearchCallable callable = new RecentSearchCallable(dao, context, 2);
                    Observable source = Observable.create(callable);
                    AppSchedulers daoSchedulers = (AppSchedulers) dao.schedulers;
                    Observable deletedAll = source
                            .subscribeOn(daoSchedulers.io()).observeOn(daoSchedulers.io());
                    com.instabug.library.RecentSearchesClearer onDeletedAll = new com.instabug.library.RecentSearchesClearer(4, courseSearchUseCase2);
                    Consumer emptyConsumer = Functions.emptyConsumer();
                    Action emptyAction = Functions.EMPTY_ACTION;
                    // RecentSearchesClearer, given the use case, sees each emission before the
                    // caller does.
                    return deletedAll.doOnNext(onDeletedAll);
                }
            case 4:
                {
                    Intrinsics.checkNotNullParameter((Unit) obj, "it");
                    UnifiedSearchViewModel viewModel = this.viewModel;
                    CourseSearchUseCase courseSearchUseCase3 = viewModel.useCase;
                    RecentSearchContext context = RecentSearchContext.UNIFIED;
                    RecentSearchRepository recentSearchRepository = courseSearchUseCase3.recentSearchRepository;
                    Intrinsics.checkNotNullParameter(context, "context");
                    ProfileRepository dao = recentSearchRepository.dbRecentSearches;
                    // The same callable with 0 in place of 2 is the load source, and its output is
                    // mapped by RepositoryMappers.RECENT_SEARCHES.
                    RecentSearchCallable callable = new RecentSearchCallable(dao, context, 0);
                    Observable recentSearches = Observable.create(callable).map(RepositoryMappers.RECENT_SEARCHES);
                    AppSchedulers useCaseSchedulers = (AppSchedulers) courseSearchUseCase3.schedulers;
                    // Scheduler order: the load subscribes and maps on the use case's io scheduler
                    // through RecentSearchesCacher, then hops to its main scheduler. It then moves
                    // to the view model's background scheduler for ResultMapper.RECENT_SEARCHES,
                    // so the caller receives the models there.
                    return recentSearches.subscribeOn(useCaseSchedulers.io()).observeOn(useCaseSchedulers.io())
                            .map(new com.instabug.bug.view.reporting.RecentSearchesCacher(6, courseSearchUseCase3))
                            .observeOn(useCaseSchedulers.main())
                            .observeOn(((AppSchedulers) viewModel.schedulers).background())
                            .map(ResultMapper.RECENT_SEARCHES);
                }
            default:
                {
                    // Null passes this cast and is stopped by the check.
                    SearchItem searchItem = (SearchItem) obj;
                    Intrinsics.checkNotNullParameter(searchItem, "model");
                    // The returned Boolean is true only for a unit item, which this branch does
                    // not navigate for. Course, file and recent-search items return false.
                    boolean isCourse = searchItem instanceof CourseSearchItem;
                    Router router = this.viewModel.router;
                    boolean handled;
                    if (isCourse) {
                        CourseItem courseItem = ((CourseSearchItem) searchItem).course;
                        int courseId = courseItem.id;
                        // Example: a course item with id 7 navigates to COURSE_DETAILS with
                        // CourseRouteArgs(7, item).
                        PrerequisiteMapper.navigate(router,
                                new NavigationRequest(NavigationScreens.Ids.COURSE_DETAILS, new CourseRouteArgs(courseId, courseItem)));
                        handled = false;
                    } else if (searchItem instanceof UnitSearchItem) {
                        handled = true;
                    } else {
                        if (searchItem instanceof FileSearchItem) {
                            SearchResultItem searchResultItem = ((FileSearchItem) searchItem).file;
                            // parseRequest gets the file's path and name. A null request leaves
                            // the tap without navigation, still returning false.
                            FileViewerRequest viewerFile = DatabaseMigrations.parseRequest(searchResultItem.path, searchResultItem.name);
                            if (viewerFile != null) {
                                PrerequisiteMapper.navigate(router, new NavigationRequest(NavigationScreens.Ids.UNIFIED_FILE_VIEWER,
                                        new ScreenProvider(2, viewerFile)));
                            }
                        } else if (!(searchItem instanceof RecentSearchItem)) {
                            // Any other SearchItem subclass throws NoWhenBranchMatchedException.
                            throw new NoWhenBranchMatchedException();
                        }
                        handled = false;
                    }
                    return handled;
                }
        }
    }
}
