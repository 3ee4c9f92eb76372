package app.network

import io.reactivex.rxjava3.core.Observable
import reachability.NetworkReachabilityStatus

/** The device's reachability: its current status and the stream of its changes. */
interface ApiCache {
    val statusObservable: Observable<NetworkReachabilityStatus>

    fun isOnline(): Boolean

    fun currentStatus(): NetworkReachabilityStatus
}
