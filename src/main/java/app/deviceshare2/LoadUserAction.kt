/*
 * Groups suspend helpers around a flag fixed at construction. One starts device sharing and
 * reports the outcome through the model's loading and error flows. Another emits Idle unless share
 * lookups find data, and the flag decides which lookups count. A third sends the flag as the lock
 * state in a network update, and the last passes a transactor's raw connection to a block.
 */
package app.deviceshare2

import app.detail.BuddyListViewModel
import app.fragment.PeopleSharingViewModel
import app.find.repository.DetailRepositoryImpl
import app.find.userid.resolveUserId
import app.log.Logger2
import app.logformat.LogFormat
import app.deviceshare.DeviceShareItem
import app.device.ui.ShareError
import app.device.ui.ShareSuccess
import app.device.ui.DefaultDispatcher
import app.detail.DetailUiState
import androidx.room.Transactor
import androidx.room.coroutines.RawConnectionAccessor

class LoadUserAction(
    private val flag: Boolean
) {
    suspend fun runTransaction(transactor: Transactor, block: (Any?) -> Any?): Any? {
        // Assumes the transactor also implements RawConnectionAccessor, since the cast throws
        // otherwise; the block's result is returned unchanged.
        val rawConnection = (transactor as RawConnectionAccessor).rawConnection
        return block.invoke(rawConnection)
    }

    suspend fun startDeviceShare(model: BuddyListViewModel, userId: String) {
        val items = model.deviceShareItems.value
        // Needs a LocationItem in the current list: if find returns null, the cast throws before
        // anything is logged or emitted.
        val isLocationChecked = (items.find { it is DeviceShareItem.LocationItem } as DeviceShareItem.LocationItem).isChecked == true
        Logger2.d(
            "DeviceShareViewModel",
            "startDeviceShare",
            "userId=${LogFormat.toLogString(userId, false)}, locationChecked=${isLocationChecked}"
        )
        model.loading.emit(DefaultDispatcher)
        val result = model.shareRepository.startDeviceSharing(
            model.selectedDeviceId(),
            userId,
            model.selectedDeviceModelName(),
            isLocationChecked
        )
        // A failure message of exactly "404" counts as success after an app update is requested
        // for the user; any other failure emits ShareError and its message, or an empty string
        // when the message is null.
        result.exceptionOrNull()?.also { error ->
            Logger2.d("DeviceShareViewModel", "startDeviceShare", "fail - ${error.message}")
        }?.let { error ->
            when (error.message) {
                "404" -> {
                    model.buddyUpdate.requestAppUpdateAndLaunch(userId)
                    model.loading.emit(ShareSuccess(Unit))
                }
                else -> {
                    model.loading.emit(ShareError(error))
                    model.errorMessage.emit(error.message ?: "")
                }
            }
        } ?: run {
            Logger2.d("DeviceShareViewModel", "startDeviceShare", "success")
            model.loading.emit(ShareSuccess(Unit))
        }
    }

    suspend fun finishSharingOrNotify(viewModel: PeopleSharingViewModel) {
        val accountId = viewModel.getAccountId()
        val myShareResponse = viewModel.shareRepository.getUserShareData(accountId, viewModel.profile.getId())
        // Falls back to the mapped user id when nothing is found for the plain one.
        val shareResponse = viewModel.shareRepository.getUserShareData(viewModel.profile.getId(), viewModel.getUserId())
            ?: viewModel.shareRepository.getUserShareData(
                viewModel.profile.getId(),
                resolveUserId(viewModel.userIdMapRepository, viewModel.getUserId())
            )

        // With flag true, a non-null result from either lookup skips the Idle emission; with false
        // only shareResponse counts, so a found myShareResponse alone still emits Idle.
        if (if (flag) shareResponse != null || myShareResponse != null else shareResponse != null) {
            return
        }
        viewModel.uiState.emit(DetailUiState.Idle)
    }

    suspend fun fetchAccountSettings(repository: DetailRepositoryImpl, userId: String, deviceId: String, userRoles: String): Any? {
        return repository.networkDataSource.updateDeviceLockFeature(
            userId = userId,
            deviceId = deviceId,
            userRoles = userRoles,
            isLocked = flag
        )
    }
}
