/*
 * Dagger factory that builds a fresh object on every get, with no caching: kind 0 a
 * CoroutineDispatchers, kind 1 an EmptyHolder, any other kind a TimedSignalHolder.
 */
package app.di2;

import app.find.nearby.TimedSignalHolder;
import app.holder.EmptyHolder;

import dispatch.CoroutineDispatchers;

import dagger.internal.Factory;

public final class DefaultModuleFactory implements Factory {
   public final int kind;

   public DefaultModuleFactory() {
      this.kind = 1;
   }

   /**
    * The module argument is ignored and only kind matters; the no-argument constructor fixes kind
    * 1.
    */
   public DefaultModuleFactory(Object module, int kind) {
      this.kind = kind;
   }

   @Override
   public final Object get() {
      Object instance;
      switch (this.kind) {
         case 0:
            instance = new CoroutineDispatchers();
            break;
         case 1:
            instance = new EmptyHolder();
            break;
         default:
            instance = new TimedSignalHolder();
      }

      return instance;
   }
}
