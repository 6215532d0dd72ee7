package app.util

import android.content.Context
import android.provider.Settings

/**
 * The device's conditions for searching nearby (written from the connection check of
 * ConnectionsActivity, which only reads this list).
 */
object Conditions {
    /**
     * Global setting that lists the channels fast connection is turned on for, comma separated
     * ("UWB,WIFI_RTT,BT_CS"). The sources do not hold the platform's own key; this is its name here.
     */
    const val ENABLED_CONNECTIONS = "fast_connection_enabled_channels"

    /** The fast-connection channels turned on in the settings, as stored; empty when unset. */
    @JvmStatic
    fun getEnabledConnections(context: Context): String {
        return Settings.Global.getString(context.contentResolver, ENABLED_CONNECTIONS) ?: ""
    }
}
