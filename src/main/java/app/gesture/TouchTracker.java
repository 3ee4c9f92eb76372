/*
 * Records user interactions as steps: the gesture listeners call recordStep with a screen point,
 * which skips points inside the floating button, finds the UI element under the point in the
 * visible activity's view tree and hands it to UserStepsTask. On API 29 and below the detectors
 * are built once from a context. On newer versions they follow the top activity, rebuilt when it
 * changes and cleared when it is destroyed. The static addReproInteraction separately records a
 * started UiInteraction as a repro step, picking MOVE, ENABLE or DISABLE from the origin view's
 * type and state.
 */
package app.gesture;

import app.steps.UserStepsTask;

import app.queue.TaskQueue;

import app.repro.RecordStepTask;
import app.repro.ReproFeature;
import app.repro.ReproStepRecorder;
import app.repro.ReproStepsFeature;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.CompoundButton;
import android.widget.SeekBar;

import app.annotations.lazy.LazyValueFactory;
import app.di3.FeaturesRegistry;
import app.lifecycle.LifecycleCallbacks;
import app.dispatch.TaskDispatcher;
import app.feedback.ActivityHolder;
import app.invocation.FloatingButtonTask;
import app.invocation.Task;
import app.util.common.CachedValue;

import com.instabug.bug.invocation.invoker.FloatingButtonInvoker$FloatingButton;
import com.instabug.library.f_2;

import app.interaction.UiInteraction;
import app.interaction.ViewLocator;

import app.diagnostics.CoreLogger;

import kotlin.Pair;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReferenceArray;

import kotlin.jvm.internal.Intrinsics;

/**
 * Turns gestures from the detectors into user steps. The activity is held weakly so a finished
 * activity is not kept alive.
 */
public final class TouchTracker implements LifecycleCallbacks {
    /**
     * Activity the current detectors were built for; the constructor leaves it unset on API 29 and
     * below.
     */
    public WeakReference activityRef;
    public GestureDetector gestureDetector;
    /**
     * Created and subscribed only by the constructor on API 30 and up; null otherwise.
     */
    public TaskDispatcher invoker;
    /**
     * Long-press timeout from ViewConfiguration, in milliseconds.
     */
    public final int longPressTimeout;
    /**
     * Set and cleared together with scaleDetector, whose strong field keeps the detector alive
     * while only this weak copy is handed around.
     */
    public WeakReference scaleDetectorRef;
    private ScaleGestureDetector scaleDetector;
    public float touchX;
    public float touchY;
    public long lastPressTime = -1;
    public long lastStepTime = -1;
    public final int tapTimeout;
    /**
     * Set by TouchGestureListener after it records a long press; while true, later long presses
     * are ignored.
     */
    public boolean longPressSent = false;
    /**
     * Set by TouchGestureListener after it records a double tap; while true, later double taps are
     * ignored.
     */
    public boolean doubleTapSent = false;

    public static TouchTracker instance;

	/**
	 * Null events are dropped. Raw coordinates are cast to int, so fractions are cut, e.g. 120.7
	 * becomes 120, before recordStep takes them back as floats.
	 */
	public final void recordTouch(String gesture, MotionEvent event) {
        if (event != null) {
            recordStep(gesture, (int) event.getRawX(), (int) event.getRawY());
        }
    }

    /**
     * Rebuilds both detectors only when the top activity differs by identity from the one held;
     * the same activity keeps its detectors. With no top activity the detectors are cleared but
     * activityRef keeps its old value.
     */
    public final void refreshActivityDetectors() {
        Activity activity = ActivityHolder.activityTracker.getTopActivity();
        Reference currentRef = activityRef;
        // A cleared weak reference reads as null, so a collected activity followed by any new one
        // causes a rebuild.
        if (activity != (currentRef != null ? (Activity) currentRef.get() : null)) {
            gestureDetector = null;
            scaleDetectorRef = null;
            scaleDetector = null;
            if (activity != null) {
                activityRef = new WeakReference(activity);
                // Each listener gets this tracker, so its gestures come back into recordStep.
                gestureDetector = new GestureDetector(activity, new TouchGestureListener(this));
                scaleDetector = new ScaleGestureDetector(activity, new PinchGestureListener(this));
                scaleDetectorRef = new WeakReference(scaleDetector);
            }
        }
    }

