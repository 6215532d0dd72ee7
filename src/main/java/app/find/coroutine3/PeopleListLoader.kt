package app.find.coroutine3

import app.device.ui.Navigation
import app.log.Logger2
import com.samsung.android.app.find.core.model.type.ListType
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first

/*
 * The people list's jobs that PeopleListViewModel starts (the first-commit PeopleListLoader.kt, whose text stays beside
 * this file as PeopleListLoader.host.kt): the others there are out (deleteExpiredSharing: the view model removes the
 * expired shares itself; hasShareReceiver: nobody calls it; clearPendingRequests, updateRepDevicePresence: absent
 * view-model members pendingRequests, peopleShareRepository, repDeviceItem and the out app.obnerel.Obnerel).
 */

/** The navigation app the settings name, which the navigate button starts (onOptInStateChanged is in no file). */
internal suspend fun PeopleListViewModel.observeOptIn() {
    val settingsFlow = settingsRepository.mappedSettingsFlow
    settingsFlow.collectLatest { value -> selectedNavigation = Navigation(value) }
}


internal suspend fun PeopleListViewModel.loadSelectedTab() {
    val selectedTabFlow = appPreferencesDataSource.getSelectedTab()
    // collectLatest cancels the pending refresh loop when a newer tab arrives, so only the latest
    // selection is acted on.
    selectedTabFlow.collectLatest { tab ->
        Logger2.logInfo("PeopleListViewModel", "getSelectedTab", "$listType -> $tab")
        listType = tab
        if (tab != ListType.People) {
            return@collectLatest
        } else {
            // Takes one snapshot of the sharing list; later list changes do not trigger refreshes
            // here.
            val currentState = sharingStateFlow.first()
            currentState?.filter { it.isShareReceiver() && it.repDeviceId.isNotBlank() }
                ?.forEach { friend ->
                    // A friend whose earlier location request is still in flight is not asked
                    // again (refreshItemLocation skips it; the request marks it).
                    refreshItemLocation(friend, false)
                }
            return@collectLatest
        }
    }
}
