/*
 * Routes each value from one of the settings screen's source flows into a matching state flow on
 * SettingsListViewModel, with the handling fixed by the caseIndex given at construction.
 * SettingsInitCoroutine pairs index 0 with the mapped settings, 1 with the account wrapper, 2 with
 * loadRepDevice and 3 with the notify time. Every branch casts the untyped value, so a source
 * paired with the wrong index throws.
 */
package app.find.settings

import Rd.Z_2
import account.AccountWrapper
import app.log.Logger2
import prefs.MapType
import app.data.prefs.NotifyTime
import privacy.DeviceIdMasker
import ui.MapTypeEvent
import ui.toDeviceUiState

// Each caseIndex handles the values of one flow collected by the settings list screen.
class SettingsFlowCollector(
    private val viewModel: SettingsListViewModel,
    private val caseIndex: Int,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        when (caseIndex) {
            0 -> {
                // A null or non-MapType value throws on this cast, before anything is emitted or
                // logged.
                val mapType = value as MapType
                viewModel.mapTypeFlow.emit(MapTypeEvent(mapType))
                Logger2.logInfo("SettingsListViewModel", "init", "mapType : $mapType")
            }
            1 -> {
                // Only a non-empty id emits true; an empty id emits nothing, so hasAccount keeps
                // whatever it held before.
                if ((value as AccountWrapper).accountId.length > 0) {
                    viewModel.hasAccount.emit(true)
                }
            }
            2 -> {
                val repDeviceId = value as String?
                Logger2.logDebug("SettingsListViewModel", "init", "repDeviceId - " + DeviceIdMasker.mask(repDeviceId, false))
                // A null id skips the device lookup entirely and emits null state.
                val deviceUiData = if (repDeviceId == null) {
                    null
                } else {
                    // Only the first emitted result of the device lookup is used.
                    val result = Z_2.r(viewModel.deviceUseCase.getDevice(repDeviceId))
                    // A missing or failed result becomes null, so the screen receives null instead
                    // of an error.
                    result?.getOrNull()?.let { toDeviceUiState(it) }
                }
                viewModel.repDeviceState.emit(deviceUiData)
            }
            else -> viewModel.notifyTime.emit(value as NotifyTime)
        }
    }
}