    public TouchTracker() {
        // On API 29 and below the detectors use the context from f_2.l(); if that is null, none
        // are made and nothing is subscribed.
        if (Build.VERSION.SDK_INT <= 29) {
            Context context = f_2.l();
            if (context != null) {
                gestureDetector = new GestureDetector(context, new TouchGestureListener(this));
                scaleDetector = new ScaleGestureDetector(context, new PinchGestureListener(this));
                scaleDetectorRef = new WeakReference(scaleDetector);
            }
        } else {
            // From API 30 the detectors follow the top activity, and the dispatcher is created and
            // subscribed once.
            refreshActivityDetectors();
            if (invoker == null) {
                invoker = FeaturesRegistry.createTaskDispatcher(this);
                invoker.subscribe();
            }
        }
        this.longPressTimeout = ViewConfiguration.getLongPressTimeout();
        this.tapTimeout = 200;
    }

	@Override public final void onStart() { }
	@Override public final void onStop() { }

    @Override public final void onResume() {
        // From API 28 each resume checks the top activity, so on 28 and 29 the context-based
        // detectors from the constructor are replaced at the first resume, since activityRef
        // starts unset there.
        if (Build.VERSION.SDK_INT >= 28) {
            refreshActivityDetectors();
        }
    }

	@Override public final void onCreate() { }

    @Override public final void onDestroy() {
        if (Build.VERSION.SDK_INT >= 28) {
            Reference currentRef = activityRef;
            if (currentRef != null) {
                Activity activity = (Activity) currentRef.get();
                // Only an activity that reports isDestroyed clears the detectors; activityRef is
                // left in place, and a collected activity leaves the detectors as they are.
                if (activity != null && activity.isDestroyed()) {
                    gestureDetector = null;
                    scaleDetectorRef = null;
                    scaleDetector = null;
                }
            }
        }
    }

    /**
     * Blocks the calling thread on get() until the repro feature's query answers, and records
     * nothing when the answer is false. The interaction must start and its origin view must still
     * be reachable; if either fails, the error is logged and no step is recorded.
     */
    public static void addReproInteraction(UiInteraction interaction, String stepType, Context context) throws InterruptedException, ExecutionException {
		Future future;
		Reference originRef;
        ReproFeature reproFeature = FeaturesRegistry.resolve();
        reproFeature.getClass();
		LazyValueFactory lazyFactory = new LazyValueFactory(9, reproFeature);
		CachedValue cachedValue = new CachedValue(1, lazyFactory);
		Object result = reproFeature.queryExecutor.submit(reproFeature.queryKey, cachedValue).get();
        if (!(Boolean) result) {
			return;
		}
        try {
            // The returned future goes to RecordStepTask; an IllegalArgumentException here ends
            // the call after logging.
            future = interaction.start();
        } catch (IllegalArgumentException e) {
            CoreLogger.logError("IBG-Core", "Error while adding repro interaction");
            return;
        }
        originRef = interaction.originView;
        try {
            // The origin is read again before each check because the reference can be cleared
            // between reads; a cleared one throws and reaches the log at the end.
            Object origin = originRef.get();
            if (origin == null) {
                throw new IllegalArgumentException("Origin View is null");
            }
            // A SeekBar replaces the given stepType with MOVE.
            if ((View) origin instanceof SeekBar) {
                stepType = "MOVE";
            }
            Object origin1 = originRef.get();
            if (origin1 == null) {
                throw new IllegalArgumentException("Origin View is null");
            }
            // A CompoundButton replaces the given type by its checked state: a checked switch
            // gives DISABLE, an unchecked one ENABLE.
            if ((View) origin1 instanceof CompoundButton) {
                Object origin2 = originRef.get();
                if (origin2 == null) {
                    throw new IllegalArgumentException("Origin View is null");
                }
                View view = (View) origin2;
                CompoundButton button = null;
				if (view instanceof CompoundButton) {
					button = (CompoundButton) view;
				}
				if (button != null ? button.isChecked() : false) {
					stepType = "DISABLE";
				} else {
					stepType = "ENABLE";
				}
            }
            String stepName = stepType;
            ReproStepsFeature steps = FeaturesRegistry.resolve();
            // The context's simple class name is passed to RecordStepTask with the step.
            String simpleName = context.getClass().getSimpleName();
            steps.getClass();
            Intrinsics.checkNotNullParameter(stepName, "stepType");
            Intrinsics.checkNotNullParameter(interaction, "finalTarget");
			// With repro steps disabled, the started future is dropped without any log.
			if (!steps.isEnabled()) {
				return;
			}
			ReproStepRecorder recorder = steps.recorder;
			recorder.getClass();
            RecordStepTask task = new RecordStepTask(recorder, future, interaction, stepName, simpleName);
            // The step is recorded on the recorder's executor, so this method returns before the
            // step is stored.
            recorder.executor.execute(task);
            return;
        } catch (IllegalArgumentException e) {
        }
        // Reached only when the origin view was gone at one of the checks.
        CoreLogger.logError("IBG-Core", "Error while adding repro interaction");
    }

