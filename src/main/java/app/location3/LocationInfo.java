/*
 * Value holder for a location: country code and name, latitude and longitude as strings, an
 * address and an update time. equals and hashCode cover all six fields. countryName is the one
 * field the constructor does not null-check, and both methods handle it being null. toString masks
 * the coordinates and address through DeviceIdMasker before printing them.
 */
package app.location3;

import kotlin.jvm.internal.Intrinsics;
import app.pool.StringUtil;
import app.util.DeviceIdMasker;


public final class LocationInfo {
   public final String address;
   public final String countryCode;
   public final String countryName;
   public final String latitude;
   public final String longitude;
   public final long updateTime;

   public LocationInfo(long updateTime, String countryCode, String latitude, String longitude, String address, String countryName) {
      // Each string except countryName is checked and throws on null.
      Intrinsics.checkNotNullParameter(countryCode, "countryCode");
      Intrinsics.checkNotNullParameter(latitude, "latitude");
      Intrinsics.checkNotNullParameter(longitude, "longitude");
      Intrinsics.checkNotNullParameter(address, "address");
      this.countryCode = countryCode;
      this.latitude = latitude;
      this.longitude = longitude;
      this.address = address;
      this.updateTime = updateTime;
      this.countryName = countryName;
   }

   // Bit 16 of the mask selects the default update time of 0.
   public LocationInfo(String countryCode, String latitude, String longitude, String address, long updateTime, int mask) {
      // For example, mask 16 with updateTime 500 stores 0. A mask without that bit keeps 500.
      // countryName is always the empty string here and is never null.
      this((mask & 16) != 0 ? 0L : updateTime, countryCode, latitude, longitude, address, "");
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof LocationInfo)) {
         return false;
      } else {
         LocationInfo info = (LocationInfo)other;
         if (!Intrinsics.areEqual(this.countryCode, info.countryCode)) {
            return false;
         } else if (!Intrinsics.areEqual(this.latitude, info.latitude)) {
            return false;
         } else if (!Intrinsics.areEqual(this.longitude, info.longitude)) {
            return false;
         } else if (!Intrinsics.areEqual(this.address, info.address)) {
            return false;
         } else if (this.updateTime != info.updateTime) {
            return false;
         } else {
            return Intrinsics.areEqual(this.countryName, info.countryName);
         }
      }
   }

   public int hashCode() {
      int countryHash = this.countryCode.hashCode();
      String name = this.countryName;
      // A null countryName hashes to 0, which matches equals, where areEqual treats two nulls as
      // equal.
      int nameHash;
      if (name == null) {
         nameHash = 0;
      } else {
         nameHash = name.hashCode();
      }

      // The running hash passes through StringUtil.combineHash for latitude, longitude and address
      // in turn. Long.hashCode of updateTime is added, and the sum is multiplied by 31 before
      // nameHash is added.
      return ((StringUtil.combineHash(StringUtil.combineHash(StringUtil.combineHash(countryHash * 31, 31, this.latitude), 31, this.longitude), 31, this.address)) + Long.hashCode(this.updateTime)) * 31 + nameHash;
   }

   public String toString() {
      // Only latitude, longitude and address go through the masker. countryCode, updateTime and
      // countryName are appended as stored, so a null countryName prints as null.
      String maskedLatitude = DeviceIdMasker.mask(this.latitude, false);
      String maskedLongitude = DeviceIdMasker.mask(this.longitude, false);
      String maskedAddress = DeviceIdMasker.mask(this.address, false);
      StringBuilder builder = new StringBuilder("countryCode: ").append(this.countryCode).append(", [").append(maskedLatitude).append(",");
      builder.append(maskedLongitude).append("], address: ").append(maskedAddress).append(", updateTime: ");
      return builder.append(this.updateTime).append(", countryName: ").append(this.countryName).toString();
   }
}
