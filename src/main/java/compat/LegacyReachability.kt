/*
 * Maps the deprecated active-network info to a reachability status. A null manager, no active
 * network or a network that isn't connected gives NotReachable. A connected mobile network gives
 * WWAN, and any other type gives ETHERNET_OR_WIFI.
 */
@file:JvmName("LegacyReachability")

package compat

import android.net.ConnectivityManager
import com.ixnolor.android.core.domain.network.ConnectionType
import reachability.NetworkReachabilityStatus
import reachability.NotReachable
import reachability.Reachable

/** Reachability from the active network's info, as devices before NetworkCapabilities report it. */
@Suppress("DEPRECATION")
fun legacyReachabilityStatus(manager: ConnectivityManager?): NetworkReachabilityStatus {
    val info = manager?.activeNetworkInfo ?: return NotReachable
    if (!info.isConnected) return NotReachable
    return Reachable(if (info.type == ConnectivityManager.TYPE_MOBILE) ConnectionType.WWAN else ConnectionType.ETHERNET_OR_WIFI)
}
