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
import dialogs.AcceptLocationAllowDialogInjector
import app.find.dialog.AcceptLocationAllowViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.find.ui2.PermissionPopOverActivity
import account.AccountManager2
import android.content.DialogInterface
import android.net.ConnectivityManager
import android.net.Uri
import androidx.core.os.bundleOf
import app.consent.ui.LinkData
import app.consent2.ConsentType
import app.consent2.GuardianConsentDialog
import app.find.dialog.DialogDone
import app.find.dialog.LocationSnapshot
import app.find.dialog.observeUiState
import app.log.Logger2

/**
 * Dialog-styled activity; the base class builds its window from createDialog. Injection must
 * finish before viewModel is first read.
 */
class AcceptLocationAllowDialog : PermissionPopOverActivity(1) {
    @JvmField
    var initialized: Boolean = false

    lateinit var accountManager: AccountManager2

    val viewModel: AcceptLocationAllowViewModel by viewModels()

    override fun injectOnce() {
        // Guards against running injection twice, since the context-available callback and the
        // base class may both call this.
        if (!initialized) {
            initialized = true
            super.injectOnce()
            val component =
                (generatedComponent() as AcceptLocationAllowDialogInjector) as ApplicationComponentImpl
            this.accountManager = component.appComponent.accountManagerProvider.get() as AccountManager2
        }
    }

    override fun createDialog(intent: Intent): AlertDialog {
        val builder = DialogBuilder(this)
        builder.setPositiveButton(R.string.network_confirm_dialog_title, null)
        builder.setNegativeButton(R.string.cancel, DialogButtonListener(this, 12))

        val dialog: AlertDialog = builder.create()
        // Neither back press nor an outside tap dismisses it, so the user has to choose a button.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)

        val popUpContent = LinkLayoutBinding.inflate(getLayoutInflater())
        dialog.setView(popUpContent.root)

        // Fills the inflated link layout on the main thread; launched in lifecycleScope so it is
        // cancelled when the activity is destroyed.
        lifecycleScope.launch(Dispatchers.Main) {
            viewModel.useOfLocationUrl.collect { url -> showLocationTerms(popUpContent, url) }
        }

        // The positive button exists only once the dialog is shown, so its click listener is set
        // here; it replaces the builder's, so a click does not dismiss the dialog.
        dialog.setOnShowListener {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener { onAgreeClicked() }
        }

        return dialog
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Started after super.onCreate so the lifecycle scope and view model are ready.
        lifecycleScope.launch { observeUiState() }
    }

    /** The body names the location terms; its link opens the use-of-location page once loaded. */
    private fun showLocationTerms(binding: LinkLayoutBinding, url: String?) {
        val linkName = getString(R.string.location_allow_dialog_doc_link_name)
        val body = getString(R.string.location_allow_dialog_body, linkName)
        binding.linkText.setLinkText(body, listOf(LinkData(linkName) {
            if (url != null) startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }))
    }

    /**
     * With no active network the no-network dialog opens and nothing is sent. A child account
     * first asks its guardian's consent (Korean or global by country code); any other account
     * allows location at once.
     */
    fun onAgreeClicked() {
        val connectivityManager = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        if (connectivityManager.activeNetwork == null) {
            startActivity(Intent(this, NoNetworkDialog::class.java).setPackage(packageName))
            return
        }
        val accountInfo = accountManager.buildAccountInfo()
        if (accountInfo.isChildAccount) {
            val type = if (accountInfo.countryCode == "KOR") ConsentType.ALLOW_USE_OF_LOCATION_INFO_KOREA else ConsentType.ALLOW_USE_OF_LOCATION_INFO_GLOBAL
            GuardianConsentDialog().apply { arguments = bundleOf("consentType" to type.name, "targetNameKey" to "") }
                .show(supportFragmentManager, "ActionForChildDialogFragment")
        } else {
            viewModel.acceptLocationAllow()
        }
    }

    /** Once location use is allowed the dialog closes; other states leave it open. */
    fun handleUiState(uiState: LocationSnapshot) {
        Logger2.logDebug("AcceptLocationAllowDialog", "handleUiState", "uiState - $uiState")
        if (uiState == DialogDone) {
            finish()
        }
    }

    companion object {
        const val DEFAULT_CODE: Int = 0
    }
}
