package app.obtazo.child

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.c_2
import androidx.lifecycle.a0_2
import androidx.lifecycle.Lifecycle
import app.devicedetail.DialogDismissListener
import app.find.ui.DialogShowListener
import com.samsung.android.app.find.R
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope

class ChildStopSharingDialog : HiltFragmentBase() {
    val viewModelDelegate: ta.i<FamilyRoleViewModel> = ta.i(
        FamilyRoleViewModel::class,
        ViewModelProviderLambda(this, 0),
        ViewModelProviderLambda(this, 2),
        ViewModelProviderLambda(this, 1)
    )
    /**
     * This bundle is sent as the fragment result on every dismissal, including when it was never
     * filled.
     */
    val resultBundle = Bundle(0)

    override fun E(savedInstanceState: Bundle?) {
        super.E(savedInstanceState)
        // Collection restarts each time the dialog reaches STARTED and stops below it, so role
        // updates are not handled while it is hidden.
        this.lifecycleScope.launch {
            a0_2.k(this@ChildStopSharingDialog, Lifecycle.State.STARTED) {
                val uiStateFlow = (viewModelDelegate.value as FamilyRoleViewModel).roleFlow
                uiStateFlow.collectLatest(this@ChildStopSharingDialog::handleUiState)
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The listener keyed "family_share_child_result" is notified on every dismissal, whichever
        // button closed the dialog.
        q().f0(resultBundle, "family_share_child_result")
    }

    override fun k0(savedInstanceState: Bundle?): Dialog {
        val builder = J3.c_2(a0())
        val title = s(R.string.family_share_exit_permission_granted_dialog_title)
        val params = builder.c as c_2
        params.d = title
        // The message text uses the pending user id read when the dialog is created; later changes
        // do not update it.
        params.f = t(R.string.family_share_child_stop_family_notification_dialog_message, (viewModelDelegate.value as FamilyRoleViewModel).pendingUserId)
        builder.p(R.string.family_share_notify_dialog_button_hide, DialogDismissListener(6))
        builder.n(R.string.details_dialog_confirm_button, DialogDismissListener(6))
        val alertDialog = builder.b()
        // Back and outside taps are blocked so the dialog only closes through one of its two
        // buttons.
        alertDialog.setCancelable(false)
        alertDialog.setCanceledOnTouchOutside(false)
        alertDialog.setOnShowListener(DialogShowListener(this, alertDialog, 3))
        return alertDialog
    }
}
