package ui.notifications

import account2.GetAccountId
import app.data.prefs.AppPreferencesDataSource2
import app.device.ui.NotificationUiData
import app.family.ObtaZoSyncer
import app.find.notification.FindNotificationManager
import app.find.people.PeopleSyncUseCase
import repository.UserIdMapRepository
import app.share.ShareNotificationMapper
import app.sharing.ShareUseCases
import app.sharing3.NotifyTimeRepositoryHolder
import app.sync.BuddyManager
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import android.content.Intent
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * 요청 목록 ViewModel
 */
class NotificationsViewModel @Inject constructor(
    private val getNotificationListUseCase: ShareNotificationMapper,
    val acceptPeopleSharingUseCase: ShareUseCases,
    private val shareRepository: NotifyTimeRepositoryHolder,
    val setObtaZoUseCase: ObtaZoSyncer,
    val getAccountIdUseCase: GetAccountId,
    private val getContactInfoUseCase: PeopleSyncUseCase,
    private val appPreferencesDataSource: AppPreferencesDataSource2,
    private val buddyManager: BuddyManager,
    private val userIdMapRepository: UserIdMapRepository,
    val findNotificationManager: FindNotificationManager,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * A row whose user has a share action pending carries it as accept/reject progress.
     */
    private val notificationListState = MutableStateFlow(emptyList<NotificationUiData>())
    val notificationList: StateFlow<List<NotificationUiData>> = notificationListState.asStateFlow()
    val obtaZoState = MutableStateFlow(ShareResult())
    val obtaZo: StateFlow<ShareResult> = obtaZoState.asStateFlow()
    /**
     * Pairs of user id and action name (SHARE_ACCEPT, SHARE_REJECT, FAMILY_SHARE_REJECT).
     */
    private val pendingShares = MutableStateFlow(emptyList<Pair<String, String>>())

    /**
     * When set, the screen shows only the notifications of this one user.
     */
    val moreSocialId: String? = savedStateHandle.get<String>("more_social_id")

    init {
        val moreName = savedStateHandle.get<String>("more_name")
        viewModelScope.launch {
            // Recomputes the list whenever either the source or the pending set changes, so a
            // finished action clears the row's progress.
            combine(
                getNotificationListUseCase.combineShareSources(),
                pendingShares,
            ) { notifications, pending ->
                notifications.filter { item -> moreSocialId == null || item.userId == moreSocialId }.map { item ->
                    // A pending accept (shares) or reject (shares and family shares) of the user
                    // shows as progress on the row.
                    val accepted = pending.any { it.first == item.userId && it.second == "SHARE_ACCEPT" && item.dataType == "share" }
                    val rejected = pending.any { it.first == item.userId && ((it.second == "SHARE_REJECT" && item.dataType == "share") || (it.second == "FAMILY_SHARE_REJECT" && item.dataType == "family_share")) }
                    NotificationUiData(item.userId, item.name, item.createdTime, item.expireTime, item.notificationId, item.suppressNoti, item.dataType, accepted, rejected)
                }
            }.collect { notificationListState.value = it }
        }
    }

    /**
     * Suspends because the account id and the contact lookup are fetched before the intent is
     * built.
     */
    suspend fun createGuardianIntent(item: NotificationUiData): Intent {
        return Intent().apply {
            putExtra("extra_guardian", item.userId)
            putExtra("extra_child", getAccountIdUseCase.getAccountId())
            putExtra("extra_call_from", "guardian")
            val displayName = getContactInfoUseCase.peopleRepository.fetchUserModel(
                item.userId,
                false
            )?.displayName ?: ""
            // Falls back to an empty name when no contact is found for the user.
            putExtra("extra_call_from_name", displayName)
        }
    }

    fun updatePendingShare(inProgress: Boolean, userId: String, action: String) {
        val entry = Pair(userId, action)
        val pending = pendingShares
        // Going through a set means adding the same pair twice keeps one entry, and one removal
        // clears it.
        pending.update { current ->
            val set = current.toMutableSet()
            if (inProgress) {
                set.add(entry)
            } else {
                set.remove(entry)
            }
            // Read, modify and write happen as one atomic update, so two calls running at once on
            // the IO dispatcher both take effect.
            set.toList()
        }
    }

    /** 공유 결과를 초기 상태로 되돌린다 */
    fun resetShareResult() {
        // Emits a fresh default result so a collector keyed on the type does not react to a
        // previous outcome again.
        viewModelScope.launch {
            obtaZoState.emit(ShareResult())
        }
    }
}
