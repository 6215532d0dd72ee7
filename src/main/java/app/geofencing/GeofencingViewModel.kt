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
) {
    /** The person is set once per activity-scoped view model (see ShareLocationHost.onViewCreated). */
    val initialized: Boolean
        get() = userId != null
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
}
