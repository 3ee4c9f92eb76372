/*
 * Submits locally pending unit updates to the server in one batch and fills a
 * SubmitPendingUnitUpdatesResult. Any kind except 0 takes the pending list. An empty list
 * completes at once. Otherwise the first batch is sent on io, the reply passes through
 * CourseMapper and CourseAccessMapper, and MultiPurposeTask finishes it. kind 0 is the error path,
 * installed by onErrorReturn.
 */
package app.quiz;

import app.messages.MessageRepository;
import app.sync.tasks.UnitJsonMapper;
import com.ixnolor.android.core.platform.data.repositories.SubmitPendingUnitUpdatesResult;
import kotlin.ranges.RangesKt;

import app.sync.CourseAccessMapper;
import app.worker.MultiPurposeTask;

import kotlin.collections.CollectionsKt;
import io.reactivex.rxjava3.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import schedulers.AppSchedulers;
import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public final class UnitUpdateSubmitter implements Function {
  /**
   * The batch size in the list branch; in the error branch it holds the count to report as
   * pending.
   */
  public final int limit;
  public final QuizRepository repository;
  public final SubmitPendingUnitUpdatesResult result;
  public final int kind;

  public UnitUpdateSubmitter(
    final QuizRepository quizRepository,
    final SubmitPendingUnitUpdatesResult result,
    final int limit,
    final int kind) {
    this.kind = kind;
    this.repository = quizRepository;
    this.result = result;
    this.limit = limit;
  }

  @Override
  public final Object apply(final Object o) {
    switch (this.kind) {
      default:
        final List updates = (List) o;
        Intrinsics.checkNotNullParameter(updates, "unitUpdates");
        final int size = updates.size();
        final SubmitPendingUnitUpdatesResult pendingResult = this.result;
        final QuizRepository quizRepository = this.repository;
        if (size < 1) {
          // The repository's submitting flag is cleared both here and on the error path.
          quizRepository.submittingUnitUpdates = false;
          pendingResult.completed = true;
          pendingResult.status = SubmitPendingUnitUpdatesResult.Status.NO_PENDING_UPDATES;
          final Observable justResult = Observable.just(pendingResult);
          return justResult;

        } else {
          final int limit = this.limit;
          // A limit of 0 or less means no cap. With 25 pending, a limit of 10 sends 10, a limit of
          // 0 sends 25, and a limit of 40 sends 25.
          final int min = Math.min(limit <= 0 ? size : limit, size);
          final List batch = CollectionsKt.slice(updates, RangesKt.until(0, min));
          final MessageRepository serverApi = quizRepository.serverAPI;
          final Observable request = serverApi.request(new UnitJsonMapper(2, batch));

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
          // Integer.MAX_VALUE lets flatMap subscribe to every inner Observable at once.
          final Observable submitted = request.subscribeOn(schedulers.io()).observeOn(schedulers.io())
              .flatMap(courseMapper, Integer.MAX_VALUE)
              .flatMap(accessMapper, Integer.MAX_VALUE)
              .map(finishTask);
          // The error handler receives the full list size, so a failure reports every update as
          // still pending, not just the batch.
          final UnitUpdateSubmitter onError = new UnitUpdateSubmitter(quizRepository, pendingResult, size, 0);
          return submitted.onErrorReturn(onError);
        }

      case 0:
        final Throwable error = (Throwable) o;
        Intrinsics.checkNotNullParameter(error, "error");
        this.repository.submittingUnitUpdates = false;
        final SubmitPendingUnitUpdatesResult failedResult = this.result;
        failedResult.pendingCount = this.limit;
        failedResult.status = SubmitPendingUnitUpdatesResult.Status.CANNOT_SUBMIT_TO_SERVER;
        failedResult.error = error;
        return failedResult;
    }
  }
}
