package callbacks

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment

/**
 * Back handler of a fragment; [kind] picks what back does
 * (4: the notify-time step of the onboarding: back leaves the onboarding activity).
 */
class FragmentBackCallback(
    private val fragment: Fragment,
    private val kind: Int,
) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        when (kind) {
            4 -> fragment.requireActivity().finish()
            else -> throw IllegalArgumentException("no back handler of kind $kind")
        }
    }
}
