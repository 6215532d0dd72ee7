/*
 * Holds a non-null hashId and parentId, an int isLbaEnabled and a list of strings, with equality
 * and hashing over all four fields. The list reference passed to the constructor is stored and
 * returned by getSafePlaces as it is. Whoever holds that list can therefore change the contents
 * that equals and hashCode later read.
 */
package app.entity;

import app.pool.StringUtil;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class LbaDeviceEntity {
   private final String hashId;
   private final String parentId;
   /**
    * This is an int rather than a boolean, and no range check is applied, so equals tells apart
    * every distinct value; 1 and 2, for example, compare unequal.
    */
   private final int isLbaEnabled;
   private final List<String> safePlaces;

   public LbaDeviceEntity(String hashId, String parentId, int isLbaEnabled, List<String> safePlaces) {
      Intrinsics.checkNotNullParameter(hashId, "hashId");
      Intrinsics.checkNotNullParameter(parentId, "parentId");
      Intrinsics.checkNotNullParameter(safePlaces, "safePlaces");
      this.hashId = hashId;
      this.parentId = parentId;
      this.isLbaEnabled = isLbaEnabled;
      this.safePlaces = safePlaces;
   }

   public final String getHashId() {
      return this.hashId;
   }

   public final String getParentId() {
      return this.parentId;
   }

   public final int isLbaEnabled() {
      return this.isLbaEnabled;
   }

   public final List<String> getSafePlaces() {
      return this.safePlaces;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof LbaDeviceEntity)) {
         return false;
      } else {
         LbaDeviceEntity that = (LbaDeviceEntity)other;
         if (!Intrinsics.areEqual(this.hashId, that.hashId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.parentId, that.parentId)) {
            return false;
         } else if (this.isLbaEnabled != that.isLbaEnabled) {
            // List equality compares elements in order, so the same places listed in a different
            // order make two instances unequal.
            return false;
         } else if (!Intrinsics.areEqual(this.safePlaces, that.safePlaces)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public int hashCode() {
      // safePlaces.hashCode() is added last without the factor 31. This comes after hashId and
      // parentId are combined and isLbaEnabled is folded in through StringUtil.combineHashInt.
      return this.safePlaces.hashCode() + StringUtil.combineHashInt(this.isLbaEnabled, StringUtil.combineHashString(this.hashId.hashCode() * 31, 31, this.parentId), 31);
   }

   @Override
   public String toString() {
      return "LbaDeviceEntity(hashId="
         + this.hashId
         + ", parentId="
         + this.parentId
         + ", isLbaEnabled="
         + this.isLbaEnabled
         + ", safePlaces="
         + this.safePlaces
         + ")";
   }
}
