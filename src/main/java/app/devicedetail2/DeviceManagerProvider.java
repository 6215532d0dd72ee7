/*
 * Dagger provider that builds one of two managers from the same six provider slots, picked by the
 * index set in the constructor. Index 1 yields a SearchingManager and index 0 a DeviceManagerImpl;
 * each slot is cast to a different type depending on the branch, so the slot names only fit one
 * use. Every get() call resolves all six providers and builds a new instance.
 */
package app.devicedetail2;

import app.devices.command.DeviceCommandSession;

import app.di2.DefaultModuleFactory;

import app.feature.FeatureResourceProviderImpl;


import app.linkshare.LinkShareResourceProvider;

import com.samsung.android.sdk.find.internal.resource.geolocation.GeolocationResourceProviderImpl;

import dagger.internal.Provider;

import dispatch.CoroutineDispatchers;

import app.find.lostmode.LostModeProvider;

import app.find.nearby.SearchingOperations;

import connectionclient.ConnectionClient;

import searching.SearchingManager;


import commandexecutor.CommandExecutor;

import server.settings.ServerSettings;
import commandclient.CommandClient;
import app.find.coroutine.StDeviceResourceProvider;
import settings.BatteryLevelFetcher;


public final class DeviceManagerProvider implements Provider {
    /**
     * Any non-zero value builds SearchingManager and 0 builds DeviceManagerImpl; the two
     * constructors set only 1 or 0.
     */
    public final int index;
    public final Provider  locationProvider;
    public final Provider  clientProvider;
    public final Provider  geoProvider;
    public final Provider  stateProvider;
    public final Provider  settingsProvider;
    public final Provider  storageProvider;

    public DeviceManagerProvider(Provider clientProvider, Provider geoProvider, Provider locationProvider, Provider stateProvider, Provider settingsProvider, Provider storageProvider) {
        this.index = 1;
        this.clientProvider = clientProvider;
        this.geoProvider = geoProvider;
        this.locationProvider = locationProvider;
        this.stateProvider = stateProvider;
        this.settingsProvider = settingsProvider;
        this.storageProvider = storageProvider;
    }

    /**
     * The extra DefaultModuleFactory parameter tells this overload apart from the other, and this
     * overload sets index 0.
     */
    public DeviceManagerProvider(Provider clientProvider, Provider geoProvider, Provider locationProvider, Provider stateProvider, Provider settingsProvider, DefaultModuleFactory module, Provider storageProvider) {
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
            // Slots client, geo, location, state, settings and storage feed ConnectionClient,
            // BatteryLevelFetcher, SearchingOperations, CommandExecutor, CommandClient and
            // DeviceCommandSession in that order; a provider of the wrong type throws
            // ClassCastException here.
            return new SearchingManager((ConnectionClient) this.clientProvider.get(), (BatteryLevelFetcher) this.geoProvider.get(), (SearchingOperations) this.locationProvider.get(), (CommandExecutor) this.stateProvider.get(), (CommandClient) this.settingsProvider.get(), (DeviceCommandSession) this.storageProvider.get());
        }
        // The same slots feed StDeviceResourceProvider, GeolocationResourceProviderImpl,
        // FeatureResourceProviderImpl, LostModeProvider, LinkShareResourceProvider and
        // ServerSettings. A new CoroutineDispatchers is created for each instance instead of
        // coming from a provider.
        return new DeviceManagerImpl((StDeviceResourceProvider) this.clientProvider.get(), (GeolocationResourceProviderImpl) this.geoProvider.get(), (FeatureResourceProviderImpl) this.locationProvider.get(), (LostModeProvider) this.stateProvider.get(), (LinkShareResourceProvider) this.settingsProvider.get(), new CoroutineDispatchers(), (ServerSettings) this.storageProvider.get());
    }
}
