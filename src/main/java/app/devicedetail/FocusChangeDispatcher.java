/*
 * One focus listener class serving five targets, chosen by kind: the lock PIN edit fragment, a
 * SearchView, a group of EditTexts, and two Material text-field classes. Each branch casts target
 * to the type its kind implies, so the target and kind passed to the constructor must match; a
 * wrong pairing fails with ClassCastException at the first focus change rather than at
 * construction.
 */
package app.devicedetail;

import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.widget.SearchView;

import com.samsung.android.app.find.ui.main.detail.lostmode.LockPinEditFragment;

import reflect.KProperty;

public final class FocusChangeDispatcher implements View.OnFocusChangeListener {
    public final int kind;
    public final Object target;

    public FocusChangeDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        int visibility = 0;
        switch (this.kind) {
            case 0:
                KProperty[] bindingProperties = LockPinEditFragment.bindingProperties;
                LockPinEditFragment fragment = (LockPinEditFragment) this.target;
                // Only gaining focus refreshes the invalid-PIN warning and the save state, both
                // from the current pinFlow value; losing focus does nothing in this branch.
                if (hasFocus) {
                    fragment.updateInvalidPinWarning((LockModeUiState) fragment.getPinEditViewModel().pinFlow.state.getValue());
                    fragment.updateSaveState((LockModeUiState) fragment.getPinEditViewModel().pinFlow.state.getValue());
                }
                return;
            case 1:
                SearchView searchView = (SearchView) this.target;
                if (searchView.L) {
                    // The value handed to y is 8, the value of View.GONE, when the field has focus
                    // or holds non-blank text, and stays 0, View.VISIBLE, otherwise; a focused
                    // empty field gives 8, an unfocused field with only spaces gives 0.
                    if (hasFocus || TextUtils.getTrimmedLength(searchView.q.getText()) != 0) {
                        visibility = 8;
                    }
                    searchView.y(visibility);
                }
                // An outer listener in i0, when set, receives the change with the SearchView as
                // its source rather than the inner view.
                View.OnFocusChangeListener onFocusChangeListener = searchView.i0;
                if (onFocusChangeListener != null) {
                    onFocusChangeListener.onFocusChange(searchView, hasFocus);
                    return;
                }
                return;
            case 2:
                EditText[] editTextArr = (EditText[]) this.target;
                // Focus moving from one field of the group to another keeps the keyboard, because
                // the field gaining focus already reports hasFocus and the method returns here.
                for (EditText editText : editTextArr) {
                    if (editText.hasFocus()) {
                        return;
                    }
                }
                // no field of the group keeps focus, so the keyboard is hidden
                InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(InputMethodManager.class);
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    return;
                }
                return;
            case 3:
                com.google.android.material.textfield.c_2 endIconDelegate = (com.google.android.material.textfield.c_2) this.target;
                endIconDelegate.s(endIconDelegate.t());
                return;
            default:
                com.google.android.material.textfield.h_2 dropdownDelegate = (com.google.android.material.textfield.h_2) this.target;
                dropdownDelegate.l = hasFocus;
                dropdownDelegate.p();
                if (!hasFocus) {
                    dropdownDelegate.s(false);
                    dropdownDelegate.m = false;
                    return;
                }
                return;
        }
    }
}
