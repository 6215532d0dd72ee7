package input

import android.text.InputFilter
import android.view.inputmethod.EditorInfo
import android.widget.EditText

/**
 * Sets up a text field of the lost-mode forms: at most [maxLength] characters, the [hint] when one
 * is given, and [onDone] run when the keyboard's done action is pressed in it.
 */
object InputFieldHelper {
    fun configure(field: EditText, maxLength: Int, hint: String?, onDone: () -> Unit) {
        field.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
        if (hint != null) field.hint = hint
        field.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) onDone()
            false
        }
    }
}
