/*
 * Carries one per-device result and hands it to a ServiceCallback when run, so the delivery can be
 * queued as a Runnable. The type code picks the callback: 0 is ranging, 1 is geofencing, and any
 * other value is positioning. The untyped result is cast to the matching result class inside
 * run(), so a result that does not match its type throws ClassCastException only when the runnable
 * executes, not at construction.
 */
package com.samsung.android.mcf.proximity.impl;

import com.samsung.android.mcf.proximity.api.ProximityGeofencingResult;
import com.samsung.android.mcf.proximity.api.ProximityPositioningResult;
import com.samsung.android.mcf.proximity.api.ProximityRangingResult;
import com.samsung.android.mcf.proximity.api.ProximityServiceManager;

public final class DeviceResultRunnable implements Runnable {
   /**
    * Picks the callback in run(); every value other than 0 and 1, including negatives, goes to
    * onPositioningResult.
    */
   public final int type;
   public final ProximityServiceManager.ServiceCallback callback;
   public final int code;
   public final Object result;
   public final String deviceId;

   public DeviceResultRunnable(ProximityServiceManager.ServiceCallback callback, int code, Object result, String deviceId, int type) {
      this.type = type;
      this.callback = callback;
      this.code = code;
      this.result = result;
      this.deviceId = deviceId;
   }

   @Override
   public final void run() {
      switch(this.type) {
      case 0: {
         ProximityRangingResult rangingResult = (ProximityRangingResult)this.result;
         String deviceId = this.deviceId;
         this.callback.onRangingResult(this.code, rangingResult, deviceId);
         return;
      }
      case 1: {
         ProximityGeofencingResult geofencingResult = (ProximityGeofencingResult)this.result;
         String deviceId = this.deviceId;
         this.callback.onGeofencingResult(this.code, geofencingResult, deviceId);
         return;
      }
      default: {
         ProximityPositioningResult positioningResult = (ProximityPositioningResult)this.result;
         String deviceId = this.deviceId;
         this.callback.onPositioningResult(this.code, positioningResult, deviceId);
      }
      }
   }
}
