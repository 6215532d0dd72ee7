package app.find.coroutine

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.viewModelScope
import applog.AppLogger
import cache.CacheEntry
import com.google.android.gms.internal.measurement.A1_2
import com.google.android.gms.internal.measurement.c2_2
import com.samsung.android.app.find.provider.FindShareProvider
import app.detail.DeviceDetailViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import address.MapType
import log.Logger2
import masking.UserIdMasker
import network.ApiResult
import app.find.coroutine3.PeopleListViewModel
import people.ShareViewModel
import app.device3.DevicePresenceResolver
import app.find.repository.DeviceRepositoryImpl
import request.E2eRequest
import app.consent.PeopleSharingViewModel
import sharing.StDuration
import state.ShareState
import uimodel.ConnectionState
import uimodel.ConnectionStateFlow
import app.device.ui.PeopleUiData
import app.util2.HelperUtils

/**
 * Sends the flag to the server first and only then touches the cache, so the cache is only updated
 * from the branch taken on c2_2.m(result). The unchanged result is returned to the caller in every
 * case.
 */
internal suspend fun StDeviceResourceProvider.updateE2eEncryptionBody(deviceId: String, enabled: Boolean): ApiResult<Unit> {
    Logger2.logDebug("StDeviceResourceProviderImpl", "updateE2eEncryption", "deviceId:${HelperUtils.toDeviceIdString(deviceId)}, enabled:$enabled")
    // The remote call is not issued until awaitActive returns.
    awaitActive()
    val request = E2eRequest().apply {
        this.enabled = enabled
    }
    val result = remoteInterface.updateE2eEncryption(deviceId, request)
    // Only logs, so the caller still sees the unchanged result.
    c2_2.f(result)?.let { failure ->
        Logger2.logError("StDeviceResourceProviderImpl", "updateE2ee", "onFailure: ${HelperUtils.toDeviceIdString(deviceId)} - $failure")
    }
    c2_2.m(result)?.let {
        // Null when there is no cache entry for deviceId or the entry holds no device.
        val cachedDevice = cache.value[deviceId]?.device
        if (cachedDevice != null) {
            Logger2.logInfo("StDeviceResourceProviderImpl", "updateCache", "did: ${HelperUtils.toDeviceIdString(deviceId)}, e2eEncryption=$enabled")
            // The copy keeps every other device and metadata field and changes only e2eEncryption
            // to the requested value.
            val updatedDevice = cachedDevice.copy(
                metadata = cachedDevice.metadata.copy(
                    e2eEncryption = enabled
                )
            )
            // Replaces this deviceId's cache entry with the patched device and a 60000L value.
            saveCache(deviceId, CacheEntry(updatedDevice, 60000L))
        } else {
            Logger2.logDebug("StDeviceResourceProviderImpl", "updateE2ee", "onSuccess : get metadata from server to update the local cache.")
            // With no cached device there is nothing to patch, so refreshDevices is called for
            // this deviceId with an empty map.
            refreshDevices(deviceId, emptyMap())
        }
    }
    return result
}

/**
 * Uses only the first emission of selectedState and returns without calling the callback if it is
 * null. A user matches when its userId equals deviceId and the adapter's current list also has an
 * item whose id equals deviceId.
 */
internal suspend fun ShareViewModel.updateDeviceListOnLocation(deviceId: String, callback: ((PeopleUiData?) -> Unit)?, selectedOnly: Boolean) {
    val selected = viewModel.selectedState.first() ?: return
    val foundUser = selected.firstOrNull { it.userId == deviceId && adapter.currentList.any { peopleData -> peopleData.id == deviceId } }
    foundUser?.let { user ->
        viewModel.setSelectedUser(user)
        // adapter.select runs only when selectedOnly is false and a callback was given.
        if (!selectedOnly && callback != null) {
            adapter.select(user)
        }
        // The row update is posted to the main looper 100 ms later, so the callback below runs
        // before it.
        Handler(Looper.getMainLooper()).postDelayed({
            updateRow(user)
        }, 100L)
        callback?.invoke(user)
    } ?: run {
        callback?.invoke(null)
    }
}

