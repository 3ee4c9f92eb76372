/*
 * Function1 that carries out the view model's actions, chosen by kind. Kind 0 builds the
 * completion stream for the current unit, 1 marks it completed, 2 navigates back on a non-null
 * search state, 3 finds the unit's index, 4 handles a missing index, 5 loads the course's units, 6
 * wraps the course, 7 sets the completing flag, and any other kind completes the current unit.
 * Every branch except 2 reads or writes the view model's shared SingleUnitState, and kinds 0, 1, 3
 * and the default locate the current unit by a linear search of unitCache for unitId.
 */
package app.ui.events;

import caching.CacheHelper;
import kotlin.collections.CollectionsKt;
import com.ixnolor.android.core.domain.entities.app.QuestionContext;
import com.ixnolor.android.core.domain.entities.unit.UnitCompletionMethod;
import com.ixnolor.android.core.domain.entities.unit.UnitCompletionStatus;
import schedulers.AppSchedulers;
import app.dispatch.MultiDispatcher;
import kotlin.jvm.functions.Function1;
import common.SearchState;
import logging.AppLogger;
import app.model.OrderedItemSet;
import app.model.QuestionDetails;
import app.unit.UnitTypes;
import app.model.UnitEntity;
import routing.PrerequisiteMapper;
import results.ErrorResult;
import results.ErrorResultKt;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.core.Observable;
import session.SessionCache;
import support.SupportMapper;
import app.util.AppUtils;
import app.content.UnitDownloadUseCase;

import java.util.Iterator;
import java.util.List;
import kotlin.Unit;

public final class UnitActionFunction implements Function1 {
    public final int kind;
    public final SingleUnitViewModel viewModel;

