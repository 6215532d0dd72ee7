package app.geofencing

import account2.GetAccountId
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.prefs.AppPreferencesDataSource2
import app.device.ui.UiState
import app.log.Logger2
import app.sharing3.DeviceOwnerRepository
import app.sharing3.GeofenceClient
import app.sharing3.NotifyTimeRepositoryHolder
import app.sharing3.ObtaZoRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import repository.UserIdMapRepository

/**
 * The state of the arrive/leave (geofencing) screen of one person: who it is, the selected tab,
 * the selection mode of the place lists and the share status between this user and that person.
 */
data class ShareUiState(
    val userId: String? = null,
    val name: String? = null,
    val selectedTab: Int? = null,
    @JvmField val isBusy: Boolean = false,
    @JvmField val isDone: Boolean = false,
    val isLoading: Boolean = false,
    val isSelectionMode: Boolean = false,
    val showBottomMenu: Boolean = false,
    val count: Int = 0,
    val isEnabled: Boolean = false,
    val pendingCount: Int = 0,
    val showPending: Boolean = false,
    val hasFriendRequest: Boolean = false,
    val canRequestShare: Boolean = false,
    val isPending: Boolean = false,
    val hasShare: Boolean = false,
    val geofenceStates: List<Boolean> = emptyList(),
    val isAllChecked: Boolean = false,
) {
    /** The person is set once per activity-scoped view model (see ShareLocationHost.onViewCreated). */
    val initialized: Boolean
        get() = userId != null
}

/**
 * The action a place list's long press submits (PlaceActionHandler): the selection mode starts.
 * Absent from the tree under this (R8) name; written from its caller.
 */
object ConsentStatus : (ShareUiState) -> ShareUiState {
    override fun invoke(state: ShareUiState): ShareUiState = state.copy(isBusy = true)
}

/** A share-status load is running. */
object LoadingState : UiState()

/** Neither this user nor the person shares location with the other. */
object NotSharedState : UiState()

/** The share status is loaded. */
object LoadedState : UiState()

/**
 * View model of the geofencing screens (ShareLocationHost and its list tabs). The DI graph
 * (SwitchingProvider case 18) passes the repositories in this order.
 */
class GeofencingViewModel(
    val shareRepository: NotifyTimeRepositoryHolder,
    val obtaZoRepository: ObtaZoRepository,
    val repDeviceRepository: DeviceOwnerRepository,
    val geofencingRepository: GeofenceClient,
    val preferences: AppPreferencesDataSource2,
    val userIdMapRepository: UserIdMapRepository,
    val accountProvider: GetAccountId,
) : ViewModel() {

    val accountStateMutable = MutableStateFlow(ShareUiState())
    val accountState: MutableStateFlow<ShareUiState> = accountStateMutable

    val shareStateMutable = MutableStateFlow(ShareUiState())
    val shareState: StateFlow<ShareUiState> = shareStateMutable

    val statusMutable = MutableStateFlow<UiState>(LoadingState)
    val status: StateFlow<UiState> = statusMutable

    var job: Job? = null
    var historyJob: Job? = null

    fun isBusy(): Boolean = accountState.value.isBusy

    fun getUserName(): String = accountState.value.name ?: ""

    /** Applies a list's action (ConsentStatus) to the screen's state. */
    fun submitAction(action: (ShareUiState) -> ShareUiState) {
        accountState.update(action)
    }

    /**
     * Selects [tab] and reloads the share status of the person from the stored shares, family
     * links and geofences; it is loaded again whenever one of them changes.
     */
    fun loadHistory(tab: Int) {
        accountState.update { it.copy(selectedTab = tab) }
        val targetId = accountState.value.userId ?: ""
        Logger2.logInfo("GeofencingViewModel", "loadHistory", "tab - $tab")
        historyJob?.cancel()
        historyJob = viewModelScope.launch(Dispatchers.IO) {
            statusMutable.value = LoadingState
            val loader = ShareStatusLoader(this@GeofencingViewModel, targetId)
            combine(
                shareRepository.getAllShareDataFlow(),
                obtaZoRepository.getFamilyShares(),
                geofencingRepository.getAllGeofences(),
            ) { shares, obtaZos, geofences -> Triple(shares, obtaZos, geofences) }
                .collect { (shares, obtaZos, geofences) ->
                    val name = accountState.value.name ?: ""
                    statusMutable.value = LoadedState
                    shareStateMutable.value = loader(shares, obtaZos, geofences, name, name)
                }
        }
    }

    /** Drops the loaded person and share status (the screen is left, not recreated). */
    fun clear() {
        job?.cancel()
        historyJob?.cancel()
        job = null
        historyJob = null
        accountStateMutable.value = ShareUiState()
        shareStateMutable.value = ShareUiState()
        statusMutable.value = LoadingState
    }
    /** The space the host's bottom menu takes below the lists (0 while it is hidden). */
    val listBottomPadding = MutableStateFlow(0)

    /** The notifications checked in the selection mode, by place id (the shown list keeps it). */
    val checkedPlaceIds = MutableStateFlow<Set<String>>(emptySet())

    fun getAccountName(): String = accountState.value.userId ?: ""

    /**
     * Mirrors the server's arrive/leave notifications of this account into the stored ones, which
     * the host's lists show; a failed fetch leaves the stored ones as they are.
     */
    suspend fun refreshGeofences() {
        geofencingRepository.fetchGeofencing("ALL").onSuccess { remote ->
            for (model in remote) {
                if (geofencingRepository.getGeofence(model.placeId) != null) {
                    geofencingRepository.updateGeofence(model)
                } else {
                    geofencingRepository.insertGeofence(model)
                }
            }
        }.onFailure {
            Logger2.logError("GeofencingViewModel", "refreshGeofences", it.message ?: "")
        }
    }

    /** The "all" box of the selection mode: the shown list checks all its notifications, or none. */
    val checkAllRequests = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)

    fun checkAll(checked: Boolean) {
        checkAllRequests.tryEmit(checked)
    }

    /**
     * The shown list's checks (ListUpdateTask's count): the "all" box, the count in the title and
     * the bottom menu, shown while anything is checked.
     */
    fun updateChecked(allChecked: Boolean, count: Int) {
        accountState.update { it.copy(isAllChecked = allChecked, count = count, showBottomMenu = count > 0) }
    }

    /** Deletes the checked notifications and leaves the selection mode. */
    suspend fun deleteChecked() {
        val ids = checkedPlaceIds.value.toList()
        if (ids.isNotEmpty()) {
            geofencingRepository.deleteGeofencingByIds(ids)
        }
        checkedPlaceIds.value = emptySet()
        accountState.update { it.copy(isBusy = false, showBottomMenu = false, count = 0) }
    }
}
