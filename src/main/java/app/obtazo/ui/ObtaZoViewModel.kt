package app.obtazo.ui

import account2.GetAccountId
import app.account.AccountStatus
import account.AccountManager2
import app.buddy.BuddyLauncher
import app.device4.ValueHolder
import app.family.ObtaZoFetcher
import app.family.ObtaZoSyncer
import repository.UserIdMapRepository
import app.sync.BuddyManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.samsung.android.app.find.domain.usecase.settings.UseOfLocationUrlUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.entity.RepDevice
import com.samsung.android.app.find.core.model.type.ObtaZoType
import com.samsung.android.app.find.core.model.share.ObtaZo
import kotlinx.coroutines.launch

/**
 * Screen state for family location sharing. The constructor takes every collaborator, so a test
 * can replace each one.
 */
class ObtaZoViewModel(
    val setObtaZoUseCase: ObtaZoSyncer,
    val getAccountIdUseCase: GetAccountId,
    private val getUseOfLocationUrlsUseCase: UseOfLocationUrlUseCase,
    private val checkChildAccountUseCase: AccountStatus,
    val getFamilySharesUseCase: ObtaZoFetcher,
    val getRepDeviceUseCase: ValueHolder,
    private val requestBuddyUpdateAndLaunchUseCase: BuddyLauncher,
    private val userIdMapRepository: UserIdMapRepository,
    private val buddyManager: BuddyManager,
    val accountManager: AccountManager2,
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

    /** The family shares, as the repository last gave them. */
    val familyShares = MutableStateFlow<List<ObtaZo>>(emptyList())

    /** The account's representative device, read once at start (null: none set). */
    var repDevice: RepDevice? = null

    /**
     * Three independent start-up jobs. Two run on IO, and the middle one runs on the scope's
     * default dispatcher. None waits for another, so they can finish in any order.
     */
    init {
        // (The first IO job, kind 1 of the absent R8 lambda group app.lba.notification.TaskCoroutine,
        // has no body left in the tree.)
        viewModelScope.launch {
            loadViewModelData(0, this@ObtaZoViewModel)
        }

        viewModelScope.launch(Dispatchers.IO) {
            loadViewModelData(1, this@ObtaZoViewModel)
        }
    }

    /**
     * The mapped id is used only when the buddy check passes and the mapping is non-empty.
     * Otherwise the caller's id is used unchanged.
     */
    suspend fun requestBuddyUpdate(targetId: String): Int {
        val mappedId = userIdMapRepository.getSocialId(targetId, false)

        val finalId = if (buddyManager.buddyManagerCore.isSocialIdSupported(false) && mappedId.isNotEmpty()) {
            mappedId
        } else {
            targetId
        }

        return requestBuddyUpdateAndLaunchUseCase.requestAppUpdateAndLaunch(finalId)
    }

    fun setObtaZo(
        guardianId: String,
        childId: String,
        shareEnabled: Boolean,
        callback: ((Boolean) -> Unit)?
    ) {
        // This runs on IO. The callback may be null, and it is invoked from the coroutine, not
        // from the caller's thread.
        requestRing(guardianId, childId, shareEnabled) { callback?.invoke(it.isSuccess) }
    }

    /** The family members the shares name (ObtaZoDialog waits for the representative device dialog when there are any). */
    val memberList: List<ObtaZo> get() = familyShares.value

    /** Whether a guardian's request can still be answered: the account has a family group (its shares are loaded and not empty). */
    val guardianState = MutableStateFlow<Boolean?>(false)

    /** The "use of location" page the dialog's learn-more link opens (null until it is loaded). */
    var errorMessage: String? = null

    init {
        viewModelScope.launch { familyShares.collect { guardianState.value = it.isNotEmpty() } }
        viewModelScope.launch(Dispatchers.IO) {
            errorMessage = getUseOfLocationUrlsUseCase(com.samsung.android.app.find.domain.usecase.settings.CommandManager.ADULT)
        }
    }

    /** Answers a family-share request (accept or turn off); onResult gets the ObtaZoType.Result. */
    fun requestObtaZo(guardianId: String, childId: String, accept: Boolean, onResult: (ObtaZoType.Result) -> Any?) {
        requestRing(guardianId, childId, accept, onResult)
    }
}
