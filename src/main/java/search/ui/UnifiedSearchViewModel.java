package search.ui;

import schedulers.SchedulerProvider;
import app.base.BaseViewModel;
import app.base.LongRunningTask;
import app.callback.Router;
import app.content.CourseSearchUseCase;
import app.content.UnitDownloadUseCase;
import logging.CrashLogger;
import app.core3.InstabugBridge;

import kotlin.jvm.internal.Intrinsics;

import com.ixnolor.android.core.application.ui.base.Mode;

import java.util.List;

/**
 * The two result fields are caches read by UnifiedSearchAction. Null means the next matching query
 * must fetch again. They are reset before every non-cached request.
 */
public final class UnifiedSearchViewModel extends BaseViewModel {

    public CourseAndUnitResults courseAndUnitResults;
    public List fileResults;

    public final Router router;
    public final SchedulerProvider schedulers;

    public final UnitDownloadUseCase unitListUseCase;

    public final CourseSearchUseCase useCase;

    public final io.realm.internal.b_2 queryState;

    public final LongRunningTask coursesAndUnitsTask;
    public final LongRunningTask filesTask;
    public final LongRunningTask deleteRecentSearchTask;
    public final LongRunningTask deleteAllRecentSearchesTask;
    public final LongRunningTask recentSearchesTask;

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
        this.queryState = new io.realm.internal.b_2(18);
        // Both searches use SWITCH_MAP. Deleting one recent search, deleting all of them and
        // loading recent searches use FLAT_MAP. Changing a mode changes how overlapping requests
        // of that task are combined.
        Mode mode = Mode.SWITCH_MAP;
        // Action types 0 to 4 match the branches of UnifiedSearchAction.invoke: course and unit
        // search, file search, delete one, delete all and load recent searches.
        this.coursesAndUnitsTask = createTask(mode, new UnifiedSearchAction(this, 0));
        this.filesTask = createTask(mode, new UnifiedSearchAction(this, 1));
        UnifiedSearchAction deleteAction = new UnifiedSearchAction(this, 2);
        Mode mode2 = Mode.FLAT_MAP;
        this.deleteRecentSearchTask = createTask(mode2, deleteAction);
        this.deleteAllRecentSearchesTask = createTask(mode2, new UnifiedSearchAction(this, 3));
        this.recentSearchesTask = createTask(mode2, new UnifiedSearchAction(this, 4));
        ((InstabugBridge) crashLog).logInfo("SCREEN: Unified search");
    }
}
