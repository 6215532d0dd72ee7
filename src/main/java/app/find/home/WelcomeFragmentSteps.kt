package app.find.home

import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import com.samsung.android.app.find.R
import com.samsung.android.app.find.ui.dialog.ErrorDialog
import com.samsung.android.app.find.ui.dialog.RestrictGdprDialog
import com.samsung.android.app.find.ui.onboarding.WelcomeFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import onboarding.WelcomeMainThreadJob

/*
 * The welcome fragment's steps that WelcomeFragmentCoroutine calls on it.
 */

/**
 * Shows [state]: an opt-in refusal opens its dialog (GDPR restriction) or the error popup (the
 * opt-in could not be read); while the step waits only the progress shows, else the buttons,
 * laid out for whether an account is signed in.
 */
internal suspend fun WelcomeFragment.render(state: WelcomeUiState) {
    when (state.optInErrorState) {
        OptInStatus.GDPR_RESTRICT -> {
            val context = requireContext()
            val intent = Intent(context, RestrictGdprDialog::class.java)
            intent.setPackage(context.packageName)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            context.startActivity(intent)
        }
        OptInStatus.FAIL_TO_GET_OPT_IN -> {
            val intent = Intent(requireActivity(), ErrorDialog::class.java)
            intent.setPackage(requireContext().packageName)
            intent.putExtra("message", getString(R.string.no_google_account_text))
            loginPopupLauncher.launch(intent)
        }
        else -> Unit
    }
    binding.progress.visibility = if (state.isRequesting) View.VISIBLE else View.GONE
    binding.buttonLayout.root.visibility = if (state.isRequesting) View.GONE else View.VISIBLE
    if (state.isRequesting) {
        return
    }
    WelcomeFragment.updateButtons(this, state.isSignedIn == true)
}

/** The Korean account's notice was confirmed: the step goes on to its setup check. */
internal fun WelcomeFragment.onKoreaNoticeConfirmed() {
    viewModel.setCanRequest(true)
    viewLifecycleOwner.lifecycleScope.launch(block = onboarding.WelcomeFragmentJob(this, null, 5))
}

/** Moves on through the graph's action [actionId] of the welcome step (ignored when the graph lacks it). */
internal fun WelcomeFragment.navigateSafely(navController: NavController, actionId: Int) {
    navController.navigateWithAction(actionId)
}

/**
 * The setup check of a signed-in account that may go on: when the view model finds the account
 * ready (its consent given), the step goes on to the terms and conditions; else the user has been
 * told why not and the step stops waiting.
 */
internal suspend fun WelcomeFragment.observeSetupCheck() {
    if (WelcomeFragment.proceedIfReady(this) == true) {
        withContext(Dispatchers.Main, WelcomeMainThreadJob(this, null, 0))
    } else {
        viewModel.setCanRequest(false)
    }
}
