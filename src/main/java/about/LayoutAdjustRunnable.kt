package about

import android.view.ViewGroup
import com.samsung.android.app.find.ui.settings.about.AboutFragment

/**
 * Runs after AboutFragment's first layout pass; kind: 0 and 2 place the content, 1 the landscape
 * spacer (AboutFragment.updateTopMargin).
 */
class LayoutAdjustRunnable(val fragment: AboutFragment, val kind: Int) : Runnable {
    override fun run() {
        val binding = fragment.binding ?: return
        when (kind) {
            1 -> fragment.updateTopMargin(binding.landscapeSpace as ViewGroup)
            else -> fragment.updateTopMargin(binding.contentLayout)
        }
    }
}