    public UnitActionFunction(SingleUnitViewModel singleUnitViewModel, int i5) {
        this.kind = i5;
        this.viewModel = singleUnitViewModel;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.kind) {
            case 0: {
                // The Integer passed to completeTask.execute, which UnitSubscriber receives as its
                // value.
                int chunk = (Integer) p0;
                SingleUnitViewModel singleUnitViewModel = this.viewModel;
                Iterator iterator = singleUnitViewModel.state.unitCache.iterator();
                Object next;
                // Finds the first cached unit whose id equals state.unitId, ending with null when
                // none matches; the search runs when invoke is called, not when the Observable is
                // subscribed.
                do {
                    if (!iterator.hasNext()) {
                        next = null;
                        break;
                    }
                    next = iterator.next();
                } while (((UnitEntity) next).getId() != singleUnitViewModel.state.unitId);
                UnitEntity unitEntity = (UnitEntity) next;
                // A null entity is passed on as is; UnitSubscriber logs it and completes the
                // stream without emitting.
                UnitSubscriber unitSubscriber = new UnitSubscriber(singleUnitViewModel, unitEntity, chunk, 0);
                return Observable.create(unitSubscriber);
            }
            case 1: {
                CompletionRequest completionRequestUse = (CompletionRequest) p0;
                Intrinsics.checkNotNullParameter(completionRequestUse, "it");
                if (completionRequestUse.shouldComplete) {
                    SingleUnitState state = this.viewModel.state;
                    Iterator it2 = state.unitCache.iterator();
                    Object next2;
                    do {
                        if (!it2.hasNext()) {
                            next2 = null;
                            break;
                        }
                        next2 = it2.next();
                    } while (((UnitEntity) next2).getId() != state.unitId);
                    UnitEntity unitEntity2 = (UnitEntity) next2;
                    // A missing unit is skipped here without error, unlike the default branch,
                    // which throws.
                    if (unitEntity2 != null) {
                        unitEntity2.setCompletionStatus(UnitCompletionStatus.completed);
                    }
                }
                return Unit.INSTANCE;
            }
            case 2: {
                SearchState state = (SearchState) p0;
                Intrinsics.checkNotNullParameter(state, "it");
                // Only a SearchState whose value is non-null leads to navigating back.
                if (state.value != null) {
                    PrerequisiteMapper.navigateBack(this.viewModel.router);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                List units = (List) p0;
                Intrinsics.checkNotNullParameter(units, "units");
                int size = units.size();
                // Returns the first matching index, so later entries with the same id are never
                // reached.
                for (int i3 = 0; i3 < size; i3++) {
                    if (((UnitEntity) units.get(i3)).getId() == this.viewModel.state.unitId) {
                        return i3;
                    }
                }
                return -1;
            }
            case 4: {
                boolean found;
                // Any negative position, such as the -1 that kind 3 returns, counts as not found.
                if ((Integer) p0 < 0) {
                    SingleUnitViewModel singleUnitViewModel2 = this.viewModel;
                    Throwable unitNotFound = new Throwable("unit_not_found");
                    singleUnitViewModel2.completionSubject.onNext(unitNotFound);
                    PrerequisiteMapper.navigateBack(singleUnitViewModel2.router);
                    found = false;
                } else {
                    found = true;
                }
                return found;
            }
            case 5: {
                ((Boolean) p0).getClass();
                SingleUnitViewModel singleUnitViewModel3 = this.viewModel;
                // The units are kept and shown on the main thread, where the pager reads them. A new SessionCache per invocation, so cached results are not shared between
                // calls.
                SessionCache cache = new SessionCache();
                int i5 = singleUnitViewModel3.state.courseId;
                UnitDownloadUseCase unitDownloadUseCaseUse = singleUnitViewModel3.useCase;
                Observable resultsUse = unitDownloadUseCaseUse.coursesRepository.fetchCourse(i5, false, true);
                AppSchedulers appSchedulersUse = (AppSchedulers) unitDownloadUseCaseUse.schedulers;
                // The fetch runs on io and results arrive on main, SupportMapper kind 6 maps them
                // with the view model, the stream is cached in the fresh SessionCache, tracked in
                // disposables and wrapped as a result.
                return ErrorResultKt.toResult(AppUtils.observeWithErrorTracking(CacheHelper.cache(resultsUse.subscribeOn(appSchedulersUse.io()).observeOn(appSchedulersUse.main()).map(new SupportMapper(6, singleUnitViewModel3)), cache), singleUnitViewModel3.disposables));
            }
            case 6:
                Intrinsics.checkNotNullParameter((List) p0, "it");
                // The list only has to be non-null; the page source is always viewModel.course,
                // which stays null until something assigns it.
                return new SearchState(this.viewModel.course);
            case 7: {
                Boolean value = (Boolean) p0;
                // Unboxing throws when the argument is null.
                this.viewModel.state.isCompleting = value;
                return Unit.INSTANCE;
            }
            default: {
                CompletionInfo completionInfo = (CompletionInfo) p0;
                Intrinsics.checkNotNullParameter(completionInfo, "completionInfo");
                SingleUnitViewModel singleUnitViewModel4 = this.viewModel;
                SingleUnitState state = singleUnitViewModel4.state;
                Iterator it3 = state.unitCache.iterator();
                Object next3;
                do {
                    if (!it3.hasNext()) {
                        next3 = null;
                        break;
                    }
                    next3 = it3.next();
                } while (((UnitEntity) next3).getId() != state.unitId);
                UnitEntity unitEntity3 = (UnitEntity) next3;
                // With no matching unit, the Throwable is thrown unchecked from invoke instead of
                // being returned as an ErrorResult.
                if (unitEntity3 == null) {
                    throw sneakyThrow(new Throwable("unit_not_found"));
                }
                ErrorResult result;
                // Units completed by checkbox, automatic, time or browse go through completeTask,
                // question units are validated first, and any other method completes at once.
                if (unitEntity3.getCompletionMethod() != UnitCompletionMethod.checkbox && unitEntity3.getCompletionMethod() != UnitCompletionMethod.automatic
                        && unitEntity3.getCompletionMethod() != UnitCompletionMethod.time && unitEntity3.getCompletionMethod() != UnitCompletionMethod.browse) {
                    if (unitEntity3.getCompletionMethod() != UnitCompletionMethod.question) {
                        // No server call is needed here: the stream emits one request with
                        // shouldComplete true.
                        CompletionRequest request = new CompletionRequest(completionInfo, true);
                        result = new ErrorResult(Observable.just(request));
                    } else {
                        List questions = UnitTypes.getQuestions(unitEntity3);
                        QuestionDetails question;
                        if (questions != null) {
                            // Only the first question is validated, and an empty list yields null
                            // just like a missing one.
                            question = (QuestionDetails) CollectionsKt.firstOrNull(questions);
                        } else {
                            question = null;
                        }
                        // The empty stream completes without a CompletionRequest, so onCompletion
                        // never runs for these error cases.
                        Observable empty = Observable.empty();
                        AppLogger log = singleUnitViewModel4.log;
                        // Missing questions or missing answers are logged and answered with
                        // ErrorResult over an empty stream rather than an exception.
                        if (question == null) {
                            log.logError("Unit requires to answer a question to complete, but contains no questions!",
                                            null);
                            result = new ErrorResult(empty);
                        } else {
                            OrderedItemSet answers = completionInfo.answers;
                            if (answers == null) {
                                log.logError("Unit requires to answer a question to complete, but no answers were provided!",
                                                null);
                                result = new ErrorResult(empty);
                            } else {
                                QuestionContext context = QuestionContext.UNIT_COMPLETION;
                                // Validation results are flat-mapped through MultiDispatcher kind
                                // 3 with completionInfo; Integer.MAX_VALUE lifts RxJava's cap on
                                // concurrent inner streams.
                                result = ErrorResultKt.toResult(singleUnitViewModel4.useCase.validateAnswers(context, answers, question)
                                        .flatMap(new MultiDispatcher(completionInfo, 3, singleUnitViewModel4), Integer.MAX_VALUE));
                            }
                        }
                    }
                } else {
                    Integer value = completionInfo.value;
                    Observable source = Observable.just(value);
                    // completionInfo.value feeds completeTask, and each item the task emits
                    // becomes a CompletionRequest with shouldComplete true, whatever the item
                    // holds.
                    result = ErrorResultKt.toResult(singleUnitViewModel4.completeTask.execute(source).map(done -> new CompletionRequest(completionInfo, true)));
                }
                return result;
            }
        }
    }

    // Throws a checked throwable from a method that does not declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is rethrown unchanged; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
