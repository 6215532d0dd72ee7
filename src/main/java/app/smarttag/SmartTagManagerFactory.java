package app.smarttag;

import android.content.Context;

import app.client.ApiClient;

/**
 * Index 0 yields SmartTagDeviceManager and any other index yields SmartTagUtilManager. Each get()
 * builds a new instance.
 */
public final class SmartTagManagerFactory implements dc.d_2 {
    public final int index;
    public final ec.a contextProvider;
    public final ec.a clientProvider;

    public SmartTagManagerFactory(P9.c_2 sdkProviderFactory, dc.d_2 componentProvider, int i) {
        this.index = i;
        this.contextProvider = sdkProviderFactory;
        this.clientProvider = componentProvider;
    }

    @Override
    public final Object get() {
        switch (this.index) {
            case 0:
                return new SmartTagDeviceManager((Context) this.contextProvider.get(), (ApiClient) this.clientProvider.get());
            default:
                return new SmartTagUtilManager((Context) this.contextProvider.get(), (ApiClient) this.clientProvider.get());
        }
    }
}
