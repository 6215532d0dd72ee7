/*
 * Holds the arguments and actions for stopping or ending location sharing with one user. Arguments
 * are read from the SavedStateHandle on each call, and missing values fall back to an empty string
 * or false. stopSharing and finishSharing each emit Loading, await their controller and then emit
 * Ready, so an observer can block input in between. resolveUserId maps a social id to a user id
 * when "isSocialId" is set.
 */
package app.fragment

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.account.AccountStatus
import account2.GetAccountId
import app.find.dialog.DialogState
import repository.UserIdMapRepository
import app.sharing.PeopleShareController
import app.sharing.ShareSyncController
import app.sharing3.NotifyTimeRepositoryHolder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class PeopleSharingViewModel(
    private val stopPeopleSharing: PeopleShareController,
    private val finishPeopleSharing: ShareSyncController,
    private val userIdMapRepository: UserIdMapRepository,
    private val getAccountId: GetAccountId,
    private val shareRepository: NotifyTimeRepositoryHolder,
    private val checkChildAccount: AccountStatus,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * Starts as Hidden and is changed only by the two sharing actions; outside code sees a
     * read-only view.
     */
    private val mutableUiState = MutableStateFlow<DialogState>(DialogState.Hidden)
    val uiState = mutableUiState.asStateFlow()

    var initialized: Boolean = false

    fun getUserId(): String = (this@PeopleSharingViewModel.savedStateHandle.get<String>("extra_user"))
        .orEmpty()

    fun getUserName(): String = (this@PeopleSharingViewModel.savedStateHandle.get<String>("extra_name"))
        .orEmpty()

    fun isSharing(): Boolean = (this@PeopleSharingViewModel.savedStateHandle.get<Boolean>("extra_is_sharing"))
        ?: false

    /**
     * If the controller call throws, the exception reaches the caller and uiState stays Loading.
     */
    suspend fun stopSharing() {
        this@PeopleSharingViewModel.mutableUiState.emit(DialogState.Loading)
        // Stops this account's share with the user (the peer is both the target and the side
        // whose stop state is checked); geofences of the share are reset.
        this@PeopleSharingViewModel.stopPeopleSharing
            .stopPeopleSharing(
                this@PeopleSharingViewModel.getAccountId.loadAccountId(),
                this@PeopleSharingViewModel.getUserId(),
                this@PeopleSharingViewModel.getUserId(),
                this@PeopleSharingViewModel
                    .savedStateHandle
                    .get<Boolean>("isSocialId")
                    ?: false,
                true,
            )
        this@PeopleSharingViewModel.mutableUiState.emit(DialogState.Ready)
    }

    suspend fun finishSharing() {
        this@PeopleSharingViewModel.mutableUiState.emit(DialogState.Loading)
        // Same Loading and Ready bracketing as stopSharing, but no account id is loaded: only the
        // peer id, the social-id flag and false are passed.
        this@PeopleSharingViewModel.finishPeopleSharing.finishSharing(
            this@PeopleSharingViewModel.getUserId(),
            this@PeopleSharingViewModel
                .savedStateHandle
                .get<Boolean>("isSocialId")
                ?: false,
            false,
        )
        this@PeopleSharingViewModel.mutableUiState.emit(DialogState.Ready)
    }

    suspend fun resolveUserId(): String {
        val resolved =
            if (this@PeopleSharingViewModel.savedStateHandle.get<Boolean>("isSocialId") ?: false) {
                this@PeopleSharingViewModel.userIdMapRepository.getUserId(
                    this@PeopleSharingViewModel
                        .getUserId(), false
                )
            } else {
                this@PeopleSharingViewModel.getUserId()
            }
        return resolved
    }
}
