/*
 * Single-argument callback bound to a PeopleFragment, with kind choosing one of eight handlers.
 * They reload the people list, consume a pending launch action, forward a user click, select a
 * person, refresh a person, start navigation to a person's location, open the person detail for
 * adding a place, or open the person's detail screen. Each handler works through the fragment's
 * view models or activity, may log analytics, and returns Unit.
 */
package app.find.coroutine3;

import analytics.AnalyticsEvent;
import analytics.AnalyticsLogger;
import analytics.AnalyticsScreen;

import android.content.Context;
import android.os.Bundle;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentManager;

import app.data.prefs.AccountProvider;

import app.detail.PeopleDetailFragment;

import app.device.ui.Navigation;
import app.device.ui.PeopleStateHolder;
import app.device.ui.PeopleUiData;

import app.obtazo.ui.MapViewModel;

import app.log.Logger2;

import app.navigation.selector.NavigationAppSelectorDialog;

import app.navigation2.NavigationAppUtil;

import app.permission.FragmentNavigator;

import geo.model.Geolocation;

import launch.action.GotoType;
import launch.action.LaunchActionHolder;
import launch.action.LaunchActionState;

import app.util.DeviceIdMasker;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import com.samsung.android.app.find.core.model.type.PeopleListType;
import com.samsung.android.app.find.ui.settings.navigationapp.NavigationAppFragment;

import java.util.ArrayList;

public final class PeopleEventHandler implements Function1 {
    public final int kind;
    public final PeopleFragment fragment;

