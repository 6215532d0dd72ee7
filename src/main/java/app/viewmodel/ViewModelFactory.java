package app.viewmodel;

import app.hilt.HiltViewModelComponent;
import app.hilt.HiltViewModelComponentBuilder;
import app.hilt.HiltViewModelKeys;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.X_2;
import androidx.lifecycle.a0_2;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.di3.AppComponent;
import app.di3.ProviderRegistry;
import app.di3.ServiceComponentImpl;

import java.io.Closeable;

import app.closeable.CloseableRegistry;

import app.components.ComponentPair;

import app.key.CreationCallbackKey;

import app.maps.MapBuilder;

import app.util3.ServerHelper;

import app.component.ComponentFactory;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import app.hilt.ComponentHolderViewModel;
import app.holder.HiltComponentEntryPoint;

import app.handle.HandleFactory;

import app.reflect.KClassRef;

import app.sync.util.AckSender;

import app.dagger.check.MarketingActionUtils;

import com.bumptech.glide.c_2;

import app.inject.Provider;

/**
 * Factory whose behaviour is chosen by kind: 0 searches an initializer list, 1 resolves through
 * the component maps, any other value builds a component holder view model.
 */
public final class ViewModelFactory implements ViewModelProvider.Factory {
    // Selects which kind of factory this instance acts as; payload depends on it.
    public final int kind;
    public final Object payload;

    /**
     * The payload must be a ComponentPair for kind 1 and an i for other non-zero kinds, or the
     * casts in b fail.
     */
    public ViewModelFactory(Object obj, int kind) {
        this.kind = kind;
        this.payload = obj;
    }

    /**
     * Initializer-list form; a null array is rejected up front.
     */
    public ViewModelFactory(ViewModelInitializer[] viewModelInitializerArr) {
        this.kind = 0;
        Intrinsics.checkNotNullParameter(viewModelInitializerArr, "initializers");
        this.payload = viewModelInitializerArr;
    }

