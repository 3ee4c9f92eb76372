/*
 * Works out whether the device has a usable network and of which kind, and publishes that status
 * through a subject shared by the whole process. Construction pushes a first status from
 * legacyReachabilityStatus into the shared subject, builds the change callback around this
 * monitor, and exposes the subject as statusObservable. Nothing in this class registers
 * networkCallback; whoever does registers it and then sets registered. currentStatus reads the
 * active network's capabilities on API 23 and later and uses the legacy helper below that.
 */
package app.messages

import app.network.ApiCache
import io.reactivex.rxjava3.subjects.BehaviorSubject

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import com.ixnolor.android.core.domain.network.ConnectionType
import compat.legacyReachabilityStatus
import io.reactivex.rxjava3.core.Observable
import reachability.NetworkReachabilityStatus
import reachability.NotReachable
import reachability.ReachabilityIndeterminate
import reachability.Reachable
class NetworkMonitor(context: Context) : ApiCache {
    override val statusObservable: Observable<NetworkReachabilityStatus>
    val networkCallback: NetworkChangeCallback
    /**
     * The as? cast gives null when the service is unavailable, and currentStatus then reports
     * NotReachable on API 23 and later.
     */
    val connectivityManager: ConnectivityManager? = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
    /**
     * Set after networkCallback has been handed to the ConnectivityManager, so that a second
     * start-up path does not register it twice.
     */
    var registered = false

    override fun isOnline(): Boolean {
        // ReachabilityIndeterminate counts as online; only NotReachable returns false.
        return currentStatus() != NotReachable
    }

    override fun currentStatus(): NetworkReachabilityStatus {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val manager = connectivityManager ?: return NotReachable
            val network = manager.activeNetwork ?: return NotReachable
            val capabilities = manager.getNetworkCapabilities(network) ?: return ReachabilityIndeterminate
            // Wi-Fi-like transports are checked before cellular, so a network with both Wi-Fi and
            // cellular transports yields ETHERNET_OR_WIFI. A network with neither, such as a
            // VPN-only one, is indeterminate.
            return when {
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) ||
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1 && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_LOWPAN) ||
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI_AWARE) ->
                    Reachable(ConnectionType.ETHERNET_OR_WIFI)
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ->
                    Reachable(ConnectionType.WWAN)
                else -> ReachabilityIndeterminate
            }
        }
        // older devices have no NetworkCapabilities
        return legacyReachabilityStatus(connectivityManager)
    }

    companion object {
        /**
         * The subject starts as ReachabilityIndeterminate, so a subscriber always gets a value at
         * once, and each new subscriber receives the latest status.
         */
        @JvmField val statusSubject: BehaviorSubject<NetworkReachabilityStatus> = BehaviorSubject.createDefault(ReachabilityIndeterminate)
    }

    /**
     * Runs after the property initializers above, so connectivityManager is already set here. The
     * subject is shared, so every new monitor overwrites the status that all subscribers see.
     */
    init {
        statusSubject.onNext(legacyReachabilityStatus(connectivityManager))
        networkCallback = NetworkChangeCallback(this)
        statusObservable = statusSubject
    }
}
