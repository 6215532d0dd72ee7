package results

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.samsung.android.app.find.ui.onboarding.ShowLocationInfoFragment
import com.samsung.android.app.find.ui.onboarding.TnCFragment
import com.samsung.android.app.find.ui.onboarding.hasLocationPermission
import kotlinx.coroutines.launch
import onboarding.TnCCoroutineBlock

/**
 * A screen's end of an activity it started; [kind] says whose. Kind 14 is the location-information
 * step's app settings page: the step checks the location permission again and tells its view
 * model. Kind 15 is the terms-and-conditions step's account app: whatever it answered, the step
 * asks the account service again whether terms are still to be agreed to.
 */
class FragmentResultCallbacks(private val fragment: Fragment, private val kind: Int) :
    ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            14 -> (fragment as ShowLocationInfoFragment).let {
                it.viewModel.onLocationPermissionResult(it.hasLocationPermission())
            }
            15 -> if (fragment.view != null) {
                fragment.viewLifecycleOwner.lifecycleScope.launch(block = TnCCoroutineBlock(fragment as TnCFragment, null))
            }
        }
    }
}
