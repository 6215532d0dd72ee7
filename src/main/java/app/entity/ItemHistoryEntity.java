/*
 * Holds one record tied to a deviceId: an int id, three long values, an int count, eight
 * coordinate strings, a cc and an address string, and three flags, all fixed at construction. The
 * constructor rejects null for every String argument before assigning anything, so each String
 * getter returns a non-null value. equals compares all nineteen fields in declaration order.
 * hashCode folds the same fields, in the same order, into one int, so two instances that differ in
 * any field compare unequal. toString prints them in that order too.
 */
package app.entity;

import app.pool.StringUtil;

import kotlin.jvm.internal.Intrinsics;

/**
 * Declared final, so no subclass can widen the instanceof test in equals. There are no setters, so
 * an instance's state never changes after construction.
 */
public final class ItemHistoryEntity {
   private final int id;
   private final String deviceId;
   private final long date;
   private final long start;
   private final long end;
   private final int count;
   /**
    * Coordinates are kept as the exact strings passed in, not as parsed numbers, so equals treats
    * "1.0" and "1.00" as different values.
    */
   private final String sumLatitude;
   private final String sumLongitude;
   private final String latitude;
   private final String longitude;
   private final String baseLatitude;
   private final String baseLongitude;
   private final String lastLatitude;
   private final String lastLongitude;
   /**
    * The three flags are primitives, so they need no null check and cannot be absent.
    */
   private final boolean dirty;
   private final String cc;
   private final String address;
   private final boolean addressFailed;
   private final boolean hasConnectedInfo;

   /**
    * The int and long arguments are stored without any range check, so for example end may be
    * smaller than start and count may be negative.
    */
   public ItemHistoryEntity(int id, String deviceId, long date, long start, long end, int count, String sumLatitude, String sumLongitude, String latitude, String longitude, String baseLatitude, String baseLongitude, String lastLatitude, String lastLongitude, boolean dirty, String cc, String address, boolean addressFailed, boolean hasConnectedInfo) {
      // Checks run in parameter order and before any assignment. A call with several null strings
      // fails on the first of them, naming deviceId if it is among them, and no partly filled
      // instance is returned.
      Intrinsics.checkNotNullParameter(deviceId, "deviceId");
      Intrinsics.checkNotNullParameter(sumLatitude, "sumLatitude");
      Intrinsics.checkNotNullParameter(sumLongitude, "sumLongitude");
      Intrinsics.checkNotNullParameter(latitude, "latitude");
      Intrinsics.checkNotNullParameter(longitude, "longitude");
      Intrinsics.checkNotNullParameter(baseLatitude, "baseLatitude");
      Intrinsics.checkNotNullParameter(baseLongitude, "baseLongitude");
      Intrinsics.checkNotNullParameter(lastLatitude, "lastLatitude");
      Intrinsics.checkNotNullParameter(lastLongitude, "lastLongitude");
      Intrinsics.checkNotNullParameter(cc, "cc");
      Intrinsics.checkNotNullParameter(address, "address");
      this.id = id;
      this.deviceId = deviceId;
      this.date = date;
      this.start = start;
      this.end = end;
      this.count = count;
      this.sumLatitude = sumLatitude;
      this.sumLongitude = sumLongitude;
      this.latitude = latitude;
      this.longitude = longitude;
      this.baseLatitude = baseLatitude;
      this.baseLongitude = baseLongitude;
      this.lastLatitude = lastLatitude;
      this.lastLongitude = lastLongitude;
      this.dirty = dirty;
      this.cc = cc;
      this.address = address;
      this.addressFailed = addressFailed;
      this.hasConnectedInfo = hasConnectedInfo;
   }

   public final int getId() {
      return this.id;
   }

   public final String getDeviceId() {
      return this.deviceId;
   }

   public final long getDate() {
      return this.date;
   }

   public final long getStart() {
      return this.start;
   }

   public final long getEnd() {
      return this.end;
   }

   public final int getCount() {
      return this.count;
   }

   public final String getSumLatitude() {
      return this.sumLatitude;
   }

   public final String getSumLongitude() {
      return this.sumLongitude;
   }

   public final String getLatitude() {
      return this.latitude;
   }

   public final String getLongitude() {
      return this.longitude;
   }

   public final String getBaseLatitude() {
      return this.baseLatitude;
   }

   public final String getBaseLongitude() {
      return this.baseLongitude;
   }

   public final String getLastLatitude() {
      return this.lastLatitude;
   }

   public final String getLastLongitude() {
      return this.lastLongitude;
   }

   public final boolean getDirty() {
      return this.dirty;
   }

   public final String getCc() {
      return this.cc;
   }

   public final String getAddress() {
      return this.address;
   }

   public final boolean getAddressFailed() {
      return this.addressFailed;
   }

   public final boolean getHasConnectedInfo() {
      return this.hasConnectedInfo;
   }

