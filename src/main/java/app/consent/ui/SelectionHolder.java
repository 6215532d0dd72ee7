package app.consent.ui;

import android.widget.AdapterView;

/**
 * What a FindDropDownLayout tells of the item picked in its spinner (the layout's listener).
 */
public interface SelectionHolder extends AdapterView.OnItemSelectedListener {
}
