/*
 * Dismiss handler shared by two fragments; a selector fixed at construction decides how the owner
 * is cast and what it resets when the dialog closes.
 */
package app.find.search;

import app.find.items.ItemsFragment;

import android.content.DialogInterface;

import com.samsung.android.app.find.ui.main.detail.placesearch.MapSearchFragment;

import kotlin.reflect.KProperty;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final androidx.fragment.app.z_2 owner;
    public final int switching_field;

    /**
     * The owner must be a MapSearchFragment for selector 0 and an ItemsFragment for any other
     * value, or onDismiss fails at the cast.
     */
    public DialogDismissListener(int i, androidx.fragment.app.z_2 fragment) {
        this.switching_field = i;
        this.owner = fragment;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(android.content.DialogInterface dialogInterface) {
        int i = this.switching_field;
        androidx.fragment.app.z_2 fragment = this.owner;
        switch (i) {
            case 0:
                MapSearchFragment mapSearchFragment = (MapSearchFragment) fragment;
                KProperty[] kPropertyArr = MapSearchFragment.$$delegatedProperties;
                // Turns the done menu item back on once the dialog is gone.
                mapSearchFragment.setDoneMenuEnabled(true);
                return;
            default:
                ((ItemsFragment) fragment).dialog = null;
                return;
        }
    }
}
