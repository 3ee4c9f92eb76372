/*
 * Lifecycle observer with two roles, picked by kind. Kind 0 belongs to a NotificationPresenter.
 * Each time the activity reaches RESUMED, it shows again a notification that the presenter's state
 * recorded as showing, using the stored id, message, icon, dismissable flag and remaining time. On
 * DESTROYED it unregisters from the MainActivity. Any other kind holds a FrameLayout and a
 * VisibilityWatcher, and on DESTROYED it removes the watcher from the view's pre-draw listeners
 * and unregisters itself.
 */
package app.notifications;

import feedback.NotificationDisplay;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.ui.helpers.VisibilityWatcher;

import com.ixnolor.android.core.application.ui.MainActivity;

import java.lang.ref.WeakReference;

public final class NotificationLifecycleObserver implements LifecycleEventObserver {
    public final int kind;
    public final Object listener;
    public final LifecycleOwner lifecycle;
    public final Object owner;

    /**
     * owner, listener and lifecycle are typed Object because their meaning depends on kind. For
     * kind 0 they are the presenter, a weak reference to the display and the activity; for other
     * kinds they are the view, the watcher and the lifecycle owner.
     */
    public NotificationLifecycleObserver(Object obj, Object obj2, LifecycleOwner lifecycleOwner, int i) {
        this.kind = i;
        this.owner = obj;
        this.listener = obj2;
        this.lifecycle = lifecycleOwner;
    }

    /** Kind 0: a notification presenter's observer of MainActivity. */
    public NotificationLifecycleObserver(Object presenter, Object display, LifecycleOwner activity) {
        this(presenter, display, activity, 0);
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        switch (this.kind) {
            case 0:
                // getTargetState gives the state an event leads to, so RESUMED matches only
                // ON_RESUME and DESTROYED matches only ON_DESTROY.
                switch (event.getTargetState()) {
                    case RESUMED:
                        NotificationPresenter notificationPresenter = (NotificationPresenter) this.owner;
                        if (notificationPresenter.state.useFallback) {
                            WeakReference weakReference = (WeakReference) this.listener;
                            // The display is held weakly, so it may be null once collected, and
                            // that null is passed on as it is.
                            NotificationDisplay display = (NotificationDisplay) weakReference.get();
                            FallbackClock fallbackClock = notificationPresenter.state;
                            CharSequence message = (CharSequence) fallbackClock.secondary;
                            Integer iconResId = (Integer) fallbackClock.fallback;
                            boolean dismissable = fallbackClock.enabled;
                            String id = (String) fallbackClock.primary;
                            // The time passed is what captureState stored: the view's duration
                            // minus the presenter's offset, or null.
                            com.google.common.reflect.Outlines.showNotification(notificationPresenter, message, iconResId, dismissable, (Long) fallbackClock.timeSource, id, display, false, 128);
                            return;
                        }
                        return;
                    case DESTROYED:
                        ((MainActivity) this.lifecycle).getLifecycle().removeObserver(this);
                        return;
                    default:
                        return;
                }
            default:
                switch (event.getTargetState()) {
                    case DESTROYED:
                        View view = (FrameLayout) this.owner;
                        VisibilityWatcher watcher = (VisibilityWatcher) this.listener;
                        LifecycleOwner lifecycleOwner = this.lifecycle;
                        try {
                            ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
                            if (viewTreeObserver != null) {
                                viewTreeObserver.removeOnPreDrawListener(watcher);
                            }
                            // Any failure during this cleanup is ignored, so lifecycle dispatch
                            // carries on.
                            lifecycleOwner.getLifecycle().removeObserver(this);
                        } catch (Throwable unused) {
                        }
                        return;
                    default:
                        return;
                }
        }
    }
}
