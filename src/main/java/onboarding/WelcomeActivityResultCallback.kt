package onboarding

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.samsung.android.app.find.ui.onboarding.WelcomeFragment

/**
 * The end of the welcome step's account windows: 0 the account sign-in (loginLauncher), 1 the
 * error popup shown when the opt-in could not be read (loginPopupLauncher). Either way the
 * screen stops waiting; when the window answered OK the step goes on again, which asks the
 * account service for the (now signed-in) account first.
 */
class WelcomeActivityResultCallback(private val fragment: WelcomeFragment, private val kind: Int) :
    ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        fragment.viewModel.setCanRequest(false)
        if (result.resultCode == Activity.RESULT_OK && fragment.view != null) {
            fragment.checkNetworkAndContinue()
        }
    }
}
