package com.ixnolor.android.core.domain.network

/** The kind of network the device is on: Wi-Fi or Ethernet, or mobile data (WWAN). */
enum class ConnectionType { ETHERNET_OR_WIFI, WWAN }
