/*
 * Submits pending unit view updates in one batch and fills a SubmitPendingUnitViewUpdatesResult.
 * kind 0 is the error path: it clears the repository's submitting flag, records the error and
 * reports limit as still pending. Any other kind takes the pending list. It either completes at
 * once when the list is empty, or sends a capped batch whose reply passes through
 * CourseAccessMapper.
 */
package app.quiz;

import app.messages.MessageRepository;
import app.sync.tasks.UnitJsonMapper;
import com.ixnolor.android.core.platform.data.repositories.SubmitPendingUnitViewUpdatesResult;
import kotlin.ranges.RangesKt;

import app.sync.CourseAccessMapper;
import kotlin.collections.CollectionsKt;
import io.reactivex.rxjava3.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import schedulers.AppSchedulers;
import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public final class UnitViewUpdateSubmitter implements Function {
  public final int limit;
  public final QuizRepository repository;
  public final SubmitPendingUnitViewUpdatesResult result;
  public final int kind;

  public UnitViewUpdateSubmitter(
    final QuizRepository repository,
    final SubmitPendingUnitViewUpdatesResult result,
    final int limit,
    final int kind) {
    this.kind = kind;
    this.repository = repository;
    this.result = result;
    this.limit = limit;
  }

  @Override
  public final Object apply(final Object obj) {
    switch (this.kind) {
      case 0:
        final Throwable throwable = (Throwable) obj;
        Intrinsics.checkNotNullParameter(throwable, "error");
        this.repository.submittingUnitViewUpdates = false;
        final SubmitPendingUnitViewUpdatesResult result2 = this.result;
        // limit here is the full list size passed in by onErrorReturn below, not the batch size.
        result2.pendingCount = this.limit;
        result2.status = SubmitPendingUnitViewUpdatesResult.Status.CANNOT_SUBMIT_TO_SERVER;
        result2.error = throwable;
        return result2;

      default:
        final List list = (List) obj;
        Intrinsics.checkNotNullParameter(list, "updates");
        final int size = list.size();
        final SubmitPendingUnitViewUpdatesResult result3 = this.result;
        final QuizRepository quizRepository = this.repository;
        final Observable results;
        if (size < 1) {
          quizRepository.submittingUnitViewUpdates = false;
          result3.completed = true;
          result3.status = SubmitPendingUnitViewUpdatesResult.Status.NO_PENDING_UPDATES;
          final Observable results2 = Observable.just(result3);
          results = results2;
        } else {
          final int limit = this.limit;
          // A non-positive limit means no cap; with 8 pending and a limit of 5, the first 5 are
          // sent.
          final int min = Math.min(limit <= 0 ? size : limit, size);
          final List list2 = CollectionsKt.slice(list, RangesKt.until(0, min));
          final MessageRepository serverApi = quizRepository.serverAPI;
          final Observable results3 = serverApi.request(new UnitJsonMapper(1, list2));
          final AppSchedulers appSchedulers = (AppSchedulers) quizRepository.schedulers;
          // The request runs on the io scheduler.
          final Observable results4 =
            results3.subscribeOn(appSchedulers.io())
              .observeOn(appSchedulers.io());
          // Receives the total pending count and the batch size, along with the batch itself.
          final CourseAccessMapper courseAccessMapper =
            new CourseAccessMapper(
              result3,
              size,
              min,
              this.repository,
              list2,
              2);
          final Observable results5 =
            results4.flatMap(courseAccessMapper, 2147483647);
          // On success this mapper clears the flag and returns the same result object that
          // CourseAccessMapper was given.
          return results5.map(done -> {
            quizRepository.submittingUnitViewUpdates = false;
            return result3;
          }).onErrorReturn(new UnitViewUpdateSubmitter(quizRepository, result3, size, 0));
        }

        return results;
    }
  }
}
