/*
 * Keeps a notification view's content across detach and reattach. On detach, the presenter copies
 * the view's id, message, icon, dismissable flag, visibility and remaining time into its state. On
 * attach, that state is written back, but only if it recorded the view as shown. The only
 * constructor sets kind 0, so both callbacks always take the same branch.
 */
package app.notifications;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationAttachListener implements View.OnAttachStateChangeListener {
    public final int kind;
    public final Object source;
    public final Object target;

    public NotificationAttachListener(NotificationPresenter presenter, NotificationView view) {
        this.kind = 0;
        this.source = presenter;
        this.target = view;
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewAttachedToWindow(View view) {
        switch (this.kind) {
            case 0: default:
                Intrinsics.checkNotNullParameter(view, "p0");
                FallbackClock fallbackClock = ((NotificationPresenter) this.source).state;
                // A view that was detached while hidden, or after its hide animation, recorded
                // useFallback as false, so reattaching leaves it unchanged.
                if (fallbackClock.useFallback) {
                    NotificationView notificationView = (NotificationView) this.target;
                    notificationView.setId((String) fallbackClock.primary);
                    notificationView.setMessage((CharSequence) fallbackClock.secondary);
                    // A null icon clears the image view rather than loading a resource.
                    notificationView.setIconResId((Integer) fallbackClock.fallback);
                    notificationView.setDismissable(fallbackClock.enabled);
                    notificationView.setShowing(fallbackClock.useFallback);
                    return;
                }
                return;
        }
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewDetachedFromWindow(View view) {
        switch (this.kind) {
            case 0: default:
                Intrinsics.checkNotNullParameter(view, "p0");
                ((NotificationPresenter) this.source).captureState((NotificationView) this.target);
                return;
        }
    }

    private final void handleView(View view) {
    }
}
