package app.ui.events;

import app.courses.Course;
import app.model.UnitEntity;
import io.reactivex.rxjava3.core.Observable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class UnitContainerStateUpdater implements Function1 {

    public final int kind;

    public final ActionModeCompat viewModel;

    public UnitContainerStateUpdater(ActionModeCompat viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        ActionModeCompat viewModel = this.viewModel;

        switch (this.kind) {
            // Starts a download of the current unit. Course and unit must be set in the state
            // first, or IllegalStateException is thrown before any work starts.
            case 0: {
                RefreshParams refreshParams = (RefreshParams) obj;
                Intrinsics.checkNotNullParameter(refreshParams, "refreshParams");

                UnitContainerState instance = viewModel.state;
                Course course = instance.course;
                if (course == null) {
                    throw new IllegalStateException("Course cannot be null in UnitContainerViewModel");
                }
                UnitEntity unit = instance.unit;
                if (unit == null) {
                    throw new IllegalStateException("Unit cannot be null in UnitContainerViewModel");
                }

                // Progress resets to 0 on each refresh so the new download starts from zero.
                viewModel.downloadProgress = 0;

                int courseId = course.getId();
                int unitId = unit.getId();

                Observable startDownload = viewModel.unitDownloadUseCase.download(courseId, unitId).f(new UnitDownloadHandler(refreshParams, viewModel, course, unit), Integer.MAX_VALUE);

                // The result combines a UnitLoaded for the unit with the download stream.
                return Observable.concat(Observable.just(new UnitLoaded(unit)), startDownload);
            }
            default: {
                DomainMapper it = (DomainMapper) obj;
                Intrinsics.checkNotNullParameter(it, "it");

                // Only records the new phase; nothing is emitted.
                viewModel.state.phase = it;
                return Unit.INSTANCE;
            }
        }
    }
}
