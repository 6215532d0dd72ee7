/*
 * Keeps a connection flag for observers: a mutable state flow that starts as connected, a
 * read-only view of that same flow, and a callback object built with a reference to this holder.
 */
package app.ui.satellite

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import app.task.NetworkStateCallback
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * This holder provides connection status
 */
class NetworkStateHolder(
    application: Application
) {
    val connectivityManager =
        application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * Starts as true, so collectors see connected until something writes a new value.
     */
    val connectionState = MutableStateFlow(true)
    val connectionFlow = connectionState.asStateFlow()

    val networkCallback = NetworkStateCallback(this, 1)
}
