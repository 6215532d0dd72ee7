/*
 * Per-view-model dependency holder that HiltViewModelFactory queries: it keeps the app component,
 * one SavedStateHandle and seventy SwitchingProvider objects with ids 0 through 69.
 * getHiltViewModelMap pairs each provider with the full class name of one view model, so a request
 * for a view-model class reaches exactly one provider. Every provider is handed this registry when
 * built, and the registry offers getSavedStateHandle and featureSupport as per-view-model helpers
 * on top of the app-wide services in appComponent. The assisted map is empty, so all lookups go
 * through the class-keyed map.
 */
package app.di3;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import com.google.common.collect.ImmutableMap;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.internal.LazyClassKeyMap;
import java.util.Map;
import javax.inject.Provider;
import app.pathfinder.UwbSupportChecker;
import app.preferences.FeatureSupport;
import capability.CapabilityChecker;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Implementing ViewModelComponent and the factories entry point lets HiltViewModelFactory take
 * both of its maps straight from this object.
 */
public final class ProviderRegistry implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    /**
     * App-wide component shared by every registry; featureSupport draws its checkers from it, and
     * each provider is given it at construction.
     */
    public final AppComponent appComponent;
    /**
     * Handle for the one view model this registry serves; being final, it is never replaced after
     * the constructor sets it.
     */
    public final SavedStateHandle savedStateHandle;
    /**
     * Field providerN holds the SwitchingProvider with id N and is the value getHiltViewModelMap
     * stores under the N-th class name, counting from zero, so provider0 serves
     * about.AboutViewModel and provider69 serves app.find.settings.LocationDialogViewModel.
     * Renumbering a field without updating both the constructor and the map breaks that pairing.
     */
    public final SwitchingProvider provider0;
    public final SwitchingProvider provider1;
    public final SwitchingProvider provider2;
    public final SwitchingProvider provider3;
    public final SwitchingProvider provider4;
    public final SwitchingProvider provider5;
    public final SwitchingProvider provider6;
    /**
     * provider7 and provider33 are keyed by two different classes both named
     * DeviceDetailViewModel, in app.detail and app.devicedetail; their full names keep the two
     * entries apart.
     */
    public final SwitchingProvider provider7;
    public final SwitchingProvider provider8;
    public final SwitchingProvider provider9;
    public final SwitchingProvider provider10;
    /**
     * provider11 and provider65 likewise share the simple name DeviceSettingsViewModel, from
     * app.e2ee and app.allowdevice respectively.
     */
    public final SwitchingProvider provider11;
    public final SwitchingProvider provider12;
    public final SwitchingProvider provider13;
    public final SwitchingProvider provider14;
    public final SwitchingProvider provider15;
    public final SwitchingProvider provider16;
    public final SwitchingProvider provider17;
    public final SwitchingProvider provider18;
    public final SwitchingProvider provider19;
    public final SwitchingProvider provider20;
    public final SwitchingProvider provider21;
    public final SwitchingProvider provider22;
    public final SwitchingProvider provider23;
    public final SwitchingProvider provider24;
    public final SwitchingProvider provider25;
    public final SwitchingProvider provider26;
    /**
     * provider27 is keyed by AppPreferencesViewModel, which sits in this same package.
     */
    public final SwitchingProvider provider27;
    public final SwitchingProvider provider28;
    public final SwitchingProvider provider29;
    public final SwitchingProvider provider30;
    public final SwitchingProvider provider31;
    public final SwitchingProvider provider32;
    public final SwitchingProvider provider33;
    public final SwitchingProvider provider34;
    public final SwitchingProvider provider35;
    public final SwitchingProvider provider36;
    public final SwitchingProvider provider37;
    public final SwitchingProvider provider38;
    public final SwitchingProvider provider39;
    public final SwitchingProvider provider40;
    public final SwitchingProvider provider41;
    public final SwitchingProvider provider42;
    public final SwitchingProvider provider43;
    public final SwitchingProvider provider44;
    public final SwitchingProvider provider45;
    public final SwitchingProvider provider46;
    public final SwitchingProvider provider47;
    public final SwitchingProvider provider48;
    public final SwitchingProvider provider49;
    /**
     * provider50 and provider60 both serve a PeopleSharingViewModel, one from app.fragment and one
     * from app.consent.
     */
    public final SwitchingProvider provider50;
    public final SwitchingProvider provider51;
    public final SwitchingProvider provider52;
    public final SwitchingProvider provider53;
    public final SwitchingProvider provider54;
    public final SwitchingProvider provider55;
    public final SwitchingProvider provider56;
    public final SwitchingProvider provider57;
    public final SwitchingProvider provider58;
    public final SwitchingProvider provider59;
    public final SwitchingProvider provider60;
    public final SwitchingProvider provider61;
    public final SwitchingProvider provider62;
    public final SwitchingProvider provider63;
    public final SwitchingProvider provider64;
    public final SwitchingProvider provider65;
    public final SwitchingProvider provider66;
    public final SwitchingProvider provider67;
    public final SwitchingProvider provider68;
    public final SwitchingProvider provider69;

    /**
     * appComponent and savedStateHandle are assigned before any SwitchingProvider receives this,
     * so a provider that reads them from the half-built registry already sees their values;
     * provider fields assigned later are still null at that moment.
     */
    public ProviderRegistry(AppComponent appComponent, ServiceComponentImpl retainedComponent, SavedStateHandle stateHandle) {
        this.appComponent = appComponent;
        this.savedStateHandle = stateHandle;
        // Each provider is bound to this registry under its own id.
        this.provider0 = new SwitchingProvider(appComponent, this, 0, 1);
        this.provider1 = new SwitchingProvider(appComponent, this, 1, 1);
        this.provider2 = new SwitchingProvider(appComponent, this, 2, 1);
        this.provider3 = new SwitchingProvider(appComponent, this, 3, 1);
        this.provider4 = new SwitchingProvider(appComponent, this, 4, 1);
        this.provider5 = new SwitchingProvider(appComponent, this, 5, 1);
        this.provider6 = new SwitchingProvider(appComponent, this, 6, 1);
        this.provider7 = new SwitchingProvider(appComponent, this, 7, 1);
        this.provider8 = new SwitchingProvider(appComponent, this, 8, 1);
        this.provider9 = new SwitchingProvider(appComponent, this, 9, 1);
        this.provider10 = new SwitchingProvider(appComponent, this, 10, 1);
        this.provider11 = new SwitchingProvider(appComponent, this, 11, 1);
        this.provider12 = new SwitchingProvider(appComponent, this, 12, 1);
        this.provider13 = new SwitchingProvider(appComponent, this, 13, 1);
        this.provider14 = new SwitchingProvider(appComponent, this, 14, 1);
        this.provider15 = new SwitchingProvider(appComponent, this, 15, 1);
        this.provider16 = new SwitchingProvider(appComponent, this, 16, 1);
        this.provider17 = new SwitchingProvider(appComponent, this, 17, 1);
        this.provider18 = new SwitchingProvider(appComponent, this, 18, 1);
        this.provider19 = new SwitchingProvider(appComponent, this, 19, 1);
        this.provider20 = new SwitchingProvider(appComponent, this, 20, 1);
        this.provider21 = new SwitchingProvider(appComponent, this, 21, 1);
        this.provider22 = new SwitchingProvider(appComponent, this, 22, 1);
        this.provider23 = new SwitchingProvider(appComponent, this, 23, 1);
        this.provider24 = new SwitchingProvider(appComponent, this, 24, 1);
        this.provider25 = new SwitchingProvider(appComponent, this, 25, 1);
        this.provider26 = new SwitchingProvider(appComponent, this, 26, 1);
        this.provider27 = new SwitchingProvider(appComponent, this, 27, 1);
        this.provider28 = new SwitchingProvider(appComponent, this, 28, 1);
        this.provider29 = new SwitchingProvider(appComponent, this, 29, 1);
        this.provider30 = new SwitchingProvider(appComponent, this, 30, 1);
        this.provider31 = new SwitchingProvider(appComponent, this, 31, 1);
        this.provider32 = new SwitchingProvider(appComponent, this, 32, 1);
        this.provider33 = new SwitchingProvider(appComponent, this, 33, 1);
        this.provider34 = new SwitchingProvider(appComponent, this, 34, 1);
        this.provider35 = new SwitchingProvider(appComponent, this, 35, 1);
        this.provider36 = new SwitchingProvider(appComponent, this, 36, 1);
        this.provider37 = new SwitchingProvider(appComponent, this, 37, 1);
        this.provider38 = new SwitchingProvider(appComponent, this, 38, 1);
        this.provider39 = new SwitchingProvider(appComponent, this, 39, 1);
        this.provider40 = new SwitchingProvider(appComponent, this, 40, 1);
        this.provider41 = new SwitchingProvider(appComponent, this, 41, 1);
        this.provider42 = new SwitchingProvider(appComponent, this, 42, 1);
        this.provider43 = new SwitchingProvider(appComponent, this, 43, 1);
        this.provider44 = new SwitchingProvider(appComponent, this, 44, 1);
        this.provider45 = new SwitchingProvider(appComponent, this, 45, 1);
        this.provider46 = new SwitchingProvider(appComponent, this, 46, 1);
        this.provider47 = new SwitchingProvider(appComponent, this, 47, 1);
        this.provider48 = new SwitchingProvider(appComponent, this, 48, 1);
        this.provider49 = new SwitchingProvider(appComponent, this, 49, 1);
        this.provider50 = new SwitchingProvider(appComponent, this, 50, 1);
        this.provider51 = new SwitchingProvider(appComponent, this, 51, 1);
        this.provider52 = new SwitchingProvider(appComponent, this, 52, 1);
        this.provider53 = new SwitchingProvider(appComponent, this, 53, 1);
        this.provider54 = new SwitchingProvider(appComponent, this, 54, 1);
        this.provider55 = new SwitchingProvider(appComponent, this, 55, 1);
        this.provider56 = new SwitchingProvider(appComponent, this, 56, 1);
        this.provider57 = new SwitchingProvider(appComponent, this, 57, 1);
        this.provider58 = new SwitchingProvider(appComponent, this, 58, 1);
        this.provider59 = new SwitchingProvider(appComponent, this, 59, 1);
        this.provider60 = new SwitchingProvider(appComponent, this, 60, 1);
        this.provider61 = new SwitchingProvider(appComponent, this, 61, 1);
        this.provider62 = new SwitchingProvider(appComponent, this, 62, 1);
        this.provider63 = new SwitchingProvider(appComponent, this, 63, 1);
        this.provider64 = new SwitchingProvider(appComponent, this, 64, 1);
        this.provider65 = new SwitchingProvider(appComponent, this, 65, 1);
        this.provider66 = new SwitchingProvider(appComponent, this, 66, 1);
        this.provider67 = new SwitchingProvider(appComponent, this, 67, 1);
        this.provider68 = new SwitchingProvider(appComponent, this, 68, 1);
        // Ids run from 0 to 69 with no gaps or repeats, matching the seventy entries of
        // getHiltViewModelMap one for one.
        this.provider69 = new SwitchingProvider(appComponent, this, 69, 1);
    }

    /** A new ComponentFactory for each view model that takes one. */
    public final factory.ComponentFactory createFactory() {
        // Nothing from this registry is passed in, so the returned factory carries no view-model
        // state and a fresh one is made per call.
        return new factory.ComponentFactory();
    }

    /**
     * Static form that takes the registry explicitly, so code holding only a registry reference
     * can reach the handle of the view model it was created for.
     */
    public static SavedStateHandle getSavedStateHandle(ProviderRegistry providerRegistry) {
        return providerRegistry.savedStateHandle;
    }

    /**
     * A new FeatureSupport is built on every call rather than cached in this registry.
     */
    public final FeatureSupport featureSupport() {
        AppComponent appComponent = this.appComponent;
        // Each call asks both app-level providers again, so whether the two checkers are shared
        // objects depends on how appComponent provides them, not on this registry.
        return new FeatureSupport((UwbSupportChecker) appComponent.uwbSupportCheckerProvider.get(), (CapabilityChecker) appComponent.capabilityCheckerProvider.get());
    }

    /**
     * The view-model providers keyed by view-model class, the map HiltViewModelFactory creates
     * view models from. The keys are the names ApplicationComponentImpl.createClassNameMap() lists.
     */
    @Override
    public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
        // The expected size 70 equals the number of put calls below; it only presizes the builder,
        // so a mismatch costs resizing or spare room, not correctness.
        ImmutableMap.Builder<String, Provider<ViewModel>> builder = ImmutableMap.builderWithExpectedSize(70);
        // Keys are full class-name strings, so classes sharing a simple name in different packages
        // stay distinct; the raw Provider cast lets each SwitchingProvider be stored as a Provider
        // of ViewModel. For example, a request for AboutViewModel.class is answered by provider0
        // because its name is the first key.
        builder.put(about.AboutViewModel.class.getName(), (Provider) provider0);
        builder.put(app.find.dialog.AcceptLocationAllowViewModel.class.getName(), (Provider) provider1);
        builder.put(app.consent2.ActionForChildDialogViewModel.class.getName(), (Provider) provider2);
        builder.put(app.find.search.PlaceSearchViewModel.class.getName(), (Provider) provider3);
        builder.put(app.allowdevice.OfflineFindingViewModel.class.getName(), (Provider) provider4);
        builder.put(app.devicedetail.CardsViewModel.class.getName(), (Provider) provider5);
        builder.put(app.find.lba.DeleteSafePlaceViewModel.class.getName(), (Provider) provider6);
        builder.put(app.detail.DeviceDetailViewModel.class.getName(), (Provider) provider7);
        builder.put(app.devices.DeviceListViewModel.class.getName(), (Provider) provider8);
        builder.put(app.detail.BuddyListViewModel.class.getName(), (Provider) provider9);
        builder.put(app.e2ee.E2eeSetPinViewModel.class.getName(), (Provider) provider10);
        builder.put(app.e2ee.DeviceSettingsViewModel.class.getName(), (Provider) provider11);
        builder.put(app.obtazo.child.FamilyRoleViewModel.class.getName(), (Provider) provider12);
        builder.put(app.obtazo.ui.ObtaZoViewModel.class.getName(), (Provider) provider13);
        builder.put(app.obtazo.child.ChildLocationSharingViewModel.class.getName(), (Provider) provider14);
        builder.put(geofence.GeofenceEditViewModel.class.getName(), (Provider) provider15);
        builder.put(geofence.GeofenceIntroViewModel.class.getName(), (Provider) provider16);
        builder.put(app.geofencing.GeofenceViewModel.class.getName(), (Provider) provider17);
        builder.put(app.geofencing.GeofencingViewModel.class.getName(), (Provider) provider18);
        builder.put(app.find.history.DeviceHistoryViewModel.class.getName(), (Provider) provider19);
        builder.put(app.find.items.ItemListViewModel.class.getName(), (Provider) provider20);
        builder.put(app.find.items.ItemRingDialogViewModel.class.getName(), (Provider) provider21);
        builder.put(app.milebex.viewer.MileBexGuideViewModel.class.getName(), (Provider) provider22);
        builder.put(app.milebex.viewer.MileBexSetViewModel.class.getName(), (Provider) provider23);
        builder.put(app.milebex.viewer.MileBexViewerViewModel.class.getName(), (Provider) provider24);
        builder.put(syvotor.SyvoTorViewModel.class.getName(), (Provider) provider25);
        builder.put(app.find.lba.LeftBehindAlertMainViewModel.class.getName(), (Provider) provider26);
        builder.put(app.di3.AppPreferencesViewModel.class.getName(), (Provider) provider27);
        builder.put(app.locationhistory.LocationHistoryIntroState.class.getName(), (Provider) provider28);
        builder.put(app.locationhistory.LocationHistoryMapViewModel.class.getName(), (Provider) provider29);
        builder.put(app.locationhistory.LocationHistoryViewModel.class.getName(), (Provider) provider30);
        builder.put(app.devicedetail.PinEditViewModel.class.getName(), (Provider) provider31);
        builder.put(app.devicedetail.LockModeViewModel.class.getName(), (Provider) provider32);
        builder.put(app.devicedetail.DeviceDetailViewModel.class.getName(), (Provider) provider33);
        builder.put(app.devicedetail.LostModeViewModel.class.getName(), (Provider) provider34);
        builder.put(app.obtazo.ui.MainViewModel.class.getName(), (Provider) provider35);
        builder.put(app.devices.manage.ManageDataViewModel.class.getName(), (Provider) provider36);
        builder.put(app.devices.manage.ManagePeopleViewModel.class.getName(), (Provider) provider37);
        builder.put(app.find.search.MapSearchViewModel.class.getName(), (Provider) provider38);
        builder.put(app.obtazo.ui.MapViewModel.class.getName(), (Provider) provider39);
        builder.put(onboarding.OnboardingViewModel.class.getName(), (Provider) provider40);
        builder.put(app.navigation2.NavigationAppViewModel.class.getName(), (Provider) provider41);
        builder.put(app.navigation.selector.NavigationAppSelectorViewModel.class.getName(), (Provider) provider42);
        builder.put(app.notices.NoticesViewModel.class.getName(), (Provider) provider43);
        builder.put(ui.notifications.NotificationsViewModel.class.getName(), (Provider) provider44);
        builder.put(app.notifytime.NotifyTimeViewModel.class.getName(), (Provider) provider45);
        builder.put(app.find.home.DeviceViewModel.class.getName(), (Provider) provider46);
        builder.put(app.find.home.ParentAgreementViewModel.class.getName(), (Provider) provider47);
        builder.put(app.detail.PeopleDetailViewModel.class.getName(), (Provider) provider48);
        builder.put(app.find.coroutine3.PeopleListViewModel.class.getName(), (Provider) provider49);
        builder.put(app.fragment.PeopleSharingViewModel.class.getName(), (Provider) provider50);
        builder.put(app.find.home.PermissionNotifyViewModel.class.getName(), (Provider) provider51);
        builder.put(app.fragment.RemoveDeviceViewModel.class.getName(), (Provider) provider52);
        builder.put(app.devices.manage.ReorderDeviceViewModel.class.getName(), (Provider) provider53);
        builder.put(app.devices.manage.ReorderItemViewModel.class.getName(), (Provider) provider54);
        builder.put(app.obtazo.ui.RingDialogViewModel.class.getName(), (Provider) provider55);
        builder.put(app.ui.satellite.SatelliteShareLocationViewModel.class.getName(), (Provider) provider56);
        builder.put(app.coroutines.SearchNearbyViewModel.class.getName(), (Provider) provider57);
        builder.put(app.find.ui.RepDeviceViewModel.class.getName(), (Provider) provider58);
        builder.put(app.find.settings.SettingsViewModel.class.getName(), (Provider) provider59);
        builder.put(app.consent.PeopleSharingViewModel.class.getName(), (Provider) provider60);
        builder.put(app.consent.SharingSettingsViewModel.class.getName(), (Provider) provider61);
        builder.put(app.find.home.SplashViewModel.class.getName(), (Provider) provider62);
        builder.put(app.obtazo.ui.TabViewModel.class.getName(), (Provider) provider63);
        builder.put(app.allowdevice.WearableDialogViewModel.class.getName(), (Provider) provider64);
        builder.put(app.allowdevice.DeviceSettingsViewModel.class.getName(), (Provider) provider65);
        builder.put(app.allowdevice.TurnOnFindingOptionViewModel.class.getName(), (Provider) provider66);
        builder.put(app.consent2.WeltaTroViewModel.class.getName(), (Provider) provider67);
        builder.put(app.find.home.WelcomeViewModel.class.getName(), (Provider) provider68);
        builder.put(app.find.settings.LocationDialogViewModel.class.getName(), (Provider) provider69);
        // buildOrThrow throws IllegalArgumentException if a class name was put twice, so a
        // duplicated entry fails the first time this method runs instead of silently hiding a
        // provider. LazyClassKeyMap.of then presents the name-keyed map as the Class-keyed map the
        // interface returns, matching a requested class by its name. A new map is built on each
        // call, but it always holds these same provider fields.
        return LazyClassKeyMap.of(builder.buildOrThrow());
    }

    /**
     * Empty: the view models that take assisted arguments (item detail, share link creation and
     * detail) are built by ItemsDetailViewModelFactory, which their screens pass themselves.
     */
    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        // ImmutableMap.of() is empty, so a lookup here yields null for every class.
        return ImmutableMap.of();
    }
}
