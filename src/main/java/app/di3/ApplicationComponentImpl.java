/*
 * Acts as the activity-level injection component, holding the app-wide component and the service
 * component and building from them what activities and fragments need. createClassNameMap lists
 * the view models the view-model factory may create. fragmentComponentBuilder hands out a
 * ScopedComponent that shares the same two parent components and this instance. createJaldaZaUtil
 * assembles a ParentalCareBlockUtil from app-wide providers. InjectedActivityBase reaches this
 * class by casting its generated component, so its injector calls land on this one object.
 */
package app.di3;

import com.google.common.collect.ImmutableMap;
import dagger.internal.LazyClassKeyMap;
import java.util.Map;
import common.ParentalCareBlockUtil;

/**
 * Implementing the injector interfaces lets callers cast the generated component to whichever
 * injector they need; the methods shown here carry the behaviour.
 */
public final class ApplicationComponentImpl implements BaseActivityInjector, MainActivityInjector, Marker, app.nearby.ui.ConnectionsActivityInjector, app.nearby.ui.FinderActivityInjector, hidden.HiddenActivityInjector,
        locationhistory.LocationHistoryActivityInjector, dialogs.AcceptLocationAllowDialogInjector, app.hilt.DelayedRequest, dagger.hilt.internal.GeneratedComponent,
        dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint {
    /**
     * selfRef is the same object as this; it is handed to every ScopedComponent so a fragment
     * component can reach the view-model keys and the service component of this activity
     * component.
     */
    public final ApplicationComponentImpl selfRef = this;
    /**
     * The app-wide component whose providers are read on each call below, never cached here.
     */
    public final AppComponent appComponent;
    /**
     * Passed on to the ScopedComponent built for fragments and to the ViewModelCBuilder that
     * InjectedActivityBase creates.
     */
    public final ServiceComponentImpl serviceComponent;

    public ApplicationComponentImpl(AppComponent appComponent, ServiceComponentImpl serviceComponentImpl) {
        this.appComponent = appComponent;
        this.serviceComponent = serviceComponentImpl;
    }

    // Class names are the lookup keys of the view models
    public final Map<Class<?>, Boolean> createClassNameMap() {
        // The expected size matches the 70 put calls below, so the builder should not need to
        // grow; adding a view model without raising the number still works, only with a resize.
        ImmutableMap.Builder<String, Boolean> builder = ImmutableMap.builderWithExpectedSize(70);
        // Every entry gets the same true value, so the information in the map is which class names
        // are present.
        Boolean value = true;
        // Keys are fully qualified names, so classes sharing a simple name in different packages,
        // such as the two DeviceDetailViewModel or two PeopleSharingViewModel classes, stay
        // distinct; putting the same name twice would make buildOrThrow throw
        // IllegalArgumentException.
        builder.put(about.AboutViewModel.class.getName(), value);
        builder.put(app.find.dialog.AcceptLocationAllowViewModel.class.getName(), value);
        builder.put(app.consent2.ActionForChildDialogViewModel.class.getName(), value);
        builder.put(app.find.search.PlaceSearchViewModel.class.getName(), value);
        builder.put(app.allowdevice.OfflineFindingViewModel.class.getName(), value);
        builder.put(app.devicedetail.CardsViewModel.class.getName(), value);
        builder.put(app.find.lba.DeleteSafePlaceViewModel.class.getName(), value);
        builder.put(app.detail.DeviceDetailViewModel.class.getName(), value);
        builder.put(app.devices.DeviceListViewModel.class.getName(), value);
        builder.put(app.detail.BuddyListViewModel.class.getName(), value);
        builder.put(app.e2ee.E2eeSetPinViewModel.class.getName(), value);
        builder.put(app.e2ee.DeviceSettingsViewModel.class.getName(), value);
        builder.put(app.obtazo.child.FamilyRoleViewModel.class.getName(), value);
        builder.put(app.obtazo.ui.ObtaZoViewModel.class.getName(), value);
        builder.put(app.obtazo.child.ChildLocationSharingViewModel.class.getName(), value);
        builder.put(geofence.GeofenceEditViewModel.class.getName(), value);
        builder.put(geofence.GeofenceIntroViewModel.class.getName(), value);
        builder.put(app.geofencing.GeofenceViewModel.class.getName(), value);
        builder.put(app.geofencing.GeofencingViewModel.class.getName(), value);
        builder.put(app.find.history.DeviceHistoryViewModel.class.getName(), value);
        builder.put(app.find.items.ItemListViewModel.class.getName(), value);
        builder.put(app.find.items.ItemRingDialogViewModel.class.getName(), value);
        builder.put(app.milebex.viewer.MileBexGuideViewModel.class.getName(), value);
        builder.put(app.milebex.viewer.MileBexSetViewModel.class.getName(), value);
        builder.put(app.milebex.viewer.MileBexViewerViewModel.class.getName(), value);
        builder.put(syvotor.SyvoTorViewModel.class.getName(), value);
        builder.put(app.find.lba.LeftBehindAlertMainViewModel.class.getName(), value);
        builder.put(app.di3.AppPreferencesViewModel.class.getName(), value);
        builder.put(app.locationhistory.LocationHistoryIntroState.class.getName(), value);
        builder.put(app.locationhistory.LocationHistoryMapViewModel.class.getName(), value);
        builder.put(app.locationhistory.LocationHistoryViewModel.class.getName(), value);
        builder.put(app.devicedetail.PinEditViewModel.class.getName(), value);
        builder.put(app.devicedetail.LockModeViewModel.class.getName(), value);
        builder.put(app.devicedetail.DeviceDetailViewModel.class.getName(), value);
        builder.put(app.devicedetail.LostModeViewModel.class.getName(), value);
        builder.put(app.obtazo.ui.MainViewModel.class.getName(), value);
        builder.put(app.devices.manage.ManageDataViewModel.class.getName(), value);
        builder.put(app.devices.manage.ManagePeopleViewModel.class.getName(), value);
        builder.put(app.find.search.MapSearchViewModel.class.getName(), value);
        builder.put(app.obtazo.ui.MapViewModel.class.getName(), value);
        builder.put(onboarding.OnboardingViewModel.class.getName(), value);
        builder.put(app.navigation2.NavigationAppViewModel.class.getName(), value);
        builder.put(app.navigation.selector.NavigationAppSelectorViewModel.class.getName(), value);
        builder.put(app.notices.NoticesViewModel.class.getName(), value);
        builder.put(ui.notifications.NotificationsViewModel.class.getName(), value);
        builder.put(app.notifytime.NotifyTimeViewModel.class.getName(), value);
        builder.put(app.find.home.DeviceViewModel.class.getName(), value);
        builder.put(app.find.home.ParentAgreementViewModel.class.getName(), value);
        builder.put(app.detail.PeopleDetailViewModel.class.getName(), value);
        builder.put(app.find.coroutine3.PeopleListViewModel.class.getName(), value);
        builder.put(app.fragment.PeopleSharingViewModel.class.getName(), value);
        builder.put(app.find.home.PermissionNotifyViewModel.class.getName(), value);
        builder.put(app.fragment.RemoveDeviceViewModel.class.getName(), value);
        builder.put(app.devices.manage.ReorderDeviceViewModel.class.getName(), value);
        builder.put(app.devices.manage.ReorderItemViewModel.class.getName(), value);
        builder.put(app.obtazo.ui.RingDialogViewModel.class.getName(), value);
        builder.put(app.ui.satellite.SatelliteShareLocationViewModel.class.getName(), value);
        builder.put(app.coroutines.SearchNearbyViewModel.class.getName(), value);
        builder.put(app.find.ui.RepDeviceViewModel.class.getName(), value);
        builder.put(app.find.settings.SettingsViewModel.class.getName(), value);
        builder.put(app.consent.PeopleSharingViewModel.class.getName(), value);
        builder.put(app.consent.SharingSettingsViewModel.class.getName(), value);
        builder.put(app.find.home.SplashViewModel.class.getName(), value);
        builder.put(app.obtazo.ui.TabViewModel.class.getName(), value);
        builder.put(app.allowdevice.WearableDialogViewModel.class.getName(), value);
        builder.put(app.allowdevice.DeviceSettingsViewModel.class.getName(), value);
        builder.put(app.allowdevice.TurnOnFindingOptionViewModel.class.getName(), value);
        builder.put(app.consent2.WeltaTroViewModel.class.getName(), value);
        builder.put(app.find.home.WelcomeViewModel.class.getName(), value);
        builder.put(app.find.settings.LocationDialogViewModel.class.getName(), value);
        // buildOrThrow freezes the entries into an immutable map, and LazyClassKeyMap lets it be
        // queried by Class while its keys stay class names; a new map is built on every call.
        return LazyClassKeyMap.of(builder.buildOrThrow());
    }

    /**
     * The fragment component that Hilt's FragmentComponentManager asks this activity component for:
     * a ScopedComponent sharing this activity's application and retained components.
     */
    @Override
    public final dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder() {
        // Each call returns a new anonymous builder that keeps no state of its own.
        return new dagger.hilt.android.internal.builders.FragmentComponentBuilder() {
            @Override
            public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragment(androidx.fragment.app.Fragment fragment) {
                // The fragment is only checked for null and is not stored, so the component built
                // afterwards does not depend on which fragment was passed.
                dagger.internal.Preconditions.checkNotNull(fragment);
                return this;
            }

            @Override
            public dagger.hilt.android.components.FragmentComponent build() {
                // Uses the outer fields, so each fragment component shares this activity
                // component's app and service components; every build call makes a new
                // ScopedComponent with its own cached providers.
                return new ScopedComponent(appComponent, serviceComponent, selfRef);
            }
        };
    }

    /**
     * Each call creates a new utility, which gets its repository (the restriction state) and its
     * parental-care manager from the app providers.
     */
    public final ParentalCareBlockUtil createJaldaZaUtil() {
        ParentalCareBlockUtil jaldaZaUtil = new ParentalCareBlockUtil();
        AppComponent appComponent = this.appComponent;
        // The casts fix the concrete types the utility fields expect; a provider that returns
        // another type fails here with ClassCastException.
        jaldaZaUtil.weltaTroRepository = (app.find.repository.WeltaTroRepositoryImpl) appComponent.weltaTroRepositoryProvider.get();
        jaldaZaUtil.jaldaZaManager = (app.jaldaza.JaldaZaManager) appComponent.jaldaZaManagerProvider.get();
        // InjectedActivityBase.injectOnce is the caller shown, and its flag keeps this to one
        // utility per activity instance.
        return jaldaZaUtil;
    }
}
