/*
 * Tracks whether the active network is connected and sends that state to registered listeners. The
 * ConnectivityReceiver receives broadcasts that match intentFilter. On each broadcast it reads the
 * state again from ConnectivityManager, stores it in state and calls every listener.
 */
package app.update

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager

class NetworkMonitor(
    @JvmField
    val context: Context,
) {

    @JvmField val receiver = ConnectivityReceiver()
    private val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    @JvmField val intentFilter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)

    enum class NetworkState {
        Up,
        Down,
    }

    private fun currentState(): NetworkState {
        val active = connectivityManager.activeNetworkInfo
        return if (active != null && active.isConnected) {
            NetworkState.Up
        } else {
            NetworkState.Down
        }
    }

    /**
     * Stays Down until the receiver gets its first broadcast.
     */
    var state = NetworkState.Down
    @JvmField val listeners = mutableSetOf<NetworkListener>()

    fun notifyListeners() {
        listeners.forEach { it.onNetworkState(state) }
    }

    inner class ConnectivityReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val newState = currentState()
            // The check only guards the store. Listeners may still get the same state several
            // times in a row.
            if (newState != state) {
                state = newState
            }
            // Every broadcast notifies, so the sticky one sent on registering gives the state at start.
            notifyListeners()
        }
    }
}
