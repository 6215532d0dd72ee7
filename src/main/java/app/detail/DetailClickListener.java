/*
 * Handles two clicks on the device detail screen, picked by the type passed in: 0 pops the
 * activity's back stack, and any other value starts navigation to the selected device's last known
 * position. The navigate path logs an analytics event and parses the latitude and longitude
 * strings from the selected device's LocationViewModel. It takes the device's address, or an empty
 * string, and lists the installed navigation apps using a flag derived from the account's region
 * MCC. It then launches an app directly, opens a selector dialog carrying lat, lng and address, or
 * shows the navigation-app settings dialog when no app is installed.
 */
package app.detail;


import analytics.AnalyticsEvent;
import analytics.AnalyticsLogger;
import analytics.AnalyticsScreen;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.data.prefs.AccountProvider;
import app.device.ui.DeviceUiData;
import app.device.ui.LocationViewModel;
import app.device.ui.Navigation;
import app.navigation2.NavigationAppUtil;
import app.log.Logger2;
import app.navigation.selector.NavigationAppSelectorDialog;
import app.permission.FragmentNavigator;

import com.samsung.android.app.find.ui.main.detail.DeviceDetailFragment;
import com.samsung.android.app.find.ui.settings.navigationapp.NavigationAppFragment;

import geo.model.Geolocation;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class DetailClickListener implements View.OnClickListener {
    public final DeviceDetailFragment fragment;
    /**
     * 0 means go back, and any other value means navigate.
     */
    public final int type;

    public DetailClickListener(DeviceDetailFragment deviceDetailFragment, int i) {
        this.type = i;
        this.fragment = deviceDetailFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                DeviceDetailFragment deviceDetailFragment = this.fragment;
                // Pops the activity-level back stack, not the fragment's child fragment manager.
                deviceDetailFragment.requireActivity().getSupportFragmentManager().popBackStack();
                return;
            default:
                boolean z = AnalyticsLogger.isUserBuild;
                // The event is sent before any check, so it is logged even for clicks that end
                // early because no position is available.
                AnalyticsLogger.sendEventDefaults(AnalyticsScreen.DEVICE_DETAIL, AnalyticsEvent.DEVICE_DETAIL_NAVIGATE, null, 12);
                Logger2 logger2 = Logger2.INSTANCE;
                Logger2.logDebug("DeviceDetailFragment", "onNavigateButtonClick", ">> HIT <<");
                DeviceDetailFragment deviceDetailFragment2 = this.fragment;
                // The selected device is read three times, once each for latitude, longitude and
                // address, and each read is null-checked on its own.
                DeviceUiData deviceUiData = deviceDetailFragment2.getDetailViewModel().getSelectedDevice().getValue();
                LocationViewModel locationViewModel = deviceUiData != null ? deviceUiData.deviceState : null;
                // This 0.0 is only a placeholder, because the method returns before using it
                // whenever the longitude cannot be parsed.
                double longitude = 0.0d;
                String latitudeText;
                Double valueOf;
                // The click stops when there is no selected device, no state, no latitude
                // string, or the conversion yields null, and likewise for the longitude.
                if (locationViewModel == null || (latitudeText = locationViewModel.latitude) == null || (valueOf = kotlin.text.StringsKt.toDoubleOrNull(latitudeText)) == null) {
                    return;
                }
                double latitude = valueOf.doubleValue();
                DeviceUiData deviceUiData2 = deviceDetailFragment2.getDetailViewModel().getSelectedDevice().getValue();
                LocationViewModel locationViewModel2;
                String longitudeText;
                Double valueOf2;
                if (deviceUiData2 != null && (locationViewModel2 = deviceUiData2.deviceState) != null && (longitudeText = locationViewModel2.longitude) != null && (valueOf2 = kotlin.text.StringsKt.toDoubleOrNull(longitudeText)) != null) {
                    longitude = valueOf2.doubleValue();
                } else {
                    return;
                }
                Geolocation geolocation = new Geolocation(latitude, longitude);
                DeviceUiData deviceUiData3 = deviceDetailFragment2.getDetailViewModel().getSelectedDevice().getValue();
                LocationViewModel deviceState;
                String deviceAddress;
                // An absent address becomes an empty string, so both the dialog bundle and
                // launchNavigation receive a non-null address.
                String address = "";
                if (deviceUiData3 != null && (deviceState = deviceUiData3.deviceState) != null && (deviceAddress = deviceState.address) != null) {
                    address = deviceAddress;
                }
                Context context = deviceDetailFragment2.requireContext();
                // The flag is true only when the account's region MCC equals 450; an MCC of 310,
                // for example, gives false. The flag is forwarded to getInstalledNavigationApps.
                boolean koreanAccount = deviceDetailFragment2.getDetailViewModel().getGetAccountRegionMccUseCase().accountManager.buildAccountInfo().regionMcc == 450;
                ArrayList installedNavigationApps = NavigationAppUtil.getInstalledNavigationApps(context, koreanAccount);
                DeviceDetailViewModel detailViewModel = deviceDetailFragment2.getDetailViewModel();
                Context a03 = deviceDetailFragment2.requireContext();
                Navigation navigation = detailViewModel.connectionState;
                Intrinsics.checkNotNullParameter(navigation, "navigation");
                // The preferred app in connectionState is passed over when its mapType is
                // AccountProvider.NONE or it is not installed, unless exactly one app is
                // installed, in which case the direct launch below still runs. For example, no
                // preference with three apps installed opens the selector, and no preference with
                // one app launches that app.
                if ((navigation.mapType == AccountProvider.NONE || !NavigationAppUtil.isAppInstalled(a03, navigation)) && installedNavigationApps.size() != 1) {
                    // With zero installed apps there is nothing to offer in a selector, so
                    // NavigationAppFragment is shown through FragmentNavigator instead.
                    if (installedNavigationApps.isEmpty()) {
                        FragmentManager supportFragmentManager = deviceDetailFragment2.requireActivity().getSupportFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
                        FragmentNavigator fragmentNavigator = FragmentNavigator.INSTANCE;
                        NavigationAppFragment navigationAppFragment = new NavigationAppFragment();
                        fragmentNavigator.showNavigationAppDialog(supportFragmentManager, navigationAppFragment);
                        return;
                    }
                    FragmentManager supportFragmentManager2 = deviceDetailFragment2.requireActivity().getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(supportFragmentManager2, "getSupportFragmentManager(...)");
                    NavigationAppSelectorDialog navigationAppSelectorDialog = new NavigationAppSelectorDialog();
                    // The tag check keeps a second tap from stacking another selector while one is
                    // already attached; in that case the newly built dialog is simply dropped.
                    if (supportFragmentManager2.findFragmentByTag("NavigationAppSelectorDialog") == null) {
                        Bundle bundle = new Bundle();
                        bundle.putDouble("lat", latitude);
                        bundle.putDouble("lng", longitude);
                        bundle.putString("address", address);
                        navigationAppSelectorDialog.setArguments(bundle);
                        navigationAppSelectorDialog.show(supportFragmentManager2, "NavigationAppSelectorDialog");
                        return;
                    }
                    return;
                }
                DeviceDetailViewModel detailViewModel2 = deviceDetailFragment2.getDetailViewModel();
                Context a04 = deviceDetailFragment2.requireContext();
                // The only installed app, else the preferred one, starts with the position and
                // address (PendingActionRunner's case 2, whose same-place preview check waits there).
                NavigationAppUtil.launchNavigation(a04, geolocation, address, installedNavigationApps.size() == 1 ? (Navigation) installedNavigationApps.get(0) : detailViewModel2.connectionState);
                return;
        }
    }
}
