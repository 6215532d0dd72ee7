/*
 * Builds and publishes the People tab's list and keeps its per-person location and presence state
 * current. loadPeople combines the app's people list with the stored locations, and each emission
 * goes through loadPeopleList into PeopleUiData rows that are emitted to sharingStateFlow and read
 * through searchPeopleListState. Each list build also launches background presence updates and, on
 * the People list type, one location request per share receiver through refreshItemLocation and
 * requestLocation, whose outcome is emitted on repDeviceState. init removes expired shares and
 * runs the representative-device check off the main thread. fetchedUserIds and loadJob carry state
 * across loads, and onCleared clears the PeopleCache map and the selected id.
 */
package app.find.coroutine3

import app.account.AccountStatus
import app.account.AccountHolder
import binding.ActivityBinding
import account2.GetAccountId
import app.find.people.PeopleListUseCase
import app.find.people.PeopleSyncUseCase
import app.find.people.GroupPeopleUseCase
import app.find.people.PairFlowCombiner
import app.find.people.ResultCombiner
import app.find.notification.FindNotificationManager
import app.device.ui.PeopleUiData
import app.device.ui.PeopleCache
import app.data.prefs.AppPreferencesDataSource
import app.data.prefs.AppPreferencesDataSource2
import app.device4.ValueHolder
import app.device3.DevicePresenceResolver
import app.family.ShareSourceHolder
import account.AccountManager2
import app.location2.GetRepLocationUseCase
import app.util.DeviceIdMasker as LogMasker
import app.sharing.ShareUseCases
import app.sync.BuddyManager
import app.adapter.DelegatingAdapter
import app.find.repository.LocationRepository
import app.find.repository.PeopleShareRepository
import app.find.repository.RepDeviceRepository
import repository.UserIdMapRepository
import app.log.Logger2
import app.find.repository.SettingsRepository
import address.MapType
import app.data.prefs.AccountProvider
import app.device.ui.Navigation
import com.samsung.android.app.find.core.model.type.PresenceType
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import app.sharing3.NotifyTimeRepositoryHolder
import com.samsung.android.app.find.core.model.location.LocationModel
import com.samsung.android.app.find.core.model.type.ListType
import com.samsung.android.app.find.core.model.type.PeopleListType
import com.samsung.android.app.find.domain.model.ui.PeopleUiModel
import com.samsung.android.app.find.domain.usecase.settings.DeviceIdUseCase
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

