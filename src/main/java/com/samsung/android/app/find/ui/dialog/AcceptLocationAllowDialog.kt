package com.samsung.android.app.find.ui.dialog

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import app.ui.binding.LinkLayoutBinding
import com.samsung.android.app.find.R
import devicedetail.DialogButtonListener
import app.di3.ApplicationComponentImpl
import androidx.appcompat.app.AlertDialog.Builder as DialogBuilder
import app.find.dialog.AcceptLocationAction
import dialogs.AcceptLocationAllowDialogInjector
import app.find.dialog.AcceptLocationAllowViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.nearby.ui.ClickHandler
import app.find.ui2.PermissionPopOverActivity
import app.find.ui.DialogShowListener
import app.find.search.ActivityCallback
import app.find.usecase.UseCaseCoroutine

/**
 * Dialog-styled activity; the base class builds its window from createDialog. Injection must
 * finish before viewModel is first read.
 */
class AcceptLocationAllowDialog : PermissionPopOverActivity(1) {
    @JvmField
    var initialized: Boolean = false

    init {
        // Runs the injection once a context is attached.
        addOnContextAvailableListener(ActivityCallback(this, 15))
    }

    val viewModel: AcceptLocationAllowViewModel by viewModels()

    override fun injectOnce() {
        // Guards against running injection twice, since the context-available callback and the
        // base class may both call this.
        if (!initialized) {
            initialized = true
            val component =
                (generatedComponent() as AcceptLocationAllowDialogInjector) as ApplicationComponentImpl
            this.componentManager = component.componentManager()
        }
    }

    override fun createDialog(intent: Intent): AlertDialog {
        val builder = DialogBuilder(this)
        builder.setPositiveButton(R.string.network_confirm_dialog_title, ClickHandler(7))
        builder.setNegativeButton(R.string.cancel, DialogButtonListener(this, 12))

        val dialog: AlertDialog = builder.create()
        // Neither back press nor an outside tap dismisses it, so the user has to choose a button.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)

        val popUpContent = LinkLayoutBinding.inflate(getLayoutInflater())
        dialog.setView(popUpContent.root)

        // Fills the inflated link layout on the main thread; launched in lifecycleScope so it is
        // cancelled when the activity is destroyed.
        lifecycleScope.launch(
            Dispatchers.Main,
            block = UseCaseCoroutine(popUpContent, this@AcceptLocationAllowDialog, null, 10)
        )

        dialog.setOnShowListener(
            DialogShowListener(dialog, this)
        )

        return dialog
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Started after super.onCreate so the lifecycle scope and view model are ready.
        lifecycleScope.launch(block = AcceptLocationAction(this@AcceptLocationAllowDialog, null, 1))
    }

    companion object {
        const val DEFAULT_CODE: Int = 0
    }
}
