/*
 * Edit text for one cell of a multi-field PIN entry that moves focus between sibling fields by
 * itself. Typing up to the length limit moves focus down, and releasing delete moves it up.
 * Gaining focus clears any existing text unless keepText is set. The background swaps between a
 * selected line drawable and a plain one as focus changes.
 */
package com.samsung.android.app.find.ui.widget

import android.content.Context
import android.graphics.Rect
import android.text.InputFilter
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import com.samsung.android.app.find.R
import android.text.Editable
import android.text.TextWatcher

class E2eePinEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : AppCompatEditText(context, attrs, 0) {

    private val textWatcher = object : TextWatcher {
      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
      override fun afterTextChanged(s: Editable?) = Unit
      override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        // Moves on to the next field once the maximum length is reached.
        if (text != null && text.length == getMaxLength()) {
            focusSearch(View.FOCUS_DOWN)?.requestFocus()
        }
      }
    }

    /**
     * When true, focusing the field keeps its current text instead of clearing it for re-entry.
     */
    var keepText = false

    private fun getMaxLength(): Int {
        filters.forEach {
            if (it is InputFilter.LengthFilter) {
                return it.max
            }
        }
        return -1 // no LengthFilter
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        addTextChangedListener(textWatcher)
    }

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        if (focused) {
            text?.let {
                if (it.isNotEmpty() && keepText.not()) {
                    // Clearing on focus means returning to a filled cell starts that digit over.
                    setText(null)
                }
            }
            background = context.resources.getDrawable(R.drawable.background_et_line_selector, null)
        } else {
            background = context.resources.getDrawable(R.drawable.background_et_line, null)
        }
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
    }

    // Moves focus to the previous field when the delete key is released.
    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        event?.let {
            if (it.keyCode == KeyEvent.KEYCODE_DEL) {
                focusSearch(View.FOCUS_UP)?.requestFocus(View.FOCUS_BACKWARD)
            }
        }
        return super.onKeyUp(keyCode, event)
    }

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent?) = if (event == null) {
        super.onKeyPreIme(keyCode, event)
    } else if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
        // Pressing back while the keyboard is up drops focus from the field. The event still goes
        // to super, so the usual keyboard handling continues.
        clearFocus()
        super.onKeyPreIme(keyCode, event)
    } else {
        super.onKeyPreIme(keyCode, event)
    }
}
