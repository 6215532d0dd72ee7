package results

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import com.samsung.android.app.find.ui.onboarding.TnCFragment
import kotlinx.coroutines.launch
import onboarding.TnCCoroutineBlock

/**
 * A screen's end of an activity it started; [kind] says whose. Kind 15 is the terms-and-conditions
 * step's account app: whatever it answered, the step asks the account service again whether
 * terms are still to be agreed to.
 */
class FragmentResultCallbacks(private val fragment: TnCFragment, private val kind: Int) :
    ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            15 -> if (fragment.view != null) {
                fragment.viewLifecycleOwner.lifecycleScope.launch(block = TnCCoroutineBlock(fragment, null))
            }
        }
    }
}
