/*
 * Fills in the view model's device identity: hashId comes straight from deviceId for item lists or
 * from a lookup otherwise, and only a non-empty hashId starts refreshing; the device type falls
 * back to PHONE.
 */
package app.find.lba

import androidx.lifecycle.viewModelScope
import app.log.Logger2
import com.samsung.android.app.find.core.model.type.DeviceType
import com.samsung.android.app.find.core.model.type.ListType
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

internal suspend fun LeftBehindAlertMainViewModel.setDeviceHashId() {
        hashId = if (listType == ListType.Items) {
            deviceId
        } else {
            getHashIdFromDeviceIdUseCase(deviceId) ?: ""
        }

        if (hashId.isNotEmpty()) {
            viewModelScope.launch {
                // collectLatest cancels an onRefresh still running when _isRefreshing emits again.
                _isRefreshing.collectLatest {
                    onRefresh()
                }
            }
        } else {
            Logger2.d("LeftBehindAlertMainViewModel", "setDeviceHashId", "There is no Device HashId")
        }
    }

    internal suspend fun LeftBehindAlertMainViewModel.setDeviceType() {
        deviceType = currentDeviceUseCase()?.deviceType ?: DeviceType.PHONE
    }
