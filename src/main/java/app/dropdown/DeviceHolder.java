package app.dropdown;

import android.view.View;
import android.widget.AdapterView;

import app.consent.ui.SelectionHolder;

/**
 * A FindDropDownLayout's listener that belongs to a screen (owner): the layout's spinner listener
 * (DropDownItemSelectedListener kind 1) passes the pick to the owner, so nothing is left to do here.
 */
public final class DeviceHolder implements SelectionHolder {
    public final Object owner;

    public DeviceHolder(Object owner) {
        this.owner = owner;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
