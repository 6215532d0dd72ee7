package binder;

import support.ApiClient;

/**
 * The SmartTag SDK component's configuration (written from its caller, smarttag.sdk.SmartTagSdkInitializer,
 * which makes one with kind 4): it provides the support-service client that the SDK's managers share.
 */
public final class NearbyBinder implements dagger.internal.Provider<ApiClient> {
    public final int kind;

    public NearbyBinder(int kind) {
        this.kind = kind;
    }

    @Override
    public ApiClient get() {
        return new ApiClient();
    }
}
