package app.obtazo.child

import account2.GetAccountId as GetAccountIdUseCase
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.samsung.android.app.find.core.model.type.ObtaZoType
import com.samsung.android.app.find.core.model.type.RoleType
import app.family.ObtaZoFetcher as GetFamilySharesUseCase
import app.family.UserRoleLoader as GetUserRoleUseCase
import app.family.ObtaZoSyncer as SetObtaZoUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.find.people.GroupPeopleUseCase as GetSAPeopleListUseCase
import state.Idle
import state.ProcessState
import state.Processing

/**
 * 角色視圖模型 (Screen 2 - Role Logic)
 */
class FamilyRoleViewModel(
    private val getFamilySharesUseCase: GetFamilySharesUseCase, // 注入: ObtaZo UseCase
    private val setObtaZoUseCase: SetObtaZoUseCase, // 注入: Set ObtaZo UseCase (修改設定)
    private val getAccountIdUseCase: GetAccountIdUseCase, // 注入: AccountId UseCase
    private val getSAPeopleListUseCase: GetSAPeopleListUseCase, // 注入: SA People List UseCase
    private val getUserRoleUseCase: GetUserRoleUseCase, // 注入: 檢查自己是否為 Owner
) : ViewModel() {

    // Screen 2 狀態管理 (角色狀態)
    private val _roleState = MutableStateFlow<ProcessState>(Idle)
    /**
     * Starts as Idle; updateObtaZo moves it to Processing, and its result back to Idle (as the
     * decompiled ObtaZoChildViewModel's callback resets its state).
     */
    val roleFlow: StateFlow<ProcessState> = _roleState.asStateFlow()

    private val _sharingEnabledState = MutableStateFlow<Boolean>(true)
    val sharingEnabledFlow: StateFlow<Boolean> = _sharingEnabledState.asStateFlow()

    private val _guardianState = MutableStateFlow<Boolean>(true)
    val guardianFlow: StateFlow<Boolean> = _guardianState.asStateFlow()

    /**
     * Empty until collectMyShare finds my share; updateObtaZo sends it as the guardian id as is,
     * so an empty value reaches the sync call unchanged.
     */
    var pendingUserId: String = ""
    var selectedUserId: String = ""

    init {
        // Screen 2: 每次進入時檢查使用者角色 (OWNER 或 CHILD)
        viewModelScope.launch {
            // The returned RoleType is discarded here, so this launch only warms the use cases;
            // callers that need the role must call fetchRoleType themselves.
            fetchRoleType()
        }
        viewModelScope.launch { collectMyShare() }
    }

    /**
     * 根據當前用戶的帳號 ID 獲取其角色 (Screen 2)
     */
    suspend fun fetchRoleType(): RoleType {
        val hostAccountId = getAccountIdUseCase.getAccountId()
        // Takes only the first emission, so later role changes are not seen by this call.
        val userRole = getUserRoleUseCase.loadUserRole(hostAccountId).first() // hostAccountId as userId
        return when {
            // Owner is checked before minor member, so a role string holding both maps to OWNER; a
            // null or unmatched role maps to MEMBER.
            userRole.contains("family_owner") -> RoleType.OWNER
            userRole.contains("family_minor_member") -> RoleType.CHILD
            else -> RoleType.MEMBER
        }
    }

    /**
     * 進入處理中狀態後更新 ObtaZo 設定
     */
    suspend fun updateObtaZo(
        result: (ObtaZoType.Result) -> Unit,
    ) {
        // Compare-and-set loop so concurrent callers each land on Processing without a lost write;
        // it retries only if the state changed between read and set.
        do {
            val currentState = _roleState.value
        } while (!_roleState.compareAndSet(currentState, Processing)) // 進入 Processing 狀態

        // The account ID is fetched twice, once for childId and once for the caller (userId).
        // sync takes guardianId, childId, consumerId, data, callback in that order.
        setObtaZoUseCase.sync(
            pendingUserId, // the guardian of my share (collectMyShare)
            getAccountIdUseCase.getAccountId(), // 如果是 CHILD，則自己是 child
            getAccountIdUseCase.getAccountId(),
            false,
            { shareResult: Any? -> _roleState.value = Idle; result(shareResult as ObtaZoType.Result) },
        )
    }

    /**
     * The family share in which this account is the child (the child screen's state): its guardian
     * is the one a stop goes to (pendingUserId), and sharing shows as on while both sides keep it on;
     * with no such share it shows as off. Follows the stored shares, so a stop the server confirms
     * turns it off.
     */
    private suspend fun collectMyShare() {
        val me = getAccountIdUseCase.getAccountId()
        getFamilySharesUseCase.fetch().collect { shares ->
            val mine = shares.firstOrNull { it.childId == me }
            if (mine != null) pendingUserId = mine.guardianId
            _sharingEnabledState.value = mine != null && mine.guardianSetting && mine.childSetting
        }
    }
}
