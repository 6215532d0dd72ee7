package app.obtazo.child

import account2.GetAccountId as GetAccountIdUseCase
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.samsung.android.app.find.domain.usecase.settings.UseOfLocationUrlUseCase
import app.family.StatusCombiner as GetChildShareAccountUseCase
import app.family.ObtaZoFetcher as GetFamilySharesUseCase
import app.family.ObtaZoSyncer as SetObtaZoUseCase
import kotlinx.coroutines.CoroutineScope as g_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import com.samsung.android.app.find.core.model.people.PeopleModel
import kotlinx.coroutines.launch
import app.device.ui.ObtaZoUiData as FamilyShareItem
import app.find.people.PeopleSyncUseCase as GetContactInfoUseCase

/**
 * 定義子女位置共享 (家長端) 的 ViewModel，
 * 對應 ObtaZoParentFragment
 */
class ChildLocationSharingViewModel(
    val getChildShareAccountUseCase: GetChildShareAccountUseCase,
    val getFamilySharesUseCase: GetFamilySharesUseCase, // 注入: ObtaZo UseCase
    val setObtaZoUseCase: SetObtaZoUseCase, // 注入: Set ObtaZo UseCase (修改設定)
    val getAccountIdUseCase: GetAccountIdUseCase, // 注入: AccountId UseCase
    private val userInfoProvider: g_2?,
    val getUseOfLocationUrlsUseCase: UseOfLocationUrlUseCase,
    val getContactInfoUseCase: GetContactInfoUseCase, // 注入: Contact Info UseCase
) : ViewModel() {

    // 狀態: 子女位置共享列表 (Screen 3)
    private val _childrenState = MutableStateFlow<List<FamilyShareItem>>(emptyList())
    /**
     * Starts empty, so observers first receive an empty list before any data is loaded.
     */
    val childrenFlow: StateFlow<List<FamilyShareItem>> = _childrenState.asStateFlow()

    init {
        // Runs on the main-bound viewModelScope; the second launch runs on the IO dispatcher. Both
        // are cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            // The family's minors (first role family_minor_member, or the child of a share both
            // sides keep on), each with its share state; an empty list keeps the previous one.
            getChildShareAccountUseCase.combineStatuses().collectLatest { (users, roles, familyShares) ->
                val minors = users.filter { user ->
                    roles.lastOrNull { it.userId == user.userId }?.roles?.firstOrNull() == "family_minor_member" ||
                        familyShares.any { it.childId == user.userId && it.guardianSetting && it.childSetting }
                }
                val people = minors.map { PeopleModel(it.userId, listOfNotNull(it.givenName, it.familyName).joinToString(" "), it.imageUrl ?: "") }
                val list = ObtaZoListBuilder(this@ChildLocationSharingViewModel).build(people, familyShares)
                if (list.isNotEmpty()) _childrenState.value = list
            }
        }

        viewModelScope.launch(Dispatchers.IO) {
        }
    }
}
