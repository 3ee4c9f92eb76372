/*
 * Applies one unit update: it converts the update to its local form, runs it through the course
 * repository's steps on background schedulers, and delivers the outcome on the main thread.
 * handleUpdate builds the whole RxJava chain and starts it by subscribing, so nothing runs before
 * that subscribe. This handler, with its position and callbacks, is itself passed to the last
 * stages.
 */
package app.attachments;

import schedulers.SchedulerProvider;
import com.ixnolor.android.core.platform.data.entities.generated.unit.UnitUpdateJson;

import java.util.ArrayList;
import java.util.List;

import app.annotations.lazy.LazyValueFactory;
import app.callback.TaggedCallback;
import app.content.ContentMappers;
import app.content.TestScoringUseCase;
import app.dispatch.MultiDispatcher;
import app.quiz.QuizRepository;
import app.helpers.AppHelpers;
import app.instabug.InstabugTaskHandler;
import logging.AppLogger;
import app.model.UnitUpdate;
import io.reactivex.rxjava3.internal.observers.LambdaObserver;
import schedulers.AppSchedulers;
import app.support.ActionDispatcher;
import app.sync.KoinLazy;
import app.sync.tasks.LocalCourseRepository;
import app.ui.events.UnitContainerTask;
import app.util.common.IgnoreListChecker;
import app.worker.MultiPurposeTask;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.internal.functions.Functions;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

public final class UnitUpdateHandler implements KoinComponent {
    public final TestScoringUseCase useCase;
    public final int position;
    public final Function2 onResult;
    public final Function0 onRefresh;

    public UnitUpdateHandler(AppLogger logger, TestScoringUseCase useCase, int position, Function2 onResult, Function0 onRefresh) {
        this.useCase = useCase;
        this.position = position;
        this.onResult = onResult;
        this.onRefresh = onRefresh;
        LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new LazyValueFactory(7, this));
    }

    public final void handleUpdate(UnitUpdateJson update) {
        // onRefresh runs synchronously before any work is scheduled, so the caller's refresh
        // happens even if the chain later fails.
        this.onRefresh.invoke();
        // The update becomes a one-element list, since the following steps take lists of units.
        List units = AppHelpers.wrapSingleton(app.mapping.CourseMappers.toUnitUpdateDb(update));
        TestScoringUseCase useCase = this.useCase;
        // Each getClass call dereferences its object, so a null use case, repository or local
        // store throws NullPointerException here rather than inside the chain.
        useCase.getClass();
        QuizRepository courseGradingUseCase = useCase.coursesRepository;
        courseGradingUseCase.getClass();
        LocalCourseRepository unitRepository = courseGradingUseCase.dbCourses;
        unitRepository.getClass();

        Iterable unitsIterable = (Iterable) units;
        // Holds the unit ids in the same order as units; for a single update this list has exactly
        // one id.
        ArrayList unitIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(unitsIterable, 10));

        for (Object unitEntry : unitsIterable) {
            UnitUpdate unitUpdate = (UnitUpdate) unitEntry;
            unitIds.add(Integer.valueOf(unitUpdate.getId()));
        }

        UnitContainerTask task = new UnitContainerTask(
                unitRepository, unitIds, units, 3);

        SchedulerProvider scheduler = (SchedulerProvider) new KoinLazy(6).koinLazy.getValue();

        TaggedCallback callable = new TaggedCallback(14, task);
        Observable eventSource = Observable.create(callable);
        AppSchedulers schedulerProvider = (AppSchedulers) scheduler;

        // The subscribeOn nearest the source decides where subscription happens, while each
        // observeOn moves the later stages to the named scheduler.
        Observable scheduled = eventSource.subscribeOn(schedulerProvider.io());
        Observable observed = scheduled.observeOn(schedulerProvider.io());

        AppSchedulers repoScheduler = (AppSchedulers) courseGradingUseCase.schedulers;

        Observable scheduled2 = observed.subscribeOn(repoScheduler.io());
        Observable observed2 = scheduled2.observeOn(repoScheduler.io());

        ActionDispatcher databaseSync = new ActionDispatcher(courseGradingUseCase, 8, units);
        // Integer.MAX_VALUE lets every inner stream of this flatMap and the later ones run at
        // once, with no concurrency cap.
        Observable afterDb = observed2.flatMap(databaseSync, Integer.MAX_VALUE);

        MultiDispatcher runComplete = new MultiDispatcher(courseGradingUseCase, 13, units);

        Observable afterTasks = afterDb.flatMap(runComplete, Integer.MAX_VALUE);

        InstabugTaskHandler toSingle = new InstabugTaskHandler(courseGradingUseCase, 8, units);
        // An error from any earlier stage is handed to toSingle, whose returned stream takes the
        // failed stream's place in the chain.
        Observable combined = afterTasks.onErrorResumeNext(toSingle);

        IgnoreListChecker predicate = new IgnoreListChecker(20, courseGradingUseCase);
        Observable filtered = combined.flatMap(predicate, Integer.MAX_VALUE);

        // From here on, the mapping steps and the final callbacks run on the main thread.
        Observable forwarded = filtered.observeOn(repoScheduler.main());

        Observable mapped = forwarded.map(ContentMappers.toUpdatesMap);

        ResultsCollector mapper = ResultsCollector.mapper;
        // ResultsCollector.mapper turns the updates map into a SearchState over its values.
        Observable nerdStats = mapped.map(mapper);

        MultiPurposeTask taskRunner = new MultiPurposeTask(this, 7, update);
        Observable batchScheduled = nerdStats.flatMap(taskRunner, Integer.MAX_VALUE);

        MultiDispatcher multiDispatcher = new MultiDispatcher(this, 12, update);

        InstabugTaskHandler observer = new InstabugTaskHandler(8, this, update, false);

        Action onComplete = Functions.EMPTY_ACTION;
        // multiDispatcher receives each item and observer receives any error, while completion
        // does nothing. The subscription is not kept, so this method cannot cancel it.
        LambdaObserver disposable2 = new LambdaObserver(multiDispatcher, observer, onComplete, Functions.emptyConsumer());
        batchScheduled.subscribe(disposable2);
    }

    @Override
    public final Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }
}
