package app.milebex.viewer

import account.AccountManager2
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.tagsettings.GetItemDetailUseCase
import app.tagsettings.LostModeSender
import app.util.LoadingState
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * View model of MileBexSetFragment, where the lost-mode message, e-mail and phone number of an
 * item are entered and sent (UseCaseCoroutine.updateMileBexSet does the sending).
 */
class MileBexSetViewModel(
    val getItemDetailUseCase: GetItemDetailUseCase,
    val updateLostModeUseCase: LostModeSender,
    val accountManager: AccountManager2,
) : ViewModel() {
    /** String resource of the progress dialog while the request runs; 0 closes it. */
    val progressMessage = MutableSharedFlow<Int>(replay = 1)

    /** Outcome of the last request (true on success), handed to the screen once. */
    val updateResult = MutableLiveData<LoadingState>()
}
