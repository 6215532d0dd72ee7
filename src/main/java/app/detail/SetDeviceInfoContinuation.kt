/*
 * Applies a device lookup result to the detail view model. On success, it maps the model to UI
 * data and derives ring and search-nearby support flags from presence lookups. It then emits the
 * selected device, may refresh battery state and sets the loading flag. It also launches action,
 * loading-gate and support-feature coroutines. Action and support-feature jobs are stored per view
 * model, so the next call cancels the previous pair. A failure caused by NoSuchElement logs an
 * error and may raise a popup.
 */
package app.detail

import androidx.lifecycle.viewModelScope
import com.samsung.android.app.find.core.model.device.ComponentType
import com.samsung.android.app.find.core.model.device.D2dComponent
import com.samsung.android.app.find.core.model.type.DeviceOwnerType
import com.samsung.android.app.find.core.model.type.DeviceType
import com.samsung.android.app.find.core.model.type.PresenceType
import com.samsung.android.app.find.core.model.usecase.UseCaseResult
import com.samsung.android.app.find.domain.model.ui.DeviceUiModel
import app.devicedetail.FlowSwitchCollector
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.WeakHashMap
import logging.Logger
import device.state.DeviceComponentState
import app.device.ui.DeviceLoadingState
import app.device.ui.DeviceUiData
import ui.toDeviceUiState

/**
 * Weak keys let a cleared view model drop its entry; only the action and support-feature jobs are
 * kept here, so loading-gate coroutines are never cancelled through this map.
 */
private val deviceInfoJobs = WeakHashMap<DeviceDetailViewModel, List<Job>>()

/**
 * Updates all device-related UI state: device state flows, component state,
 * loading indicator, action coroutines, and support features.
 */
suspend fun DeviceDetailViewModel.setDeviceInfo(result: Result<DeviceUiModel>) {
    result.getOrNull()?.let { uiModel ->
        val deviceUiData = uiModel.toDeviceUiState()
        val ringArg = deviceUiData.isCurrent
        val detailModel = deviceUiData.detailModel
        val deviceModel = deviceUiData.deviceModel
        val deviceState = deviceUiData.deviceState
        // Only the first unit of the current component is used; first() throws
        // NoSuchElementException if the decomposition is empty.
        val componentType: ComponentType = deviceState.getCurrentComponent2().decompose().first()

        // Compute ring support flag
        val deviceFeatureExists = if (detailModel != null) {
            detailModel.ring || detailModel.vibrate || detailModel.led
        } else {
            // Without a detail model, every device type except PC is treated as having a ring-type
            // feature.
            deviceModel.deviceType != DeviceType.PC
        }
        // Ringing is only considered for a device that is not the current one and has some
        // feature.
        val ring = if (!ringArg && deviceFeatureExists) {
            val presences = ringSupport.repository.resolvePresences(
                deviceModel.deviceId,
                deviceModel.deviceType.isWearableDevice,
                deviceModel.ownerType != DeviceOwnerType.ME,
            )
            // getOrNull yields null for an index past the end of the presence list, which falls to
            // the else branch. For example, a two-element list and index 2 give true only when the
            // owner is not ME.
            when (presences.getOrNull(componentType.unitToIndex())) {
                PresenceType.None -> false
                PresenceType.Connected -> true
                else -> deviceModel.ownerType != DeviceOwnerType.ME
            }
        } else {
            false
        }
        deviceState.supportRingObserver = ring

        // Compute search-nearby support flag
        val searchNearbyArg = !ringArg && (detailModel == null || detailModel.offlineFind)
        // For non-wearable devices, no presence lookup is made and the flag equals
        // searchNearbyArg.
        val searchNearbyEnabled = if (searchNearbyArg && deviceModel.deviceType.isWearableDevice) {
            val presences = searchNearbySupport.service.resolvePresences(
                deviceModel.deviceId,
                deviceModel.deviceType.isWearableDevice,
                deviceModel.ownerType != DeviceOwnerType.ME,
            )
            when (presences.getOrNull(componentType.unitToIndex())) {
                PresenceType.None -> false
                // Even when connected, search-nearby also needs offlineFindState unless there is
                // no detail model.
                PresenceType.Connected -> detailModel == null || detailModel.offlineFindState
                else -> deviceModel.ownerType != DeviceOwnerType.ME &&
                        (detailModel == null || detailModel.offlineFindState)
            }
        } else {
            searchNearbyArg
        }
        deviceState.supportSearchNearbyObserver = searchNearbyEnabled

        // Update selectedDevice
        selectedDevice.emit(deviceUiData)

        // Read the requested component type and check whether its first unit is connected
        val sessionTag = savedStateHandle.get<String>("device_component_type")
            ?: "Normal"
        // A missing saved-state entry falls back to the "Normal" component type.
        val parsedComponentType = ComponentType.safeValueOf(sessionTag)
        // Only the first unit is checked; a null component list or an out-of-range index counts as
        // not connected.
        val firstComponentConnected = parsedComponentType.decompose()
            .map { unit ->
                val component: D2dComponent? = deviceUiData.d2dState.components
                    ?.getOrNull(unit.unitToIndex())
                component?.connected == true
            }
            .firstOrNull() == true

        // Update component state for battery information
        val currentBattery = batteryFlow.value
        // Battery state is refreshed while still loading, or when the device reports connected and
        // loadingFlow differs. For example, loadingFlow false with isConnected true refreshes,
        // while true with true refreshes only if the battery is still DeviceLoadingState.
        if (currentBattery is DeviceLoadingState ||
            (loadingFlow.value as Boolean != deviceUiData.d2dState.isConnected
                    && deviceUiData.d2dState.isConnected)
        ) {
            batteryState.update(
                DeviceComponentState(
                    deviceModel = deviceModel,
                    hasMultiComponent = firstComponentConnected,
                    isCurrent = ringArg,
                    componentType = parsedComponentType,
                ),
                deviceId,
            )
        }

        // Update loading state
        val isConnected = deviceUiData.d2dState.isConnected
        loading.value = isConnected

        // Start action coroutine
        val actionJob = viewModelScope.launch { startDeviceActions(deviceUiData) }

        // Start loading gate coroutine
        viewModelScope.launch(Dispatchers.IO) { startLoadingGate(deviceUiData) }

        // Start support features coroutine
        val supportFeaturesJob = viewModelScope.launch(Dispatchers.IO) {
            val repo = detailRepository
            val deviceIdFlow = repo.getDeviceSupportFeaturesFlow(deviceId)
            val collector = FlowSwitchCollector(
                SupportFeaturesCollector(deviceUiData, this@setDeviceInfo),
                23,
            )
            deviceIdFlow.collect(collector)
        }
        // put returns the previous job list under the lock; those old jobs are cancelled only
        // after the new ones are registered, so a rapid second call stops the first call's work.
        synchronized(deviceInfoJobs) {
            deviceInfoJobs.put(this@setDeviceInfo, listOf(actionJob, supportFeaturesJob))
        }?.forEach { it.cancel() }
    }

    // Handle exceptions
    result.exceptionOrNull()?.let { exception ->
        if (exception.cause == UseCaseResult.NoSuchElement) {
            Logger.logError("DeviceDetailViewModel", "setDeviceInfo", "No such element")
            // A null current device means no popup is shown.
            val currentDevice = selectedDeviceFlow.value as DeviceUiData?
            if (currentDevice != null && !currentDevice.isAccessState) {
                popupDisplayed.emit(true)
            }
        }
    }
}
