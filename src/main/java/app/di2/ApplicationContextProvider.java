/*
 * Dagger factory that reads values from a NearbyRepository used as a holder, with the kind fixed
 * at construction choosing the value. Kind 0 gives the Application in its source field, kind 1 its
 * settings field, and any other kind the application context.
 */
package app.di2;

import android.app.Application;

import app.find.prefs.NearbyRepository;

import kotlin.jvm.internal.Intrinsics;

import dagger.internal.Factory;


public final class ApplicationContextProvider implements Factory {
   public final int kind;
   public final NearbyRepository module;

   public ApplicationContextProvider(NearbyRepository module, int kind) {
      this.kind = kind;
      this.module = module;
   }

   @Override
   public final Object get() {
      Object value;
      switch (this.kind) {
         case 0:
            // Fails at provision time if source is null, and with a cast error if it is not an
            // Application.
            value = (Application)this.module.source;
            dagger.internal.Preconditions.checkNotNullFromProvides(value);
            return value;
         case 1:
            // The Find SDK's server settings (server.settings.ServerSettings, out with the SDK graph).
            return this.module.settings;
         default:
            // Each call asks the Application again instead of caching the context.
            value = ((Application)this.module.source).getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(value, "application.applicationContext");
            return value;
      }
   }
}
