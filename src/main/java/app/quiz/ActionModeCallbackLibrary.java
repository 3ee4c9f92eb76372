/*
 * Library branch of app.quiz.ActionModeCallback (an R8-merged class), moved here unchanged. Out of the build:
 * AppCompat's AbsActionBarView.VisibilityAnimListener (animation callbacks, ActionBarContextView constructor).
 */
package app.quiz;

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
import view.AnimationListener;
import androidx.appcompat.widget.ActionBarContextView;
import com.ixnolor.android.core.platform.data.entities.generated.server.SimpleSuccessResponseJson;

/**
 * Listens to the animations of one ActionBarContextView. The cancelled flag lets a cancelled
 * animation skip the work its end would otherwise do. The kind is passed on unchanged when the
 * animation ends.
 */
final class ActionModeCallbackLibrary implements AnimationListener {

  public final Object owner;
  public int kind;
  public boolean cancelled;

  @Override
  public void onAnimationEnd() {
    // After onAnimationCancel, this method returns without touching the view until the next
    // onAnimationStart clears the flag.
    if (this.cancelled) {
      return;
    }
    final ActionBarContextView c = (ActionBarContextView) this.owner;
    c.f = null;
    ActionBarContextView.b(c, this.kind);
  }

  @Override
  public void onAnimationCancel() {
    this.cancelled = true;
  }

  @Override
  public void onAnimationStart() {
    ActionBarContextView.a((ActionBarContextView) this.owner);
    // The flag is cleared on every start, so a listener reused for a new animation ends normally
    // even if an earlier run was cancelled.
    this.cancelled = false;
  }

  /**
   * The owner is cast back to ActionBarContextView in each callback.
   */
  public ActionModeCallbackLibrary(final ActionBarContextView view) {
    this.owner = view;
    this.cancelled = false;
  }
}
