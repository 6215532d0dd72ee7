/*
 * Handles keyboard editor actions for a PIN field in one of two hosts chosen by kind: kind 0 for
 * E2eeInputPinDialog and any other kind for E2eeSetPinFragment. In both, IME action 5 (Next) moves
 * focus to the view below. Action 6 (Done) submits: the dialog verifies unconditionally, while the
 * set-PIN fragment submits only when its supplied PIN has exactly six characters. Every action is
 * reported as consumed.
 */
package app.e2ee;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.samsung.android.app.find.ui.settings.e2ee.E2eeSetPinFragment;
import com.samsung.android.app.find.ui.widget.E2eePinEditText;

import androidx.fragment.app.Fragment;

public final class PinEditorActionListener implements TextView.OnEditorActionListener {
    public final Fragment fragment;
    public final E2eePinEditText pinEditText;
    public final int kind;

    public PinEditorActionListener(E2eePinEditText e2eePinEditText, Fragment hostFragment, int i) {
        this.kind = i;
        this.pinEditText = e2eePinEditText;
        this.fragment = hostFragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        switch (this.kind) {
            case 0:
                // For kind 0 the host must be the dialog type, or this cast throws.
                E2eeInputPinDialog e2eeInputPinDialog = (E2eeInputPinDialog) this.fragment;
                if (i == 5) {
                    // 130 is View.FOCUS_DOWN and 2 is View.FOCUS_FORWARD; if no view lies below,
                    // focus stays where it is.
                    View focusSearch = this.pinEditText.focusSearch(130);
                    if (focusSearch != null) {
                        focusSearch.requestFocus(2);
                    }
                }
                // Done verifies whatever has been typed, with no length check, unlike the set-PIN
                // branch.
                if (i == 6) {
                    e2eeInputPinDialog.verifyPin();
                }
                return true;
            default:
                E2eeSetPinFragment e2eeSetPinFragment = (E2eeSetPinFragment) this.fragment;
                if (i != 5) {
                    // Example: a five-character PIN on Done submits nothing, yet true is still
                    // returned, so the TextView's default Done handling is skipped.
                    if (i == 6 && e2eeSetPinFragment.getPinSupplier().invoke().length() == 6) {
                        e2eeSetPinFragment.submitPin();
                    }
                    return true;
                }
                View focusSearch2 = this.pinEditText.focusSearch(130);
                if (focusSearch2 != null) {
                    focusSearch2.requestFocus(2);
                }
                return true;
        }
    }
}
