/*
 * Ties the local web server to the process lifecycle: ON_STOP stops it, and ON_START starts it
 * again only if serverRunning shows it was started earlier.
 */
package localserver;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

public final class BackgroundLifecycleObserver implements LifecycleObserver {
    public final LocalWebServerManager manager;

    public BackgroundLifecycleObserver(LocalWebServerManager manager) {
        this.manager = manager;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public final void onMoveToBackground() {
        // serverRunning is left unchanged here, which is what lets the next ON_START restart the
        // server.
        this.manager.server.stop();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onMoveToForeground() {

        LocalWebServerManager localWebServerManager = this.manager;
        if (localWebServerManager.serverRunning) {
            localWebServerManager.startServer();
        }
    }
}
