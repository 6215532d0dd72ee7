/*
 * Runs one of three view-model tasks, chosen by kind, as a suspend function of one argument. Kind
 * 0 streams the device's share status into the view model, kind 1 forwards a DetailEvent, and any
 * other kind publishes a people list. The argument must have the type its kind expects, or the
 * cast throws ClassCastException.
 */
package app.find.items

import com.samsung.android.app.find.domain.model.ui.PeopleUiModel
import event.DetailEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import app.log.Logger2

class InitDataCoroutine(private val viewModel: ItemsDetailViewModel, private val kind: Int) :
    suspend (Any?) -> Unit {

    override suspend fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val scope = value as CoroutineScope
                // collectLatest cancels a still-running onShareStatusChanged when a newer status
                // arrives, and suspends until the share-status flow completes.
                viewModel.itemShareRepository.observeShareStatus(viewModel.deviceId)
                    .collectLatest { status -> viewModel.onShareStatusChanged(scope, status) }
            }
            1 -> {
                viewModel.eventFlow.emit(value as DetailEvent)
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val people = value as List<PeopleUiModel>
                viewModel.hasPeopleFlow.emit(people.isNotEmpty())
                viewModel.peopleFlow.emit(people)
                // Runs the completion step only for the first list
                if (viewModel.isPeopleListInitialized) {
                    return
                }
                Logger2.logDebug("ItemsDetailViewModel", "initPeopleList", "initFinished: " + viewModel.isInitFinished)
                viewModel.isPeopleListInitialized = true
                // The flag is set before this check, so if init had not finished when the first
                // list arrived, later lists never emit initCompletedFlow.
                if (!viewModel.isInitFinished) {
                    return
                }
                viewModel.initCompletedFlow.emit(true)
            }
        }
    }
}
