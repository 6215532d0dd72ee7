/*
 * Holds a code and reason pair and, when run, passes them to one of five ServiceCallback methods
 * chosen by the type code: 0 is close failed, 1 is updateState, 2 is stopped, 3 is start failed,
 * and any other value is stop failed. All fields are final and set once in the constructor, so an
 * instance can be queued and run later without further setup.
 */
package com.samsung.android.mcf.proximity.impl;

import com.samsung.android.mcf.proximity.api.ProximityServiceManager;

public final class IntPairCallbackRunnable implements Runnable {
   public final int type;
   public final ProximityServiceManager.ServiceCallback callback;
   public final int code;
   public final int reason;

   public IntPairCallbackRunnable(ProximityServiceManager.ServiceCallback callback, int code, int reason, int type) {
      this.type = type;
      this.callback = callback;
      this.code = code;
      this.reason = reason;
   }

   @Override
   public final void run() {
      // An unknown type code is not rejected; it is reported through onServiceStopFailed.
      switch(this.type) {
      case 0: {
         int code = this.code;
         int reason = this.reason;
         this.callback.onServiceCloseFailed(code, reason);
         return;
      }
      case 1: {
         int code = this.code;
         int reason = this.reason;
         this.callback.updateState(code, reason);
         return;
      }
      case 2: {
         int code = this.code;
         int reason = this.reason;
         this.callback.onServiceStopped(code, reason);
         return;
      }
      case 3: {
         int code = this.code;
         int reason = this.reason;
         this.callback.onServiceStartFailed(code, reason);
         return;
      }
      default: {
         int code = this.code;
         int reason = this.reason;
         this.callback.onServiceStopFailed(code, reason);
      }
      }
   }
}
