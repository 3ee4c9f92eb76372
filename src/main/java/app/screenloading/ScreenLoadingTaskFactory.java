/*
 * Receives activity lifecycle callbacks and turns most of them into tasks run on the injected
 * executor. Pre-created and created events become ScreenLoadingTask objects carrying the event's
 * long value. Started, post-created, post-started, post-resumed, stopped, post-stopped and
 * first-frame events become ActivityTask objects, and pre-stopped becomes a TaskRunnable. Each
 * task is handed the factory itself, whose public fields carry the executor, feature flags,
 * handler source, repository and tracker. Paused, resumed, destroyed, save-state and window-focus
 * callbacks are empty.
 */
package app.screenloading;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

import com.instabug.library.q_2;

import java.util.concurrent.Executor;

import app.callback.CompletionCallback;
import app.core.bridge.ActivityObserver;
import app.feedback.TaskRunnable;
import kotlin.jvm.internal.Intrinsics;
import app.runtime.CrashReportState;
import app.screenloading.repo.ScreenLoadingRepo;
import app.settings.PrefsFeatureFlags;
import app.tracking.Tracker;
import background.tasks.DispatchRunnable;

public final class ScreenLoadingTaskFactory implements ActivityObserver {
    /**
     * Every non-empty lifecycle callback queues its work here, so when the work runs, and on which
     * thread, depends on the injected executor.
     */
    public final Executor executor;
    /**
     * Used in this class only by onActivityFirstFrame, which casts its cached object to Handler.
     */
    public final CrashReportState handlerProvider;
    public final PrefsFeatureFlags featureFlags;
    public final ScreenLoadingRepo screenLoadingRepo;
    public final Tracker tracker;

    /**
     * Returns false for any activity of type q_2 without reading the flag. Otherwise the result is
     * the UI-loading tracking flag. It is static and takes the factory explicitly.
     */
    public static boolean shouldTrack(ScreenLoadingTaskFactory screenLoadingTaskFactory, Activity activity) {
        return !(activity instanceof q_2) && screenLoadingTaskFactory.featureFlags.isUiLoadingTrackingEnabled();
    }

    /**
     * Created and pre-created events both queue a ScreenLoadingTask carrying the event's long
     * value; they differ only in the trailing code, which is 1 here and 0 for pre-created.
     */
    @Override // app.core.bridge.ActivityObserver
    public final void onActivityCreated(Activity activity, Bundle bundle, CompletionCallback completionCallback, long j) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.executor.execute(new ScreenLoadingTask(this, activity, this, activity, j, completionCallback, 1));
    }

    @Override // app.core.bridge.ActivityObserver
    public final void onActivityPaused() {
    }

    @Override // app.core.bridge.ActivityObserver
    public final void onActivityDestroyed(Activity activity) {
    }

    @Override // app.core.bridge.ActivityObserver
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override // app.core.bridge.ActivityObserver
    public final void onActivityResumed() {
    }

    public ScreenLoadingTaskFactory(Executor executor, CrashReportState crashReportState, PrefsFeatureFlags prefsFeatureFlags, ScreenLoadingRepo screenLoadingRepo, Tracker tracker) {
        // Only the repository is null-checked, and the check reports it as
        // nativeScreenLoadingRepo; the other dependencies are stored as given.
        Intrinsics.checkNotNullParameter(screenLoadingRepo, "nativeScreenLoadingRepo");
        this.executor = executor;
        this.handlerProvider = crashReportState;
        this.featureFlags = prefsFeatureFlags;
        this.screenLoadingRepo = screenLoadingRepo;
        this.tracker = tracker;
    }

    /**
     * Started events use code 4. The trailing int is the only argument that tells the ActivityTask
     * callbacks apart, and each event here uses a different value.
     */
    @Override // app.core.bridge.ActivityObserver
    public final void onActivityStarted(Activity activity, CompletionCallback completionCallback) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.executor.execute(new ActivityTask(this, activity, this, activity, completionCallback, 4));
    }

    @Override // app.core.bridge.ActivityObserver
    public final void onActivityStopped(Activity activity, CompletionCallback completionCallback) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.executor.execute(new ActivityTask(this, activity, this, activity, completionCallback, 7));
    }

    @Override // app.core.bridge.ActivityObserver
    public final void onActivityPreCreated(Activity activity, Bundle bundle, CompletionCallback completionCallback, long j) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.executor.execute(new ScreenLoadingTask(this, activity, this, activity, j, completionCallback, 0));
    }

    @Override // app.core.bridge.ActivityObserver
    public final void onActivityPostResumed(Activity activity, CompletionCallback completionCallback) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.executor.execute(new ActivityTask(this, activity, this, activity, completionCallback, 3));
    }

    @Override // app.core.bridge.ActivityObserver
    public final void onActivityWindowFocus(Activity activity, boolean z) {
    }

    @Override // app.core.bridge.ActivityObserver
    public final void onActivityPostStarted(Activity activity, CompletionCallback completionCallback) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.executor.execute(new ActivityTask(this, activity, this, activity, completionCallback, 2));
    }

    @Override // app.core.bridge.ActivityObserver
    public final void onActivityPostCreated(Activity activity, Bundle bundle, CompletionCallback completionCallback) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.executor.execute(new ActivityTask(this, activity, this, activity, completionCallback, 1));
    }

    /**
     * Pre-stop work goes to a TaskRunnable built with code 3 and a false flag; the completion
     * callback is not passed on.
     */
    @Override // app.core.bridge.ActivityObserver
    public final void onActivityPreStopped(Activity activity, CompletionCallback completionCallback) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.executor.execute(new TaskRunnable(this, activity, this, activity, 3, false));
    }

    @Override // app.core.bridge.ActivityObserver
    public final void onActivityPostStopped(Activity activity, CompletionCallback completionCallback) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.executor.execute(new ActivityTask(this, activity, this, activity, completionCallback, 5));
    }

    @Override // app.core.bridge.ActivityObserver
    public final void onActivityFirstFrame(Activity activity, CompletionCallback completionCallback, long j) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // On API levels below 29, a DispatchRunnable is posted at the front of the handler's
        // queue, so it runs before messages already waiting there. The ActivityTask with code 6 is
        // queued on the executor either way.
        if (Build.VERSION.SDK_INT < 29) {
            ((Handler) this.handlerProvider.obtainCachedObject()).postAtFrontOfQueue(new DispatchRunnable(this, 26, activity));
        }
        this.executor.execute(new ActivityTask(this, activity, this, activity, completionCallback, 6));
    }
}
