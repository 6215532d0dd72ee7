/*
 * Holds the state of a location-by-satellite share screen in one StateFlow, and every change is a
 * copy update. On creation it registers a connectivity callback when the platform and extension
 * checks pass. It then launches three independent IO coroutines: one sets auto-sharing from the
 * stored rep device, one syncs devices, rep device, people shares and child family shares, and one
 * mirrors the monitor's connection flow into the network flag. loadShareUsers reads the synced
 * repositories to build the recipient list. Callbacks from the bound foreground service drive the
 * sharing and request flags, and onCleared unregisters the callback under the same checks.
 */
package app.ui.satellite

import android.content.Context
import android.content.Intent
import android.net.NetworkCapabilities
import com.samsung.android.app.find.ui.satellite.SatelliteShareForegroundService
import satellite.SatelliteShareState
import android.net.NetworkRequest
import android.os.Build
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import account.AccountManager2
import app.adapter.DelegatingAdapter
import app.family.ObtaZoFetcher
import app.family.ObtaZoUseCase
import app.family.fetchShares
import app.find.people.PeopleSyncUseCase
import app.log.Logger2 as Logger
import app.nearby.ui.WindowCompatHelper
import app.sharing3.DeviceOwnerRepository
import app.sharing3.DeviceRepository
import app.sharing3.NotifyTimeRepositoryHolder
import com.samsung.android.app.find.core.model.satellite.SatelliteRequestModel
import com.samsung.android.app.find.domain.usecase.settings.DeviceIdUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import com.samsung.android.app.find.core.model.people.PeopleModel
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class SatelliteShareLocationViewModel(
    private val repDeviceRepository: DeviceOwnerRepository,
    private val getCurrentDeviceIdUseCase: DeviceIdUseCase,
    val locationDataSource: DelegatingAdapter,
    private val getContactInfoUseCase: PeopleSyncUseCase,
    private val shareRepository: NotifyTimeRepositoryHolder,
    private val deviceRepository: DeviceRepository,
    private val accountManager: AccountManager2,
    private val satelliteNetworkMonitor: NetworkStateHolder,
    private val fetchFamilySharesUseCase: ObtaZoUseCase,
    private val getFamilySharesUseCase: ObtaZoFetcher
) : ViewModel() {

    /**
     * Starts with nothing active, loaded or sent, and auto-sharing on until the rep device
     * coroutine in init resolves it.
     */
    private val mutableUiState = MutableStateFlow(
        SatelliteShareLocationState(
            isSharingActive = false,
            isNetworkAvailable = false,
            isContactsLoaded = false,
            isRequestSent = false,
            isAutoSharingEnabled = true
        )
    )

    val uiState = mutableUiState.asStateFlow()
    /**
     * shareLocation sets this around a send, and onSatelliteStateChanged can overwrite the same
     * flag afterwards.
     */
    fun setSharingActive(isActive: Boolean) {
        mutableUiState.update { it.copy(isSharingActive = isActive) }
    }

    private fun setNetworkAvailable(available: Boolean) {
        mutableUiState.update { it.copy(isNetworkAvailable = available) }
    }

    /**
     * Takes only the first emission of each flow, so it returns whatever is cached now and does
     * not wait for the syncs launched in init.
     */
    suspend fun loadShareUsers(): List<SatelliteRequestModel.SatelliteRequestUserInfo> {
        // 1. Get user's share (Requested by me)
        val shareInfo = shareRepository.getAllShareDataFlow().first()
        // Keeps only shares sent from the current account whose accepted value is exactly 1, and
        // re-reads the account info for each element.
        val userShare = shareInfo.filter { peopleShare ->
            peopleShare.fromUserId == accountManager.buildAccountInfo().userId && peopleShare.accepted == 1
        }.map {
            SatelliteRequestModel.SatelliteRequestUserInfo(
                userId = it.toUserId,
                requestUserName = getPeopleName(it.toUserId)
            )
        }

        // 2. Get guardians (when the current account is a child)
        val obtaZoInfo = getFamilySharesUseCase.fetch().first()
        // For a non-child account this filter rejects every record, so no guardians are added.
        val familyMembers = obtaZoInfo.filter { obtaZo ->
            accountManager.buildAccountInfo().isChildAccount
                    && obtaZo.childId == accountManager.buildAccountInfo().userId
        }.map {
            SatelliteRequestModel.SatelliteRequestUserInfo(
                userId = it.guardianId,
                requestUserName = getPeopleName(it.guardianId)
            )
        }

        // For example, shares give [B "Zoe"] and guardians give [B "Zoe", C "Amy"]: distinctBy
        // keeps the first B, and sorting gives C "Amy", B "Zoe". Unknown contacts have empty names
        // and sort first.
        return (userShare + familyMembers)
            .distinctBy { it.userId }
            .sortedBy { it.requestUserName }
    }

    /**
     * Called once per share or guardian record, so each one costs one contact lookup.
     */
    private suspend fun getPeopleName(userId: String): String {
        // An unknown contact gives an empty string, never null.
        // PeopleSyncUseCase's Java form takes the continuation before the flag.
        return (suspendCoroutineUninterceptedOrReturn<Any?> { cont -> getContactInfoUseCase.fetchPeople(userId, cont, false) } as PeopleModel?)?.displayName.orEmpty()
    }

    /**
     * Callback registration runs synchronously, but the three launched coroutines run concurrently
     * with no order between them.
     */
    init {
        // Start watching connectivity
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // onCleared repeats this exact condition, so unregistering happens only when
            // registering did.
            if (WindowCompatHelper.getAndroid14ExtVersion() >= 16) {
                val request =
                    NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                        // 37: NET_CAPABILITY_NOT_BANDWIDTH_CONSTRAINED
                        .removeCapability(37)
                        .build()
                satelliteNetworkMonitor.connectivityManager.registerNetworkCallback(
                    request, satelliteNetworkMonitor.networkCallback
                )
            }
        }
        viewModelScope.launch(Dispatchers.IO) {
            repDeviceRepository.loadRepDevice().let { repDevice ->
                val deviceId = repDevice?.deviceId
                // A missing rep device and one with a null or empty id both turn auto-sharing off.
                if (deviceId.isNullOrEmpty()) {
                    setAutoSharingEnabled(false)
                } else {
                    // The stored rep device carries no flag of its own.
                    val enabled = lastAutoSharingEnabledBySystem
                    setAutoSharingEnabled(
                        enabled = enabled
                    )
                }
            }
        }

        // Setup data for handle UI and task repository
        viewModelScope.launch(Dispatchers.IO) {
            // Own devices are fetched only when no current device id is stored; the rep device and
            // people shares are fetched every time.
            val user = getCurrentDeviceIdUseCase.getDeviceId()
            if (user.isEmpty()) {
                deviceRepository.fetchMyDevices(accountManager.buildAccountInfo().userId)
            }
            repDeviceRepository.fetchRepDevice(accountManager.buildAccountInfo().userId)
            shareRepository.syncPeopleShareData()
            if (accountManager.buildAccountInfo().isChildAccount) {
                fetchFamilySharesUseCase.fetchShares()
            }
        }
        // Listen for network availability changes
        viewModelScope.launch(Dispatchers.IO) {
            // collectLatest cancels an unfinished handler when a new value arrives; the handler
            // only updates state, so the flag simply follows the latest value.
            satelliteNetworkMonitor.connectionFlow.collectLatest {
                setNetworkAvailable(it)
            }
        }
    }

    /**
     * Unregistering a callback that was never registered throws in ConnectivityManager, which is
     * why the registration check is repeated here.
     */
    override fun onCleared() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && WindowCompatHelper.getAndroid14ExtVersion() >= 16) {
            satelliteNetworkMonitor.connectivityManager.unregisterNetworkCallback(satelliteNetworkMonitor.networkCallback)
        }
        Logger.d("SatelliteShareLocationViewModel", "onCleared", ">> HIT <<")
    }

    /** Whether the share screen is bound to a running SatelliteShareForegroundService. */
    private var isServiceConnected = false

    /**
     * This is the only writer of isServiceConnected, and isSatelliteService returns that value
     * without using its context.
     */
    fun setServiceConnected(connected: Boolean) {
        isServiceConnected = connected
    }

    /** A share by satellite runs in the bound service (which the screen's stop button ends there). */
    fun isSatelliteService(context: Context): Boolean = isServiceConnected

    /** Ends a share that runs without a bound service: the share service is stopped. */
    fun stopTBTShare(context: Context) {
        // Stops the service by explicit class, whatever intent extras it was started with.
        context.stopService(Intent(context, SatelliteShareForegroundService::class.java))
    }

    /** The bound service's share state: sharing is active while its request stands and it runs. */
    fun onSatelliteStateChanged(state: SatelliteShareState) {
        // For example: a failed request makes both flags false; a stopped but not failed share
        // gives sharing false and request sent true; a running, unfailed share makes both true.
        mutableUiState.update {
            it.copy(
                isSharingActive = !state.isServiceAlreadyStopped && !state.isSatelliteRequestFailed,
                isRequestSent = !state.isSatelliteRequestFailed
            )
        }
    }

    suspend fun waitForSAInfo() = accountManager.waitForSAInfo()

    /**
     * Read in init only when a rep device id exists.
     */
    private var lastAutoSharingEnabledBySystem = false


    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var lastDisplayName: String

    private fun setAutoSharingEnabled(enabled: Boolean) {
        mutableUiState.update { it.copy(isAutoSharingEnabled = enabled) }
    }
}