    /**
     * Skips points inside the floating button, then looks up the element under (x, y) in the
     * visible activity's decor view. When one is found, it queues UserStepsTask with the
     * interaction and the step name the locator returned.
     */
    public final void recordStep(String stepType, float x, float y) {
        TaskQueue taskQueue = FeaturesRegistry.taskQueue;
        boolean contained = false;
		if (taskQueue != null) {
			int intX = (int) x;
			int intY = (int) y;
			AtomicReferenceArray tasks = (AtomicReferenceArray) taskQueue.tasks;
			if (tasks != null) {
				// Touches on the floating button are not recorded as steps.
				for (int i = 0; i < ((AtomicReferenceArray) taskQueue.tasks).length(); i++) {
					Task task = (Task) ((AtomicReferenceArray) taskQueue.tasks).get(i);
					// Only the first FloatingButtonTask in the array is checked; the loop stops
					// there whether or not the point is inside it.
					if (task instanceof FloatingButtonTask) {
						Reference buttonRef = ((FloatingButtonTask) task).buttonRef;
						Rect rect;
						// An unset reference, a collected button, or a zero in e or f gives an
						// empty Rect. An empty Rect contains no point, so the touch is recorded.
						if (buttonRef == null) {
							rect = new Rect();
						} else {
							FloatingButtonInvoker$FloatingButton button = (FloatingButtonInvoker$FloatingButton) buttonRef.get();
							float left;
							float top;
							if (button != null && (left = button.e) != 0.0F && (top = button.f) != 0.0F) {
								// With e=100, f=50 and a 40x40 button the rect is
								// (100,50)-(140,90). A touch at (120,70) is skipped, but (140,70)
								// is not, because Rect excludes its right and bottom edges.
								float right = button.getWidth() + left;
								float bottom = button.f + button.getHeight();
								rect = new Rect((int) left, (int) top, (int) right, (int) bottom);
							} else {
								rect = new Rect();
							}
						}
						contained = rect.contains(intX, intY);
						break;
					}
				}
			}
		}
        if (contained) {
            return;
        }
        // The visible activity can differ from the one the detectors were built for; with none, or
        // with no decor view, nothing is recorded.
        Activity activity = ActivityHolder.activityTracker.getVisibleActivity();
		View decorView;
		if (activity != null) {
			decorView = activity.getWindow().getDecorView();
		} else {
			decorView = null;
		}
        if (activity != null && decorView != null) {
            Pair located;
            try {
                ((ViewLocator) FeaturesRegistry.viewLocator.getValue()).getClass();
                // Any Throwable from reading the view tree or locating the element is logged, and
                // the step is dropped.
                located = ViewLocator.locate(FeaturesRegistry.viewReader.readTree(decorView), x, y, stepType);
            } catch (Throwable e) {
                CoreLogger.logException("IBG-Core", "Error while locating UI component", e);
                return;
            }
            // A null pair means no element was found at the point.
            if (located == null) {
                return;
            } else {
				UiInteraction interaction = (UiInteraction) located.getFirst();
                String stepName = (String) located.getSecond();
				
				// The interaction, step name and activity go to UserStepsTask, queued by c_2.n
				// under the USER-STEPS name.
				com.instabug.library.util.threading.c_2.n("USER-STEPS", new UserStepsTask(this, interaction, stepName, activity, 3));
            }
        }
    }
}
