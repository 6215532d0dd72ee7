/*
 * Holds a deviceId with an int id, two long values and five independent boolean flags, all final.
 * Only deviceId is null-checked, since every other field is primitive. equals compares the nine
 * fields in declaration order. hashCode folds them in that same order with a factor of 31 and adds
 * the last flag without that factor.
 */
package app.entity;

import app.pool.StringUtil;

import kotlin.jvm.internal.Intrinsics;

public final class ItemHistorySyncStatusEntity {
   private final int id;
   private final String deviceId;
   private final long date;
   private final long lastSyncTime;
   private final boolean completed;
   private final boolean checking;
   private final boolean syncing;
   private final boolean hasEncrypted;
   private final boolean hasHistory;

   /**
    * Nothing links the five flags to one another or to lastSyncTime, so any combination is
    * accepted as given, such as completed and syncing both true.
    */
   public ItemHistorySyncStatusEntity(int id, String deviceId, long date, long lastSyncTime, boolean completed, boolean checking, boolean syncing, boolean hasEncrypted, boolean hasHistory) {
      Intrinsics.checkNotNullParameter(deviceId, "deviceId");
      this.id = id;
      this.deviceId = deviceId;
      this.date = date;
      this.lastSyncTime = lastSyncTime;
      this.completed = completed;
      this.checking = checking;
      this.syncing = syncing;
      this.hasEncrypted = hasEncrypted;
      this.hasHistory = hasHistory;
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

   public final long getLastSyncTime() {
      return this.lastSyncTime;
   }

   public final boolean getCompleted() {
      return this.completed;
   }

   public final boolean getChecking() {
      return this.checking;
   }

   public final boolean getSyncing() {
      return this.syncing;
   }

   public final boolean getHasEncrypted() {
      return this.hasEncrypted;
   }

   public final boolean getHasHistory() {
      return this.hasHistory;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ItemHistorySyncStatusEntity)) {
         return false;
      } else {
         ItemHistorySyncStatusEntity that = (ItemHistorySyncStatusEntity)other;
         // The first field that differs, checked in declaration order, returns false. deviceId
         // goes through the null-tolerant Intrinsics.areEqual, and the other fields use == on
         // primitives.
         if (this.id != that.id) {
            return false;
         } else if (!Intrinsics.areEqual(this.deviceId, that.deviceId)) {
            return false;
         } else if (this.date != that.date) {
            return false;
         } else if (this.lastSyncTime != that.lastSyncTime) {
            return false;
         } else if (this.completed != that.completed) {
            return false;
         } else if (this.checking != that.checking) {
            return false;
         } else if (this.syncing != that.syncing) {
            return false;
         } else if (this.hasEncrypted != that.hasEncrypted) {
            return false;
         } else {
            return this.hasHistory == that.hasHistory;
         }
      }
   }

   @Override
   public int hashCode() {
      // id enters as id*31, and each long enters as Long.hashCode(x) = (int)(x ^ (x >>> 32)); for
      // example, date 5 contributes 5. Each flag contributes 1231 when true and 1237 when false.
      // hasHistory is added after the final multiplication, so flipping only hasHistory from true
      // to false raises the hash by exactly 6, even when the sum wraps.
      return Boolean.hashCode(this.hasHistory)
         + ((((((((((((StringUtil.combineHashString(Integer.hashCode(this.id) * 31, 31, this.deviceId)) + Long.hashCode(this.date)) * 31) + Long.hashCode(this.lastSyncTime)) * 31) + Boolean.hashCode(this.completed)) * 31) + Boolean.hashCode(this.checking)) * 31) + Boolean.hashCode(this.syncing)) * 31) + Boolean.hashCode(this.hasEncrypted)) * 31;
   }

   @Override
   public String toString() {
      // Values appear unquoted in declaration order, for example
      // "ItemHistorySyncStatusEntity(id=1, deviceId=" followed by the raw deviceId text.
      return "ItemHistorySyncStatusEntity(id="
         + this.id
         + ", deviceId="
         + this.deviceId
         + ", date="
         + this.date
         + ", lastSyncTime="
         + this.lastSyncTime
         + ", completed="
         + this.completed
         + ", checking="
         + this.checking
         + ", syncing="
         + this.syncing
         + ", hasEncrypted="
         + this.hasEncrypted
         + ", hasHistory="
         + this.hasHistory
         + ")";
   }
}
