/*
 * Dagger Provider whose kind picks which object get builds, each from primaryProvider's value plus
 * the CoroutineDispatchers from secondaryProvider. The kinds form a chain: 0 builds a
 * GattConnectionManager from SmartTagManagers, 1 builds a CommandManagerImpl from a
 * GattConnectionManager, 2 builds a DeviceCommandSession from a CommandManagerImpl, and any other
 * kind builds a RemoteDispatchHolder from a RemoteFindService.
 */
package app.bridge;

import app.command.CommandManagerImpl;
import dispatch.CoroutineDispatchers;
import dagger.internal.Provider;
import app.di2.DefaultModuleFactory;
import remote.dispatch.RemoteDispatchHolder;
import app.remote.RemoteFindService;
import app.devices.command.DeviceCommandSession;
import smarttag.sdk.SmartTagManagers;

public final class ProviderFactory implements Provider {
    public final int kind;
    public final Provider primaryProvider;
    public final DefaultModuleFactory secondaryProvider;

    public ProviderFactory(Provider componentProvider, DefaultModuleFactory defaultModuleFactory, int i) {
        this.kind = i;
        this.primaryProvider = componentProvider;
        this.secondaryProvider = defaultModuleFactory;
    }

    @Override
    public final Object get() {
        // Every call runs new, so each get returns a fresh object; the primary provider must yield
        // the type its branch casts to, or the cast throws ClassCastException.
        switch (this.kind) {
            case 0:
                SmartTagManagers smartTagManagers = (SmartTagManagers) this.primaryProvider.get();
                return new GattConnectionManager(smartTagManagers, (CoroutineDispatchers) this.secondaryProvider.get());
            case 1:
                GattConnectionManager gattConnectionManager = (GattConnectionManager) this.primaryProvider.get();
                return new CommandManagerImpl(gattConnectionManager, (CoroutineDispatchers) this.secondaryProvider.get());
            case 2:
                CommandManagerImpl commandManagerImpl = (CommandManagerImpl) this.primaryProvider.get();
                return new DeviceCommandSession(commandManagerImpl, (CoroutineDispatchers) this.secondaryProvider.get());
            default:
                RemoteFindService remoteFindService = (RemoteFindService) this.primaryProvider.get();
                return new RemoteDispatchHolder(remoteFindService, (CoroutineDispatchers) this.secondaryProvider.get());
        }
    }
}