internal suspend fun PeopleListViewModel.requestLocation(item: PeopleUiData, isAuto: Boolean) {
    // The masked id is used only in log messages.
    val userId = UserIdMasker.mask(item.userId, false)
    AppLogger.logInfo("PeopleListViewModel", "requestLocation", "userId - $userId")
    item.uiState.requestingLocation = true
    if (isAuto) {
        // For auto requests the entry is false during the call and set back to true after it.
        pendingRequests[item.userId] = false
        requestState.emit(false)
    }
    val responseResult = locationUseCase.requestLocation(item.deviceId, item.userId, "PEOPLE", MapType.PEOPLE_LIST)
    val response: Pair<PeopleUiData, Throwable?> = responseResult.fold(
        onSuccess = { list ->
            AppLogger.logInfo("PeopleListViewModel", "requestLocation", "onSuccess($userId)")
            item.uiState.requestLocationState.reset("")
            item.uiState.updateLocations(list)
            item to null
        },
        onFailure = {
            AppLogger.logError("PeopleListViewModel", "requestLocation", "onFailure($userId) - $it")
            if (it.message.equals("not found")) {
                // Only the exact message "not found" resets the state with that message; other
                // failures leave requestLocationState unchanged.
                item.uiState.requestLocationState.reset(it.message)
            }
            item to it
        }
    )
    if (isAuto) {
        pendingRequests[item.userId] = true
        // The refresh is launched without waiting, so the presence lookup and emit below do not
        // wait for it.
        viewModelScope.launch(Dispatchers.IO) {
            refreshLocations(emptyList())
        }
    }
    // Takes the first element of the resolved presence list.
    item.uiState.presenceType = DevicePresenceResolver.resolvePresences(deviceRepository, item.deviceId)[0]
    // Cleared only after presence is resolved, just before the pair is emitted.
    item.uiState.requestingLocation = false
    repDeviceState.emit(response)
}

internal suspend fun PeopleSharingViewModel.startSharing(duration: StDuration) {
    // Loading is emitted before any lookup, so observers see it even if later steps take time.
    peopleSharingStateFlow.emit(ShareState.Loading)
    var targetUserId = getAccountId()
    // A missing key counts as false.
    var isSocialId = savedStateHandle.get<Boolean>("isSocialId") ?: false
    // The fallback is checked only when A1_2.n(args.accountId) holds, pendingUserId is non-empty
    // and the target is not already a social id.
    if (A1_2.n(args.accountId) && pendingUserId.isNotEmpty() && !isSocialId) {
        // Fall back to the pending user when no buddy is found for the account
        if (buddyManager.getBuddy(targetUserId, accountProvider.getUserId()) == null) {
            targetUserId = pendingUserId
            isSocialId = true
        }
    }
    // The end time is derived from the duration and the current time; the fourth argument is
    // always true.
    shareRepository.launchAndAwait(
        targetUserId,
        getEndTime(duration, System.currentTimeMillis()),
        getShouldSuppressNotification(),
        true,
        isSocialId
    ).onSuccess {
        peopleSharingStateFlow.emit(ShareState.Success)
    }.onFailure { error ->
        peopleSharingStateFlow.emit(ShareState.AppError(error))
    }
}

/**
 * Unknown actions return a map with resultCode 1000L and call no provider method; smsYn is passed
 * only to accept and reject.
 */
internal suspend fun FindShareProvider.launchFindShare(action: String, shareId: String, smsYn: Boolean) = when (action) {
    "acceptShare" -> acceptShare(shareId, smsYn)
    "rejectShare" -> rejectShare(shareId, smsYn)
    "finishShare" -> finishShare(shareId)
    "stopShare" -> stopShare(shareId)
    else -> mapOf("resultCode" to 1000L)
}

internal suspend fun DeviceDetailViewModel.observeDeviceVisibility(visible: Boolean, connectionState: ConnectionState, popupShown: Boolean?) {
    // Does nothing unless visible, the state is a ConnectionStateFlow and
    // shouldShowNotifyMeFoundPopup() is false.
    if (visible && connectionState is ConnectionStateFlow && !shouldShowNotifyMeFoundPopup()) {
        popupDisplayedFlow.emit(popupShown)
        // Collection runs on IO in viewModelScope, so this function returns right after the emit.
        viewModelScope.launch(Dispatchers.IO) {
            collectDeviceState()
        }
    }
}

internal suspend fun DeviceRepositoryImpl.uploadDeviceRepositoryModel(deviceId: String, permanentId: String, enabled: Boolean) {
    val deviceModel = localDataSource.getDeviceModel(deviceId)
    // If no local model exists, an empty model name is sent.
    deviceShareRepository.requestBeacon(deviceId, permanentId, deviceModel?.modelName ?: "", enabled)
}
