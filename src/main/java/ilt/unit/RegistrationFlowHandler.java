/*
 * Steps of a registration flow on a LoginViewModel, chosen by kind. Kind 0 sends a
 * RegistrationActionInfo as a one-element request, maps the response to a result and chains
 * UnitLoadAction for the same unit and course. Kind 1 fetches the selected session's unit again.
 * Any other kind converts a fetched unit into a UnitResult wrapped in SearchState. Each kind reads
 * the selected session from registerSubject.current and, when it is null, returns an error, empty
 * or null-valued result instead.
 */
package ilt.unit;

import com.ixnolor.android.core.application.ui.units.types.ilt.Error;
import com.ixnolor.android.core.domain.entities.unit.ILTRegistrationAction;
import com.ixnolor.android.core.domain.entities.unit.UnitCompletionStatus;
import com.ixnolor.android.core.platform.data.entities.generated.unit.ILTRegistrationRequestJson;

import app.messages.MessageRepository;

import app.util.AppUtils;
import app.util.common.IgnoreListChecker;

import kotlin.Unit;

import app.model.UnitEntity;
import app.model.UnitPresentation;

import kotlin.jvm.functions.Function1;

import io.reactivex.rxjava3.internal.operators.observable.ObservableEmpty;

import java.util.List;

import kotlin.collections.CollectionsKt;

import mappers.RepositoryFunction;

import app.quiz.QuizRepository;

import app.sync.tasks.UnitJsonMapper;

import results.ErrorResult;

import kotlin.jvm.internal.Intrinsics;

import schedulers.AppSchedulers;

import io.reactivex.rxjava3.core.Observable;

import usecases.RegistrationMappers;
import app.content.TestScoringUseCase;

import common.SearchState;

public final class RegistrationFlowHandler implements Function1 {
    public final int kind;
    public final LoginViewModel viewModel;

    public RegistrationFlowHandler(LoginViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0: {
                RegistrationActionInfo info = (RegistrationActionInfo) arg;
                Intrinsics.checkNotNullParameter(info, "action");
                Integer num = info.sessionId;
                Integer num2 = info.unitId;
                Observable results;
                // Without a unit id, or without a selected session, no request is sent; a single
                // MediaItem with Error.UNKNOWN is emitted instead.
                if (num2 != null) {
                    int unitId = num2;
                    LoginViewModel viewModel = this.viewModel;
                    SelectedSession session = viewModel.registerSubject.current;
                    if (session != null) {
                        TestScoringUseCase useCase = viewModel.useCase;
                        // Each getClass() call acts as a null check, so a null use case,
                        // repository or API throws NullPointerException before the request is
                        // built.
                        useCase.getClass();
                        ILTRegistrationAction action = info.action;
                        Intrinsics.checkNotNullParameter(action, "action");
                        ILTRegistrationRequestJson json = new ILTRegistrationRequestJson();
                        // sessionId may still be null here, because only unitId was required.
                        json.sessionId = num;
                        json.unitId = num2;
                        json.action = action;
                        // The request carries a list that holds only this one action.
                        List list = CollectionsKt.listOf(json);
                        QuizRepository repository = useCase.coursesRepository2;
                        repository.getClass();
                        MessageRepository api = repository.serverAPI;
                        api.getClass();
                        Observable requested = api.request(new UnitJsonMapper(3, list));
                        AppSchedulers appSchedulers = (AppSchedulers) repository.schedulers;
                        // The request and the repository mapping run on the io scheduler.
                        // Integer.MAX_VALUE puts no cap on concurrent inner streams in flatMap,
                        // and TO_RESULT maps each response that comes out.
                        Observable o = requested.subscribeOn(appSchedulers.io()).observeOn(appSchedulers.io()).flatMap(new RepositoryFunction(20, repository), Integer.MAX_VALUE).map(RegistrationMappers.TO_RESULT);
                        int courseId = session.courseId;
                        // After each registration result, UnitLoadAction kind 0 continues with the
                        // unit id and the session's course id.
                        Observable f = o.flatMap(new UnitLoadAction(viewModel, unitId, courseId, 0), Integer.MAX_VALUE);
                        AppSchedulers appSchedulers2 = (AppSchedulers) viewModel.schedulers;
                        // Results are switched to the main scheduler for the view model's
                        // subscribers.
                        results = f.observeOn(appSchedulers2.main()).subscribeOn(appSchedulers2.main());
                    } else {
                        results = Observable.just(new MediaItem(Error.UNKNOWN));
                    }
                } else {
                    results = Observable.just(new MediaItem(Error.UNKNOWN));
                }
                return results;
            }
            case 1: {
                // The Unit argument is only null-checked, because the trigger carries no data.
                Intrinsics.checkNotNullParameter((Unit) arg, "it");
                LoginViewModel viewModel = this.viewModel;
                SelectedSession session = viewModel.registerSubject.current;
                if (session == null) {
                    // With no selected session, nothing is fetched and the empty observable is
                    // wrapped in an ErrorResult.
                    Observable empty = ObservableEmpty.INSTANCE;
                    return new ErrorResult(empty);
                }
                // The fetch uses the session's course and unit ids, with the two flags false and
                // true.
                Observable l = viewModel.useCase.coursesRepository2.fetchUnit(session.courseId, session.unitId, false, true);
                AppSchedulers appSchedulers3 = (AppSchedulers) viewModel.schedulers;
                // SearchState(null) is the value the default kind also returns when no unit is
                // present.
                return IgnoreListChecker.withFallback(l.observeOn(appSchedulers3.main()).subscribeOn(appSchedulers3.main()), new SearchState(null));
            }
            default: {
                SearchState searchState = (SearchState) arg;
                Intrinsics.checkNotNullParameter(searchState, "it");
                // A SearchState whose value is null maps to another SearchState(null), not to an
                // error.
                UnitEntity unit = (UnitEntity) searchState.value;
                if (unit == null) {
                    return new SearchState(null);
                }
                UnitPresentation presentation = unit.getPresentation();
                // The course id comes from the selected session, while the unit id and completion
                // status come from the fetched unit. For example, session course 7 and unit 12
                // yield a SelectedSession for course 7 and unit 12.
                SelectedSession session = this.viewModel.registerSubject.current;
                if (session != null) {
                    int courseId = session.courseId;
                    int id = unit.getId();
                    UnitCompletionStatus status = unit.getCompletionStatus();
                    SelectedSession unitResult = AppUtils.toSelectedSession(presentation, courseId, id, status);
                    UnitResult unitResult2 = new UnitResult(unitResult);
                    return new SearchState(unitResult2);
                }
                return new SearchState(null);
            }
        }
    }
}
