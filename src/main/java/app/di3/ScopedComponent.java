/*
 * Fragment-level injection component that the many fragment and dialog injector interfaces resolve
 * to. ApplicationComponentImpl builds a new one for each fragment-component request and hands it
 * the app component and itself. The constructor sets up three SwitchingProvider bindings, each
 * wrapped in SingleCheck so later get calls reuse the first instance for this component. The
 * view-model factory it exposes uses the activity component's keys, so fragments and activities
 * draw on the same set of view models.
 */
package app.di3;

import dagger.internal.Provider;
import dagger.internal.SingleCheck;

public final class ScopedComponent implements app.obtazo.child.ChildStopSharingDialogInjector, app.obtazo.child.ObtaZoChildFragmentInjector, app.obtazo.child.ObtaZoParentFragmentInjector, app.detail.DeviceDetailInjector,
        app.devices.manage.DevicesFragmentInjector, app.allowdevice.DialogFragmentInjector, app.navigation2.NavigationAppFragmentInjector, app.notifications.settings.NotificationsFragmentInjector,
        ui.notifications.NotificationsListFragment_GeneratedInjector, app.find.ui2.PermissionFragmentInjector, app.find.ui.RepDeviceDialogFragmentInjector,
        app.locationhistory.DateSelectEntryPoint, app.locationhistory.LocationHistoryIntroInjector, app.locationhistory.LocationHistoryListener, app.obtazo.ui.ObtaZoEntryPoint, app.obtazo.ui.RingEntryPoint, app.navigation.selector.NavigationSelectorEntryPoint,
        app.find.settings.SettingsListFragment_GeneratedInjector, app.consent.ShareLocationInjector, app.e2ee.E2eeInputPinDialogInjector, app.e2ee.SetPinFragmentComponent, app.e2ee.SettingsFragmentComponent, app.allowdevice.FragmentComponentEntryPoint, dagger.hilt.internal.GeneratedComponent,
        app.find.home.OfflineFindingAgreementComponent, app.find.home.PermissionNotifyComponent, app.find.home.WelcomeComponent, app.find.home.ParentAgreementComponent, app.find.home.DescriptionComponent, app.notices2.NoticeListComponent, app.notices2.NoticeDetailComponent,
        syvotor.ComponentEntryPoint, app.detail.DetailHost, app.devicedetail.EditEntryPoint, app.devicedetail.CardListEntryPoint,
        app.ui.satellite.ShareLocationEntryPoint,
        app.consent2.ConsentHost,
        dagger.hilt.android.components.FragmentComponent, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint {
    public final AppComponent app;
    public final Provider firstProvider;
    public final ApplicationComponentImpl applicationComponent;
    public final Provider secondProvider;
    public final Provider thirdProvider;

    public ScopedComponent(AppComponent appComponent, ServiceComponentImpl serviceComponentImpl, ApplicationComponentImpl applicationComponentImpl) {
        this.app = appComponent;
        this.applicationComponent = applicationComponentImpl;
        // The three providers differ only in the third constructor argument, and each is cached
        // separately per ScopedComponent instance.
        this.firstProvider = SingleCheck.provider(new SwitchingProvider(appComponent, this, 0, 0));
        this.secondProvider = SingleCheck.provider(new SwitchingProvider(appComponent, this, 1, 0));
        this.thirdProvider = SingleCheck.provider(new SwitchingProvider(appComponent, this, 2, 0));
    }

    /**
     * The view-model factory of the fragments (DefaultViewModelFactories.getFragmentFactory): the
     * activity's view-model keys, and the view-model component built on this component's graph.
     */
    @Override
    public final dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Both the key map and the builder are rebuilt on every call, and the builder takes its
        // service component from the activity component.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
                this.applicationComponent.createClassNameMap(), new ViewModelCBuilder(this.app, this.applicationComponent.serviceComponent));
    }

    // E2eeInputPinDialog has no injected fields, so there is nothing to set.
    @Override
    public final void injectE2eeInputPinDialog(app.e2ee.E2eeInputPinDialog e2eeInputPinDialog) {
    }
}
