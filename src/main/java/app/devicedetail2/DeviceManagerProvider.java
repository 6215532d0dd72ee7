package app.devicedetail2;

import app.devices.command.DeviceCommandSession;

import app.di2.DefaultModuleFactory;

import app.feature.FeatureResourceProviderImpl;

import app.find.coroutine.DeviceResourceProvider;

import app.linkshare.LinkShareResourceProvider;

import com.samsung.android.sdk.find.internal.resource.geolocation.GeolocationProviderContract;

import dc.d_2;

import dispatch.CoroutineDispatchers;

import lostmode.LostModeProvider;

import app.find.nearby.SearchingOperations;

import searchclient.SearchingClient;

import searching.SearchingManager;

import searchlog.SearchingLogStore;

import searchstate.SearchingStateStore;

import server.settings.ServerSettings;

import settings.SearchingSettings;

/**
 * Factory whose index picks the product: 0 builds DeviceManagerImpl, any other value
 * SearchingManager.
 */
public final class DeviceManagerProvider implements d_2 {
    public final int index;
    public final d_2 locationProvider;
    public final d_2 clientProvider;
    public final d_2 geoProvider;
    public final d_2 stateProvider;
    public final d_2 settingsProvider;
    public final d_2 storageProvider;

    public DeviceManagerProvider(d_2 clientProvider, d_2 geoProvider, d_2 locationProvider, d_2 stateProvider, d_2 settingsProvider, d_2 storageProvider) {
        // The six-argument constructor yields SearchingManager, so the same fields are read as
        // other types.
        this.index = 1;
        this.clientProvider = clientProvider;
        this.geoProvider = geoProvider;
        this.locationProvider = locationProvider;
        this.stateProvider = stateProvider;
        this.settingsProvider = settingsProvider;
        this.storageProvider = storageProvider;
    }

    /**
     * The module argument is not stored; only its presence picks index 0.
     */
    public DeviceManagerProvider(d_2 clientProvider, d_2 geoProvider, d_2 locationProvider, d_2 stateProvider, d_2 settingsProvider, DefaultModuleFactory module, d_2 storageProvider) {
        this.index = 0;
        this.clientProvider = clientProvider;
        this.geoProvider = geoProvider;
        this.locationProvider = locationProvider;
        this.stateProvider = stateProvider;
        this.settingsProvider = settingsProvider;
        this.storageProvider = storageProvider;
    }

    @Override
    public final Object get() {
        if (this.index != 0) {
            // Field names match the DeviceManagerImpl casts; here each is cast to a searching
            // type, so constructor order must follow these casts.
            return new SearchingManager((SearchingClient) this.clientProvider.get(), (SearchingSettings) this.geoProvider.get(), (SearchingOperations) this.locationProvider.get(), (SearchingStateStore) this.stateProvider.get(), (SearchingLogStore) this.settingsProvider.get(), (DeviceCommandSession) this.storageProvider.get());
        }
        // A new CoroutineDispatchers is built for every get, so instances never share one.
        return new DeviceManagerImpl((DeviceResourceProvider) this.clientProvider.get(), (GeolocationProviderContract) this.geoProvider.get(), (FeatureResourceProviderImpl) this.locationProvider.get(), (LostModeProvider) this.stateProvider.get(), (LinkShareResourceProvider) this.settingsProvider.get(), new CoroutineDispatchers(), (ServerSettings) this.storageProvider.get());
    }
}
