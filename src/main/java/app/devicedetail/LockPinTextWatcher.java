/*
 * Forwards edits in the PIN fields of the lock PIN edit fragment to its view model, kind choosing
 * the field and the update path. Kinds 0 and 1 call updateConfirmPin and updatePin; kind 2 and any
 * other kind write the pin or the confirm pin straight into pinState and recompute the validation
 * result in the same atomic step. Only afterTextChanged acts; the before and on-change callbacks
 * do nothing.
 */
package app.devicedetail;

import android.text.Editable;
import android.text.TextWatcher;

import com.samsung.android.app.find.ui.main.detail.lostmode.LockPinEditFragment;

import reflect.KProperty;

public final class LockPinTextWatcher implements TextWatcher {
    public final int kind;
    public final LockPinEditFragment fragment;

    public LockPinTextWatcher(LockPinEditFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    private final void onTextEventA(int start, int before, int count, CharSequence text) {
    }

    private final void onTextEventB(int start, int before, int count, CharSequence text) {
    }

    private final void onTextEventC(int start, int before, int count, CharSequence text) {
    }

    private final void onTextEventD(int start, int before, int count, CharSequence text) {
    }

    private final void onTextEventE(int start, int before, int count, CharSequence text) {
    }

    private final void onTextEventF(int start, int before, int count, CharSequence text) {
    }

    private final void onTextEventG(int start, int before, int count, CharSequence text) {
    }

    private final void onTextEventH(int start, int before, int count, CharSequence text) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.kind) {
            case 0:
                KProperty[] bindingProperties = LockPinEditFragment.bindingProperties;
                // String.valueOf turns a null Editable into the text "null" instead of throwing,
                // and the same holds in every branch.
                this.fragment.getPinEditViewModel().updateConfirmPin(String.valueOf(editable));
                return;
            case 1:
                KProperty[] bindingProperties2 = LockPinEditFragment.bindingProperties;
                this.fragment.getPinEditViewModel().updatePin(String.valueOf(editable));
                return;
            case 2:
                KProperty[] bindingProperties3 = LockPinEditFragment.bindingProperties;
                PinEditViewModel supportViewModel = this.fragment.getPinEditViewModel();
                String pin = String.valueOf(editable);
                Object current;
                LockModeUiState updated;
                // retries until the compare-and-set wins against concurrent updates
                do {
                    current = supportViewModel.pinState.getValue();
                    // The first copy puts only the new pin in the first slot; the second stores
                    // validatePin of that updated state in the fifth slot, so validation always
                    // sees the new pin together with the rest of the state as read. Each non-null
                    // argument matches the one clear bit of the last int: 30 is 11110 in binary
                    // with bit 0 clear, 15 is 01111 with bit 4 clear.
                    updated = LockModeUiState.copy((LockModeUiState) current, pin, null, null, null, null, 30);
                } while (!supportViewModel.pinState.compareAndSet(current, LockModeUiState.copy(updated, null, null, null, null, PinEditViewModel.validatePin(updated), 15)));
                return;
            default:
                KProperty[] bindingProperties4 = LockPinEditFragment.bindingProperties;
                PinEditViewModel supportViewModel2 = this.fragment.getPinEditViewModel();
                String confirmPin = String.valueOf(editable);
                Object current2;
                LockModeUiState updated2;
                do {
                    current2 = supportViewModel2.pinState.getValue();
                    // Same loop as kind 2, but the edit goes into the second slot, the confirm
                    // pin, and 29 is 11101 in binary with bit 1 clear.
                    updated2 = LockModeUiState.copy((LockModeUiState) current2, null, confirmPin, null, null, null, 29);
                } while (!supportViewModel2.pinState.compareAndSet(current2, LockModeUiState.copy(updated2, null, null, null, null, PinEditViewModel.validatePin(updated2), 15)));
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
