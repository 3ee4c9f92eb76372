/*
 * Shows floating notifications at the bottom of the current activity and keeps a snapshot of the
 * last one in state so it can be shown again. show reuses or creates a NotificationView and
 * attaches a NotificationAttachListener that captures and restores the snapshot across detach and
 * reattach. It then starts a cancellable timer Job in host for the timeout, and either slides the
 * view in with NotificationSlideRunnable or shows it at once. activityRef must be set before show
 * is called, or show returns null.
 */
package app.notifications;

import kotlin.LazyKt;
import kotlinx.coroutines.Job;

import app.annotations.lazy.LazyValueFactory;


import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import feedback.NotificationDisplay;
import kotlinx.coroutines.JobKt;
import java.util.concurrent.CancellationException;

import java.lang.ref.WeakReference;
import java.util.UUID;

import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

public final class NotificationPresenter implements KoinComponent {
    /**
     * Snapshot of the last notification, read by the attach listener and the lifecycle observer to
     * restore it.
     */
    public final FallbackClock state;
    /**
     * A Kotlin Lazy that is built on first use under a lock. NotificationView.hide reads a
     * MoodManager from it.
     */
    public final Object koinHolder;
    /**
     * Subtracted from the view's duration when the snapshot is taken; show resets it to 0.
     */
    public int offset;
    /**
     * Timer Job of the notification on screen. Cancelling it makes its pending delayed hide do
     * nothing.
     */
    public Job host;
    /**
     * Held weakly, so the presenter holds no strong reference to the activity; show returns null
     * once the reference is cleared.
     */
    public WeakReference activityRef;
    /**
     * Called with the view after it has been hidden and removed.
     */
    public Function1 callback;
    public NotificationLifecycleObserver observer;
    private NotificationAttachListener attachListener;

    public NotificationPresenter() {
        FallbackClock fallbackClock = new FallbackClock();
        String uuid = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(uuid, "toString(...)");
        fallbackClock.primary = uuid;
        fallbackClock.secondary = "";
        // Seeds the snapshot with a fresh id, an empty message and a time of 5. useFallback starts
        // false, so nothing is restored until a view has been captured while visible.
        fallbackClock.timeSource = 5L;
        this.state = fallbackClock;
        this.koinHolder = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new LazyValueFactory(14, this));
    }

    public final void captureState(NotificationView view) {
        String id = view.getNotificationId();
        FallbackClock fallbackClock = this.state;
        fallbackClock.getClass();
        Intrinsics.checkNotNullParameter(id, "<set-?>");
        fallbackClock.primary = id;
        fallbackClock.fallback = view.getIconResId();
        CharSequence message = view.getMessage();
        Intrinsics.checkNotNullParameter(message, "<set-?>");
        fallbackClock.secondary = message;
        // The view counts as dismissable only while the button is
        // visible.
        fallbackClock.enabled = view.getBinding().dismissButton.getVisibility() == View.VISIBLE;
        View root = view.getBinding().root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        fallbackClock.useFallback = root.getVisibility() == View.VISIBLE;
        Long duration = view.getDuration();
        // For example, a 5000 ms duration with offset 0 stores 5000, and a null duration stores
        // null.
        fallbackClock.timeSource = duration != null ? Long.valueOf(duration.longValue() - this.offset) : null;
    }

    /**
     * Shows [message] with the icon [iconRes] in the floating notification of the activity in
     * front, dismissable, hidden again after five seconds; null without an activity.
     */
    public final NotificationView showNotification(CharSequence message, int iconRes) {
        // A null display always leads show to create a new view.
        return show(message, iconRes, true, 5000L, UUID.randomUUID().toString(), null, true);
    }

    /**
     * Shows the notification in [display] when it is a notification view, else in a new one at the
     * bottom of the activity's content. A shown one is restarted: the last timer is cancelled, and
     * with a [timeout] (ms) the view hides itself when it has passed. [animate] slides it in.
     */
    public final NotificationView show(CharSequence message, Integer icon, boolean dismissable, Long timeout, String id, NotificationDisplay display, boolean animate) {
        Activity activity = this.activityRef == null ? null : (Activity) this.activityRef.get();
        if (activity == null) {
            return null;
        }
        NotificationView view = display instanceof NotificationView ? (NotificationView) display : null;
        if (view == null) {
            view = new NotificationView(activity);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.BOTTOM;
            ((FrameLayout) activity.findViewById(android.R.id.content)).addView(view, params);
        }
        if (this.attachListener != null) {
            view.removeOnAttachStateChangeListener(this.attachListener);
        }
        // Each show builds a new listener bound to this view and this presenter.
        this.attachListener = new NotificationAttachListener(this, view);
        view.addOnAttachStateChangeListener(this.attachListener);
        // Once the last timer is cancelled, its delayed hide finds the Job inactive, so an earlier
        // timeout cannot hide this notification early.
        if (this.host != null) {
            this.host.cancel((CancellationException) null);
        }
        // With offset 0, captureState records the full duration as the remaining time.
        this.offset = 0;
        view.setId(id);
        view.setMessage(message);
        view.setIconResId(icon);
        view.setDismissable(dismissable);
        view.setDuration(timeout);
        view.setPresenter(this);
        NotificationView shown = view;
        // The lambda captures the effectively final copy, as Java requires because view is
        // reassigned. A tap hides the view the same way the timeout does.
        view.getBinding().dismissButton.setOnClickListener(v -> shown.hide());
        if (timeout != null) {
            // A fresh Job with no parent. It is only checked with isActive and cancelled, and
            // never completed here.
            Job timer = JobKt.Job((Job) null);
            this.host = timer;
            view.postDelayed(() -> {
                if (timer.isActive()) {
                    shown.hide();
                }
            }, timeout);
        }
        if (animate) {
            // INVISIBLE keeps the root in layout, so the posted slide can read its width, while
            // nothing shows before the slide starts.
            view.getBinding().root.setVisibility(View.INVISIBLE);
            view.post(new NotificationSlideRunnable(this, view));
        } else {
            view.setShowing(true);
        }
        return view;
    }

    @Override // org.koin.core.component.KoinComponent
    public final Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }
}
