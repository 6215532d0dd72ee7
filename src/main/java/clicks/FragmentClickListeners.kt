package clicks

import android.content.Intent
import android.view.View
import com.samsung.android.app.find.ui.onboarding.TnCFragment

/**
 * A screen's button; [kind] says whose. Kind 20 is the terms-and-conditions step's next button:
 * while the account still has terms to agree to, it opens the account app (whose sign-in window
 * asks for them) and the step checks again when it returns; else it goes on to the main screen.
 */
class FragmentClickListeners(private val fragment: TnCFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            20 -> if (fragment.viewModel.uiState.value?.isConsentRequired == true) {
                fragment.resultLauncher.launch(
                    Intent("com.msc.action.samsungaccount.SIGNIN_POPUP").apply { putExtra("client_id", "YOUR_CLIENT_ID") }
                )
            } else {
                fragment.navigateByActionType()
            }
        }
    }
}
