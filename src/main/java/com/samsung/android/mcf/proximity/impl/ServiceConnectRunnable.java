/*
 * Wraps one of two service-connection steps as a Runnable. The constructor overload fixes the
 * type, so target, context and listener always match the casts in run(). The
 * ProximityAdapterImpl$1 overload sets type 0 and leads to handleServiceConnectedTask. The
 * ProximityAdapterImpl overload sets type 1, which reaches the default branch and
 * connectServiceTask.
 */
package com.samsung.android.mcf.proximity.impl;

import android.content.Context;

import com.samsung.android.mcf.proximity.api.ProximityAdapter;

public final class ServiceConnectRunnable
   implements Runnable {
   public final int type;
   public final Object target;
   public final Context context;
   public final ProximityAdapter.ServiceStateListener listener;

   public ServiceConnectRunnable(ProximityAdapterImpl$1 target, Context context, ProximityAdapter.ServiceStateListener listener) {
      this.type = 0;
      this.target = target;
      this.context = context;
      this.listener = listener;
   }

   public ServiceConnectRunnable(ProximityAdapterImpl target, Context context, ProximityAdapter.ServiceStateListener listener) {
      this.type = 1;
      this.target = target;
      this.listener = listener;
      this.context = context;
   }

   @Override
   public final void run() {
      // Type can only be 0 or 1 here, so the default branch handles type 1.
      switch (this.type) {
      default: {
         ProximityAdapterImpl adapter = (ProximityAdapterImpl)this.target;
         Context context = this.context;
         ProximityAdapter.ServiceStateListener listener = this.listener;
         ProximityAdapterImpl.connectServiceTask(adapter, context, listener);
         return;
      }
      case 0:
         ProximityAdapterImpl$1.handleServiceConnectedTask((ProximityAdapterImpl$1)this.target, this.context, this.listener);
      }
   }
}
