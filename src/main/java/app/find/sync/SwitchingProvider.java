package app.find.sync;

import android.content.Context;

import app.bridge.GattConnectionManager;

import common.CoroutineDispatchers;

import app.feature.FeatureResourceProviderImpl;

import app.di2.DefaultModuleFactory;

import providers.ComponentProvider;

import app.remote.RemoteFindService;

import tracker.GattTrackerFilterProvider;

/**
 * One provider class that builds different objects depending on kind.
 */
public final class SwitchingProvider implements ComponentProvider {

  public final int kind;
  /**
   * What the two providers return depends on kind: a GATT manager and filter provider, or a
   * Context and remote service.
   */
  public final ComponentProvider firstProvider;
  public final ComponentProvider secondProvider;

  public SwitchingProvider(ComponentProvider firstComponentProvider, ComponentProvider secondComponentProvider, DefaultModuleFactory moduleFactory, int i) {
    this.kind = i;
    this.firstProvider = firstComponentProvider;
    this.secondProvider = secondComponentProvider;
  }

  @Override
  public final Object get() {
    // Only kind 0 builds the alert manager; every other value builds the feature resource
    // provider.
    switch (kind) {
      case 0: {
        GattConnectionManager gattConnectionManager = (GattConnectionManager) this.firstProvider.get();
        GattTrackerFilterProvider gattTrackerFilterProvider = (GattTrackerFilterProvider) this.secondProvider.get();
        // Each get() returns a new instance with its own dispatchers, so nothing is cached here.
        return new LeftBehindAlertManagerImpl(gattConnectionManager, gattTrackerFilterProvider, new CoroutineDispatchers());
      }
      default: {
        Context context = (Context) this.firstProvider.get();
        RemoteFindService remoteFindService = (RemoteFindService) this.secondProvider.get();
        return new FeatureResourceProviderImpl(context, remoteFindService, new CoroutineDispatchers());
      }
    }
  }
}
