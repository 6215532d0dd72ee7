/*
 * Runs one of six coroutine bodies for the welcome screen, chosen by stage. Stages 0 and 1 feed
 * the view model's UI state into fragment.render, and stage 1 does so only while the view is
 * STARTED. Stage 2 reads the onboarding state and routes it to a dialog, a navigation action, the
 * main activity, an account error activity or sign-in. Stages 3 and 4 hand off to static helpers
 * on WelcomeFragment. Any other stage runs observeSetupCheck while the view is STARTED, and stage
 * 2's Ready branch also launches that body itself.
 */
package app.find.home

import account.SAManager
import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.samsung.android.app.find.ui.dialog.AccountErrorDialog
import com.samsung.android.app.find.ui.onboarding.WelcomeFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.log.Logger2 as Logger
import com.samsung.android.app.find.R

/**
 * Coroutine bodies run for [WelcomeFragment], selected by [stage].
 */
class WelcomeFragmentCoroutine(
    private val stage: Int,
    private val fragment: WelcomeFragment,
) {
    suspend fun run() {
        // Values above 4 or below 0 all run observeStartedForLaunch.
        when (stage) {
            0 -> collectUiState()
            1 -> observeStarted()
            2 -> startNextOnBoardingStep()
            3 -> WelcomeFragment.turnOnAllowToBeFound(fragment)
            4 -> WelcomeFragment.proceedIfReady(fragment)
            else -> observeStartedForLaunch()
        }
    }

    private suspend fun collectUiState() {
        // collectLatest cancels a render still in progress when a newer state arrives, so only the
        // latest state finishes rendering. It suspends for as long as the flow keeps emitting.
        fragment.viewModel.uiState.collectLatest { state ->
            fragment.render(state)
        }
    }

    // Collects the UI state while the view lifecycle is at least STARTED.
    private suspend fun observeStarted() {
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            collectUiState()
        }
    }

    private suspend fun startNextOnBoardingStep() {
        val step = fragment.viewModel.getOnBoardingState()
        Logger.d("WelcomeFragment", "startNextOnBoardingStep", step.toString())
        when (step) {
            OnBoardingState.Ready -> {
                val accountRepository = fragment.viewModel.accountRepository as SAManager
                // The dialog appears only when all three conditions hold: the profile name equals
                // "KOR", the token is expired and the user is not signed in. Any other combination
                // enables requests and starts setup observation.
                if (accountRepository.getProfileName() == "KOR" && accountRepository.isTokenExpired && !accountRepository.isSignedIn) {
                    val builder = MaterialAlertDialogBuilder(fragment.requireActivity())
                    builder.setMessage(fragment.getString(R.string.welcome_korea_age_notice, 14, fragment.getString(R.string.notification_default_title)))
                    builder.setPositiveButton(R.string.ok) { _, _ -> fragment.onKoreaNoticeConfirmed() }
                    // Because the dialog cannot be cancelled, the only way to dismiss it is the
                    // positive button, which calls onKoreaNoticeConfirmed.
                    builder.setCancelable(false)
                    builder.create().show()
                } else {
                    // Requests are enabled before observation starts.
                    fragment.viewModel.setCanRequest(true)

                    // Running this in a separate coroutine lets startNextOnBoardingStep return
                    // instead of waiting on repeatOnLifecycle, which suspends until the view is
                    // destroyed.
                    fragment.viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                        observeStartedForLaunch()
                    }
                }
            }

            OnBoardingState.LocationError -> fragment.navigateSafely(fragment.findNavController(), R.id.action_welcomeFragment_to_showLocationInfoFragment)

            OnBoardingState.PermissionRequired -> fragment.navigateSafely(fragment.findNavController(), R.id.action_welcomeFragment_to_permissionNotifyFragment)

            OnBoardingState.Done -> WelcomeFragment.startMainActivity(fragment)

            is OnBoardingState.UserError -> {
                // Only the code "SAC_0208" opens the account error activity; any other UserError
                // message is ignored here.
                if (step.message == "SAC_0208") {
                    val context = fragment.requireContext()
                    Intent(context, AccountErrorDialog::class.java).apply {
                        setPackage(context.packageName)
                        // NEW_TASK allows the start from a non-activity context. CLEAR_TOP with
                        // SINGLE_TOP reuses an existing instance of the error activity instead of
                        // stacking a second one.
                        flags =
                            Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                        putExtra("error_code", step.message)
                    }.also(context::startActivity)
                }
            }

            // NoState and any state not listed above both lead to sign-in.
            OnBoardingState.NoState -> WelcomeFragment.requestSignIn(fragment)

            else -> WelcomeFragment.requestSignIn(fragment)
        }
    }

    private suspend fun observeStartedForLaunch() {
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            fragment.observeSetupCheck()
        }
    }
}
