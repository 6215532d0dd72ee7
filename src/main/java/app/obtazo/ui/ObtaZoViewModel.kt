package app.obtazo.ui

import account2.GetAccountId
import app.account.AccountStatus
import account.AccountManager2
import app.buddy.BuddyLauncher
import app.device4.ValueHolder
import app.family.ObtaZoFetcher
import app.family.ObtaZoSyncer
import repository.UserIdMapRepository
import app.lba.notification.TaskCoroutine
import app.sync.BuddyManager
import app.util.CloseUtils
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.internal.measurement.A1_2
import com.samsung.android.app.find.domain.usecase.settings.UseOfLocationUrlUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Screen state for family location sharing. The constructor takes every collaborator, so a test
 * can replace each one.
 */
class ObtaZoViewModel(
    private val setObtaZoUseCase: ObtaZoSyncer,
    private val getAccountIdUseCase: GetAccountId,
    private val getUseOfLocationUrlsUseCase: UseOfLocationUrlUseCase,
    private val checkChildAccountUseCase: AccountStatus,
    private val getFamilySharesUseCase: ObtaZoFetcher,
    private val getRepDeviceUseCase: ValueHolder,
    private val requestBuddyUpdateAndLaunchUseCase: BuddyLauncher,
    private val userIdMapRepository: UserIdMapRepository,
    private val buddyManager: BuddyManager,
    private val accountManager: AccountManager2,
) : ViewModel() {

    /**
     * Only this class writes the loading flag. Observers get a read-only view of it.
     */
    private val _isLoading = MutableStateFlow(false)
    val isLoading = _isLoading.asStateFlow()

    /**
     * This stays empty until it is set inside this class. Callers must treat an empty value as "no
     * child selected".
     */
    var selectedChildId = ""
        private set

    var lastChildId: String? = null

    /**
     * Three independent start-up jobs. Two run on IO, and the middle one runs on the scope's
     * default dispatcher. None waits for another, so they can finish in any order.
     */
    init {
        viewModelScope.launch(
            Dispatchers.IO,
            block = TaskCoroutine(this, null, 1)
        )

        viewModelScope.launch(
            block = ViewModelLoadCoroutine(this, null, 0)
        )

        viewModelScope.launch(
            Dispatchers.IO,
            block = ViewModelLoadCoroutine(this, null, 1)
        )
    }

    /**
     * The mapped id is used only when the buddy check passes and the mapping is non-empty.
     * Otherwise the caller's id is used unchanged.
     */
    private suspend fun requestBuddyUpdate(targetId: String): Unit {
        val mappedId = CloseUtils.readUserIdMap(userIdMapRepository, targetId)

        val finalId = if (A1_2.n(buddyManager.buddyManagerCore) && mappedId.isNotEmpty()) {
            mappedId
        } else {
            targetId
        }

        requestBuddyUpdateAndLaunchUseCase.requestAppUpdateAndLaunch(finalId)
    }

    fun setObtaZo(
        guardianId: String,
        childId: String,
        shareEnabled: Boolean,
        callback: ((Boolean) -> Unit)?
    ) {
        // This runs on IO. The callback may be null, and it is invoked from the coroutine, not
        // from the caller's thread.
        viewModelScope.launch(
            Dispatchers.IO,
            block = RingRequestContinuation(this, guardianId, childId, shareEnabled, callback, null)
        )
    }
}
