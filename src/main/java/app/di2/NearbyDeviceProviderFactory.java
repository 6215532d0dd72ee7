/*
 * Dagger provider whose kind picks one of three builds from two stored inputs. Kind 0 makes a
 * SmartTagSdkInitializer from a NearbyRepository and the Application. Kind 1 makes a new
 * NearbyRepository from a provided request and dispatchers. Any other kind makes
 * SmartTagLifecycleCallbacks from an ApiClient and a lifecycle manager. The untyped module field
 * holds a NearbyRepository for kind 0 and a Provider otherwise, and each branch casts it to match.
 */
package app.di2;

import android.app.Application;

import app.find.prefs.NearbyRepository;
import app.info.AppInfo;
import app.smarttag.SmartTagClientLifecycleManager;

import kotlin.jvm.internal.Intrinsics;

import dispatch.CoroutineDispatchers;

import java.util.concurrent.ConcurrentHashMap;

import app.log.Logger2;


import dagger.internal.Provider;


import smarttag.sdk.SmartTagLifecycleCallbacks;
import smarttag.sdk.SmartTagSdkInitializer;


import support.ApiClient;

public final class NearbyDeviceProviderFactory implements Provider {
   public final int kind;
   public final Object module;
   public final Provider contextProvider;

   /**
    * Fixes kind 1 and ignores nearbyModule. The dispatchers factory stored here is what the kind 1
    * branch casts contextProvider back to.
    */
   public NearbyDeviceProviderFactory(Object nearbyModule, Provider instanceFactory, DefaultModuleFactory dispatchersFactory) {
      this.kind = 1;
      this.module = instanceFactory;
      this.contextProvider = dispatchersFactory;
   }

   public NearbyDeviceProviderFactory(Object module, Provider contextProvider, int kind) {
      this.kind = kind;
      this.module = module;
      this.contextProvider = contextProvider;
   }

   @Override
   public final Object get() {
      NearbyRepository repository;
      switch (this.kind) {
         case 0:
            repository = (NearbyRepository)this.module;
            Application application = (Application)this.contextProvider.get();
            Intrinsics.checkNotNullParameter(application, "application");
            // The repository's cache field must hold the AppInfo, or the cast fails.
            return new SmartTagSdkInitializer(application, (AppInfo)repository.cache);
         case 1:
            Object request = ((Provider)this.module).get();
            CoroutineDispatchers dispatchers = (CoroutineDispatchers)((DefaultModuleFactory)this.contextProvider).get();
            // Every call builds a separate repository with its own empty concurrent map, and logs
            // the init line each time.
            repository = new NearbyRepository();
            repository.source = request;
            repository.settings = dispatchers;
            repository.cache = new ConcurrentHashMap<>();
            Logger2.d("NearbyDeviceManager", "init", ">> HIT <<");
            return repository;
         default:
            ApiClient client = (ApiClient)((Provider)this.module).get();
            SmartTagClientLifecycleManager lifecycleManager = (SmartTagClientLifecycleManager)this.contextProvider.get();
            return new SmartTagLifecycleCallbacks(client, lifecycleManager);
      }
   }
}
