/*
 * Filters values as a Kotlin function in two modes chosen by kind: picking devices by id or
 * ownership, or rejecting pairs whose first value is listed.
 */
package app.devices2;

import com.samsung.android.app.find.core.model.device.DeviceModel;
import com.samsung.android.app.find.core.model.type.DeviceOwnerType;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceFilter implements kotlin.jvm.functions.Function1 {
   public final int kind;
   public final List allowedIds;

   public DeviceFilter(List ids, int kind) {
      this.kind = kind;
      this.allowedIds = ids;
   }

   @Override
   public final Object invoke(Object value) {
      switch(this.kind) {
      // Kind 0 keeps a device whose id is in allowedIds or whose owner type is ME; with null
      // allowedIds only ME devices pass, e.g. ids ["a"] and device "b" of another owner gives
      // false.
      case 0:
         DeviceModel device = (DeviceModel)value;
         Intrinsics.checkNotNullParameter(device, "it");
         List ids = this.allowedIds;
         boolean matches;
         if((ids == null || !ids.contains(device.getDeviceId())) && device.getOwnerType() != DeviceOwnerType.ME) {
            matches = false;
         } else {
            matches = true;
         }

         return matches;
      // Other kinds need a Pair and non-null allowedIds; Pair("a", x) with ids ["a"] gives false,
      // Pair("z", x) gives true.
      default:
         kotlin.Pair pair = (kotlin.Pair)value;
         Intrinsics.checkNotNullParameter(pair, "it");
         Object first = pair.getFirst();
         return this.allowedIds.contains(first) ^ true;
      }
   }
}
