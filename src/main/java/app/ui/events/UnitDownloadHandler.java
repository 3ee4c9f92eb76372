package app.ui.events;

import app.model.UnitEntity;
import app.unit.UnitTypes;
import courses.Course;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

/**
 * Turns the unit's download into the container's phases: a downloadable unit is shown again once
 * its content is on the phone; a failure becomes DownloadFailure.
 */
public final class UnitDownloadHandler implements Function {
    public final RefreshParams refreshParams;
    public final UnitContainerViewModel viewModel;
    public final Course course;
    public final UnitEntity unit;

    public UnitDownloadHandler(RefreshParams refreshParams, UnitContainerViewModel viewModel, Course course, UnitEntity unit) {
        this.refreshParams = refreshParams;
        this.viewModel = viewModel;
        this.course = course;
        this.unit = unit;
    }

    @Override
    public final Object apply(Object result) {
        if (result instanceof Throwable) {
            return Observable.just(new DownloadFailure((Throwable) result));
        }
        viewModel.downloadProgress = 100;
        // Only a unit whose content is downloaded is shown anew, on the file; another keeps its page.
        if (!UnitTypes.isDownloadable(unit)) {
            return Observable.just(UnitContainerStatus.LOADED);
        }
        return Observable.just(UnitContainerStatus.LOADED, new UnitLoaded(unit));
    }
}
