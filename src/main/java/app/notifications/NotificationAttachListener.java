package app.notifications;

import android.view.View;
import android.view.ViewGroup;

import f0.G_2;
import f0.a0_2;
import f0.n_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kind 0 restores the presenter's saved state on attach and saves it again on detach. Kind 1 only
 * acts on attach.
 */
public final class NotificationAttachListener implements View.OnAttachStateChangeListener {
    public final int kind;
    public final Object source;
    public final Object target;

    /**
     * Here target holds the factory and source the manager, which is the reverse of the roles used
     * by the other constructor.
     */
    public NotificationAttachListener(G_2 factory, a0_2 manager) {
        this.kind = 1;
        this.target = factory;
        this.source = manager;
    }

    public NotificationAttachListener(NotificationPresenter presenter, NotificationView view) {
        this.kind = 0;
        this.source = presenter;
        this.target = view;
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewAttachedToWindow(View view) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "p0");
                FallbackClock fallbackClock = ((NotificationPresenter) this.source).state;
                // The state is restored only if it was captured as showing; otherwise the view
                // stays as it was built.
                if (fallbackClock.useFallback) {
                    NotificationView notificationView = (NotificationView) this.target;
                    notificationView.setId((String) fallbackClock.primary);
                    notificationView.setMessage((CharSequence) fallbackClock.secondary);
                    notificationView.setIconResId((Integer) fallbackClock.fallback);
                    notificationView.setDismissable(fallbackClock.enabled);
                    // useFallback is true in this branch, so this call always shows the view.
                    notificationView.setShowing(fallbackClock.useFallback);
                    return;
                }
                return;
            default:
                a0_2 manager = (a0_2) this.source;
                manager.k();
                n_2.m((ViewGroup) manager.c.T.getParent(), ((G_2) this.target).a).l();
                return;
        }
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewDetachedFromWindow(View view) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "p0");
                ((NotificationPresenter) this.source).captureState((NotificationView) this.target);
                return;
            default:
                return;
        }
    }

    private final void handleView(View view) {
    }
}
