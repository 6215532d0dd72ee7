/*
 * Holds a non-null userId, an int userOrder and a long updatedTime, all final. Equality covers all
 * three fields, and the hash adds Long.hashCode(updatedTime) last.
 */
package app.entity;

import app.pool.StringUtil;
import kotlin.jvm.internal.Intrinsics;

public final class ItemUserOrderEntity {
   private final String userId;
   private final int userOrder;
   private final long updatedTime;

   public ItemUserOrderEntity(String userId, int userOrder, long updatedTime) {
      Intrinsics.checkNotNullParameter(userId, "userId");
      this.userId = userId;
      this.userOrder = userOrder;
      this.updatedTime = updatedTime;
   }

   public final String getUserId() {
      return this.userId;
   }

   public final int getUserOrder() {
      return this.userOrder;
   }

   public final long getUpdatedTime() {
      return this.updatedTime;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ItemUserOrderEntity)) {
         return false;
      } else {
         ItemUserOrderEntity that = (ItemUserOrderEntity)other;
         if (!Intrinsics.areEqual(this.userId, that.userId)) {
            return false;
         } else if (this.userOrder != that.userOrder) {
            return false;
         } else {
            return this.updatedTime == that.updatedTime;
         }
      }
   }

   @Override
   public int hashCode() {
      // userId.hashCode() is called directly, which relies on the constructor's non-null check.
      // updatedTime is added last without a factor; for example, updatedTime 5 contributes
      // Long.hashCode(5) = 5 on top of the userId and userOrder part.
      return Long.hashCode(this.updatedTime) + StringUtil.combineHashInt(this.userOrder, this.userId.hashCode() * 31, 31);
   }

   @Override
   public String toString() {
      return "ItemUserOrderEntity(userId=" + this.userId + ", userOrder=" + this.userOrder + ", updatedTime=" + this.updatedTime + ")";
   }
}
