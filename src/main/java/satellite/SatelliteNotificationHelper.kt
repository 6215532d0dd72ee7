package satellite

import android.content.Context
import android.database.ContentObserver
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import app.log.Logger2
import com.samsung.android.app.find.ui.satellite.SatelliteShareForegroundService
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Watches, while a satellite location share runs, whether the phone is still in satellite mode (the
 * platform's global setting "satellite_mode_enabled", which the modem's owner keeps); a share by
 * satellite ends when the phone leaves it.
 */
class SatelliteNotificationHelper(private val context: Context) {

    fun isSatelliteMode(): Boolean =
        Settings.Global.getInt(context.contentResolver, SATELLITE_MODE_ENABLED, 0) == 1

    /** The satellite mode now and at each change of the setting. */
    val satelliteModeFlow: Flow<Boolean> = callbackFlow {
        val observer = object : ContentObserver(Handler(Looper.getMainLooper())) {
            override fun onChange(selfChange: Boolean) {
                trySend(isSatelliteMode())
            }
        }
        context.contentResolver.registerContentObserver(
            Settings.Global.getUriFor(SATELLITE_MODE_ENABLED), false, observer
        )
        trySend(isSatelliteMode())
        awaitClose { context.contentResolver.unregisterContentObserver(observer) }
    }.distinctUntilChanged()

    /** Stops the service as soon as the phone is not in satellite mode; runs until the caller's scope ends. */
    suspend fun startSelfMonitoring(service: SatelliteShareForegroundService) {
        satelliteModeFlow.collect { isSatelliteMode ->
            Logger2.logInfo("SatelliteShareForegroundService", "isSatelliteMode", isSatelliteMode.toString())
            if (!isSatelliteMode) {
                service.stopSelf()
            }
        }
    }

    companion object {
        const val SATELLITE_MODE_ENABLED = "satellite_mode_enabled"
    }
}
