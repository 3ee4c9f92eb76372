package app.network

import io.reactivex.rxjava3.core.Observable
import reachability.NetworkReachabilityStatus
import reachability.ReachabilityManager

/** The device's reachability: its current status and the stream of its changes. */
interface ApiCache : ReachabilityManager {
    val statusObservable: Observable<NetworkReachabilityStatus>

    override fun isOnline(): Boolean

    fun currentStatus(): NetworkReachabilityStatus
}
