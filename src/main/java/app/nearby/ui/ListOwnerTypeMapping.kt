/*
 * Checks which fast-connection channels a nearby search needs switched on, and holds two remote
 * lookups. checkConnections reads the enabled channel list and tests UWB, WIFI_RTT and BT_CS in
 * turn through isFastConnectionChannelAvailable. It then either finishes the ConnectionsActivity
 * at once or shows an alert whose buttons set the activity result. checkWeltaTroRequestStatus
 * reads a consent state from the repository and passes it on to queryRemoteConsents. getHistory
 * calls the dispatcher's history service and rewraps a success into ResultWrapperData. The object
 * keeps no fields of its own.
 */
package app.nearby.ui

import android.app.Activity
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.wifi.WifiManager
import app.data.prefs.ConsentState
import app.data.prefs.WeltaTroEntry
import app.dialog.FindAlertBuilder
import app.find.model.WeltaTroKey
import app.find.repository.WeltaTroRepositoryImpl
import app.log.Logger2
import app.privacy.DeviceIdMasker
import remote.dispatch.RemoteDispatchHolder
import app.device.mapping.RemoteEntityMapper
import app.sdk.log.SdkLogger
import app.sdk.model.ResultWrapperData
import app.sdk.result.ResultWrapper
import app.util.Conditions
import com.google.android.gms.internal.measurement.c2_2
import com.samsung.android.app.find.R
import com.samsung.android.app.find.domain.model.pathfinder.UwbSupportType
import com.samsung.android.app.find.ui.main.detail.searchnearby2.ConnectionsActivity

