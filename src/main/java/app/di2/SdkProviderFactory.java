/*
 * Dagger provider for eleven SDK and connection bindings, each built from a single upstream
 * provider and chosen by kind. Kinds 1 and 8 return objects already held by the
 * SmartTagSdkInitializer. Every other kind builds new objects on each call, wrapping the
 * provider's value: server settings, a GATT manager, a command manager, a connection manager, a
 * tag manager or an API client.
 */
package app.di2;

import android.content.Context;

import app.bridge.GattConnectionManager;
import app.command.CommandManagerImpl;
import app.connection2.ConnectionManager;
import app.find.coroutine.DeviceIdCallbackStub;
import app.find.environment.EnvironmentManager;
import app.smarttag.SmartTagConnectionManager;

import kotlin.jvm.internal.Intrinsics;

import com.samsung.android.sdk.find.internal.base.rest.impl.FindRestApiImpl;

import commandclient.CommandClient;

import commandexecutor.CommandExecutor;

import dispatch.CoroutineDispatchers;

import connectionclient.ConnectionClient;


import java.util.concurrent.atomic.AtomicReference;

import dagger.internal.Provider;

import app.ble.scan.BleScanResultCollector;

import server.settings.ServerSettings;

import smarttag.sdk.SmartTagManagers;

import support.ApiClient;

import tags.SyncHolder;



public final class SdkProviderFactory implements Provider {
   public final int kind;
   public final Provider provider;

   /**
    * Fixes kind 9, the SyncHolder build. module and dispatchersFactory are ignored here, as in the
    * other constructors, because kind 9 makes its own CoroutineDispatchers.
    */
   public SdkProviderFactory(Object module, Provider provider, DefaultModuleFactory dispatchersFactory) {
      this.kind = 9;
      this.provider = provider;
   }

   public SdkProviderFactory(Provider provider, int kind) {
      this.kind = kind;
      this.provider = provider;
   }

   public SdkProviderFactory(Provider provider, DefaultModuleFactory dispatchersFactory, int kind) {
      this.kind = kind;
      this.provider = provider;
   }

   public SdkProviderFactory(Object module, Provider provider, int kind) {
      this.kind = kind;
      this.provider = provider;
   }

   @Override
   public final Object get() {
      switch (this.kind) {
         case 0:
            ServerSettings settings = (ServerSettings)this.provider.get();
            Intrinsics.checkNotNullParameter(settings, "configuration");
            return new FindRestApiImpl(settings.logger);
         case 1:
            smarttag.sdk.SmartTagSdkInitializer tagSdk = (smarttag.sdk.SmartTagSdkInitializer)this.provider.get();
            Intrinsics.checkNotNullParameter(tagSdk, "smartTagSdk");
            SmartTagManagers tagManager = tagSdk.manager;
            // The manager must be set on the initializer before this binding is requested. If it
            // is still null, the helper throws an uninitialized-property error naming
            // smartTagManager.
            if (tagManager == null) {
               Intrinsics.throwUninitializedPropertyAccessException("smartTagManager");
               throw null;
            } else {
               return tagManager;
            }
         case 2:
            GattConnectionManager connectionGatt = (GattConnectionManager)this.provider.get();
            // Kinds 2 and 3 each create their own CoroutineDispatchers, so the two managers never
            // share an instance from this factory.
            return new ConnectionManager(connectionGatt, new CoroutineDispatchers());
         case 3:
            GattConnectionManager environmentGatt = (GattConnectionManager)this.provider.get();
            return new EnvironmentManager(environmentGatt, new CoroutineDispatchers());
         case 4:
            return new BleScanResultCollector((GattConnectionManager)this.provider.get());
         case 5:
            // Kinds 5 and 7 both wrap the provided CommandManagerImpl, one as a client and one as
            // an executor.
            return new CommandClient((CommandManagerImpl)this.provider.get());
         case 6:
            ConnectionManager connectionManager = (ConnectionManager)this.provider.get();
            return new ConnectionClient(connectionManager);
         case 7:
            return new CommandExecutor((CommandManagerImpl)this.provider.get());
         case 8:
            smarttag.sdk.SmartTagSdkInitializer contextSdk = (smarttag.sdk.SmartTagSdkInitializer)this.provider.get();
            Intrinsics.checkNotNullParameter(contextSdk, "smartTagSdk");
            Context applicationContext = contextSdk.application.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext, "smartTagSdk.application.applicationContext");
            return applicationContext;
         case 9:
            SmartTagManagers syncManager = (SmartTagManagers)this.provider.get();
            CoroutineDispatchers syncDispatchers = new CoroutineDispatchers();
            Intrinsics.checkNotNullParameter(syncManager, "smartTagManager");
            // Every holder field is set before startObserving: pending starts as an empty
            // reference and the callback is bound to this holder, so both exist when observation
            // begins with the new dispatchers.
            SyncHolder holder = new SyncHolder();
            holder.manager = syncManager;
            holder.pending = new AtomicReference<>(null);
            holder.callback = new DeviceIdCallbackStub(holder);
            holder.startObserving(syncDispatchers);
            return holder;
         // Any kind not listed above, such as 10, builds a SmartTagConnectionManager from the API
         // client.
         default:
            ApiClient client = (ApiClient)this.provider.get();
            Intrinsics.checkNotNullParameter(client, "smartTagSupportServiceClient");
            return new SmartTagConnectionManager(client);
      }
   }
}
