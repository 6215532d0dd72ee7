/*
 * Handles two callbacks for the address search screen. Window insets lift the floating bottom
 * container above the system bars and keyboard, and pad the root view clear of the bars and
 * cutout. A voice search result puts the first recognised phrase into the search view and submits
 * it.
 */
package app.find.lba

import android.app.Activity
import android.speech.RecognizerIntent
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.activity.result.ActivityResultCallback
import com.samsung.android.app.find.ui.main.detail.lba.AddressSearchFragment
import app.log.Logger2

/**
 * Insets listener and voice search result callback for [AddressSearchFragment].
 */
class AddressSearchListeners(
    private val fragment: AddressSearchFragment
) : OnApplyWindowInsetsListener, ActivityResultCallback<ActivityResult> {

    override fun onApplyWindowInsets(v: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        val floatingBottomContainerInset =
            windowInsets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime())
        val systemBarsCutoutInset =
            windowInsets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout())

        val container = fragment.getBinding().floatingBottomContainer
        val layoutParams = container.layoutParams as ViewGroup.MarginLayoutParams
        // Only the bottom margin is set and the other sides are zeroed. For example, a 48px
        // navigation bar with the keyboard hidden gives a 48px margin.
        layoutParams.setMargins(0, 0, 0, floatingBottomContainerInset.bottom)
        container.layoutParams = layoutParams

        // The bottom padding is left at 0 because the bottom container's margin already covers
        // that edge.
        v.setPadding(systemBarsCutoutInset.left, systemBarsCutoutInset.top, systemBarsCutoutInset.right, 0)
        // Returning CONSUMED stops these insets from reaching the child views, so they are not
        // applied a second time.
        return WindowInsetsCompat.CONSUMED
    }

    override fun onActivityResult(result: ActivityResult) {
        Logger2.logInfo("AddressSearchFragment", "voiceSearchLauncher", result.toString())
        if (result.resultCode == Activity.RESULT_OK) {
            // Results are read only for RESULT_OK. A missing intent or a missing results extra
            // leaves the query unchanged.
            val speechResults = result.data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
            if (speechResults != null) {
                // The second argument true submits the query, as well as showing it.
                fragment.getBinding().searchView.setQuery(speechResults[0], true)
            }
        }
    }
}