    @Override // androidx.lifecycle.ViewModelProvider.Factory
    public final ViewModel b(Class cls, MutableCreationExtras mutableCreationExtras) {
        Object obj;
        switch (this.kind) {
            case 0:
                KClassRef kClass = AckSender.toKClass(cls);
                ViewModelInitializer[] viewModelInitializerArr = (ViewModelInitializer[]) this.payload;
                int length = viewModelInitializerArr.length;
                int index = 0;
                // Linear search; when several initializers share a class, the first one wins.
                while (true) {
                    if (index >= length) {
                        obj = null;
                        break;
                    }
                    obj = viewModelInitializerArr[index];
                    if (Intrinsics.areEqual(((ViewModelInitializer) obj).clazz, kClass)) {
                        break;
                    }
                    index++;
                }
                ViewModelInitializer viewModelInitializer = (ViewModelInitializer) obj;
                // The initializer receives the full extras passed to this call.
                ViewModel viewModel = viewModelInitializer != null ? (ViewModel) viewModelInitializer.initializer.invoke(mutableCreationExtras) : null;
                // A missing match and an initializer that returns null both end in the same
                // exception.
                if (viewModel != null) {
                    return viewModel;
                }
                throw new IllegalArgumentException(("No initializer set for given class " + kClass.getName()).toString());
            case 1:
                HiltViewModelComponentBuilder builder = new HiltViewModelComponentBuilder();
                ComponentPair componentPair = (ComponentPair) this.payload;
                X_2 savedStateHandle = a0_2.e(mutableCreationExtras);
                ProviderRegistry registry = new ProviderRegistry((AppComponent) componentPair.appComponent, (ServiceComponentImpl) componentPair.serviceComponent, savedStateHandle);
                ProviderRegistry entryPoint = (ProviderRegistry) ((HiltViewModelComponent) c_2.K(HiltViewModelComponent.class, registry));
                // The size hint matches the 70 entries put below, provider0 through provider69;
                // keep both in step when adding a binding.
                ServerHelper.checkNonnegative(70, "expectedSize");
                MapBuilder mapBuilder = new MapBuilder(70);
                // Keys are compared with cls.getName(), so each must equal the requested class's
                // runtime name exactly.
                mapBuilder.put(about.AboutViewModel.class.getName(), entryPoint.provider0);
                mapBuilder.put(app.find.dialog.AcceptLocationAllowViewModel.class.getName(), entryPoint.provider1);
                mapBuilder.put(app.consent2.ActionForChildDialogViewModel.class.getName(), entryPoint.provider2);
                mapBuilder.put(app.find.search.PlaceSearchViewModel.class.getName(), entryPoint.provider3);
                mapBuilder.put(app.allowdevice.OfflineFindingViewModel.class.getName(), entryPoint.provider4);
                mapBuilder.put(app.devicedetail.CardsViewModel.class.getName(), entryPoint.provider5);
                mapBuilder.put(app.find.lba.DeleteSafePlaceViewModel.class.getName(), entryPoint.provider6);
                mapBuilder.put(app.detail.DeviceDetailViewModel.class.getName(), entryPoint.provider7);
                mapBuilder.put(app.devices.DeviceListViewModel.class.getName(), entryPoint.provider8);
                mapBuilder.put(app.detail.BuddyListViewModel.class.getName(), entryPoint.provider9);
                mapBuilder.put(app.e2ee.E2eeSetPinViewModel.class.getName(), entryPoint.provider10);
                mapBuilder.put(app.e2ee.DeviceSettingsViewModel.class.getName(), entryPoint.provider11);
                mapBuilder.put(app.obtazo.child.FamilyRoleViewModel.class.getName(), entryPoint.provider12);
                mapBuilder.put(app.obtazo.ui.ObtaZoViewModel.class.getName(), entryPoint.provider13);
                mapBuilder.put(app.obtazo.child.ChildLocationSharingViewModel.class.getName(), entryPoint.provider14);
                mapBuilder.put(geofence.GeofenceEditViewModel.class.getName(), entryPoint.provider15);
                mapBuilder.put(geofence.GeofenceIntroViewModel.class.getName(), entryPoint.provider16);
                mapBuilder.put(app.geofencing.GeofenceViewModel.class.getName(), entryPoint.provider17);
                mapBuilder.put(app.geofencing.GeofencingViewModel.class.getName(), entryPoint.provider18);
                mapBuilder.put(app.find.history.DeviceHistoryViewModel.class.getName(), entryPoint.provider19);
                mapBuilder.put(app.find.items.ItemListViewModel.class.getName(), entryPoint.provider20);
                mapBuilder.put(app.find.items.ItemRingDialogViewModel.class.getName(), entryPoint.provider21);
                mapBuilder.put(app.milebex.viewer.MileBexGuideViewModel.class.getName(), entryPoint.provider22);
                mapBuilder.put(app.milebex.viewer.MileBexSetViewModel.class.getName(), entryPoint.provider23);
                mapBuilder.put(app.milebex.viewer.MileBexViewerViewModel.class.getName(), entryPoint.provider24);
                mapBuilder.put(syvotor.SyvoTorViewModel.class.getName(), entryPoint.provider25);
                mapBuilder.put(app.find.lba.LeftBehindAlertMainViewModel.class.getName(), entryPoint.provider26);
                mapBuilder.put(app.di3.AppPreferencesViewModel.class.getName(), entryPoint.provider27);
                mapBuilder.put(app.locationhistory.LocationHistoryIntroState.class.getName(), entryPoint.provider28);
                mapBuilder.put(app.locationhistory.LocationHistoryMapViewModel.class.getName(), entryPoint.provider29);
                mapBuilder.put(app.locationhistory.LocationHistoryViewModel.class.getName(), entryPoint.provider30);
                mapBuilder.put(app.devicedetail.PinEditViewModel.class.getName(), entryPoint.provider31);
                mapBuilder.put(app.devicedetail.LockModeViewModel.class.getName(), entryPoint.provider32);
                mapBuilder.put(app.devicedetail.DeviceDetailViewModel.class.getName(), entryPoint.provider33);
                mapBuilder.put(app.devicedetail.LostModeViewModel.class.getName(), entryPoint.provider34);
                mapBuilder.put(app.obtazo.ui.MainViewModel.class.getName(), entryPoint.provider35);
                mapBuilder.put(app.devices.manage.ManageDataViewModel.class.getName(), entryPoint.provider36);
                mapBuilder.put(app.devices.manage.ManagePeopleViewModel.class.getName(), entryPoint.provider37);
                mapBuilder.put(app.find.search.MapSearchViewModel.class.getName(), entryPoint.provider38);
                mapBuilder.put(app.obtazo.ui.MapViewModel.class.getName(), entryPoint.provider39);
                mapBuilder.put(onboarding.OnboardingViewModel.class.getName(), entryPoint.provider40);
                mapBuilder.put(app.navigation2.NavigationAppViewModel.class.getName(), entryPoint.provider41);
                mapBuilder.put(app.navigation.selector.NavigationAppSelectorViewModel.class.getName(), entryPoint.provider42);
                mapBuilder.put(app.notices.NoticesViewModel.class.getName(), entryPoint.provider43);
                mapBuilder.put(ui.notifications.NotificationsViewModel.class.getName(), entryPoint.provider44);
                mapBuilder.put(app.notifytime.NotifyTimeViewModel.class.getName(), entryPoint.provider45);
                mapBuilder.put(app.find.home.DeviceViewModel.class.getName(), entryPoint.provider46);
                mapBuilder.put(app.find.home.ParentAgreementViewModel.class.getName(), entryPoint.provider47);
                mapBuilder.put(app.detail.PeopleDetailViewModel.class.getName(), entryPoint.provider48);
                mapBuilder.put(app.find.coroutine3.PeopleListViewModel.class.getName(), entryPoint.provider49);
                mapBuilder.put(app.fragment.PeopleSharingViewModel.class.getName(), entryPoint.provider50);
                mapBuilder.put(app.find.home.PermissionNotifyViewModel.class.getName(), entryPoint.provider51);
                mapBuilder.put(app.fragment.RemoveDeviceViewModel.class.getName(), entryPoint.provider52);
                mapBuilder.put(app.devices.manage.ReorderDeviceViewModel.class.getName(), entryPoint.provider53);
                mapBuilder.put(app.devices.manage.ReorderItemViewModel.class.getName(), entryPoint.provider54);
                mapBuilder.put(app.obtazo.ui.RingDialogViewModel.class.getName(), entryPoint.provider55);
                mapBuilder.put(app.ui.satellite.SatelliteShareLocationViewModel.class.getName(), entryPoint.provider56);
                mapBuilder.put(app.coroutines.SearchNearbyViewModel.class.getName(), entryPoint.provider57);
                mapBuilder.put(app.find.ui.RepDeviceViewModel.class.getName(), entryPoint.provider58);
                mapBuilder.put(app.find.settings.SettingsViewModel.class.getName(), entryPoint.provider59);
                mapBuilder.put(app.consent.PeopleSharingViewModel.class.getName(), entryPoint.provider60);
                mapBuilder.put(app.consent.SharingSettingsViewModel.class.getName(), entryPoint.provider61);
                mapBuilder.put(app.find.home.SplashViewModel.class.getName(), entryPoint.provider62);
                mapBuilder.put(app.obtazo.ui.TabViewModel.class.getName(), entryPoint.provider63);
                mapBuilder.put(app.allowdevice.WearableDialogViewModel.class.getName(), entryPoint.provider64);
                mapBuilder.put(app.allowdevice.DeviceSettingsViewModel.class.getName(), entryPoint.provider65);
                mapBuilder.put(app.allowdevice.TurnOnFindingOptionViewModel.class.getName(), entryPoint.provider66);
                mapBuilder.put(app.consent2.WeltaTroViewModel.class.getName(), entryPoint.provider67);
                mapBuilder.put(app.find.home.WelcomeViewModel.class.getName(), entryPoint.provider68);
                mapBuilder.put(app.find.settings.LocationDialogViewModel.class.getName(), entryPoint.provider69);
                // A null result here means the class has no plain binding.
                Provider lazy = (Provider) mapBuilder.build().get(cls.getName());
                CreationCallbackKey creationCallbackKey = HiltViewModelKeys.CREATION_CALLBACK_KEY;
                // Optional callback supplied by the caller through the extras under the
                // creation-callback key.
                Function1 cameraChangeListener = (Function1) mutableCreationExtras.extras.get(creationCallbackKey);
                c_2.K(HiltViewModelComponent.class, registry);
                Object obj2 = ComponentFactory.assistedMap.get(cls);
                ViewModel viewModel2;
                // Exactly one path must apply: a plain binding without a callback, or an assisted
                // factory with one; any other mix throws.
                if (obj2 == null) {
                    if (cameraChangeListener != null) {
                        throw new IllegalStateException("Found creation callback but class " + cls.getName() + " does not have an assisted factory specified in @HiltViewModel.");
                    }
                    if (lazy == null) {
                        throw new IllegalStateException("Expected the @HiltViewModel-annotated class " + cls.getName() + " to be available in the multi-binding of @HiltViewModelMap but none was found.");
                    }
                    viewModel2 = (ViewModel) lazy.get();
                } else {
                    if (lazy != null) {
                        throw new AssertionError("Found the @HiltViewModel-annotated class " + cls.getName() + " in both the multi-bindings of @HiltViewModelMap and @HiltViewModelAssistedMap.");
                    }
                    if (cameraChangeListener == null) {
                        throw new IllegalStateException("Found @HiltViewModel-annotated class " + cls.getName() + " using @AssistedInject but no creation callback was provided in CreationExtras.");
                    }
                    // The callback receives the assisted factory and must return the view model.
                    viewModel2 = (ViewModel) cameraChangeListener.invoke(obj2);
                }
                // Closing the view model also closes the builder; if its registry is already
                // closed, the builder is closed at once instead of being kept.
                Closeable closeable = builder::close;
                CloseableRegistry closeableRegistry = viewModel2.a_2;
                if (closeableRegistry != null) {
                    if (closeableRegistry.closed) {
                        CloseableRegistry.closeQuietly(closeable);
                    } else {
                        // Additions are serialized on the registry's own lock.
                        synchronized (closeableRegistry.lock) {
                            closeableRegistry.closeables.add(closeable);
                        }
                    }
                }
                // Returned even when the view model has no closeable registry; the builder is then
                // never registered for closing.
                return viewModel2;
            default:
                HandleFactory handleFactory = new HandleFactory(mutableCreationExtras, 4, false);
                // Each call builds a new holder from the application component reached through the
                // payload.
                HiltComponentEntryPoint entryPoint2 = (HiltComponentEntryPoint) MarketingActionUtils.createInstance((AppCompatActivity) this.payload, HiltComponentEntryPoint.class);
                AppComponent appComponent = ((AppComponent) entryPoint2).self;
                ServiceComponentImpl holder = new ServiceComponentImpl(appComponent);
                return new ComponentHolderViewModel(holder, handleFactory);
        }
    }
}
