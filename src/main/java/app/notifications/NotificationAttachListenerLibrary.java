/*
 * Library branch of app.notifications.NotificationAttachListener (an R8-merged class), moved here unchanged. Out
 * of the build: androidx.fragment's FragmentLayoutInflaterFactory attach listener (kind 1) and its constructor.
 */
package app.notifications;

import android.view.View;
import android.view.ViewGroup;
import f0.G_2;
import f0.a0_2;
import f0.n_2;
import kotlin.jvm.internal.Intrinsics;

final class NotificationAttachListenerLibrary {

    /**
     * Here target holds the factory and source the manager, which is the reverse of the roles used
     * by the other constructor.
     */
    public NotificationAttachListener(G_2 factory, a0_2 manager) {
        this.kind = 1;
        this.target = factory;
        this.source = manager;
    }

    public final void onViewAttachedToWindow(View view) {
        switch (this.kind) {
            default:
                a0_2 manager = (a0_2) this.source;
                manager.k();
                n_2.m((ViewGroup) manager.c.T.getParent(), ((G_2) this.target).a).l();
                return;
        }
    }

    public final void onViewDetachedFromWindow(View view) {
        switch (this.kind) {
            default:
                return;
        }
    }
}
