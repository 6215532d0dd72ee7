/*
 * Acts on the stop-sharing dialog's role check. A child account gets the stop-family-share consent
 * dialog, and this dialog is dismissed. Any other role starts the ObtaZo update on the IO
 * dispatcher, and its result goes to the dialog's onStopResult.
 */
package app.obtazo.child

import kotlinx.coroutines.CoroutineDispatcher
import actiondialog.ActionDialogFactory
import com.samsung.android.app.find.core.model.type.ObtaZoType
import app.consent2.ConsentType
import com.samsung.android.app.find.core.model.type.RoleType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope

internal class ChildDialogLifecycleCollector(private val dialog: ChildStopSharingDialog) {
    public final suspend fun handleFetchedRole() {
        val role = (dialog.viewModelDelegate.value as FamilyRoleViewModel).fetchRoleType()
        if (role == RoleType.CHILD) {
            ActionDialogFactory.newInstance(ConsentType.STOP_FAMILY_SHARE)
                .show(dialog.parentFragmentManager, "ActionForChildDialogFragment")
            dialog.dismiss()
        } else {
            val lifecycleScope = dialog.lifecycleScope
            val scheduler: kotlinx.coroutines.CoroutineDispatcher = Dispatchers.Default
            // Launched in the dialog's lifecycleScope, so the update is cancelled if the dialog is
            // destroyed first.
            lifecycleScope.launch(Dispatchers.IO) {
                val value = dialog.viewModelDelegate.value as FamilyRoleViewModel
                value.updateObtaZo { result: ObtaZoType.Result -> dialog.onStopResult(result) }
            }
        }
    }
}