object ListOwnerTypeMapping {
    /**
     * If a connection channel is disabled, this method creates a dialog to warn about it.
     * If none is disabled, the activity finishes with an empty result.
     */
    suspend fun checkConnections(
        connectionsActivity: ConnectionsActivity,
    ) {
        // Show alert dialog when the channel(s) of fastconnection are unavailable.
        val requiredConnections = ArrayList<String>()
        val enabledConnections: String = Conditions.getEnabledConnections(connectionsActivity.applicationContext)
        // The enabled list is one comma-separated string, e.g. "UWB, WIFI_RTT,," splits into four
        // pieces that trimming and filtering reduce to ["UWB", "WIFI_RTT"], so stray spaces and
        // empty entries never reach the contains checks.
        val connectionsList = enabledConnections.split(",")
        val channels = connectionsList.map { it.trim()
        }.filter {
            it.isNotEmpty()
        }
        // This order fixes the order of requiredConnections and so of the names placed into the
        // message: UWB first, then WIFI_RTT, then BT_CS.
        val allChannels = listOf(
            "UWB",
            "WIFI_RTT",
            "BT_CS"
        )

        for(channel in allChannels){
            // A channel is added when the helper returns true, i.e. when it still has to be turned
            // on; at most three channels can be collected.
            if(isFastConnectionChannelAvailable(connectionsActivity, channel, channels))
                requiredConnections.add(channel)
        }
        Logger2.logInfo("ConnectionsActivity", "checkConnections","requiredConnections = $requiredConnections")
        // An empty list still goes into the extra, so the caller always finds "connections_result"
        // on RESULT_OK.
        if(requiredConnections.isEmpty()){
            val resultIntent = Intent().apply {
                putStringArrayListExtra("connections_result", ArrayList(requiredConnections))
            }
            connectionsActivity.setResult(Activity.RESULT_OK, resultIntent)
            connectionsActivity.finish()
            return
        }
        // A blank name is replaced by the local "this phone" string; only the non-searcher
        // messages use it.
        var deviceName = connectionsActivity.deviceName
        if (deviceName.isBlank()) {
            deviceName = connectionsActivity.getString(R.string.detail_this_phone)
        }
        // Maps each channel key to its display label in the same order; the else branch cannot be
        // reached because only the three keys above are ever added.
        val need = requiredConnections.map { channel ->
            when (channel) {
                "WIFI_RTT" -> connectionsActivity.getString(R.string.nearby_feature_wi_fi_rtt)
                "BT_CS" -> connectionsActivity.getString(R.string.security_bluetooth)
                "UWB" -> connectionsActivity.getString(R.string.detail_ultra_wideband)
                else -> ""
            }
        }
        // The count picks the plural form and the searcher flag picks the wording. Sizes 1 and 0
        // both fall to else, but 0 has already returned.
        val messageId = when (requiredConnections.size) {
            3 -> if(connectionsActivity.isSearcher)R.string.alert_connection_results_on_threes_from_set
                else R.string.alert_connection_results_on_threes_to_set
            2 -> if(connectionsActivity.isSearcher)R.string.alert_connection_results_on_twos_from_set
                else R.string.alert_connection_results_on_twos_to_set
            else -> if(connectionsActivity.isSearcher)R.string.alert_connection_results_on_ones_from_set
                else R.string.alert_connection_results_on_ones_to_set
        }
        // Argument counts must match the chosen string. For example, two channels on the
        // non-searcher side pass deviceName, "Ultra-wideband label" and "Wi-Fi RTT label", while
        // the searcher variant drops deviceName.
        val message = when(requiredConnections.size){
            3 ->  if (connectionsActivity.isSearcher) {
                connectionsActivity.getString(messageId, need[0], need[1], need[2])
            } else {
                connectionsActivity.getString(messageId, deviceName, need[0], need[1], need[2])
            }
            2 ->  if (connectionsActivity.isSearcher) {
                connectionsActivity.getString(messageId, need[0], need[1])
            } else {
                connectionsActivity.getString(messageId, deviceName, need[0], need[1])
            }
            else ->  if (connectionsActivity.isSearcher) {
                connectionsActivity.getString(messageId, need[0])
            } else {
                connectionsActivity.getString(messageId, deviceName, need[0])
            }
        }

        val findAlert = FindAlertBuilder(connectionsActivity)
        val alertParams = findAlert.params
        alertParams.f = message
        // Only the positive button returns the channel list, so the caller can go on to enable
        // exactly those channels.
        findAlert.setPositiveButton(R.string.set) { _, _ ->
            val resultIntent = Intent().apply {
                putStringArrayListExtra("connections_result", ArrayList(requiredConnections))
            }
            connectionsActivity.setResult(Activity.RESULT_OK, resultIntent)
            connectionsActivity.finish()
        }
        // Cancel finishes without calling setResult, so the caller gets the activity's default
        // result and no extra.
        findAlert.setNegativeButton(
            R.string.cace_cancel
        ) { _, _ ->
            connectionsActivity.finish()
        }
        // Dismissing the dialog by back or outside touch also finishes without a result, the same
        // as the negative button.
        alertParams.l = DialogInterface.OnCancelListener { connectionsActivity.finish() }
        findAlert.create().show()
    }

    // Returns true when the channel is turned on in the settings but its radio is disabled.
    private suspend fun isFastConnectionChannelAvailable(
        connectionsActivity: ConnectionsActivity,
        channel: String,
        channels: List<String>
    ): Boolean {
        // WIFI_RTT and BT_CS are tested only when listed in channels. UWB ignores the list and
        // depends solely on checkUwbSupport reporting SUPPORTED_BUT_NEED_ENABLE_UWB.
        return when (channel) {
            "WIFI_RTT" -> {
                if (!channels.contains("WIFI_RTT")) {
                    false
                } else {
                    // A missing WifiManager counts as disabled, so the channel is reported as
                    // needing to be turned on.
                    val wifiManager = (connectionsActivity.applicationContext.getSystemService(Context.WIFI_SERVICE)) as? WifiManager
                    (wifiManager == null) || !(wifiManager.isWifiEnabled())
                }
            }

            "BT_CS" -> {
                if (!channels.contains("BT_CS")) {
                    false
                } else {
                    val bluetoothManager = (connectionsActivity.applicationContext.getSystemService(Context.BLUETOOTH_SERVICE)) as? BluetoothManager
                    // A null manager or null adapter gives enabled = false, so BT_CS is then
                    // reported as needing to be turned on.
                    val enabled = bluetoothManager?.getAdapter()?.isEnabled() ?: false
                    !enabled
                }
            }

            "UWB" -> connectionsActivity.checkSupportUwbUseCase.checkUwbSupport() == UwbSupportType.SUPPORTED_BUT_NEED_ENABLE_UWB
            else -> false
        }
    }

