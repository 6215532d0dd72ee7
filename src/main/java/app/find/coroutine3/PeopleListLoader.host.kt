/*
 * Runs PeopleListViewModel's people-list jobs as suspending extensions. observeOptIn and
 * loadSelectedTab keep collecting until their coroutine is cancelled. The tab job records each tab
 * in listType and, on the People tab, requests share receivers' locations. The rest read one flow
 * value, clear pending requests, or publish the representative device's info.
 */
package app.find.coroutine3

import app.common.PayloadHolder
import app.log.Logger2
import app.obnerel.Obnerel
import app.share.RepDeviceInfo
import com.samsung.android.app.find.core.model.type.ListType
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first

internal suspend fun PeopleListViewModel.observeOptIn() {
    val settingsFlow = settingsRepository.getMappedSettingsFlow()
    // collectLatest cancels a still-running onOptInStateChanged block when newer settings arrive.
    settingsFlow.collectLatest { value -> onOptInStateChanged(value) }
}


internal suspend fun PeopleListViewModel.loadSelectedTab() {
    val selectedTabFlow = appPreferencesDataSource.getSelectedTab()
    selectedTabFlow.collectLatest { tab ->
        Logger2.logInfo("PeopleListViewModel", "getSelectedTab", "$listType -> $tab")
        listType = tab
        if (tab != ListType.People) {
            return@collectLatest
        } else {
            val currentState = sharingStateFlow.first()
            currentState?.filter { it.isShareReceiver() && it.repDeviceId.isNotBlank() }
                ?.forEach { friend ->
                    val friendState = friend.state
                    // The flag is set before the call so a later People emission skips a friend
                    // already asked; nothing here resets it.
                    if (!friendState.requestingLocation) {
                        friendState.requestingLocation = true
                        refreshItemLocation(friend, false)
                    }
                }
            return@collectLatest
        }
    }
}


internal suspend fun PeopleListViewModel.deleteExpiredSharing() {
    deleteExpiredSharingUseCase.invoke()
}


internal suspend fun PeopleListViewModel.hasShareReceiver(): Boolean {
    val sharedList = sharingStateFlow.first()
    if (sharedList == null) {
        return false
    }
    // A null or empty list gives false.
    return sharedList.isNotEmpty() && sharedList.any { it.isShareReceiver() }
}


internal suspend fun PeopleListViewModel.clearPendingRequests() {
    pendingRequests.clear()
    repDeviceState.emit(null)
}


internal suspend fun PeopleListViewModel.updateRepDevicePresence() {
    val currentState = peopleShareRepository.getPeopleFlow().first()
    val repItem = repDeviceItem
    val repDevice = repItem?.let {
        val repState = it.state
        RepDeviceInfo(
            it.userId,
            it.displayName,
            repState.presence,
            currentState != null,
            it.isShareSender(),
            it.isShareReceiver()
        )
    }
    // With no repDeviceItem the instance becomes null; the fourth RepDeviceInfo argument is true
    // whenever the people flow's first value is non-null.
    Obnerel.getDefaultSettings().instance = repDevice?.let { PayloadHolder(22, it, it, false) }
}
