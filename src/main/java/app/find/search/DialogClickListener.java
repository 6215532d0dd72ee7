/*
 * Handles clicks for dialogs shown by the map search fragment, with a selector fixed at
 * construction deciding which dialog's buttons it serves. Both branches act through the fragment's
 * place search view model and start coroutine work from it, rather than doing the work inside the
 * click.
 */
package app.find.search;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.lifecycle.a0_2;

import app.find.async.SuspendingTask;
import account.MultiStateContinuation;

import com.samsung.android.app.find.ui.main.detail.placesearch.MapSearchFragment;

import kotlin.reflect.KProperty;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final MapSearchFragment fragment;
    public final int switching_field;

    public DialogClickListener(MapSearchFragment mapSearchFragment, int i) {
        this.switching_field = i;
        this.fragment = mapSearchFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(android.content.DialogInterface dialogInterface, int i) {
        int i2 = this.switching_field;
        MapSearchFragment mapSearchFragment = this.fragment;
        switch (i2) {
            case 0:
                KProperty[] kPropertyArr = MapSearchFragment.$$delegatedProperties;
                // Index 0 starts a SuspendingTask for the view model and closes the dialog. Index
                // 1 launches the fragment's permission launcher with the intent built on that
                // line. Any other index does nothing.
                if (i != 0) {
                    if (i == 1) {
                        mapSearchFragment.permissionLauncher.a(new Intent("com.samsung.android.net.wifi.PICK_WIFI_NETWORK_RESULT"));
                        return;
                    }
                    return;
                } else {
                    MapSearchViewModel access$getPlaceSearchViewModel = mapSearchFragment.getPlaceSearchViewModel();
                    Od.C_2.u(a0_2.i(access$getPlaceSearchViewModel), null, null, new SuspendingTask(access$getPlaceSearchViewModel, null, null, null, 3), 3);
                    // Only the index 0 path dismisses the dialog explicitly.
                    dialogInterface.dismiss();
                    return;
                }
            default:
                KProperty[] kPropertyArr2 = MapSearchFragment.$$delegatedProperties;
                MapSearchViewModel access$getPlaceSearchViewModel2 = mapSearchFragment.getPlaceSearchViewModel();
                // Ignores which button was pressed. It passes the view model's own scope together
                // with a MultiStateContinuation built from that view model.
                Od.C_2.u(a0_2.i(access$getPlaceSearchViewModel2), access$getPlaceSearchViewModel2.scope, null, new MultiStateContinuation(access$getPlaceSearchViewModel2, null, 8), 2);
                return;
        }
    }
}
