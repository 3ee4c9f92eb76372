/*
 * Carries out the course list screen's three user actions against the view model, chosen by a
 * fixed code. A refresh stores the new parameters, saves and emits the sort, then sorts either the
 * cached courses or freshly fetched ones. Tapping a course routes to its details. Opening a course
 * downloads its last or next unit and returns its access status with the course, navigating only
 * when access is active.
 */
package app.courselist;

import schedulers.SchedulerProvider;
import app.callback.Router;
import app.course.UnitNavigationResult;
import app.model.AccessActive;
import app.model.AccessStatus;
import app.navigation.SettingsStore;
import app.sync.UnitFetchAction;
import app.unit.CourseRouteArgs;

import com.ixnolor.android.core.application.app.settings.CourseListSort;
import com.ixnolor.android.core.application.ui.NavigationScreens;

import course.CourseItem;

import kotlin.jvm.functions.Function1;

import java.util.Collection;

import kotlin.jvm.internal.Intrinsics;

import navigation.NavigationRequest;

import course.CourseSorting;

import routing.PrerequisiteMapper;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.functions.Action;

import schedulers.AppSchedulers;

import app.content.UnitDownloadUseCase;

public final class CourseListActionHandler implements Function1 {
    /**
     * Selects the action: 0 refreshes the list, 1 opens course details, and any other value opens
     * the course's unit.
     */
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
                    ScreenState state = viewModel.state;
                    // The params are stored first, so the sort saved and emitted below is the one
                    // just passed in.
                    state.refreshParams = refreshParams;
                    ScreenState state1 = viewModel.state;
                    CourseListSort sort = state1.refreshParams.sort;
                    SettingsStore settings = (SettingsStore) viewModel.settingsManager;
                    Intrinsics.checkNotNullParameter(sort, "value");
                    String sortName = sort.name();
                    // Saves the sort's enum name together with the course-sort settings key
                    // string.
                    settings.keyValueStore.putString(sortName, "settings.course_sort_type");
                    CourseListSort currentSort = state1.refreshParams.sort;
                    // Pushes the new sort to subscribers of the sort subject.
                    viewModel.sortSubject.onNext(currentSort);
                    boolean reload = refreshParams.reload;
                    SchedulerProvider schedulers = viewModel.schedulers;
                    Observable observable;
                    // Reuse the cached courses unless a reload was asked for
                    if (!reload && !((Collection) viewModel.courses).isEmpty()) {
                        observable = Observable.just(viewModel.courses).subscribeOn(((AppSchedulers) schedulers).background());
                    } else {
                        boolean reload1 = refreshParams.reload;
                        // Passes the reload flag on to the repository, runs off the calling thread
                        // and wraps each fetched course as a list item.
                        Observable mapped = viewModel.useCase.coursesRepository.fetchAllCourses(reload1).subscribeOn(((AppSchedulers) schedulers).background()).map(CourseSortMapper.COURSES_TO_ITEMS);
                        // Fetched courses are wrapped as items and kept as the cache on each
                        // emission before the result mapping. Errors and completion get no extra
                        // handling here.
                        observable = mapped.doOnNext(courses -> viewModel.courses = (java.util.List) courses);
                    }
                    // Both branches end in the same sort by order and category, so the cache holds
                    // unsorted items and can be re-sorted under another order without refetching.
                    return observable.map(courses -> CourseSorting.sort((java.util.List) courses, refreshParams.sort, refreshParams.category));
                }
            case 1:
                {
                    CourseItem course = (CourseItem) o1;
                    Intrinsics.checkNotNullParameter(course, "course");
                    CourseListViewModel viewModel = this.viewModel;
                    // Routes to course details with the course id and the course itself; the
                    // course is returned unchanged.
                    NavigationRequest request = new NavigationRequest(NavigationScreens.Ids.COURSE_DETAILS, new CourseRouteArgs(course.id, course));
                    PrerequisiteMapper.navigate(viewModel.router, request);
                    return course;
                }
            default:
                {
                    CourseItem course = (CourseItem) o1;
                    Intrinsics.checkNotNullParameter(course, "course");
                    int courseId = course.id;
                    Integer boxedId = courseId;
                    CourseListViewModel viewModel = this.viewModel;
                    // Marks this course id as in progress until the stream ends; doFinally clears
                    // it on completion, error or disposal.
                    viewModel.lastPosition = boxedId;
                    UnitDownloadUseCase unitListUseCase = viewModel.unitListUseCase;
                    Intrinsics.checkNotNullParameter(unitListUseCase, "unitListUseCase");
                    Router router = viewModel.router;
                    Intrinsics.checkNotNullParameter(router, "router");
                    Integer unitId = course.lastUnitId;
                    Observable observable;
                    // Prefers the last unit and falls back to the next one, so lastUnitId null
                    // with nextUnitId 7 downloads unit 7. With neither, an active result wrapping
                    // a course action is emitted directly and nothing is downloaded.
                    if (unitId == null && (unitId = course.nextUnitId) == null) {
                        observable = Observable.just(new UnitNavigationResult(AccessActive.ACTIVE, new CourseAction(router, course, 0)));
                    } else {
                        int intValue = unitId;
                        // Downloads the content for that unit and maps it to a navigation result
                        // that can open it.
                        observable = unitListUseCase.downloadCourseContent(courseId, intValue).map(new UnitFetchAction(router, intValue, course, 2));
                    }
                    Action onTerminate = () -> viewModel.lastPosition = null;
                    // An open unit is opened; any other access state goes back with the course,
                    // for the screen to explain.
                    return observable.doFinally(onTerminate).map(result -> {
                        UnitNavigationResult navigation = (UnitNavigationResult) result;
                        if (navigation.accessStatus.equals(AccessActive.ACTIVE)) {
                            navigation.navigate.invoke();
                        }
                        return new AccessStatusAndCourse(navigation.accessStatus, course);
                    });
                }
        }
    }
}