   @Override
   public boolean equals(Object other) {
      // This identity shortcut lets an instance equal itself without comparing all nineteen
      // fields.
      if (this == other) {
         return true;
      } else if (!(other instanceof ItemHistoryEntity)) {
         return false;
      } else {
         // The cast cannot fail here, because the instanceof test above has already turned away
         // null and every other type.
         ItemHistoryEntity that = (ItemHistoryEntity)other;
         // Fields are compared one at a time in declaration order, and the first difference
         // returns false. Strings go through Intrinsics.areEqual, which treats two nulls as equal
         // and otherwise calls equals.
         if (this.id != that.id) {
            return false;
         } else if (!Intrinsics.areEqual(this.deviceId, that.deviceId)) {
            return false;
         } else if (this.date != that.date) {
            return false;
         } else if (this.start != that.start) {
            return false;
         } else if (this.end != that.end) {
            return false;
         } else if (this.count != that.count) {
            return false;
         } else if (!Intrinsics.areEqual(this.sumLatitude, that.sumLatitude)) {
            return false;
         } else if (!Intrinsics.areEqual(this.sumLongitude, that.sumLongitude)) {
            return false;
         } else if (!Intrinsics.areEqual(this.latitude, that.latitude)) {
            return false;
         } else if (!Intrinsics.areEqual(this.longitude, that.longitude)) {
            return false;
         } else if (!Intrinsics.areEqual(this.baseLatitude, that.baseLatitude)) {
            return false;
         } else if (!Intrinsics.areEqual(this.baseLongitude, that.baseLongitude)) {
            return false;
         } else if (!Intrinsics.areEqual(this.lastLatitude, that.lastLatitude)) {
            return false;
         } else if (!Intrinsics.areEqual(this.lastLongitude, that.lastLongitude)) {
            return false;
         } else if (this.dirty != that.dirty) {
            return false;
         } else if (!Intrinsics.areEqual(this.cc, that.cc)) {
            return false;
         } else if (!Intrinsics.areEqual(this.address, that.address)) {
            return false;
         } else if (this.addressFailed != that.addressFailed) {
            return false;
         } else {
            // This is reached only when the eighteen earlier fields all match, so hasConnectedInfo
            // alone decides the result.
            return this.hasConnectedInfo == that.hasConnectedInfo;
         }
      }
   }

   @Override
   public int hashCode() {
      // The result starts from id times 31. Each long or boolean field is added as Long.hashCode
      // or Boolean.hashCode, and the running total is then multiplied by 31. Count and the strings
      // are instead passed with the running total and 31 to StringUtil helpers.
      // Boolean.hashCode(hasConnectedInfo) is added last without the factor, so flipping only that
      // flag from true to false raises the hash by 6 (1237 - 1231). int arithmetic wraps silently
      // on overflow, and reordering any step changes the result for the same data.
      return Boolean.hashCode(this.hasConnectedInfo)
         + ((StringUtil.combineHashString(
               StringUtil.combineHashString(
                  ((StringUtil.combineHashString(
                        StringUtil.combineHashString(
                           StringUtil.combineHashString(
                              StringUtil.combineHashString(
                                 StringUtil.combineHashString(
                                    StringUtil.combineHashString(
                                       StringUtil.combineHashString(
                                          StringUtil.combineHashString(
                                             StringUtil.combineHashInt(
                                                this.count,
                                                ((((((StringUtil.combineHashString(Integer.hashCode(this.id) * 31, 31, this.deviceId)) + Long.hashCode(this.date)) * 31) + Long.hashCode(this.start)) * 31) + Long.hashCode(this.end)) * 31,
                                                31
                                             ),
                                             31,
                                             this.sumLatitude
                                          ),
                                          31,
                                          this.sumLongitude
                                       ),
                                       31,
                                       this.latitude
                                    ),
                                    31,
                                    this.longitude
                                 ),
                                 31,
                                 this.baseLatitude
                              ),
                              31,
                              this.baseLongitude
                           ),
                           31,
                           this.lastLatitude
                        ),
                        31,
                        this.lastLongitude
                     )) + Boolean.hashCode(this.dirty)) * 31,
                  31,
                  this.cc
               ),
               31,
               this.address
            )) + Boolean.hashCode(this.addressFailed)) * 31;
   }

   @Override
   public String toString() {
      // Every field appears as name=value in declaration order, with strings inserted unquoted. An
      // address containing ", " therefore makes the text ambiguous to split back into fields. For
      // example, id 3 starts the text with ItemHistoryEntity(id=3, deviceId=.
      return "ItemHistoryEntity(id="
         + this.id
         + ", deviceId="
         + this.deviceId
         + ", date="
         + this.date
         + ", start="
         + this.start
         + ", end="
         + this.end
         + ", count="
         + this.count
         + ", sumLatitude="
         + this.sumLatitude
         + ", sumLongitude="
         + this.sumLongitude
         + ", latitude="
         + this.latitude
         + ", longitude="
         + this.longitude
         + ", baseLatitude="
         + this.baseLatitude
         + ", baseLongitude="
         + this.baseLongitude
         + ", lastLatitude="
         + this.lastLatitude
         + ", lastLongitude="
         + this.lastLongitude
         + ", dirty="
         + this.dirty
         + ", cc="
         + this.cc
         + ", address="
         + this.address
         + ", addressFailed="
         + this.addressFailed
         + ", hasConnectedInfo="
         + this.hasConnectedInfo
         + ")";
   }
}
