/*
 * Dagger-style provider that builds one of three objects, chosen by the constructor that made it:
 * a GeolocationRepository, a GeolocationResourceProviderImpl or a SearchingOperations. Each
 * constructor fixes kind and spreads its dependency providers over the five shared fields. get()
 * then pulls each dependency from its slot and passes them to the chosen constructor. The slot a
 * dependency lands in differs per constructor, so field names do not follow parameter order, and
 * get() casts each slot to the type its constructor put there.
 */
package app.geolocation;

import android.content.Context;

import app.ble.scan.BleScanResultCollector;
import com.samsung.android.sdk.find.internal.resource.geolocation.GeolocationProviderContract;
import com.samsung.android.sdk.find.internal.resource.geolocation.GeolocationResourceProviderImpl;
import app.connection2.ConnectionManager;
import app.find.coroutine.StDeviceResourceProvider;
import app.di2.DefaultModuleFactory;
import app.di2.NearbyDeviceProviderFactory;
import dispatch.CoroutineDispatchers;
import app.e2ee2.E2eeKeyHolderImpl;
import app.find.environment.EnvironmentManager;
import app.remote.RemoteFindService;
import dagger.internal.Provider;
import app.find.prefs.NearbyRepository;
import remote.dispatch.RemoteDispatchHolder;
import app.find.nearby.SearchingOperations;
import server.settings.ServerSettings;

public final class ProviderFactory implements Provider {
    // Selects which object get() builds.
    public final int kind;
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    public final Provider fourthProvider;
    public final Provider fifthProvider;

    /**
     * Kind 0, for GeolocationRepository; the module factory goes into fourthProvider and the
     * fourth argument into fifthProvider, matching the casts in get()'s case 0.
     */
    public ProviderFactory(Provider firstProvider, Provider secondProvider, Provider thirdProvider, Provider fifthProvider, DefaultModuleFactory defaultModuleFactory) {
        this.kind = 0;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fifthProvider = fifthProvider;
        this.fourthProvider = defaultModuleFactory;
    }

    /**
     * Kind 1, for the geolocation resource provider; the fifth argument goes into fourthProvider
     * and the fourth into fifthProvider.
     */
    public ProviderFactory(Provider firstProvider, Provider secondProvider, Provider thirdProvider, Provider fifthProvider, Provider provider, DefaultModuleFactory defaultModuleFactory) {
        this.kind = 1;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fifthProvider = fifthProvider;
        this.fourthProvider = provider;
    }

    /**
     * Kind 2, for SearchingOperations; it has the same arity as the kind-1 constructor, and
     * overload resolution picks this one when the fourth argument's static type is
     * NearbyDeviceProviderFactory.
     */
    public ProviderFactory(Provider firstProvider, Provider secondProvider, Provider thirdProvider, NearbyDeviceProviderFactory nearbyDeviceProviderFactory, Provider fifthProvider, DefaultModuleFactory defaultModuleFactory) {
        this.kind = 2;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = nearbyDeviceProviderFactory;
        this.fifthProvider = fifthProvider;
    }

    @Override
    public final Object get() {
        // Each call builds a new instance and calls get() on every provider again; nothing is
        // cached here, so any sharing depends on the providers themselves.
        switch (this.kind) {
            case 0:
                StDeviceResourceProvider coroutineScope = (StDeviceResourceProvider) this.firstProvider.get();
                GeolocationProviderContract geolocationProviderContract = (GeolocationProviderContract) this.secondProvider.get();
                RemoteDispatchHolder remoteDispatchHolder = (RemoteDispatchHolder) this.thirdProvider.get();
                Context context = (Context) this.fifthProvider.get();
                // This cast holds for kind 0, because that constructor only accepts a
                // DefaultModuleFactory for this slot.
                CoroutineDispatchers coroutineDispatchers = (CoroutineDispatchers) ((DefaultModuleFactory) this.fourthProvider).get();
                return new GeolocationRepository(coroutineScope, geolocationProviderContract, remoteDispatchHolder, context, coroutineDispatchers);
            case 1:
                Context context2 = (Context) this.firstProvider.get();
                RemoteFindService remoteFindService = (RemoteFindService) this.secondProvider.get();
                ServerSettings serverSettings = (ServerSettings) this.thirdProvider.get();
                E2eeKeyHolderImpl e2eeKeyHolder = (E2eeKeyHolderImpl) this.fifthProvider.get();
                this.fourthProvider.get();
                // 30000 ms, that is a 30-second timeout, handed to the resource provider along
                // with a fresh CoroutineDispatchers.
                long timeoutMillis = Long.valueOf(30000L);
                return new GeolocationResourceProviderImpl(context2, remoteFindService, serverSettings, e2eeKeyHolder, timeoutMillis, new CoroutineDispatchers());
            // Reached for kind 2; the constructors set no value other than 0, 1 and 2.
            default:
                BleScanResultCollector bleScanResultCollector = (BleScanResultCollector) this.firstProvider.get();
                ConnectionManager connectionManager = (ConnectionManager) this.secondProvider.get();
                StDeviceResourceProvider stDeviceResourceProvider = (StDeviceResourceProvider) this.thirdProvider.get();
                // fourthProvider holds the NearbyDeviceProviderFactory given to the kind-2
                // constructor, so this cast holds.
                NearbyRepository nearbyRepository = (NearbyRepository) ((NearbyDeviceProviderFactory) this.fourthProvider).get();
                EnvironmentManager environmentManager = (EnvironmentManager) this.fifthProvider.get();
                return new SearchingOperations(bleScanResultCollector, connectionManager, stDeviceResourceProvider, nearbyRepository, environmentManager, new CoroutineDispatchers());
        }
    }
}
