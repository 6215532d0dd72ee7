/*
 * Delivers a service-level result, with no device id, to a ServiceCallback when run. Type 0 goes
 * to onPositioningResult, 1 to onGeofencingResult, 2 to onRangingResult, and any other value to
 * onRangingCapabilities, each with the stored code. The untyped result is cast in run(), so a
 * result whose class does not match its type fails with ClassCastException only when the runnable
 * executes.
 */
package com.samsung.android.mcf.proximity.impl;

import com.samsung.android.mcf.proximity.api.ProximityGeofencingResult;
import com.samsung.android.mcf.proximity.api.ProximityPositioningResult;
import com.samsung.android.mcf.proximity.api.ProximityRangingCapabilities;
import com.samsung.android.mcf.proximity.api.ProximityRangingResult;
import com.samsung.android.mcf.proximity.api.ProximityServiceManager;

public final class ServiceResultRunnable implements Runnable {
   public final int type;
   public final ProximityServiceManager.ServiceCallback callback;
   public final int code;
   public final Object result;

   public ServiceResultRunnable(ProximityServiceManager.ServiceCallback callback, int code, Object result, int type) {
      this.type = type;
      this.callback = callback;
      this.code = code;
      this.result = result;
   }

   @Override
   public final void run() {
      // The numbering differs from DeviceResultRunnable, where 0 means ranging and positioning is
      // the default, so type codes cannot be reused between the two classes.
      switch(this.type) {
      case 0: {
         ProximityPositioningResult positioningResult = (ProximityPositioningResult)this.result;
         this.callback.onPositioningResult(this.code, positioningResult);
         return;
      }
      case 1: {
         ProximityGeofencingResult geofencingResult = (ProximityGeofencingResult)this.result;
         this.callback.onGeofencingResult(this.code, geofencingResult);
         return;
      }
      case 2: {
         ProximityRangingResult rangingResult = (ProximityRangingResult)this.result;
         this.callback.onRangingResult(this.code, rangingResult);
         return;
      }
      default: {
         ProximityRangingCapabilities capabilities = (ProximityRangingCapabilities)this.result;
         this.callback.onRangingCapabilities(this.code, capabilities);
      }
      }
   }
}
