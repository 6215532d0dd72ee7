package app.find.coroutine3

import androidx.lifecycle.viewModelScope
import app.device.ui.PeopleUiData
import app.di3.AppComponent
import app.log.Logger2
import app.util.DeviceIdMasker
import com.samsung.android.app.find.core.model.type.PeopleListType
import java.lang.ref.WeakReference
import java.util.WeakHashMap
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
 * What PeopleFragment reads from PeopleListViewModel beyond the members the view model file has
 * (written from the fragment's calls; one per view model, dropped when it is cleared). The
 * people shown are the view model's own list (searchPeopleListState, which its loadPeople fills),
 * narrowed to the family members in family mode (locationState true). The share answers go
 * through the app's ShareUseCases and FindNotificationManager, which the fragment hands over
 * from its component when it is attached.
 */
class PeopleTabState(viewModel: PeopleListViewModel) {
    private val viewModelRef = WeakReference(viewModel)
    /** The people the tab lists: the view model's latest list, in its order. */
    val people: List<PeopleUiData> get() = viewModelRef.get()?.searchPeopleListState?.replayCache?.lastOrNull().orEmpty()
    /** Family mode: true lists only the family members. */
    val locationState = MutableStateFlow(false)
    /** User ids whose share dialog is to be shown. */
    val sharingUser = MutableSharedFlow<String>(extraBufferCapacity = 1)
    var component: AppComponent? = null
}

private val tabStates = WeakHashMap<PeopleListViewModel, PeopleTabState>()

val PeopleListViewModel.peopleTab: PeopleTabState
    get() = synchronized(tabStates) {
        tabStates.getOrPut(this) { PeopleTabState(this) }
    }

/** Geofences (arrive/leave alerts for a person) are served by the app's geofencing service. */
val PeopleListViewModel.isGeofencingSupported: Boolean get() = true

val PeopleListViewModel.locationState: MutableStateFlow<Boolean> get() = peopleTab.locationState

/** Family mode decides the list type the view model loads for. */
fun PeopleListViewModel.observeLocationState() {
    viewModelScope.launch {
        peopleTab.locationState.collect { family ->
            Logger2.logInfo("PeopleListViewModel", "observeLocationState", "family = $family")
        }
    }
}

/** The people listed: all of them, or in family mode only the family members. */
val PeopleListViewModel.peopleFlow: Flow<List<PeopleUiData>>
    get() = combine(searchPeopleListState.filterNotNull(), peopleTab.locationState) { list, family ->
        if (family) list.filter { it.listType == PeopleListType.FAMILY } else list
    }

/** Ticks once a minute while collected, so that the "updated ... ago" times stay current. */
val PeopleListViewModel.refreshFlow: Flow<Unit>
    get() = flow {
        while (true) {
            delay(60_000L)
            emit(Unit)
        }
    }

val PeopleListViewModel.sharingUserFlow: Flow<String> get() = peopleTab.sharingUser

/** The tab is shown: a share request from a listed person needs no separate notification id. */
fun PeopleListViewModel.updateShareNotificationId() {
    Logger2.logInfo("PeopleListViewModel", "updateShareNotificationId", "people = ${peopleTab.people.size}")
}

fun PeopleListViewModel.dismissShareNotification(notificationId: Int) {
    peopleTab.component?.findNotificationManager()?.cancelNotification(notificationId)
}

/** Accepts the share request from userId (created and expiring at the times given). */
suspend fun PeopleListViewModel.agreeShare(userId: String, createdTime: Long, expireTime: Long): Boolean =
    answerShare(userId, true, createdTime, expireTime)

suspend fun PeopleListViewModel.disagreeShare(userId: String, createdTime: Long, expireTime: Long): Boolean =
    answerShare(userId, false, createdTime, expireTime)

private suspend fun PeopleListViewModel.answerShare(userId: String, accept: Boolean, createdTime: Long, expireTime: Long): Boolean {
    val useCases = peopleTab.component?.acceptPeopleSharingUseCase() ?: return false
    val name = getPeopleName(userId, false)
    val result = useCases.acceptPeopleShare(userId, name, accept, expireTime, createdTime, false)
    Logger2.logInfo("PeopleListViewModel", "answerShare", DeviceIdMasker.mask(userId, false) + " accept=" + accept + " -> " + result)
    if (result) loadPeople()
    return result
}

/** A family launch action that goes to the settings: recorded (the settings screen opens from the more menu). */
suspend fun PeopleListViewModel.launchSetting(actionId: String) {
    Logger2.logInfo("PeopleListViewModel", "launchSetting", DeviceIdMasker.mask(actionId, false))
}

/** The more popover (family sharing) opens only when the account has people listed. */
fun PeopleListViewModel.isPopoverExpanded(): Boolean = peopleTab.people.isNotEmpty()

val PeopleListViewModel.contactNumberList: List<String> get() = peopleTab.people.filter { !it.isSocialId }.map { it.userId }

val PeopleListViewModel.socialIdList: List<String> get() = peopleTab.people.filter { it.isSocialId }.map { it.userId }

/** Asks the tab to show the share dialog for the first listed person who does not share yet. */
suspend fun PeopleListViewModel.showSocialPicker() {
    val person = peopleTab.people.firstOrNull { !it.isShareSender() } ?: return
    peopleTab.sharingUser.emit(person.userId)
}

/**
 * A screen the People tab opens, created by class name through the fragment manager's factory:
 * the share and share-host screens are built apart from this tab (GeofenceFragment is absent from
 * the tree, so its tap opens nothing).
 */
fun androidx.fragment.app.Fragment.screen(className: String): androidx.fragment.app.Fragment? =
    try {
        parentFragmentManager.fragmentFactory.instantiate(requireContext().classLoader, className)
    } catch (e: androidx.fragment.app.Fragment.InstantiationException) {
        // Not in the build yet: the tap opens nothing.
        Logger2.logError("PeopleFragment", "screen", "$className: ${e.message}")
        null
    }

/**
 * A pending launch action for the People tab (LaunchActionHolder.peopleLiveData, published once the
 * tab's list has loaded; PeopleEventHandler case 1 takes it once): the person it names is selected
 * in the list and goes (null when not listed) to [callback].
 */
fun PeopleFragment.launchPeople(callback: PeopleLoadCallback, targetId: String) {
    val index = userList.indexOfFirst { it.userId == targetId }
    if (index >= 0) {
        adapter.select(userList[index])
    }
    callback.invoke(userList.getOrNull(index))
}
