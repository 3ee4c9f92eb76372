/*
 * Function bound to a UnitContainerViewModel with two behaviours chosen by kind. Kind 0 turns a
 * RefreshParams into an Observable that first emits UnitLoaded for the current unit and then the
 * events that UnitDownloadHandler derives from the download use case. Any other kind stores the
 * given AppUtils value as the state's phase and returns Unit.
 */
package app.ui.events;

import courses.Course;
import app.util.AppUtils;
import app.model.UnitEntity;
import io.reactivex.rxjava3.core.Observable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class UnitContainerStateUpdater implements Function1 {

    public final int kind;

    public final UnitContainerViewModel viewModel;

    public UnitContainerStateUpdater(UnitContainerViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        UnitContainerViewModel viewModel = this.viewModel;

        switch (this.kind) {
            case 0: {
                RefreshParams refreshParams = (RefreshParams) obj;
                Intrinsics.checkNotNullParameter(refreshParams, "refreshParams");

                UnitContainerState instance = viewModel.state;
                Course course = instance.course;
                // Course and unit must already be in state, as UnitContainerSetupAction sets them;
                // otherwise the exception is thrown while the stream is being built, not as an
                // error event inside it.
                if (course == null) {
                    throw new IllegalStateException("Course cannot be null in UnitContainerViewModel");
                }
                UnitEntity unit = instance.unit;
                if (unit == null) {
                    throw new IllegalStateException("Unit cannot be null in UnitContainerViewModel");
                }

                // Reset before a new download so that progress for this unit counts from zero.
                viewModel.downloadProgress = 0;

                int courseId = course.getId();
                int unitId = unit.getId();

                // With delayErrors false an error from any inner stream ends the whole stream at
                // once, and Integer.MAX_VALUE places no limit on how many inner streams run at the
                // same time.
                Observable startDownload = viewModel.unitDownloadUseCase.downloadCourseContent(courseId, unitId).flatMap(new UnitDownloadHandler(refreshParams, viewModel, course, unit), false, Integer.MAX_VALUE);

                // concat subscribes to the download only after the single UnitLoaded item
                // completes, so observers always see the loaded unit before any download event.
                return Observable.concat(Observable.just(new UnitLoaded(unit)), startDownload);
            }
            default: {
                AppUtils it = (AppUtils) obj;
                Intrinsics.checkNotNullParameter(it, "it");

                viewModel.state.phase = it;
                return Unit.INSTANCE;
            }
        }
    }
}
