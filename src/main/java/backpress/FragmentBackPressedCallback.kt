package backpress

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.permission.WindowUtils

/**
 * A screen's back-press handling, registered for the screen's lifetime; [kind] says whose. Kind 5
 * is the onboarding's welcome step, the first screen of a first run: back leaves the app (as its
 * exit button does), since there is nothing behind it to go back to. Kind 4 is the terms and
 * conditions: back returns to the step that led there, without going on.
 */
class FragmentBackPressedCallback(private val fragment: Fragment, private val kind: Int) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        when (kind) {
            5 -> WindowUtils.exitApp(fragment.requireContext())
            4 -> NavHostFragment.findNavController(fragment).popBackStack()
        }
    }
}
