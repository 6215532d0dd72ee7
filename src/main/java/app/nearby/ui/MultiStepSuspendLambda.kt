package app.nearby.ui

import android.app.Activity
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.wifi.WifiManager
import androidx.appcompat.app.AlertDialog
import app.log.Logger2
import app.util.Conditions
import com.samsung.android.app.find.R
import com.samsung.android.app.find.domain.model.pathfinder.UwbSupportType
import com.samsung.android.app.find.ui.main.detail.searchnearby2.ConnectionsActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * ConnectionsActivity's connection check, launched once its nearby permissions are granted (the
 * body of checkConnections in the merge host ListOwnerTypeMapping, which stays out): the
 * fast-connection channels turned on in the settings whose radio is off, and UWB when it waits to
 * be enabled, are shown in a dialog that asks to turn them on. "Turn on" returns the channels as
 * RESULT_OK ("connections_result"); cancel or dismissal finishes without a result; with nothing
 * to turn on the activity finishes at once with RESULT_OK and an empty list.
 */
class MultiStepSuspendLambda(
    private val connectionsActivity: ConnectionsActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        val requiredConnections = ArrayList<String>()
        val enabledConnections: String = Conditions.getEnabledConnections(connectionsActivity.applicationContext)
        // "UWB, ,BT_CS" yields ["UWB", "BT_CS"] after trimming and dropping empty entries.
        val channels = enabledConnections.split(",").map { it.trim() }.filter { it.isNotEmpty() }
        // The fixed order UWB, WIFI_RTT, BT_CS is the order of the names in the message.
        for (channel in listOf("UWB", "WIFI_RTT", "BT_CS")) {
            if (isFastConnectionChannelAvailable(channel, channels)) {
                requiredConnections.add(channel)
            }
        }
        Logger2.logInfo("ConnectionsActivity", "checkConnections", "requiredConnections = $requiredConnections")
        if (requiredConnections.isEmpty()) {
            val resultIntent = Intent().putStringArrayListExtra("connections_result", ArrayList(requiredConnections))
            connectionsActivity.setResult(Activity.RESULT_OK, resultIntent)
            connectionsActivity.finish()
            return
        }
        var deviceName = connectionsActivity.deviceName
        if (deviceName.isBlank()) {
            deviceName = connectionsActivity.getString(R.string.detail_this_phone)
        }
        val need = requiredConnections.map { channel ->
            when (channel) {
                "WIFI_RTT" -> connectionsActivity.getString(R.string.nearby_feature_wi_fi_rtt)
                "BT_CS" -> connectionsActivity.getString(R.string.security_bluetooth)
                "UWB" -> connectionsActivity.getString(R.string.detail_ultra_wideband)
                else -> ""
            }
        }
        val searcher = connectionsActivity.isSearcher
        val messageId = when (requiredConnections.size) {
            3 -> if (searcher) R.string.alert_connection_results_on_threes_from_set else R.string.alert_connection_results_on_threes_to_set
            2 -> if (searcher) R.string.alert_connection_results_on_twos_from_set else R.string.alert_connection_results_on_twos_to_set
            else -> if (searcher) R.string.alert_connection_results_on_ones_from_set else R.string.alert_connection_results_on_ones_to_set
        }
        // The searcher's texts take only the channel names, the others the device name first.
        val args: List<Any> = if (searcher) need else listOf(deviceName) + need
        val message = connectionsActivity.getString(messageId, *args.toTypedArray())

        AlertDialog.Builder(connectionsActivity)
            .setMessage(message)
            .setPositiveButton(R.string.set) { _, _ ->
                val resultIntent = Intent().putStringArrayListExtra("connections_result", ArrayList(requiredConnections))
                connectionsActivity.setResult(Activity.RESULT_OK, resultIntent)
                connectionsActivity.finish()
            }
            .setNegativeButton(R.string.cace_cancel) { _, _ -> connectionsActivity.finish() }
            .setOnCancelListener(DialogInterface.OnCancelListener { connectionsActivity.finish() })
            .create()
            .show()
    }

    // True when the channel is turned on in the settings but its radio is off; UWB counts when it
    // is supported but waits to be enabled, whatever the settings list.
    private suspend fun isFastConnectionChannelAvailable(channel: String, channels: List<String>): Boolean {
        return when (channel) {
            "WIFI_RTT" -> {
                if (!channels.contains("WIFI_RTT")) {
                    false
                } else {
                    val wifiManager = connectionsActivity.applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager
                    wifiManager == null || !wifiManager.isWifiEnabled
                }
            }
            "BT_CS" -> {
                if (!channels.contains("BT_CS")) {
                    false
                } else {
                    val bluetoothManager = connectionsActivity.applicationContext.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager
                    val enabled = bluetoothManager?.adapter?.isEnabled ?: false
                    !enabled
                }
            }
            "UWB" -> connectionsActivity.checkSupportUwbUseCase.checkUwbSupport() == UwbSupportType.SUPPORTED_BUT_NEED_ENABLE_UWB
            else -> false
        }
    }
}
