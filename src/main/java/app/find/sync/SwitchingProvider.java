/*
 * Builds one of two objects on each get() call, chosen by kind. Kind 0 takes a
 * GattConnectionManager and an StDeviceResourceProvider from the two wrapped providers and creates
 * a LeftBehindAlertManagerImpl. Any other kind takes a Context and a RemoteFindService and creates
 * a FeatureResourceProviderImpl. Nothing is cached, so every call makes a new object with its own
 * CoroutineDispatchers.
 */
package app.find.sync;

import android.content.Context;

import app.bridge.GattConnectionManager;

import dispatch.CoroutineDispatchers;

import app.feature.FeatureResourceProviderImpl;

import app.di2.DefaultModuleFactory;

import dagger.internal.Provider;

import app.remote.RemoteFindService;

import app.find.coroutine.StDeviceResourceProvider;

public final class SwitchingProvider implements Provider {

  public final int kind;
  public final Provider firstProvider;
  public final Provider secondProvider;

  public SwitchingProvider(Provider firstComponentProvider, Provider secondComponentProvider, DefaultModuleFactory moduleFactory, int i) {
    this.kind = i;
    this.firstProvider = firstComponentProvider;
    this.secondProvider = secondComponentProvider;
  }

  @Override
  public final Object get() {
    switch (kind) {
      case 0: {
        GattConnectionManager gattConnectionManager = (GattConnectionManager) this.firstProvider.get();
        StDeviceResourceProvider gattTrackerFilterProvider = (StDeviceResourceProvider) this.secondProvider.get();
        return new LeftBehindAlertManagerImpl(gattConnectionManager, gattTrackerFilterProvider, new CoroutineDispatchers());
      }
      // Every kind except 0, negative values included, ends up here, so the wrapped providers must
      // then yield a Context and a RemoteFindService or the casts throw ClassCastException.
      default: {
        Context context = (Context) this.firstProvider.get();
        return new FeatureResourceProviderImpl(context, (RemoteFindService) this.secondProvider.get(), new CoroutineDispatchers());
      }
    }
  }
}
