/*
 * Defers a single-int lifecycle notification to a ServiceCallback until run: type 0 calls
 * onServiceClosed, and every other type value, including negatives, calls onServiceStarted, both
 * with the stored value.
 */
package com.samsung.android.mcf.proximity.impl;

import com.samsung.android.mcf.proximity.api.ProximityServiceManager;

public final class IntCallbackRunnable
   implements Runnable {
   public final int type;
   public final ProximityServiceManager.ServiceCallback callback;
   public final int value;

   public IntCallbackRunnable(ProximityServiceManager.ServiceCallback callback, int value, int type) {
      this.type = type;
      this.callback = callback;
      this.value = value;
   }

   @Override
   public final void run() {
      switch (this.type) {
      default:
         this.callback.onServiceStarted(this.value);
         return;
      case 0:
         this.callback.onServiceClosed(this.value);
      }
   }
}
