/*
 * Immutable serializable pair of a numeric category id and its name with value-based equality;
 * absent values default to 0 and "".
 */
package app.places;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;

@Serializable
public final class Category {
   public static final CategoryCompanion Companion = new CategoryCompanion();
   public final int categoryId;
   public final String categoryName;

   // Bit 0 of seen marks the id as present, bit 1 the name; absent ones get their defaults.
   public Category(int seen, int categoryId, String categoryName) {
      super();
      // Reassigns the parameter rather than the field, so the single store below covers both
      // cases; for example, seen = 2 keeps the name but forces categoryId to 0.
      if ((seen & 1) == 0) {
         categoryId = 0;
      }

      this.categoryId = categoryId;
      if ((seen & 2) == 0) {
         this.categoryName = "";
      } else {
         this.categoryName = categoryName;
      }

   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Category)) {
         return false;
      } else {
         Category that = (Category)other;
         if (this.categoryId != that.categoryId) {
            return false;
         } else {
            return Intrinsics.areEqual(this.categoryName, that.categoryName);
         }
      }
   }

   public int hashCode() {
      // Computes id times 31 plus the name's hash, from the same two fields that equals compares.
      return this.categoryName.hashCode() + Integer.hashCode(this.categoryId) * 31;
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      // The labels are the serialized element names "id" and "name", not the field names.
      builder.append("Category(id=");
      builder.append(this.categoryId);
      builder.append(", name=");
      builder.append(this.categoryName);
      builder.append(')');
      return builder.toString();
   }
}
