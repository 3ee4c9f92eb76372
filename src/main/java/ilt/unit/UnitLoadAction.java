package ilt.unit;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

/**
 * After a registration's answer: a failure (MediaItem) is passed on as it is; a success reloads the
 * unit from the server and passes on the unit as it then stands (a SearchState of a UnitResult).
 */
public final class UnitLoadAction implements Function {
    public final LoginViewModel viewModel;
    public final int unitId;
    public final int courseId;
    public final int kind;

    public UnitLoadAction(LoginViewModel viewModel, int unitId, int courseId, int kind) {
        this.viewModel = viewModel;
        this.unitId = unitId;
        this.courseId = courseId;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object result) {
        if (result instanceof MediaItem) {
            return Observable.just(result);
        }
        RegistrationFlowHandler toUnit = new RegistrationFlowHandler(viewModel, 2);
        return viewModel.useCase.coursesRepository2.fetchUnit(courseId, unitId, false, true).map(toUnit::invoke);
    }
}
