/*
 * Click handler bound to one piece of text for the address search fragment. The action code
 * decides whether a click only puts the text into the keyword view model or runs a search for it
 * straight away.
 */
package app.find.lba;

import android.view.View;

import com.samsung.android.app.find.ui.main.detail.lba.AddressSearchFragment;

import reflect.KProperty;

public final class AddressSearchClickListener implements View.OnClickListener {
    public final String text;

    public final AddressSearchFragment fragment;

    public final int action;

    public AddressSearchClickListener(AddressSearchFragment addressSearchFragment, String text, int action) {
        this.action = action;
        this.fragment = addressSearchFragment;
        this.text = text;
    }

    @Override
    public final void onClick(View view) {
        // Any nonzero action takes this branch, so only 0 triggers a search.
        if (action != 0) {
            KProperty[] kPropertyArr = AddressSearchFragment.bindingProperties;
            fragment.getKeywordViewModel().setKeyword(text);
        } else {
            KProperty[] kPropertyArr = AddressSearchFragment.bindingProperties;
            fragment.searchByKeyword(text);
        }
    }
}
