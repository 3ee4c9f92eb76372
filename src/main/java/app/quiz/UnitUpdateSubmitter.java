package app.quiz;

import app.messages2.ServerApi;
import app.sync.CourseAccessMapper;
import app.sync.tasks.UpdatesCall;
import app.worker.MultiPurposeTask;

import kotlin.collections.CollectionsKt;
import misc.Helpers;
import io.reactivex.rxjava3.functions.Function;
import results.UnitUpdatesResult;
import kotlin.jvm.internal.Intrinsics;
import schedulers.AppSchedulers;
import io.reactivex.rxjava3.core.Observable;

import com.ixnolor.android.core.platform.data.repositories.SubmitPendingUnitUpdatesResult$Status;

import io.reactivex.rxjava3.internal.operators.observable.G_2;

import java.util.List;

public final class UnitUpdateSubmitter implements Function {
  public final int limit;
  public final QuizRepository repository;
  public final UnitUpdatesResult result;
  public final int kind;

  public UnitUpdateSubmitter(
    final QuizRepository quizRepository,
    final UnitUpdatesResult result,
    final int limit,
    final int kind) {
    this.kind = kind;
    this.repository = quizRepository;
    this.result = result;
    this.limit = limit;
  }

  @Override
  public final Object apply(final Object o) {
    // Kind 0 handles a submission error; any other kind submits the pending unit updates.
    switch (this.kind) {
      default:
        final List updates = (List) o;
        Intrinsics.checkNotNullParameter(updates, "unitUpdates");
        final int size = updates.size();
        final UnitUpdatesResult pendingResult = this.result;
        final QuizRepository quizRepository = this.repository;
        // When nothing is pending, this clears the submitting flag and emits the result marked
        // completed.
        if (size < 1) {
          quizRepository.submittingUnitUpdates = false;
          pendingResult.completed = true;
          Intrinsics.checkNotNullParameter(SubmitPendingUnitUpdatesResult$Status.NO_PENDING_UPDATES, "<set-?>");
          final Observable justResult = Observable.just(pendingResult);
          return justResult;

        } else {
          final int limit = this.limit;
          // A limit of zero or less means no cap: with size 7, limit 5 sends 5 items and limit 0
          // sends all 7.
          final int min = Math.min(limit <= 0 ? size : limit, size);
          final List batch = CollectionsKt.slice(updates, Helpers.until(0, min));
          final ServerApi serverApi = quizRepository.serverApi;
          final Observable request = serverApi.submit(new UpdatesCall(2, batch));

          final AppSchedulers schedulers = (AppSchedulers) quizRepository.schedulers;
          final CourseMapper courseMapper = new CourseMapper(quizRepository, 1);
          final CourseAccessMapper
            accessMapper = new CourseAccessMapper(pendingResult,
                size,
                min,
                this.repository,
                batch,
                1);
          final MultiPurposeTask finishTask = new MultiPurposeTask(quizRepository,
                8, pendingResult);
          // The request and both flatMaps run on the io scheduler; Integer.MAX_VALUE leaves
          // inner-stream concurrency unbounded.
          final G_2 submitted = request.subscribeOn(schedulers.io()).observeOn(schedulers.io())
              .flatMap(courseMapper, Integer.MAX_VALUE)
              .flatMap(accessMapper, Integer.MAX_VALUE)
              .map(finishTask);
          // The error handler gets size as its limit, so a failure reports every pending update,
          // e.g. 7 rather than the batch of 5.
          final UnitUpdateSubmitter onError = new UnitUpdateSubmitter(quizRepository, pendingResult, size, 0);
          final G_2 guarded = new G_2(submitted, onError, 2);
          return guarded;
        }

      case 0:
        final Throwable error = (Throwable) o;
        Intrinsics.checkNotNullParameter(error, "error");
        // Clearing the submitting flag lets a later submission start.
        this.repository.submittingUnitUpdates = false;
        final UnitUpdatesResult failedResult = this.result;
        failedResult.pendingCount = this.limit;
        SubmitPendingUnitUpdatesResult$Status status = SubmitPendingUnitUpdatesResult$Status.CANNOT_SUBMIT_TO_SERVER;
        Intrinsics.checkNotNullParameter(status, "<set-?>");
        failedResult.error = error;
        return failedResult;
    }
  }
}
