package reachability

import com.ixnolor.android.core.domain.network.ConnectionType

/** Whether the device can reach the network, and over what. */
sealed class NetworkReachabilityStatus

object NotReachable : NetworkReachabilityStatus()

/** A network is there, but what it is can't be told. */
object ReachabilityIndeterminate : NetworkReachabilityStatus()

data class Reachable(@JvmField val connectionType: ConnectionType) : NetworkReachabilityStatus()
