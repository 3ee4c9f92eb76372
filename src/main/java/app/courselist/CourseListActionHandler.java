package app.courselist;

import app.callback.Router;
import app.course.UnitNavigationResult;
import app.model.AccessActive;
import app.sync.UnitFetchAction;
import app.unit.CourseRouteArgs;

import com.ixnolor.android.core.application.app.settings.CourseListSort;
import com.ixnolor.android.core.application.ui.NavigationScreens;

import course.CourseItem;

import kotlin.jvm.functions.Function1;

import handlers.CourseListConsumer;

import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.operators.observable.ObservableDoFinally;
import io.reactivex.rxjava3.internal.operators.observable.ObservableDoOnEach;
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap;

import java.util.Collection;

import kotlin.jvm.internal.Intrinsics;

import loading.LoadingStateAction;

import mappers.CourseResultMapper;

import navigation.NavigationRequest;

import progress.ProgressObservables;

import results.ResultMapper;

import routing.PrerequisiteMapper;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.functions.Action;

import io.reactivex.rxjava3.functions.Consumer;

import schedulers.AppSchedulers;

import settings.PreferenceSettingsManager;

import units.UnitListUseCase;

/**
 * One handler per view-model action, chosen by which. 0 refreshes the list, 1 opens course
 * details, and any other value opens the course's unit.
 */
public final class CourseListActionHandler implements Function1 {
    public final int which;
    public final CourseListViewModel viewModel;

    public CourseListActionHandler(CourseListViewModel viewModel, int which) {
        this.which = which;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object o1) {
        switch (which) {
            case 0:
                {
                    RefreshParams refreshParams = (RefreshParams) o1;
                    Intrinsics.checkNotNullParameter(refreshParams, "refreshParams");
                    CourseListViewModel viewModel = this.viewModel;
                    CourseListState state = viewModel.state;
                    // The new params are stored first, because the sort below is read back from
                    // the state.
                    state.refreshParams = refreshParams;
                    CourseListState state1 = viewModel.state;
                    CourseListSort sort = state1.refreshParams.sort;
                    PreferenceSettingsManager settings = (PreferenceSettingsManager) viewModel.settings;
                    Intrinsics.checkNotNullParameter(sort, "value");
                    String sortName = sort.name();
                    settings.preferences.putString(sortName, "settings.course_sort_type");
                    CourseListSort currentSort = state1.refreshParams.sort;
                    // The sort is saved and pushed when the handler is invoked, before the
                    // returned observable is subscribed, so subscribers see the new order even if
                    // loading fails.
                    viewModel.sortSubject.onNext(currentSort);
                    boolean reload = refreshParams.reload;
                    SchedulerProvider schedulers = viewModel.schedulers;
                    Observable observable;
                    // Reuse the cached courses unless a reload was asked for
                    if (!reload && !((Collection) viewModel.courses).isEmpty()) {
                        // The cached list is emitted as it is, without remapping, on the
                        // background scheduler.
                        observable = Observable.just(viewModel.courses).subscribeOn(((AppSchedulers) schedulers).background());
                    } else {
                        boolean reload1 = refreshParams.reload;
                        ObservableMap mapped = viewModel.coursesUseCase.repository.getCourses(reload1).subscribeOn(((AppSchedulers) schedulers).background()).map(CourseSortMapper.COURSES_TO_ITEMS);
                        CourseListConsumer onNext = new CourseListConsumer(3, viewModel);
                        Consumer onError = Functions.EMPTY_CONSUMER;
                        Action onComplete = Functions.EMPTY_ACTION;
                        // Fetched courses are wrapped as items, then passed to the consumer on
                        // each emission before the result mapping. Errors and completion get no
                        // extra handling here.
                        observable = new ObservableDoOnEach(mapped, onNext, onError, onComplete);
                    }
                    // Both branches end in the same mapping, so the result always carries the
                    // params that caused it.
                    return observable.map(new ResultMapper(3, refreshParams));
                }
            case 1:
                {
                    CourseItem course = (CourseItem) o1;
                    Intrinsics.checkNotNullParameter(course, "course");
                    CourseListViewModel viewModel = this.viewModel;
                    NavigationRequest request = new NavigationRequest(NavigationScreens.Ids.COURSE_DETAILS, new CourseRouteArgs(course.id, course));
                    PrerequisiteMapper.navigate(viewModel.router, request);
                    // Navigation happens as a side effect, and the same course is returned
                    // unchanged.
                    return course;
                }
            default:
                {
                    CourseItem course = (CourseItem) o1;
                    Intrinsics.checkNotNullParameter(course, "course");
                    int courseId = course.id;
                    Integer boxedId = courseId;
                    CourseListViewModel viewModel = this.viewModel;
                    // The course id is remembered as the last position before any loading starts.
                    viewModel.lastPosition = boxedId;
                    UnitListUseCase unitListUseCase = viewModel.unitListUseCase;
                    Intrinsics.checkNotNullParameter(unitListUseCase, "unitListUseCase");
                    Router router = viewModel.router;
                    Intrinsics.checkNotNullParameter(router, "router");
                    Integer unitId = course.maxScore;
                    Observable observable;
                    // maxScore is tried as the unit id first, then nextUnitId. If both are null,
                    // nothing is loaded and an access-active result routes to the course.
                    if (unitId == null && (unitId = course.nextUnitId) == null) {
                        observable = Observable.just(new UnitNavigationResult(AccessActive.INSTANCE, new CourseRouteAction(course, 0, router)));
                    } else {
                        int intValue = unitId;
                        observable = unitListUseCase.load(courseId, intValue).map(new UnitFetchAction(router, course, intValue, 2));
                    }
                    // The loading action runs on completion, error or disposal, so the loading
                    // state for this course is always cleared.
                    LoadingStateAction onTerminate = new LoadingStateAction(viewModel, 1, course);
                    return ProgressObservables.withProgress(new ObservableDoFinally(observable, onTerminate, 0)
                            .map(new CourseResultMapper(3, course)));
                }
        }
    }
}
