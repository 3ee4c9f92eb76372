/*
 * Maps a server success response to an Observable of the follow-up local work. A failed response
 * becomes a single false. A successful one runs a DiscussionUpdate against the discussion store on
 * the io scheduler and maps its output together with the response. The owner must be a
 * DiscussionRepository, because its local store is read through a cast.
 */
package app.quiz;

import schedulers.SchedulerProvider;
import app.callback.TaggedCallback;
import app.core.bridge.OperationHolder;
import app.sync.KoinLazy;
import app.sync.tasks.CourseRepository;
import app.sync.tasks.DiscussionUpdate;

import kotlin.Lazy;
import io.reactivex.rxjava3.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import schedulers.AppSchedulers;
import io.reactivex.rxjava3.core.Observable;

import androidx.appcompat.widget.ActionBarContextView;

import com.ixnolor.android.core.platform.data.entities.generated.server.SimpleSuccessResponseJson;

public final class ActionModeCallback implements Function {
  public final Object owner;
  /**
   * kind and cancelled are passed unchanged to DiscussionUpdate.
   */
  public int kind;
  public boolean cancelled;

  public ActionModeCallback(final int kind, final Object owner, final boolean cancelled) {
    this.owner = owner;
    this.kind = kind;
    this.cancelled = cancelled;
  }

  @Override
  public Object apply(final Object object) {
    final SimpleSuccessResponseJson simpleSuccessResponseJson =
      (SimpleSuccessResponseJson) object;
    Intrinsics.checkNotNullParameter(simpleSuccessResponseJson, "response");
    Observable results;
    if (!simpleSuccessResponseJson.success) {
      results = Observable.just(Boolean.FALSE);
    } else {
      final CourseRepository courseRepository = ((DiscussionRepository) this.owner).dbDiscussions;
      final DiscussionUpdate update =
        new DiscussionUpdate(
          courseRepository,
          this.kind,
          this.cancelled);
      // The scheduler provider comes from Koin here, not from the owner, and is then cast to
      // AppSchedulers for io().
      final SchedulerProvider schedulerProvider = (SchedulerProvider) new KoinLazy(6).koinLazy.getValue();
      final TaggedCallback callback = new TaggedCallback(14, update);
      final Observable source = Observable.create(callback);
      final AppSchedulers appSchedulers = (AppSchedulers) schedulerProvider;
      results = source.subscribeOn(appSchedulers.io()).observeOn(appSchedulers.io()).map(new OperationHolder(21, simpleSuccessResponseJson));
    }
    return results;
  }

}
