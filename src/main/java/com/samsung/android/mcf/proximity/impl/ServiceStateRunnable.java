/*
 * Defers a ServiceStateListener notification until run. Types 0 to 3 call ProximityAdapterImpl$1
 * notifiers, types 4 to 7 call ProximityAdapterImpl notifiers, and any other value calls
 * onServiceConnected on the listener directly. Only the listener is passed on, so each notifier
 * decides what to tell it.
 */
package com.samsung.android.mcf.proximity.impl;

import com.samsung.android.mcf.proximity.api.ProximityAdapter;

public final class ServiceStateRunnable
   implements Runnable {
   public final int type;
   public final ProximityAdapter.ServiceStateListener listener;

   public ServiceStateRunnable(ProximityAdapter.ServiceStateListener listener, int type) {
      this.type = type;
      this.listener = listener;
   }

   @Override
   public final void run() {
      int type = this.type;
      ProximityAdapter.ServiceStateListener listener = this.listener;
      switch (type) {
         // Although it comes first in the source, this branch handles only values outside 0 to 7,
         // such as 8 or -1.
         default: {
            listener.onServiceConnected();
            return;
         }
         case 0: {
            ProximityAdapterImpl$1.notifyServiceDisconnected(listener);
            return;
         }
         case 1: {
            ProximityAdapterImpl$1.notifyBindingDied(listener);
            return;
         }
         case 2: {
            ProximityAdapterImpl$1.notifyNullBinding(listener);
            return;
         }
         case 3: {
            ProximityAdapterImpl$1.notifyServiceConnectFailed(listener);
            return;
         }
         case 4: {
            // Types 0 and 4 both report a disconnect, but through static methods of different
            // classes.
            ProximityAdapterImpl.notifyServiceDisconnected(listener);
            return;
         }
         case 5: {
            ProximityAdapterImpl.notifyServiceBindFailed(listener);
            return;
         }
         case 6: {
            ProximityAdapterImpl.notifyServiceNotSupported(listener);
            return;
         }
         case 7: {
            ProximityAdapterImpl.notifyServiceUnavailable(listener);
            return;
         }
      }
   }
}
