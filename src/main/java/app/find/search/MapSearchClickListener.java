/*
 * Handles a click on the map search screen in one of three ways, picked by the action code fixed
 * at construction. Action 0 logs a usage event and navigates to the address update destination.
 * Action 1 launches a coroutine in the fragment's view lifecycle scope that runs a registered
 * hotspot search task. Any other code reads the SSID from the place search view model's current
 * place state. With an SSID it shows a choice dialog, and without one it starts a Wi-Fi network
 * picker. The dialog is cached on the fragment's toolbarHolder field, so it is built at most once
 * per fragment.
 */
package app.find.search;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.Window;

import analytics.AnalyticsEvent;
import analytics.AnalyticsLogger;
import analytics.AnalyticsScreen;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LifecycleOwnerKt;

import com.samsung.android.app.find.R;
import com.samsung.android.app.find.ui.main.detail.placesearch.MapSearchFragment;

public final class MapSearchClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick: 0, 1, or any other value for the default branch.
     */
    public final int action;
    public final MapSearchFragment fragment;

    public MapSearchClickListener(MapSearchFragment mapSearchFragment, int i) {
        this.action = i;
        this.fragment = mapSearchFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        MapSearchFragment mapSearchFragment = this.fragment;
        switch (i) {
            case 0:
                Bc.u_2[] kPropertyArr = MapSearchFragment.bindingProperties;
                boolean enabled = AnalyticsLogger.enabled;
                AnalyticsLogger.sendUsageInsights$default(AnalyticsScreen.ADD_PLACE_WITH_MAP, AnalyticsEvent.DEVICE_DETAIL_CHANGE_ADDRESS, null, 12);
                C1.f.f(mapSearchFragment).b(R.id.goto_update_address_4, null, null);
                return;
            case 1:
                Bc.u_2[] kPropertyArr2 = MapSearchFragment.bindingProperties;
                // The coroutine is tied to the view lifecycle, so the task is cancelled when the
                // fragment's view is destroyed.
                Od.C_2.u(LifecycleOwnerKt.getLifecycleScope(mapSearchFragment.getViewLifecycleOwner()), null, null, new SearchRegisteredHotspotTask(mapSearchFragment, null, 0), 3);
                return;
            default:
                Bc.u_2[] kPropertyArr3 = MapSearchFragment.bindingProperties;
                PlaceState placeState = (PlaceState) mapSearchFragment.getPlaceSearchViewModel().placeState.getValue();
                String str2 = placeState != null ? placeState.ssid : null;
                // z ends true for a null or empty SSID, so a missing place state or an ssid of ""
                // leads to the Wi-Fi picker below.
                boolean z = true;
                if (str2 != null && str2.length() != 0) {
                    z = false;
                }
                if (!z) {
                    // A dialog from an earlier click is shown again instead of building a second
                    // one.
                    Dialog dialog = mapSearchFragment.toolbarHolder;
                    if (dialog != null) {
                        dialog.show();
                        return;
                    }
                    J3.c_2 alertDialogBuilder = new J3.c_2(mapSearchFragment.requireContext());
                    // Two choices, network name and hidden network name; the mode-0
                    // DialogClickListener gets the chosen index.
                    CharSequence[] items = new String[]{mapSearchFragment.getString(R.string.map_search_ssid_network_name), mapSearchFragment.getString(R.string.map_search_ssid_hidden_network_name)};
                    DialogClickListener dialogClickListener = new DialogClickListener(mapSearchFragment, 0);
                    AlertController.AlertParams params = (AlertController.AlertParams) alertDialogBuilder.c;
                    params.mItems = items;
                    params.mOnClickListener = dialogClickListener;
                    AlertDialog alertDialog = alertDialogBuilder.b();
                    Window window = alertDialog.getWindow();
                    if (window != null) {
                        // Feature 1 is Window.FEATURE_NO_TITLE, and it must be requested before
                        // show() installs the content.
                        window.requestFeature(1);
                    }
                    alertDialog.show();
                    // Cached only after the first show, so the next click takes the reuse path
                    // above.
                    mapSearchFragment.toolbarHolder = alertDialog;
                    return;
                }
                // The picker's result goes to the callback registered with the fragment's
                // permissionLauncher.
                mapSearchFragment.permissionLauncher.a(new Intent("com.samsung.android.net.wifi.PICK_WIFI_NETWORK_RESULT"));
                return;
        }
    }
}
