/*
 * Starts the parent's sync for one child row, with this account as guardian and consumer and the
 * row's user as child, and reports through ResultCallback.
 */
package app.obtazo.child

import com.samsung.android.app.find.core.model.type.ObtaZoType
import com.samsung.android.app.find.ui.settings.childlocationsharing.ObtaZoParentFragment
import app.device.ui.ObtaZoUiData as FamilyShareItem

class SyncShareStateSuspendLambda(
    val fragment: ObtaZoParentFragment,
    val shareItem: FamilyShareItem,
) {
    // 同步 ObtaZo 接受狀態
    suspend fun invokeSuspend() {
        val viewModel = fragment.viewModel
        val onResult = ResultCallback(fragment, shareItem)
        // A result that is not an ObtaZoType.Result fails the cast inside the callback.
        viewModel.setObtaZoUseCase.sync(
            viewModel.getAccountIdUseCase.getAccountId(),
            shareItem.peopleModel.userId,
            viewModel.getAccountIdUseCase.getAccountId(),
            false,
            { result: Any? -> onResult(result as ObtaZoType.Result) },
        )
    }
}
