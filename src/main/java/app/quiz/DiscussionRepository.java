package app.quiz;

import schedulers.SchedulerProvider;
import app.core.StoreTask;
import app.messages2.ServerApi;
import app.sync.tasks.CourseRepository;

import io.reactivex.rxjava3.internal.operators.observable.G_2;

import kotlin.jvm.internal.Intrinsics;
import schedulers.AppSchedulers;
import io.reactivex.rxjava3.core.Observable;

/**
 * All three dependencies are checked non-null at construction.
 */
public final class DiscussionRepository {
  public final SchedulerProvider schedulers;

  public final CourseRepository dbDiscussions;
  public final ServerApi serverApi;

  public DiscussionRepository(
    final SchedulerProvider schedulers,
    final ServerApi serverAPI,
    final CourseRepository dbDiscussions) {
    Intrinsics.checkNotNullParameter(schedulers, "schedulers");
    Intrinsics.checkNotNullParameter(serverAPI, "serverAPI");
    Intrinsics.checkNotNullParameter(dbDiscussions, "dbDiscussions");
    this.schedulers = schedulers;
    this.serverApi = serverAPI;
    this.dbDiscussions = dbDiscussions;
  }

  public final G_2 fetchDiscussions() {
    final CourseRepository courseRepository = this.dbDiscussions;
    final StoreTask task =
      new StoreTask(courseRepository, 9, null);
    final Observable source = Observable.create(task);
    final AppSchedulers appSchedulers = (AppSchedulers) this.schedulers;
    // subscribeOn runs the store task on the io scheduler, and observeOn keeps discussionsMapper
    // on io as well.
    return source.subscribeOn(appSchedulers.io()).observeOn(appSchedulers.io()).map(CourseEmitter.discussionsMapper);
  }
}
