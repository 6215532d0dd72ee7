package app.consent

import account2.GetAccountId
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.AccountStatus
import app.buddy.BuddyLauncher
import app.data.prefs.AppPreferencesDataSource2
import app.device4.ValueHolder
import repository.UserIdMapRepository
import app.sharing.PeopleShareService
import app.sharing3.NotifyTimeRepositoryHolder
import app.sync.BuddyManager
import kotlinx.coroutines.CoroutineScope as DispatcherProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import account.AccountManager2
import app.find.dialog.DialogChecking
import app.find.dialog.DialogDone
import app.find.dialog.ErrorState
import app.find.dialog.LocationSnapshot
import com.samsung.android.app.find.core.model.share.PeopleShareModel
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.find.dialog.DialogIdle as InitialState

class PeopleSharingViewModel internal constructor(
    private val startPeopleSharing: PeopleShareService,
    val getRepDevice: ValueHolder,
    private val dispatcherProvider: DispatcherProvider,
    private val requestBuddyUpdateAndLaunchUseCase: BuddyLauncher,
    val shareRepository: NotifyTimeRepositoryHolder,
    val getAccountId: GetAccountId,
    val appPreferencesDataSource: AppPreferencesDataSource2,
    private val userIdMapRepository: UserIdMapRepository,
    private val buddyManager: BuddyManager,
    val checkChildAccount: AccountStatus,
    val savedStateHandle: SavedStateHandle
) : ViewModel() {

    var targetUserId: String? = null

    private var extraUserId: String = ""

    private var selectedUserId :String =""

    /** The user's representative device, once loaded (PeopleSharingCoroutine case 0). */
    var repDeviceId: String = ""

    /** This device's id, kept current (PeopleSharingCoroutine case 1). */
    var currentDeviceId: String = ""

    private val _uiState = MutableStateFlow<LocationSnapshot>(InitialState)
    val uiState = _uiState.asStateFlow()

    init {
        // These three coroutines start concurrently on IO, so none of them may rely on another
        // having run first.
        viewModelScope.launch(Dispatchers.IO) {
            // The share's other side: "extra_user" as given, or mapped from a social id to a user id.
            extraUserId = getExtraUser()
            targetUserId = if (savedStateHandle.get<Boolean>("isSocialId") == true) userIdMapRepository.getUserId(extraUserId, false) else extraUserId
        }

        viewModelScope.launch(Dispatchers.IO) {
            PeopleSharingCoroutine(0, this@PeopleSharingViewModel).execute()
        }

        viewModelScope.launch(Dispatchers.IO) {
            PeopleSharingCoroutine(1, this@PeopleSharingViewModel).execute()
        }
    }

    /** The outcome of each share request: DialogDone once the server took it, ErrorState with the failure otherwise. */
    private val _shareResult = MutableSharedFlow<LocationSnapshot>()
    val shareResult = _shareResult.asSharedFlow()

    /** The account manager, whose country code picks the share terms. */
    val regionRepository: AccountManager2
        get() = checkChildAccount.accountManager

    /** The repository that maps a contact's social id to its user id. */
    val contactRepository: UserIdMapRepository
        get() = userIdMapRepository

    /** The user id the recipient's social id maps to (empty until it is loaded, or when it is not a social id). */
    val mappedRecipientId: String
        get() = targetUserId.orEmpty()

    /** The share's other side, as the dialog was opened with ("extra_user"). */
    fun getRecipientId(): String = getExtraUser()

    /** The dialog was opened by another app (a messaging app, through ShareActivity) rather than from the People tab. */
    fun isFromMessageApp(): Boolean = savedStateHandle.get<String>("dialogType") == "sendShare"

    fun isSocialIdSupported(): Boolean = buddyManager.buddyManagerCore.isSocialIdSupported(false)

    /** Asks the buddy service to have the recipient update and open the app; the code it reports (0: done). */
    suspend fun getStatusCode(recipientId: String): Int =
        requestBuddyUpdateAndLaunchUseCase.requestAppUpdateAndLaunch(recipientId)

    /** The stored share from this account to the recipient (PeopleSharingCoroutine case 2). */
    suspend fun getPeopleShareModel(): PeopleShareModel? =
        PeopleSharingCoroutine(2, this).execute() as PeopleShareModel?

    /**
     * Sends the share request for the chosen duration to the server (and records it), then reports the outcome
     * through shareResult. A social id is sent as such, so the server finds the account.
     */
    suspend fun requestShare(duration: ShareTimeValue) {
        _uiState.value = DialogChecking
        val result = startPeopleSharing.launchAndAwait(
            target = getRecipientId(),
            timestamp = addDuration(duration.unit, System.currentTimeMillis()),
            force = savedStateHandle.get<Boolean>("isSocialId") ?: false,
            fromServer = shouldSuppressNotification(),
            notify = false,
        )
        _uiState.value = InitialState
        _shareResult.emit(result.fold({ DialogDone }, { ErrorState(it) }))
    }

    /** Declines the recipient's pending request (a parent-confirm dialog cancelled). */
    suspend fun rejectShareRequest(duration: ShareTimeValue) {
        val now = System.currentTimeMillis()
        shareRepository.acceptPeopleSharing(
            getRecipientId(), savedStateHandle.get<String>("extra_name").orEmpty(), false,
            addDuration(duration.unit, now), now, shouldSuppressNotification()
        )
    }

    fun shouldSuppressNotification(): Boolean {
        // The key is read exactly as spelled; a missing key means notifications are not
        // suppressed.
        return savedStateHandle.get<Boolean>("supressNotiType") ?: false
    }

    fun getExtraUser(): String {
        // A missing key yields "", which is then passed on as the extra user id.
        return savedStateHandle.get<String>("extra_user") ?: ""
    }

    companion object {
        // INDEFINITELY yields a fixed far-future time instead of an offset
        private fun addDuration(duration: DurationUnit, startMillis: Long) =
            when (duration) {
                // One hour in milliseconds; for example, start 1,000 gives 3,601,000.
                DurationUnit.HOUR -> startMillis + 3_600_000L
                // One day in milliseconds, that is 24 × 3,600,000.
                DurationUnit.DAY -> startMillis + 86_400_000L
                // The start time is ignored here: every start maps to the same constant.
                DurationUnit.INDEFINITELY -> 30_000_000_000_000L
            }
    }
}