    /**
     * kind must match the argument the caller passes: 0 takes Unit, 1 a LaunchActionState, and
     * every other kind a PeopleUiData; a mismatch fails the cast in invoke.
     */
    public PeopleEventHandler(PeopleFragment peopleFragment, int i) {
        this.kind = i;
        this.fragment = peopleFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean showChooser;
        boolean isFamilyUser;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter((Unit) obj, "it");
                PeopleFragment peopleFragment = this.fragment;
                // This branch uses its argument only for the null check and then reloads the list
                // through the view model.
                PeopleListViewModel viewModel = peopleFragment.getViewModel();
                // The first commit started two list tasks here (PeopleListViewModelTask 4 on the view
                // model's default dispatcher, 2 on IO) and a fragment task (PeopleFragmentTask 5);
                // they are in no file of the tree: the list is loaded again in their place.
                viewModel.fetchPeopleData();
                return Unit.INSTANCE;
            case 1:
                LaunchActionState launchActionState = (LaunchActionState) obj;
                Intrinsics.checkNotNullParameter(launchActionState, "it");
                // The launch action is single-use: once it is cleared, a later call only logs and
                // launches nothing.
                if (!LaunchActionHolder.hasLaunchAction()) {
                    Logger2.logInfo("PeopleFragment", "launchPeople", "already cleared");
                } else {
                    Logger2.logInfo("PeopleFragment", "launchPeople", String.valueOf(launchActionState));
                    // Cleared before launching, so a second call with the same state takes the
                    // already-cleared branch.
                    LaunchActionHolder.clearLaunchAction();
                    // A SETTING alternative goto becomes the callback's loggedIn flag; with it
                    // set, and a person who is missing or not a share receiver, the callback opens
                    // the more screen instead of refreshing.
                    boolean gotoSetting = launchActionState.altGoto == GotoType.SETTING;
                    String targetId = launchActionState.id;
                    PeopleFragment peopleFragment2 = this.fragment;
                    // The callback captures the fragment and the whole launch state, so it can
                    // read the action type once the person is loaded.
                    PeopleLoadCallback peopleLoadCallback = new PeopleLoadCallback(gotoSetting, peopleFragment2, launchActionState);
                    PeopleTabStateKt.launchPeople(peopleFragment2, peopleLoadCallback, targetId);
                }
                return Unit.INSTANCE;
            case 2:
                PeopleUiData peopleUiData = (PeopleUiData) obj;
                Intrinsics.checkNotNullParameter(peopleUiData, "it");
                this.fragment.getShareViewModel().onUserClick(peopleUiData);
                return Unit.INSTANCE;
            case 3:
                // Unlike the other PeopleUiData branches, a null argument is not rejected here and
                // reaches selectPerson as is.
                PeopleUiData peopleUiData1 = (PeopleUiData) obj;
                this.fragment.getViewModel().selectPerson(peopleUiData1);
                return Unit.INSTANCE;
            case 4:
                PeopleUiData peopleUiData2 = (PeopleUiData) obj;
                Intrinsics.checkNotNullParameter(peopleUiData2, "it");
                this.fragment.refreshPerson(peopleUiData2);
                return Unit.INSTANCE;
            case 5:
                PeopleUiData peopleUiData3 = (PeopleUiData) obj;
                Intrinsics.checkNotNullParameter(peopleUiData3, "it");
                PeopleFragment peopleFragment3 = this.fragment;
                // requireActivity throws if the fragment is detached, before the analytics event
                // is sent.
                FragmentManager supportFragmentManager = peopleFragment3.requireActivity().getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
                Logger2.logDebug("PeopleFragment", "onNavigateButtonClick", ">> HIT <<");
                AnalyticsLogger.sendEventDefaults(AnalyticsScreen.FIND_MAIN, AnalyticsEvent.PEOPLE_NAVIGATE, null, 12);
                Context context = peopleFragment3.requireContext();
                // The installed navigation app list depends on whether the account region MCC
                // equals 450; its size later decides between launching directly, showing a
                // selector and showing the settings dialog.
                ArrayList navigationApps = NavigationAppUtil.getInstalledNavigationApps(context, peopleFragment3.getViewModel().getGetAccountRegionMccUseCase().accountManager.buildAccountInfo().regionMcc == 450);
                PeopleStateHolder peopleStateHolder = peopleUiData3.state;
                String lat = peopleStateHolder.lat;
                // Blank coordinates become null; a missing or unparsable one stops the click.
                if (StringsKt.isBlank(lat)) {
                    lat = null;
                }
                String lng = peopleStateHolder.lng;
                if (StringsKt.isBlank(lng)) {
                    lng = null;
                }
                Double parsedLat;
                Double parsedLng;
                // Both coordinates must parse as doubles; e.g. lat "37.5" with a blank lng returns
                // here without navigating, though the analytics event was already sent.
                if (lat == null || (parsedLat = StringsKt.toDoubleOrNull(lat)) == null || lng == null || (parsedLng = StringsKt.toDoubleOrNull(lng)) == null) {
                    return Unit.INSTANCE;
                }
                double doubleValue = parsedLat;
                double doubleValue2 = parsedLng;
                Geolocation geolocation = new Geolocation(doubleValue, doubleValue2);
                // A remembered navigation app is used directly only when its mapType is not NONE
                // and it is still installed; otherwise showChooser is set.
                Navigation navigation = peopleFragment3.getViewModel().getSelectedNavigation();
                Intrinsics.checkNotNullParameter(navigation, "navigation");
                if (navigation.mapType != AccountProvider.NONE && NavigationAppUtil.isAppInstalled(context, navigation)) {
                    showChooser = false;
                } else {
                    showChooser = true;
                }
                // Coordinates go through DeviceIdMasker, so the debug log does not carry the raw
                // location.
                Logger2.logDebug("PeopleFragment", "onNavigateButtonClick", "destination = [" + DeviceIdMasker.mask(lat) + ", " + DeviceIdMasker.mask(lng) + "]");
                // Exactly one installed app always wins and is launched; otherwise a usable
                // remembered app is launched; failing both, zero apps opens the navigation app
                // settings screen and two or more open the selector, e.g. three apps with no
                // usable remembered choice show the selector.
                if (showChooser && navigationApps.size() != 1) {
                    if (navigationApps.size() == 0) {
                        FragmentNavigator.INSTANCE.showNavigationAppDialog(supportFragmentManager, new NavigationAppFragment());
                    } else {
                        NavigationAppSelectorDialog navigationAppSelectorDialog = new NavigationAppSelectorDialog();
                        String address = peopleStateHolder.address;
                        // The tag check stops a second tap from adding another selector while one
                        // is already present.
                        if (supportFragmentManager.findFragmentByTag("NavigationAppSelectorDialog") == null) {
                            // The selector gets the parsed coordinates and the address through its
                            // arguments bundle.
                            Bundle bundle = new Bundle();
                            bundle.putDouble("lat", doubleValue);
                            bundle.putDouble("lng", doubleValue2);
                            bundle.putString("address", address);
                            navigationAppSelectorDialog.setArguments(bundle);
                            navigationAppSelectorDialog.show(supportFragmentManager, "NavigationAppSelectorDialog");
                        }
                    }
                } else {
                    // With showChooser false and no app installed, the remembered navigation is
                    // still passed to launchNavigation.
                    NavigationAppUtil.launchNavigation(context, geolocation, peopleStateHolder.address, navigationApps.size() == 1 ? (Navigation) navigationApps.get(0) : navigation);
                }
                return Unit.INSTANCE;
            case 6:
                PeopleUiData peopleUiData4 = (PeopleUiData) obj;
                Intrinsics.checkNotNullParameter(peopleUiData4, "it");
                PeopleFragment peopleFragment4 = this.fragment;
                AnalyticsLogger.sendEventDefaults(AnalyticsScreen.FIND_MAIN, AnalyticsEvent.PEOPLE_ADD_PLACE, null, 12);
                peopleFragment4.openPersonDetail(peopleUiData4);
                return Unit.INSTANCE;
            default:
                PeopleUiData peopleUiData5 = (PeopleUiData) obj;
                Intrinsics.checkNotNullParameter(peopleUiData5, "it");
                PeopleFragment peopleFragment5 = this.fragment;
                AnalyticsLogger.sendEventDefaults(AnalyticsScreen.FIND_MAIN, AnalyticsEvent.PEOPLE_MORE, null, 12);
                FragmentManager supportFragmentManager2 = peopleFragment5.requireActivity().getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager2, "getSupportFragmentManager(...)");
                PeopleDetailFragment peopleDetailFragment = new PeopleDetailFragment();
                String userId = peopleUiData5.userId;
                // The detail screen receives the user id, the social id flag and whether the
                // person is in the FAMILY list, under the bundle keys below.
                boolean isSocialId = peopleUiData5.isSocialId;
                PeopleListType peopleListType = peopleUiData5.listType;
                if (peopleListType == PeopleListType.FAMILY) {
                    isFamilyUser = true;
                } else {
                    isFamilyUser = false;
                }
                // Throws if userId is null, before any fragment is added.
                Intrinsics.checkNotNullParameter(userId, "userId");
                FragmentNavigator.addFragment(FragmentNavigator.INSTANCE, supportFragmentManager2, peopleDetailFragment, BundleKt.bundleOf(new Pair[]{new Pair("extra_user", userId), new Pair("isSocialId", Boolean.valueOf(isSocialId)), new Pair("extra_is_family_user", Boolean.valueOf(isFamilyUser))}), 56);
                return Unit.INSTANCE;
        }
    }
}
