/*
 * Holds a deviceId, a sender's user id, name and device name, a recipient user id, a creation
 * time, two int values and one boolean. The primary constructor null-checks the five String
 * fields. A second constructor takes a bit mask, substitutes defaults for id and the last four
 * values, and then delegates to the first. equals, hashCode and toString all cover the ten fields,
 * including startShared, which is the only field not declared final.
 */
package app.entity;

import app.pool.StringUtil;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ItemShareDataEntity {
   private final int id;
   private final String deviceId;
   private final String fromUserId;
   private final String fromUserName;
   private final String fromDeviceName;
   private final String toUserId;
   private final long createdTime;
   private final int locationShare;
   private final int notificationId;
   /**
    * This is the only field not declared final. Because equals and hashCode read its current
    * value, any change to it after the instance is placed in a hashed collection would leave the
    * instance filed under its old hash.
    */
   private boolean startShared;

   /**
    * The five String parameters must be non-null. The int and long values are stored without any
    * range check.
    */
   public ItemShareDataEntity(int id, String deviceId, String fromUserId, String fromUserName, String fromDeviceName, String toUserId, long createdTime, int locationShare, int notificationId, boolean startShared) {
      Intrinsics.checkNotNullParameter(deviceId, "deviceId");
      Intrinsics.checkNotNullParameter(fromUserId, "fromUserId");
      Intrinsics.checkNotNullParameter(fromUserName, "fromUserName");
      Intrinsics.checkNotNullParameter(fromDeviceName, "fromDeviceName");
      Intrinsics.checkNotNullParameter(toUserId, "toUserId");
      this.id = id;
      this.deviceId = deviceId;
      this.fromUserId = fromUserId;
      this.fromUserName = fromUserName;
      this.fromDeviceName = fromDeviceName;
      this.toUserId = toUserId;
      this.createdTime = createdTime;
      this.locationShare = locationShare;
      this.notificationId = notificationId;
      this.startShared = startShared;
   }

   // Default-argument constructor: each set bit in mask replaces the matching argument with its default.
   public ItemShareDataEntity(int id, String deviceId, String fromUserId, String fromUserName, String fromDeviceName, String toUserId, long createdTime, int locationShare, int notificationId, boolean startShared, int mask, DefaultConstructorMarker marker) {
      // Bits 1, 64, 128, 256 and 512 match parameter positions 0, 6, 7, 8 and 9. The bits for the
      // five strings are never tested, so those arguments are always forwarded and still
      // null-checked. For example, mask 129 (1 + 128) yields id 0 and locationShare -1, while
      // createdTime, notificationId and startShared keep the values passed.
      this(
         (mask & 1) != 0 ? 0 : id,
         deviceId,
         fromUserId,
         fromUserName,
         fromDeviceName,
         toUserId,
         (mask & 64) != 0 ? 0L : createdTime,
         (mask & 128) != 0 ? -1 : locationShare,
         (mask & 256) != 0 ? 0 : notificationId,
         (mask & 512) != 0 ? false : startShared
      );
   }

   public final int getId() {
      return this.id;
   }

   public final String getDeviceId() {
      return this.deviceId;
   }

   public final String getFromUserId() {
      return this.fromUserId;
   }

   public final String getFromUserName() {
      return this.fromUserName;
   }

   public final String getFromDeviceName() {
      return this.fromDeviceName;
   }

   public final String getToUserId() {
      return this.toUserId;
   }

   public final long getCreatedTime() {
      return this.createdTime;
   }

   public final int getLocationShare() {
      return this.locationShare;
   }

   public final int getNotificationId() {
      return this.notificationId;
   }

   public final boolean getStartShared() {
      return this.startShared;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ItemShareDataEntity)) {
         return false;
      } else {
         ItemShareDataEntity that = (ItemShareDataEntity)other;
         // Comparison follows declaration order and stops at the first mismatch. The five strings
         // go through Intrinsics.areEqual, which tolerates nulls on either side.
         if (this.id != that.id) {
            return false;
         } else if (!Intrinsics.areEqual(this.deviceId, that.deviceId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.fromUserId, that.fromUserId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.fromUserName, that.fromUserName)) {
            return false;
         } else if (!Intrinsics.areEqual(this.fromDeviceName, that.fromDeviceName)) {
            return false;
         } else if (!Intrinsics.areEqual(this.toUserId, that.toUserId)) {
            return false;
         } else if (this.createdTime != that.createdTime) {
            return false;
         } else if (this.locationShare != that.locationShare) {
            return false;
         } else if (this.notificationId != that.notificationId) {
            return false;
         } else {
            return this.startShared == that.startShared;
         }
      }
   }

   @Override
   public int hashCode() {
      // id, the five strings and createdTime are folded first. locationShare and then
      // notificationId are passed with the running value and 31 to StringUtil.combineHashInt.
      // Boolean.hashCode(startShared) is added last, so flipping only startShared from true to
      // false raises the hash by 6 (1237 - 1231).
      return Boolean.hashCode(this.startShared)
         + StringUtil.combineHashInt(
            this.notificationId,
            StringUtil.combineHashInt(
               this.locationShare,
               ((StringUtil.combineHashString(
                     StringUtil.combineHashString(
                        StringUtil.combineHashString(
                           StringUtil.combineHashString(
                              StringUtil.combineHashString(Integer.hashCode(this.id) * 31, 31, this.deviceId), 31, this.fromUserId
                           ),
                           31,
                           this.fromUserName
                        ),
                        31,
                        this.fromDeviceName
                     ),
                     31,
                     this.toUserId
                  )) + Long.hashCode(this.createdTime)) * 31,
               31
            ),
            31
         );
   }

   @Override
   public String toString() {
      // Names such as fromUserName are inserted unquoted and verbatim, and startShared shows its
      // value at the moment of the call.
      return "ItemShareDataEntity(id="
         + this.id
         + ", deviceId="
         + this.deviceId
         + ", fromUserId="
         + this.fromUserId
         + ", fromUserName="
         + this.fromUserName
         + ", fromDeviceName="
         + this.fromDeviceName
         + ", toUserId="
         + this.toUserId
         + ", createdTime="
         + this.createdTime
         + ", locationShare="
         + this.locationShare
         + ", notificationId="
         + this.notificationId
         + ", startShared="
         + this.startShared
         + ")";
   }
}
