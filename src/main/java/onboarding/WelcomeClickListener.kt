package onboarding

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.samsung.android.app.find.ui.onboarding.WelcomeFragment
import kotlinx.coroutines.launch

/**
 * The welcome step's buttons (WelcomeFragment.updateButtons): 0 is the first option (turn on
 * "allow to be found", then go on), 1 the second (go on without it), 2 the main button, which
 * turns it on when it reads "turn on"/"allow" (an account is signed in) and else only goes on
 * (to the sign-in). Going on checks the network first (WelcomeFragment.checkNetworkAndContinue).
 */
class WelcomeClickListener(private val fragment: WelcomeFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val turnOn = when (kind) {
            0 -> true
            1 -> false
            else -> fragment.viewModel.uiState.value.isSignedIn == true
        }
        if (!turnOn) {
            fragment.checkNetworkAndContinue()
            return
        }
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            WelcomeFragmentJob(fragment, null, 3).invoke(this)
            fragment.checkNetworkAndContinue()
        }
    }
}
