/*
 * Routes TextWatcher callbacks to per-screen actions by casting target to the type implied by
 * kind: 0 lost-mode edit, 1 map search, 2 message screen, 3 PIN dialog, 4 PIN setting, any other
 * value a PIN edit text. Kinds 1 and 2 act in onTextChanged, and the rest act in afterTextChanged.
 * A target of the wrong type throws on the first edit.
 */
package app.devicedetail

import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AlertDialog
import app.e2ee.E2eeInputPinDialog
import app.e2ee.PinStage
import app.milebex.viewer.MileBexSetFragment
import app.log.Logger
import com.samsung.android.app.find.R
import com.samsung.android.app.find.ui.main.detail.lostmode.LostModeEditFragment
import com.samsung.android.app.find.ui.main.detail.placesearch.MapSearchFragment
import com.samsung.android.app.find.ui.settings.e2ee.E2eeSetPinFragment
import com.samsung.android.app.find.ui.widget.E2eePinEditText

/** Shared text watcher; [kind] selects the screen that [target] belongs to. */
class TextChangeHandler(
    private val target: Any,
    private val kind: Int,
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        Unit
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when (kind) {
            1 -> onSearchTextChanged(s)
            2 -> onLostModeMessageChanged(s!!)
            else -> Unit
        }
    }

    override fun afterTextChanged(s: Editable?) {
        when (kind) {
            0 -> updateEditSaveButton(s)
            1, 2 -> Unit
            3 -> updatePinDialogButton()
            4 -> updatePinGuide()
            else -> moveFocusWhenFull(s)
        }
    }

    private fun updateEditSaveButton(editable: Editable?) {
        val fragment = target as LostModeEditFragment
        val text = editable.toString()
        val saveItem = fragment.binding.bottomNav.menu.findItem(R.id.edit_save)
        // Whitespace-only text counts as empty, so "  " leaves Save disabled.
        saveItem.isEnabled = text.trim().length > 0
    }

    private fun onSearchTextChanged(text: CharSequence?) {
        val fragment = target as MapSearchFragment
        val result = fragment.placeSearchViewModel.searchResult.value
        // A null search result skips the title update, but the Done menu is still refreshed.
        result?.editedTitle = text.toString()
        val hasText = !text.isNullOrEmpty()
        fragment.setDoneMenuEnabled(hasText)
    }

    private fun updatePinDialogButton() {
        val fragment = target as E2eeInputPinDialog
        // -1 is DialogInterface.BUTTON_POSITIVE. If getButton returns null, nothing changes.
        val executeButton = (fragment.dialog as AlertDialog).getButton(-1) ?: return
        executeButton.isEnabled = fragment.isPinComplete()
    }

    private fun updatePinGuide() {
        val fragment = target as E2eeSetPinFragment
        val complete = isPinComplete(fragment)
        fragment.setDoneEnabled(complete)
        // A complete PIN shows the setting guide only at the SECOND stage. An incomplete PIN
        // always shows the enter guide.
        if (complete) {
            if (fragment.viewModel.stage == PinStage.SECOND) {
                fragment.showMessage(R.string.pin_setting_guide_message)
            }
        } else {
            fragment.showMessage(R.string.pin_enter_guide_message)
        }
    }

    private fun isPinComplete(fragment: E2eeSetPinFragment): Boolean {
        val pin = fragment.pinSupplier() as String
        // Complete means exactly six characters, so 5 or 7 both count as incomplete.
        return pin.length == 6
    }

    private fun moveFocusWhenFull(editable: Editable?) {
        val view = target as E2eePinEditText
        // Acts only when the text length equals the view's maximum, for example the 4th character
        // in a 4-length field.
        if (editable == null || E2eePinEditText.getMaxLengthOf(view) != editable.length) return

        // A Next label moves focus onward, and a Done label clears focus unless keepText is set.
        // Any other label does nothing.
        when (view.imeActionLabel) {
            view.context.getString(R.string.common_next) -> view.onEditorAction(EditorInfo.IME_ACTION_NEXT)
            view.context.getString(R.string.password_done) -> if (!view.keepText) view.clearFocus()
        }
    }

    private fun onLostModeMessageChanged(text: CharSequence) {
        val fragment = target as MileBexSetFragment
        Logger.d(
            "MileBexSetFragment",
            "updateSaveButtonStatus",
            "length: $text",
        )
        val binding = fragment.binding!!
        binding.bottomNav.menu.findItem(R.id.edit_save).isEnabled = text.trim().length > 0
        val binding2 = fragment.binding!!
        binding2.bottomNav.menu.findItem(R.id.next).isEnabled = text.trim().length > 0
    }
}
