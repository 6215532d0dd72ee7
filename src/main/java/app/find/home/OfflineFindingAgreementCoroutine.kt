/*
 * Runs one of three coroutine bodies for the offline finding agreement screen, chosen by the
 * integer stage given to the constructor. The companion launch starts a coroutine in the
 * fragment's view lifecycle scope, and run then dispatches on stage. Stage 0 checks for a network
 * and a stored notify check before marking onboarding done and opening the main screen. Stage 1
 * fetches the device type through the view model and logs any failure. Any other stage repeats
 * stage 1 each time the view reaches STARTED.
 */
package app.find.home

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import androidx.navigation.fragment.findNavController
import com.samsung.android.app.find.ui.dialog.NoNetworkDialog
import com.samsung.android.app.find.ui.onboarding.OfflineFindingAgreementFragment
import app.log.Logger2 as Logger
import com.samsung.android.app.find.R

/**
 * Coroutine bodies run for [OfflineFindingAgreementFragment], selected by [stage].
 */
class OfflineFindingAgreementCoroutine(
    private val stage: Int,
    private val fragment: OfflineFindingAgreementFragment,
) {
    companion object {
        /** Runs [stage] for [fragment] in its view's lifecycle scope (the click listener's launch). */
        @JvmStatic
        fun launch(fragment: OfflineFindingAgreementFragment, stage: Int) {
            // viewLifecycleOwner throws when the fragment has no view, so launch must be called
            // between onCreateView and onDestroyView; the coroutine is cancelled when that view is
            // destroyed.
            fragment.viewLifecycleOwner.lifecycleScope.launch {
                OfflineFindingAgreementCoroutine(stage, fragment).run()
            }
        }
    }

    suspend fun run() {
        // Only 0 and 1 have their own bodies; every other value, negatives included, falls through
        // to startCollectingState.
        when (stage) {
            0 -> startAgreement()
            1 -> turnOnCurrentDeviceOfflineFinding()
            else -> startCollectingState()
        }
    }

    private suspend fun startAgreement() {
        // check network
        with(fragment.requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager) {
            // A null activeNetwork means there is no default network, so the no-network activity
            // is shown and onboarding state is left untouched.
            if (activeNetwork == null) {
                val context = fragment.requireContext()
                Intent(
                    context,
                    NoNetworkDialog::class.java
                ).apply {
                    // setPackage keeps the intent inside this app's own package.
                    setPackage(context.packageName)
                }.also(context::startActivity)
                return
            }
        }

        // check agreement
        // (the stored notify-time check, set once a user went through the permission and
        // notify-time steps; without it the permission steps follow)
        if (!fragment.viewModel.checkNotifyEnabled()) {
            // The return leaves onboarding unmarked, so the permission and notify steps run before
            // it can be set done.
            with(fragment) { findNavController().navigateWithAction(R.id.action_offlineFindingAgreementFragment_to_permissionNotifyFragment) }
            return
        }

        // mark onboarding as done and open the main screen
        fragment.viewModel.setDoneOnboarding(true)
        val context = fragment.requireContext()
        // The "action_type" argument is forwarded unchanged; it is null when the fragment has no
        // arguments or the key is absent.
        val actionType = fragment.arguments?.getString("action_type")
        Intent("com.samsung.android.app.find.MAIN").apply {
            setPackage(context.packageName)
            putExtra("action_type", actionType)
        }.also(context::startActivity)
        // Finishing the activity after starting the main screen keeps back navigation from
        // returning to onboarding.
        fragment.requireActivity().finish()
    }

    private suspend fun turnOnCurrentDeviceOfflineFinding() {
        // A failed result is only logged here, so the coroutine still completes normally.
        fragment.viewModel.fetchDeviceType(fragment.requireContext())
            .onFailure {
                Logger.e("OfflineFindingAgreementFragment", "turnOnCurrentDeviceOfflineFinding", it.toString())
            }
    }

    private suspend fun startCollectingState() {
        // repeatOnLifecycle suspends until the view lifecycle is destroyed. It restarts the fetch
        // each time the view enters STARTED and cancels it when the view drops below STARTED.
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            turnOnCurrentDeviceOfflineFinding()
        }
    }
}
