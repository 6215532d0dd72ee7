package keyboard

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.inputmethod.InputMethodManager

/**
 * Shows and hides the soft keyboard of the screen [context] belongs to (the lock PIN edit screen
 * closes it when the user leaves a field, saves or navigates away).
 */
class KeyboardHelper(private val context: Context) {

    private fun activity(): Activity? {
        var c: Context? = context
        while (c is ContextWrapper) {
            if (c is Activity) return c
            c = c.baseContext
        }
        return null
    }

    /** Hides the keyboard; with [clearFocus] the focused field gives up its focus as well. */
    fun hide(clearFocus: Boolean) {
        val activity = activity() ?: return
        val focused = activity.currentFocus ?: return
        activity.getSystemService(InputMethodManager::class.java)
            ?.hideSoftInputFromWindow(focused.windowToken, 0)
        if (clearFocus) focused.clearFocus()
    }
}
