package app.quiz;

import app.messages2.ServerApi;
import app.support2.TaskDispatcher;
import app.sync.CourseAccessMapper;
import app.sync.tasks.UpdatesCall;

import kotlin.collections.CollectionsKt;
import mappers.ViewUpdatesMapper;
import misc.Helpers;
import io.reactivex.rxjava3.functions.Function;
import results.Result2;
import kotlin.jvm.internal.Intrinsics;
import schedulers.AppSchedulers;
import io.reactivex.rxjava3.core.Observable;

import com.ixnolor.android.core.platform.data.repositories.SubmitPendingUnitViewUpdatesResult$Status;

import io.reactivex.rxjava3.internal.operators.observable.G_2;

import java.util.List;

public final class UnitViewUpdateSubmitter implements Function {
  public final int limit;
  public final QuizRepository repository;
  public final Result2 result;
  public final int kind;

  public UnitViewUpdateSubmitter(
    final QuizRepository repository,
    final Result2 result,
    final int limit,
    final int kind) {
    this.kind = kind;
    this.repository = repository;
    this.result = result;
    this.limit = limit;
  }

  @Override
  public final Object apply(final Object obj) {
    // Kind 0 handles a submission error; any other kind submits the pending unit view updates.
    switch (this.kind) {
      case 0:
        final Throwable throwable = (Throwable) obj;
        Intrinsics.checkNotNullParameter(throwable, "error");
        this.repository.submittingUnitUpdates = false;
        final Result2 result2 = this.result;
        result2.pendingCount = this.limit;
        SubmitPendingUnitViewUpdatesResult$Status status =
          SubmitPendingUnitViewUpdatesResult$Status.CANNOT_SUBMIT_TO_SERVER;
        Intrinsics.checkNotNullParameter(status, "<set-?>");
        result2.error = throwable;
        return result2;

      default:
        final List list = (List) obj;
        Intrinsics.checkNotNullParameter(list, "updates");
        final int size = list.size();
        final Result2 result3 = this.result;
        final QuizRepository quizRepository = this.repository;
        final Observable results;
        // When nothing is pending, this clears submittingUnitViewUpdates and emits the result
        // marked completed.
        if (size < 1) {
          quizRepository.submittingUnitViewUpdates = false;
          result3.completed = true;
          SubmitPendingUnitViewUpdatesResult$Status status2 =
            SubmitPendingUnitViewUpdatesResult$Status.NO_PENDING_UPDATES;
          Intrinsics.checkNotNullParameter(status2, "<set-?>");
          final Observable results2 = Observable.just(result3);
          results = results2;
        } else {
          final int limit = this.limit;
          // A limit of zero or less sends everything: with size 4, limit 10 sends 4 and limit 3
          // sends 3.
          final int min = Math.min(limit <= 0 ? size : limit, size);
          final List list2 = CollectionsKt.slice(list, Helpers.until(0, min));
          final ServerApi serverApi = quizRepository.serverApi;
          final Observable results3 = serverApi.submit(new UpdatesCall(1, list2));
          final AppSchedulers appSchedulers = (AppSchedulers) quizRepository.schedulers;
          final ViewUpdatesMapper viewUpdatesMapper =
            new ViewUpdatesMapper(
              21,
              quizRepository);
          // The request and the mapper run on the io scheduler; 2147483647 is Integer.MAX_VALUE,
          // which leaves inner-stream concurrency unbounded.
          final Observable results4 =
            results3.subscribeOn(appSchedulers.io())
              .observeOn(appSchedulers.io())
              .flatMap(viewUpdatesMapper, 2147483647);
          // Receives both the full size and the batch size min, e.g. 4 and 3, together with the
          // batch itself.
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
          final TaskDispatcher taskDispatcher =
            new TaskDispatcher(
              quizRepository,
              11,
              result3);
          // The error branch gets size as its limit, so a failure reports the whole pending count
          // rather than just the batch.
          return (new G_2(results5.map(
            taskDispatcher),
            new UnitViewUpdateSubmitter(quizRepository, result3, size, 0),
            2));
        }

        return results;
    }
  }
}
