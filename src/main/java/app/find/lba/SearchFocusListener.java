/*
 * Shows the soft keyboard for the search view when it gains focus, using the fragment's input
 * method manager; losing focus does nothing further.
 */
package app.find.lba;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.SearchView;

import com.samsung.android.app.find.ui.main.detail.lba.AddressSearchFragment;

import reflect.KProperty;

import checks.Intrinsics;

public final class SearchFocusListener implements View.OnFocusChangeListener {
    public final SearchView searchView;

    public final AddressSearchFragment fragment;

    public SearchFocusListener(AddressSearchFragment addressSearchFragment, SearchView searchView) {
        this.fragment = addressSearchFragment;
        this.searchView = searchView;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            InputMethodManager inputMethodManager = fragment.inputManager;
            if (inputMethodManager != null) {
                // findFocus targets whichever child inside the search view holds focus, and flag 1
                // asks for an implicit show.
                inputMethodManager.showSoftInput(this.searchView.findFocus(), 1);
            } else {
                // The manager must be set before focus arrives, or this throws.
                Intrinsics.throwUninitializedPropertyAccessException("inputManager");
                throw null;
            }
        } else {
            KProperty[] kPropertyArr = AddressSearchFragment.bindingProperties;
        }
    }
}
