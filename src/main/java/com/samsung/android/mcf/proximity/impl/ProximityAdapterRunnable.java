/*
 * Defers one adapter task to run later. Type 0 binds the service and type 1 unbinds it, each
 * through a static ProximityAdapterImpl task given a Context. Any other type calls
 * handleServiceDisconnectedTask on ProximityAdapterImpl$1 with a listener. target and argument are
 * untyped and cast in run(), so the caller must pair them correctly with the type.
 */
package com.samsung.android.mcf.proximity.impl;

import android.content.Context;

import com.samsung.android.mcf.proximity.api.ProximityAdapter;

public final class ProximityAdapterRunnable implements Runnable {
   public final int type;
   public final Object target;
   public final Object argument;

   public ProximityAdapterRunnable(int type, Object target, Object argument) {
      this.type = type;
      this.target = target;
      this.argument = argument;
   }

   @Override
   public final void run() {
      switch(this.type) {
      case 0:
         ProximityAdapterImpl.bindServiceTask((ProximityAdapterImpl)this.target, (Context)this.argument);
         return;
      case 1:
         ProximityAdapterImpl.unbindServiceTask((ProximityAdapterImpl)this.target, (Context)this.argument);
         return;
      default:
         ProximityAdapterImpl$1.handleServiceDisconnectedTask((ProximityAdapterImpl$1)this.target, (ProximityAdapter.ServiceStateListener)this.argument);
      }
   }
}
