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
    private val checkChildAccount: AccountStatus,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    var targetUserId: String? = null

    private var extraUserId: String = ""

    private var selectedUserId :String =""

    /** The user's representative device, once loaded (PeopleSharingCoroutine case 0). */
    var repDeviceId: String = ""

    /** This device's id, kept current (PeopleSharingCoroutine case 1). */
    var currentDeviceId: String = ""

    private val _uiState = MutableStateFlow(InitialState)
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
