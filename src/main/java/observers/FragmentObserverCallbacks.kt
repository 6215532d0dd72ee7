package observers

import android.view.View
import androidx.lifecycle.Observer
import com.samsung.android.app.find.ui.onboarding.TnCFragment
import onboarding.TnCUiState

/**
 * A screen's observer of its view model's state; [kind] says whose. Kind 23 is the
 * terms-and-conditions step: while it waits for the account service, the progress shows and the
 * next button cannot be pressed.
 */
class FragmentObserverCallbacks(private val fragment: TnCFragment, private val kind: Int) : Observer<TnCUiState> {
    override fun onChanged(value: TnCUiState) {
        when (kind) {
            23 -> fragment.binding?.let { binding ->
                binding.progress.visibility = if (value.isLoading) View.VISIBLE else View.GONE
                binding.nextButton.isEnabled = !value.isLoading
            }
        }
    }
}
