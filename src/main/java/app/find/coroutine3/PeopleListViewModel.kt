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
import app.find.userid.resolveUserId
import app.device.ui.PeopleUiData
import app.device.ui.PeopleCache
import app.device.ui.PeopleListState
import app.device.ui.toPeopleUiData
import app.data.prefs.AppPreferencesDataSource
import app.data.prefs.AppPreferencesDataSource2
import app.data.prefs.ListFilter
import app.device4.ValueHolder
import app.device3.DevicePresenceResolver
import app.family.ShareSourceHolder
import app.list.ItemListViewModel
import app.location2.GetRepLocationUseCase
import app.privacy.LogMasker
import app.selection.SelectionStore
import app.sharing.ShareUseCases
import app.sync.BuddyManager
import app.adapter.DelegatingAdapter
import app.find.repository.LocationRepository
import app.find.repository.RepDeviceRepository
import repository.UserIdMapRepository
import app.log.Logger2
import app.sharing3.SessionToken
import app.sharing3.NotifyTimeRepositoryHolder
import com.google.android.gms.internal.measurement.A1_2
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
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

class PeopleListViewModel(

    private val getPeopleList: PeopleListUseCase,
    private val shareRepository: NotifyTimeRepositoryHolder,
    private val acceptPeopleSharingUseCase: ShareUseCases,
    private val deleteExpiredSharingUseCase: ShareSourceHolder,
    private val accountRepository: GetRepLocationUseCase,
    private val getPresenceUseCase: DevicePresenceResolver,
    private val locationRepository: LocationRepository,
    private val appPreferencesDataSource: AppPreferencesDataSource2,
    private val getRepDeviceUseCase: ValueHolder,
    private val getCurrentDeviceIdUseCase: DeviceIdUseCase,
    private val getSAPeopleListUseCase: GroupPeopleUseCase,
    private val getAccountRegionMccUseCase: AccountHolder,
    private val getStartSharingPeopleList: PairFlowCombiner,
    private val buddyManager: BuddyManager,
    private val getContactInfo: PeopleSyncUseCase,
    private val userIdMapRepository: UserIdMapRepository,
    private val settingsRepository: SessionToken,
    private val getReceiveSharingPeopleList: ResultCombiner,
    private val getAccountId: GetAccountId,
    private val sharingUseCase: DelegatingAdapter,
    private val checkChildAccount: AccountStatus,
    private val notificationUseCase: ActivityBinding,
    private val peopleDeviceRepository: ItemListViewModel,
    private val findNotificationManager: FindNotificationManager,

    ) : ViewModel() {

    var selectedPerson: PeopleUiData? = null
    /**
     * Replay of one lets isPeopleInList read the latest list with first() without waiting for a
     * new emission.
     */
    private val sharingStateFlow = MutableSharedFlow<List<PeopleUiData>?>(replay = 1)
    private val searchPeopleListState = sharingStateFlow.asSharedFlow()
    var peopleList: List<String> = emptyList()
    var sharedPeopleList = peopleList

    private val selectedTaskKeys = ConcurrentHashMap<Any, Any>()

    private val _repDeviceFlow = MutableStateFlow<String?>(null)
    private val repDeviceFlow: StateFlow<String?> = _repDeviceFlow.asStateFlow()

    private val _focusPersonFlow = MutableStateFlow(false)
    private val focusPersonFlow: StateFlow<Boolean> = _focusPersonFlow.asStateFlow()

    private val _personFocused = MutableStateFlow<Boolean?>(null)
    private val personFocused: StateFlow<Boolean?> = _personFocused.asStateFlow()

    var listState = PeopleListState(ListFilter.NONE)

    var listType: ListType = ListType.Devices

    var selectedPersonId: String = ""

    private val isRefreshing = MutableStateFlow(false)

    init {
        // Both startup jobs run concurrently on Default; neither waits for the other.
        viewModelScope.launch(Dispatchers.Default) { deleteExpiredSharingUseCase() }
        viewModelScope.launch(Dispatchers.Default) { checkRepDevice(false) }
    }

    override fun onCleared() {
        Logger2.logInfo("PeopleListViewModel", "onCleared", "")
        // The shared cache outlives this view model, so it is emptied here to keep stale people
        // from showing in the next one.
        PeopleCache.instance.items.clear()
        selectedPersonId = ""
    }


    suspend fun checkRepDevice(forceCheck: Boolean): Boolean {
        val repDeviceChecked = (appPreferencesDataSource as AppPreferencesDataSource).getRepDeviceChecked().first()

        // Skips unless the stored flag is explicitly false; a null flag counts as checked.
        // forceCheck bypasses the flag entirely.
        if (repDeviceChecked != false && !forceCheck) {
            return false
        }

        // A missing representative id becomes empty, which falls through to the report below.
        val repDeviceId = (getRepDeviceUseCase.repository as RepDeviceRepository).getRepDeviceId().first() ?: ""
        val currentDeviceId = getCurrentDeviceIdUseCase()

        // Nothing to report when a representative device is set and this device is unknown or is that device
        if (repDeviceId.isNotEmpty() && (currentDeviceId.isBlank() || currentDeviceId == repDeviceId)) return false

        // Reaching here means no representative is set, or this device differs from it; the flag
        // is stored so later unforced checks return early.
        Logger2.logInfo("PeopleListViewModel", "checkRepDevice", ">> HIT <<")
        (appPreferencesDataSource as AppPreferencesDataSource).setRepDeviceChecked(true)
        return true
    }

    suspend fun getPeopleName(to: String, from: Boolean): String {
        return getContactInfo.fetchPeople(to, fetchRemoteProfile = from)?.displayName ?: ""
    }

    suspend fun isPeopleInList(userId: String): Boolean {
        // A list that was emitted as null counts as not containing the user.
        return searchPeopleListState.first()?.any {
            it.isShareReceiver() && it.userId == userId
        } ?: false
    }

    fun refreshItemLocation(item: PeopleUiData, b: Boolean) {
        if (item.repDeviceId.isBlank()) return
        // Skips while a request is already running, so repeated refreshes do not stack location
        // requests.
        if (!item.state.requestingLocation) {
            viewModelScope.launch(Dispatchers.Default) {
                locationRepository.requestLocation(item, b)
            }
        }
    }

    /**
     * Only share receivers become selected; any other item, or null, clears both this selection
     * and the global SelectionStore.
     */
    fun selectPerson(item: PeopleUiData?) {
        if (item != null && item.isShareReceiver()) {
            selectedPersonId = item.userId
            viewModelScope.launch(Dispatchers.Default) {
                // Set on a background coroutine, so selectedPerson can still be stale right after
                // this call while selectedPersonId is already updated.
                selectedPerson = item
            }
        } else {
            selectedPerson = null
            SelectionStore.getInstance().selectedItem = null
        }
    }


    suspend fun loadPeopleList( refresh: Boolean, contacts: List<PeopleUiModel>, peopleDevice: List<PeopleUiModel>, locations: List<LocationModel>, pendingRespondRequests: List<PeopleUiModel> ): List<PeopleUiData> {

        val locationsByDevice = locations.groupBy { it.deviceId }
        val family = contacts.filter { it.listType == PeopleListType.FAMILY }.map { toPeopleUiData(it) }
        val sharedPeople = peopleDevice.map { toPeopleUiData(it) }
        val others = contacts.filter { it.listType != PeopleListType.FAMILY }.map { toPeopleUiData(it) }

        // Family entries are included only on refresh; without refresh the list starts empty.
        val newList = mutableListOf<PeopleUiData>().apply {
            if (refresh) addAll(family)
        }

        if (A1_2.n(buddyManager.source)) {
            // Ids are resolved through the map so a shared person whose mapped id matches a family
            // member is not listed twice.
            val mappedIds = newList.map { userIdMapRepository.resolveUserId(it.userId) }
            // Shared people whose id is already mapped to a listed person are left out
            val filteredList = sharedPeople.filter { person -> mappedIds.none { it == person.userId } }
            // peopleList is replaced only inside this branch; when the check fails it keeps its
            // previous value.
            peopleList = filteredList.map { it.userId }
            newList.addAll(filteredList)
        }

        // Captured before the loop, so duplicate ids within others are all added; only ids already
        // in family or shared people are skipped.
        val listedIds = newList.map { it.userId }
        for (person in others) {
            if (!listedIds.contains(person.userId)) {
                newList.add(person)
            }
        }

        // Presence is requested asynchronously and its result is not awaited before the list is
        // returned.
        val receiverIds = newList.filter { it.isShareReceiver() }.map { it.userId }
        viewModelScope.launch(Dispatchers.Default) {
            getPresenceUseCase(receiverIds)
        }

        for (person in newList) {
            val state = person.state
            Logger2.logInfo("PeopleListViewModel", "updateLocations", "[" + LogMasker.mask(person.userId, false) + "," + LogMasker.mask(person.repDeviceId, false) + "]")
            // Only receivers with a representative device can be matched to locations, since
            // locations are keyed by device id.
            if (person.isShareReceiver() && !person.repDeviceId.isBlank()) {
                val deviceLocations = locationsByDevice[person.repDeviceId]
                if (deviceLocations != null && !deviceLocations.isEmpty()) {
                    state.updateLocations(deviceLocations)
                    Logger2.logDebug("PeopleListViewModel", "updateLocations", "[" + LogMasker.mask(state.address, false) + "]")
                }
                Logger2.logInfo("PeopleListViewModel", "updateLocations", "fetched=" + state.fetched)
                // fetched is set before the request so later loads of the same state object do not
                // request again; requests happen only while the People list is shown.
                if (!state.fetched && listType == ListType.People) {
                    state.fetched = true
                    refreshItemLocation(person, false)
                }
            }
        }

        // Pending respond requests are prepended only on non-refresh loads, for example 2 pending
        // plus 5 listed gives 7 entries with the pending ones first.
        if (refresh) {
            return newList
        }
        return pendingRespondRequests.map { toPeopleUiData(it) } + newList
    }
}
