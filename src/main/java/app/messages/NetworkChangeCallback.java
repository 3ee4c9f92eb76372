/*
 * Forwards network availability changes: each time a network becomes available or is lost, it asks
 * NetworkMonitor for its current status and pushes that into the shared static status subject. The
 * status is read again at each event, so both callbacks publish the full current state rather than
 * a per-network change.
 */
package app.messages;

import android.net.ConnectivityManager;
import android.net.Network;
import kotlin.jvm.internal.Intrinsics;

public final class NetworkChangeCallback extends ConnectivityManager.NetworkCallback {
    public final NetworkMonitor monitor;

    public NetworkChangeCallback(NetworkMonitor networkMonitor) {
        this.monitor = networkMonitor;
    }

    @Override
    public final void onAvailable(Network network) {
        Intrinsics.checkNotNullParameter(network, "network");
        NetworkMonitor.statusSubject.onNext(this.monitor.currentStatus());
    }

    @Override
    public final void onLost(Network network) {
        Intrinsics.checkNotNullParameter(network, "network");
        NetworkMonitor.statusSubject.onNext(this.monitor.currentStatus());
    }
}