    /**
     * Fetches the remote consent state for the given id and updates it unless it is still requested.
     */
    suspend fun checkWeltaTroRequestStatus(consentId: String,
                                                target: String?,
                                                weltaTroEntry: WeltaTroEntry,
                                                repository: WeltaTroRepositoryImpl): WeltaTroKey {
        val id = WeltaTroKey.from(consentId)

        // The target is masked before logging; a null target drops the fragment entirely instead
        // of printing "null".
        val targetForLog = target?.let { ", target : ${DeviceIdMasker.mask(it, false)}" } ?: ""
        Logger2.logInfo("WeltaTroRepositoryImpl", "checkWeltaTroRequestStatus","local / id: $id $targetForLog/ ${weltaTroEntry.state}")

        // The first argument to getConsentState is null here, and the id built above is reused for
        // both the read and the remote query.
        repository.getConsentState(null, id).onSuccess { state ->

            val targetIdForLogInSuccess = target?.let { ", targetId : ${DeviceIdMasker.mask(it, false)}" } ?: ""
            Logger2.logInfo("WeltaTroRepositoryImpl", "checkWeltaTroRequestStatus","get / id: $id$targetIdForLogInSuccess /  $state")
            // A REQUESTED state is only logged; any other state is passed unchanged to
            // queryRemoteConsents together with the same id.
            if (state != ConsentState.REQUESTED){
                repository.queryRemoteConsents(id, null, state)
            }
        }.onFailure {
            val targetIdForLogInError = target?.let { ", targetId : ${DeviceIdMasker.mask(it, false)}" } ?: ""
            // Failures are logged and swallowed, so the caller cannot tell from the return value
            // whether the read worked.
            Logger2.logError("WeltaTroRepositoryImpl", "checkWeltaTroRequestStatus","error. key: ${id.value}$targetIdForLogInError / $it")
        }
        // The parsed key is returned whichever branch ran.
        return id
    }

    suspend fun getHistory(
        deviceUid: String?,
        startTime: Long?,
        endTime: Long?,
        pageToken: String?,
        sortOrder: String?,
        limit: Int?,
        isSummary: Boolean?,
        dispatcher: RemoteDispatchHolder
    ): ResultWrapper<ResultWrapperData> {
        // The device id is masked in the log; the page token is logged under the name offset.
        SdkLogger.logDebug("HistoryResourceProviderImpl", "getHistory",
            "did: ${Conditions.maskDeviceId(deviceUid)}, " +
                    "timeStart=$startTime, timeEnd=$endTime, offset=$pageToken, " +
                    "order=$sortOrder, limit=$limit, isSummary=$isSummary")
        // The service takes its arguments in a different order from this function (sortOrder,
        // limit, pageToken, then the time range), so reordering either list must keep them
        // aligned.
        val result = dispatcher.service.getHistory(deviceUid, sortOrder, limit, pageToken, startTime, endTime, isSummary)
        c2_2.f(result)?.let { errorEntity ->
            SdkLogger.logInfo("HistoryResourceProviderImpl", "getHistory", "onFailure : ${Conditions.maskDeviceId(deviceUid)} - ${errorEntity}")
        }
        // A Failure is returned as it is. A Success is rebuilt so callers receive mapped entities
        // rather than the remote model.
        return when (result) {
            is ResultWrapper.Failure -> result
            is ResultWrapper.Success -> {
                val remoteHistory = result.data
                SdkLogger.logVerbose("HistoryResourceProviderImpl", "getHistory", "onSuccess : geo size = ${remoteHistory.geolocations?.size}")
                // A null mapping result becomes an empty list, while the remote offset is passed
                // through unchanged as the next page marker.
                ResultWrapper.Success(ResultWrapperData(RemoteEntityMapper.toGeolocations(remoteHistory.geolocations).orEmpty(), remoteHistory.offset))
            }
        }
    }
}
