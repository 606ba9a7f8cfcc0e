package app.core

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first

/**
 * Whether the device can reach the internet now, kept from the system's default network (the container's
 * single instance; the screens that wait for the network to come back ask it). As the offers' NetworkStatus it answers
 * isConnected from the network it follows; the snapshot's fields are not what it reads.
 */
class NetworkMonitor(context: Context) : NetworkStatus(true, true, false, true, false) {
    private val connectivity = context.getSystemService(ConnectivityManager::class.java)
    private val online = MutableStateFlow(hasInternet(connectivity.activeNetwork))

    init {
        connectivity.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                online.value = hasInternet(network)
            }

            override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
                online.value = capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            }

            override fun onLost(network: Network) {
                online.value = false
            }
        })
    }

    fun isOnline(): Boolean = online.value

    override fun isConnected(): Boolean = isOnline()

    /** Returns at once when online, else when the network comes back. */
    suspend fun awaitOnline() {
        online.first { it }
    }

    private fun hasInternet(network: Network?): Boolean =
        network != null &&
            connectivity.getNetworkCapabilities(network)?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
}
