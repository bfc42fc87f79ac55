/*
 * Network callback that only logs connectivity events through QuickMonitorLogging: network
 * available, capabilities changed and network lost. Each override calls the superclass first and
 * keeps no state. It has an effect only once it is registered with a ConnectivityManager.
 */
package com.evvetia.phenix.android.modules.fed.navigation.services

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import com.evvetia.axolotl.android.common.quick.QuickMonitorLogging

class ConnectivityCallback : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        QuickMonitorLogging.logD("ConnectivityCallback - onAvailable")
    }

    override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
        super.onCapabilitiesChanged(network, capabilities)

        // Logs true or false for whether the changed network reports the internet capability;
        // validation is not checked.
        QuickMonitorLogging.logD(
            "ConnectivityCallback - onCapabilitiesChanged ${
                capabilities.hasCapability(
                    NetworkCapabilities.NET_CAPABILITY_INTERNET
                )
            }"
        )
    }

    override fun onLost(network: Network) {
        super.onLost(network)
        QuickMonitorLogging.logD("ConnectivityCallback - onLost")
    }
}
