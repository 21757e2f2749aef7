package app.update

/**
 * Told by NetworkMonitor when the connection goes up or down.
 */
interface NetworkListener {
    fun onNetworkState(status: NetworkMonitor.NetworkState)
}
