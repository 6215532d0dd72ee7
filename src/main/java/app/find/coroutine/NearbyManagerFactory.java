/*
 * Provides a new StDeviceResourceProvider on every get call. It pulls the context, remote find
 * service, server settings and sync holder from the injected providers at that moment, and gives
 * each instance its own fresh CoroutineDispatchers. No instance is cached here, so any sharing
 * depends on how this provider is scoped.
 */
package app.find.coroutine;

import android.content.Context;

import app.remote.RemoteFindService;
import server.settings.ServerSettings;
import tags.SyncHolder;
import dispatch.CoroutineDispatchers;
import dagger.internal.Provider;
import app.di2.SdkProviderFactory;
import app.di2.DefaultModuleFactory;

public final class NearbyManagerFactory implements Provider {
    public final Provider  configProvider;
    public final Provider  contextProvider;
    public final Provider  dataProvider;
    /**
     * Despite its name, this supplies the SyncHolder passed as the provider's fourth argument.
     */
    public final SdkProviderFactory settingsProvider;

    public NearbyManagerFactory(Provider componentProvider, Provider componentProvider2, Provider componentProvider3, SdkProviderFactory sdkProviderFactory, DefaultModuleFactory defaultModuleFactory) {
        this.contextProvider = componentProvider;
        this.dataProvider = componentProvider2;
        this.configProvider = componentProvider3;
        this.settingsProvider = sdkProviderFactory;
    }

    @Override
    public final Object get() {
        return new StDeviceResourceProvider((Context) this.contextProvider.get(), (RemoteFindService) this.dataProvider.get(), (ServerSettings) this.configProvider.get(), (SyncHolder) this.settingsProvider.get(), new CoroutineDispatchers());
    }
}
