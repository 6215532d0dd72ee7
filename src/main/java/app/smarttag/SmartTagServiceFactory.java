/*
 * Dagger provider that builds a new manager on each get call, passing it the client from the
 * wrapped provider. kind 0 yields a SmartTagClientLifecycleManager, 1 a
 * SmartTagControlServiceManager, and any other value a SmartTagRssiManager.
 */
package app.smarttag;

import dagger.internal.Provider;
import support.ApiClient;

public final class SmartTagServiceFactory implements Provider {

    public final Provider provider;
    public final int kind;

    public SmartTagServiceFactory(Provider smartTagSupportServiceClientFactory, int kind) {
        this.kind = kind;
        this.provider = smartTagSupportServiceClientFactory;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return new SmartTagClientLifecycleManager((ApiClient) this.provider.get());
            case 1:
                return new SmartTagControlServiceManager((ApiClient) this.provider.get());
            default:
                return new SmartTagRssiManager((ApiClient) this.provider.get());
        }
    }
}