class PeopleListViewModel internal constructor(

    private val getPeopleList: PeopleListUseCase,
    private val shareRepository: NotifyTimeRepositoryHolder,
    private val acceptPeopleSharingUseCase: ShareUseCases,
    private val deleteExpiredSharingUseCase: ShareSourceHolder,
    private val accountRepository: GetRepLocationUseCase,
    private val getPresenceUseCase: DevicePresenceResolver,
    private val locationRepository: LocationRepository,
    internal val appPreferencesDataSource: AppPreferencesDataSource2,
    private val getRepDeviceUseCase: ValueHolder,
    private val getCurrentDeviceIdUseCase: DeviceIdUseCase,
    private val getSAPeopleListUseCase: GroupPeopleUseCase,
    val getAccountRegionMccUseCase: AccountHolder,
    private val getStartSharingPeopleList: PairFlowCombiner,
    private val buddyManager: BuddyManager,
    private val getContactInfo: PeopleSyncUseCase,
    private val userIdMapRepository: UserIdMapRepository,
    internal val settingsRepository: SettingsRepository,
    private val getReceiveSharingPeopleList: ResultCombiner,
    private val getAccountId: GetAccountId,
    private val sharingUseCase: DelegatingAdapter,
    private val checkChildAccount: AccountStatus,
    private val notificationUseCase: ActivityBinding,
    private val peopleDeviceRepository: AccountManager2,
    private val findNotificationManager: FindNotificationManager,

    ) : ViewModel() {

    /**
     * Set by selectPerson: a share receiver is stored through a launched coroutine, and any other
     * item or null clears it at once.
     */
    var selectedPerson: PeopleUiData? = null

    /** The navigation app the settings name, which the navigate button starts when it is installed (PeopleEventHandler case 5). */
    var selectedNavigation = Navigation(AccountProvider.NONE)
    /**
     * replay = 1 lets a late collector, such as the first() in isPeopleInList, get the latest
     * list, and it suspends until a load has emitted once.
     */
    internal val sharingStateFlow = MutableSharedFlow<List<PeopleUiData>?>(replay = 1)
    val searchPeopleListState = sharingStateFlow.asSharedFlow()
    /**
     * User ids of the shared people added by the last loadPeopleList when social ids are
     * supported; it keeps its old value otherwise.
     */
    var peopleList: List<String> = emptyList()
    /**
     * Takes the value of peopleList at construction, the empty list; later reassignments of
     * peopleList do not change it.
     */
    var sharedPeopleList = peopleList

    private val selectedTaskKeys = ConcurrentHashMap<Any, Any>()

    private val _repDeviceFlow = MutableStateFlow<String?>(null)
    private val repDeviceFlow: StateFlow<String?> = _repDeviceFlow.asStateFlow()

    private val _focusPersonFlow = MutableStateFlow(false)
    private val focusPersonFlow: StateFlow<Boolean> = _focusPersonFlow.asStateFlow()

    private val _personFocused = MutableStateFlow<Boolean?>(null)
    private val personFocused: StateFlow<Boolean?> = _personFocused.asStateFlow()


    /**
     * Only ListType.People makes loadPeopleList start automatic location requests.
     */
    var listType: ListType = ListType.Devices

    /**
     * The empty string means no one is selected; selectPerson and onCleared both reset it to that.
     */
    var selectedPersonId: String = ""

    val isRefreshing = MutableStateFlow(false)

    init {
        // Both launches run on Dispatchers.Default and are not ordered against each other; the
        // Boolean from checkRepDevice(false) is discarded here.
        viewModelScope.launch(Dispatchers.Default) { deleteExpiredSharing() }
        viewModelScope.launch(Dispatchers.Default) { checkRepDevice(false) }
        // The navigation app the settings name, and the tab shown: on the People tab the share receivers are located.
        viewModelScope.launch { observeOptIn() }
        viewModelScope.launch { loadSelectedTab() }
    }

    override fun onCleared() {
        Logger2.logInfo("PeopleListViewModel", "onCleared", "")
        PeopleCache.INSTANCE.map.clear()
        selectedPersonId = ""
    }


    /**
     * Returns true when the check is due and no representative device is set, or this device's id
     * is known and differs from it. Example: rep "A", current "B", flag false gives true and
     * stores the flag, so the next unforced call returns false at once; rep "A", current "A" gives
     * false and leaves the flag unset.
     */
    suspend fun checkRepDevice(forceCheck: Boolean): Boolean {
        // The constructor's AppPreferencesDataSource2 must also be an AppPreferencesDataSource or
        // this cast throws; any stored value other than false counts as already checked.
        val repDeviceChecked = (appPreferencesDataSource as AppPreferencesDataSource).getRepDeviceChecked().first()

        if (repDeviceChecked != false && !forceCheck) {
            return false
        }

        // A missing representative device becomes "", which the next condition treats as not set.
        val repDeviceId = getRepDeviceUseCase.request.loadRepDevice()?.deviceId ?: ""
        val currentDeviceId = getCurrentDeviceIdUseCase.getDeviceId()

        // Nothing to report when a representative device is set and this device is unknown or is that device
        if (repDeviceId.isNotEmpty() && (currentDeviceId.isBlank() || currentDeviceId == repDeviceId)) return false

        Logger2.logInfo("PeopleListViewModel", "checkRepDevice", ">> HIT <<")
        (appPreferencesDataSource as AppPreferencesDataSource).setRepDeviceChecked(true)
        return true
    }

    suspend fun getPeopleName(to: String, from: Boolean): String {
        // The use case is Java with the continuation before the flag, so it is called through
        // the continuation directly.
        val people = suspendCoroutineUninterceptedOrReturn<Any?> { getContactInfo.fetchPeople(to, it, from) }
        // suspendCoroutineUninterceptedOrReturn gives the value fetchPeople returns directly or,
        // when it suspends, the value it later resumes with; anything that is not a PeopleModel,
        // or a null display name, yields "".
        return (people as? com.samsung.android.app.find.core.model.people.PeopleModel)?.displayName ?: ""
    }

    suspend fun isPeopleInList(userId: String): Boolean {
        // A null list gives false; only share receivers with the exact user id count.
        return searchPeopleListState.first()?.any {
            it.isShareReceiver() && it.userId == userId
        } ?: false
    }

    /**
     * The parameter b is passed on as isAuto; items without a representative device are skipped.
     */
    fun refreshItemLocation(item: PeopleUiData, b: Boolean) {
        if (item.repDeviceId.isBlank()) return
        if (item.state.requestingLocationState.get() != true) {
            // The flag is set before the launch so a second call made before requestLocation
            // starts does not queue another request.
            item.state.requestingLocationState.set(true)
            viewModelScope.launch(Dispatchers.Default) {
                requestLocation(item, b)
            }
        }
    }

    fun selectPerson(item: PeopleUiData?) {
        // Only share receivers can be selected; anything else clears both the id and the item.
        if (item != null && item.isShareReceiver()) {
            selectedPersonId = item.userId
            viewModelScope.launch {
                // Set on the main dispatcher, so it stays in order with a later deselection.
                selectedPerson = item
            }
        } else {
            selectedPersonId = ""
            selectedPerson = null
        }
    }


    /**
     * Holds the single collecting coroutine so loadPeople can tell whether a load is already
     * running.
     */
    private var loadJob: kotlinx.coroutines.Job? = null

    /**
     * Starts (once) the people's loading: the app's people list (getPeopleList) made into rows by
     * loadPeopleList and published as this view model's list (searchPeopleListState).
     */
    fun loadPeople() {
        // A running load is kept; a finished or cancelled one lets a new load start.
        if (loadJob?.isActive == true) return
        // combine emits only after both flows have produced a value, then again on each change of
        // either, and every emission rebuilds the whole list with refresh true.
        loadJob = viewModelScope.launch {
            // The stored locations come along, so a located person (requestLocation stores it) gets it on the next load.
            getPeopleList.observePeopleList(true).combine(locationRepository.observeAllLocations()) { c, l -> c to l }.collect { (contacts, locations) ->
                sharingStateFlow.emit(loadPeopleList(true, contacts, emptyList(), locations.orEmpty(), emptyList()))
            }
        }
    }

    /** Loads the people again (the tab's refresh): the running load is dropped and started anew. */
    fun fetchPeopleData() {
        // A cancelled job reports isActive false, so the following loadPeople launches a fresh
        // collection.
        loadJob?.cancel()
        loadJob = null
        loadPeople()
    }

    /**
     * Example: refresh true, contacts [family u1, other u2], peopleDevice [u3], social ids
     * supported and getSocialId(u1) = u3; u3 is dropped as already mapped, so the result is [u1,
     * u2] and peopleList becomes empty.
     */
    suspend fun loadPeopleList( refresh: Boolean, contacts: List<PeopleUiModel>, peopleDevice: List<PeopleUiModel>, locations: List<LocationModel>, pendingRespondRequests: List<PeopleUiModel> ): List<PeopleUiData> {

        // Locations are looked up by each person's repDeviceId in the loop below.
        val locationsByDevice = locations.groupBy { it.deviceId }
        val family = contacts.filter { it.listType == PeopleListType.FAMILY }.map { toPeopleUiData(it) }
        val sharedPeople = peopleDevice.map { toPeopleUiData(it) }
        val others = contacts.filter { it.listType != PeopleListType.FAMILY }.map { toPeopleUiData(it) }

        val newList = mutableListOf<PeopleUiData>().apply {
            // Family entries are part of the list only on refresh; with refresh false they are not
            // added anywhere.
            if (refresh) addAll(family)
        }

        // Without social id support the shared people are left out entirely and peopleList is not
        // reassigned.
        if (buddyManager.buddyManagerCore.isSocialIdSupported(false)) {
            // At this point newList holds only the family entries, so only their mapped ids filter
            // the shared people.
            val mappedIds = newList.map { userIdMapRepository.getSocialId(it.userId, true) }
            // Shared people whose id is already mapped to a listed person are left out
            val filteredList = sharedPeople.filter { person -> mappedIds.none { it == person.userId } }
            peopleList = filteredList.map { it.userId }
            newList.addAll(filteredList)
        }

        // listedIds is taken once before the loop, so two non-family entries with the same id are
        // both added.
        val listedIds = newList.map { it.userId }
        for (person in others) {
            if (!listedIds.contains(person.userId)) {
                newList.add(person)
            }
        }

        val receiverIds = newList.filter { it.isShareReceiver() }.map { it.userId }
        // Presences are resolved on Dispatchers.Default, so the list returns without waiting; they
        // are written into each item's state in place.
        viewModelScope.launch(Dispatchers.Default) {
            updatePresences(newList.filter { it.userId in receiverIds })
        }

        for (person in newList) {
            val state = person.state
            Logger2.logInfo("PeopleListViewModel", "updateLocations", "[" + LogMasker.mask(person.userId, false) + "," + LogMasker.mask(person.repDeviceId, false) + "]")
            // Only receivers with a representative device get stored locations or an automatic
            // request.
            if (person.isShareReceiver() && !person.repDeviceId.isBlank()) {
                val deviceLocations = locationsByDevice[person.repDeviceId]
                if (deviceLocations != null && !deviceLocations.isEmpty()) {
                    state.updateLocations(deviceLocations)
                    Logger2.logDebug("PeopleListViewModel", "updateLocations", "[" + LogMasker.mask(state.address, false) + "]")
                }
                Logger2.logInfo("PeopleListViewModel", "updateLocations", "fetched=" + (person.userId in fetchedUserIds))
                // fetchedUserIds is filled before the request, so each user id triggers at most
                // one automatic request per view model, however often the list reloads.
                if (person.userId !in fetchedUserIds && listType == ListType.People) {
                    fetchedUserIds.add(person.userId)
                    refreshItemLocation(person, false)
                }
            }
        }

        if (refresh) {
            return newList
        }
        // Without refresh, pending respond requests come first, followed by the built list.
        return pendingRespondRequests.map { toPeopleUiData(it) } + newList
    }

    /** User ids whose location was already requested once by a list load (kept per view model). */
    private val fetchedUserIds: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /** The people items with their request outcome: null on success, else the failure. */
    val repDeviceState = MutableSharedFlow<Pair<PeopleUiData, Throwable?>>(extraBufferCapacity = 1)

    /**
     * The two trailing flags are always passed as false.
     */
    private fun toPeopleUiData(model: PeopleUiModel): PeopleUiData = PeopleUiData(
        model.userId, model.displayName, model.imageUri, model.repDeviceId, model.managePeopleModel,
        model.shareInfo, model.listType, model.obtaZoType, model.obtaZoTime, model.isSocialId, false, false
    )

    /** Removes the expired shares themselves (not every share with the same person, as deleteShareDataOfUser would). */
    private suspend fun deleteExpiredSharing() {
        // An expireTime of 0 or below is never deleted, and the upper bound is exclusive. Example:
        // now = 1000 deletes expireTime 999 and keeps 0 and 1000.
        val now = System.currentTimeMillis()
        // first() takes a single snapshot of the shares; later changes are not watched.
        deleteExpiredSharingUseCase.source.getAllShareDataFlow().first()
            .filter { it.expireTime in 1 until now }
            .forEach {
                Logger2.logInfo("PeopleListViewModel", "deleteExpiredSharing", LogMasker.mask(it.toUserId, false))
                (deleteExpiredSharingUseCase.source as PeopleShareRepository).deleteShareData(it.fromUserId, it.toUserId, it.isSocialId == 1)
            }
    }

    /**
     * Runs in the caller's coroutine without suspending; only the first resolved value is used,
     * and anything that is not a PresenceType leaves the stored presence unchanged.
     */
    private fun updatePresences(people: List<PeopleUiData>) {
        for (person in people) {
            if (person.repDeviceId.isBlank()) continue
            val presence = getPresenceUseCase.resolvePresences(person.repDeviceId, false, false).firstOrNull()
            if (presence is PresenceType) person.state.presenceState.set(presence)
        }
    }

    /** Requests the location of the person's representative device and reports the outcome. */
    suspend fun requestLocation(item: PeopleUiData, isAuto: Boolean) {
        Logger2.logInfo("PeopleListViewModel", "requestLocation", "userId - " + LogMasker.mask(item.userId, false) + ", auto - " + isAuto)
        // Set again here because this method is also public and may be called without
        // refreshItemLocation.
        item.state.requestingLocationState.set(true)
        val result = accountRepository.requestLocation(item.repDeviceId, item.userId, "PEOPLE", MapType.PEOPLE_LIST)
        // A null result has no exception, so it is reported as success.
        val failure = result?.exceptionOrNull()
        if (failure == null) {
            // The located position is stored by the request and reaches the item on the next list load.
            Logger2.logInfo("PeopleListViewModel", "requestLocation", "onSuccess(" + LogMasker.mask(item.userId, false) + ")")
        } else {
            Logger2.logError("PeopleListViewModel", "requestLocation", "onFailure(" + LogMasker.mask(item.userId, false) + ") - " + failure)
        }
        // Presence is refreshed after both success and failure, and the requesting flag is cleared
        // before the outcome is emitted.
        updatePresences(listOf(item))
        item.state.requestingLocationState.set(false)
        // With no subscribers the emit returns and the outcome is dropped; with one slow
        // subscriber, a second pending outcome suspends this call until the buffer has room.
        repDeviceState.emit(item to failure)
    }
}
