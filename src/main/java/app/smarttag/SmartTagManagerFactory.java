/*
 * Supplies manager instances for injection. Index 0 yields a SmartTagDeviceManager and any other
 * index yields a SmartTagUtilManager, both built from a context and an ApiClient taken from the
 * two providers.
 */
package app.smarttag;

import android.content.Context;

import support.ApiClient;
import dagger.internal.Provider;

public final class SmartTagManagerFactory implements Provider {
    public final int index;
    public final Provider contextProvider;
    public final Provider clientProvider;

    public SmartTagManagerFactory(Provider sdkProviderFactory, Provider componentProvider, int i) {
        this.index = i;
        this.contextProvider = sdkProviderFactory;
        this.clientProvider = componentProvider;
    }

    @Override
    public final Object get() {
        // Each get asks both providers again and constructs a new manager, so this class caches
        // nothing itself.
        switch (this.index) {
            case 0:
                return new SmartTagDeviceManager((Context) this.contextProvider.get(), (ApiClient) this.clientProvider.get());
            default:
                return new SmartTagUtilManager((Context) this.contextProvider.get(), (ApiClient) this.clientProvider.get());
        }
    }
}
