/*
 * Immutable UI state for one geofenced place: its id, geofence model, address text, and flags for
 * checked, blockable and set-by-me. copy builds a new item in which only the address and the
 * checked flag can differ. equals and hashCode cover all six fields, so any change yields an item
 * that is not equal to the old one.
 */
package app.geofencing;

import app.pool.StringUtil;


import com.samsung.android.app.find.core.model.geofence.GeofenceModel;

public final class PlaceItem {

   public final String placeId;
   public final GeofenceModel geofenceModel;
   public final String address;
   public final boolean isChecked;
   public final boolean canBlock;
   public final boolean isSetByMe;

   public PlaceItem(String placeId, GeofenceModel geofenceModel, String address, boolean isChecked, boolean canBlock, boolean isSetByMe) {
      // Only placeId is checked for null here.
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(placeId, "placeId");
      this.placeId = placeId;
      this.geofenceModel = geofenceModel;
      this.address = address;
      this.isChecked = isChecked;
      this.canBlock = canBlock;
      this.isSetByMe = isSetByMe;
   }

   // Bit 4 keeps the current address, bit 8 keeps the current checked state.
   public static PlaceItem copy(PlaceItem item, String variant, boolean checked, int mask) {
      String placeId = item.placeId;
      GeofenceModel geofenceModel = item.geofenceModel;
      // Example: mask 4 with variant "x" ignores "x" and keeps the current address, while the
      // checked argument is used as given. Mask 12 returns an item equal to the original.
      if ((mask & 4) != 0) {
         variant = item.address;
      }

      if ((mask & 8) != 0) {
         checked = item.isChecked;
      }

      boolean canBlock = item.canBlock;
      boolean isSetByMe = item.isSetByMe;
      // The address is null-checked after the mask is applied, so a null variant is accepted only
      // when bit 4 replaces it with a non-null current address.
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(placeId, "placeId");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(variant, "address");
      return new PlaceItem(placeId, geofenceModel, variant, checked, canBlock, isSetByMe);
   }

   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PlaceItem)) {
         return false;
      } else {
         PlaceItem item = (PlaceItem) other;
         // Fields are compared in declaration order, and the first difference returns false.
         if (!kotlin.jvm.internal.Intrinsics.areEqual(this.placeId, item.placeId)) {
            return false;
         } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.geofenceModel, item.geofenceModel)) {
            return false;
         } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.address, item.address)) {
            return false;
         } else if (this.isChecked != item.isChecked) {
            return false;
         } else if (this.canBlock != item.canBlock) {
            return false;
         } else {
            return this.isSetByMe == item.isSetByMe;
         }
      }
   }

   public final int hashCode() {
      int placeHash = this.placeId.hashCode() * 31;
      // Each field is folded in with multiplier 31 in declaration order, with the address passing
      // through StringUtil.combineHashString. The hash therefore draws on the same fields that
      // equals compares.
      int hash = ((((StringUtil.combineHashString((this.geofenceModel.hashCode() + placeHash) * 31, 31, this.address)) + Boolean.hashCode(this.isChecked)) * 31) + Boolean.hashCode(this.canBlock)) * 31;
      return Boolean.hashCode(this.isSetByMe) + hash;
   }

   public final String toString() {
      return "GeofencingListUiState(placeId=" + this.placeId + ", geofenceModel=" + this.geofenceModel + ", address=" + this.address + ", isChecked=" + this.isChecked + ", canBlock=" + this.canBlock + ", isSetByMe=" + this.isSetByMe + ")";
   }
}
