/*
 * Runs when the PIN dialog is shown and completes the setup that needs live views and buttons.
 * Each PIN box gets the same IME-done, text-change and focus handlers, all tied to
 * E2eeInputPinDialog. Focus and the keyboard go to the saved box or to digit 1, and Next's enabled
 * state is synced. Finally the button's click handler is replaced so that a tap calls verifyPin
 * without the AlertDialog closing itself.
 */
package app.e2ee

import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import com.samsung.android.app.find.ui.widget.E2eePinEditText

class PinDialogShowListener(private val fragment: E2eeInputPinDialog) : DialogInterface.OnShowListener {

    override fun onShow(di: DialogInterface?) {
        val a = fragment
        val pinFields = a.pinBoxes
        pinFields.withIndex().forEach { (index, pinDigit) ->
            pinDigit.apply {
                setOnEditorActionListener { _, actionId, _ ->
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        a.verifyPin()
                    }
                    // Returning false lets the default editor action still run after verifyPin.
                    false
                }
                addTextChangedListener(a.pinTextWatcher)
                onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) {
                        // Stores the list index as the focus position that survives recreation.
                        a.focusedIndex = index
                    }
                }
            }
        }
        if (a.focusedIndex != -1) {
            // getOrNull skips a saved index outside the list, and post defers the focus and
            // keyboard request to a later pass of the view's message queue.
            pinFields.getOrNull(a.focusedIndex)?.apply {
                post {
                    requestFocus()
                    val imm = a.requireContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
                }
            }
        } else {
            a.binding!!.pinInput.pinDigit1.requestFocus()
            val imm = a.requireContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(a.binding!!.pinInput.pinDigit1, InputMethodManager.SHOW_IMPLICIT)
        }
        (a.dialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE)?.isEnabled = a.isPinComplete

        val button = (di as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE)
        button.let {
            it.setOnClickListener {
                a.verifyPin()
            }
        }
    }
}
