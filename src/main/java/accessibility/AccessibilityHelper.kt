/*
 * Routes to ViewCompat.setAccessibilityDelegate, which replaces any delegate the view already has.
 */
package accessibility

import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat

/** Sets a view's accessibility delegate. */
object AccessibilityHelper {
    /**
     * Java callers reach it as a static call.
     */
    @JvmStatic
    fun setDelegate(view: View, delegate: AccessibilityDelegateCompat) {
        ViewCompat.setAccessibilityDelegate(view, delegate)
    }
}
