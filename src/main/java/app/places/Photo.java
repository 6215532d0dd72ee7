/*
 * Holds one photo record: four strings, a width, a height and a list of classifications.
 * PhotoSerializer builds it through the bitmask constructor, which puts in "" for missing strings,
 * 0 for missing ints and an empty list for a missing list. Equality, hashing and text form use all
 * seven fields in declaration order. The static serializers array shares the lazily built list
 * serializer with PhotoSerializer.
 */
package app.places;

import app.pool.StringUtil;
import java.util.List;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;

@Serializable
public final class Photo {
   public static final PhotoCompanion Companion;
   public final String createdAt;
   public final String id;
   public final int height;
   public final String prefix;
   public final String suffix;
   /**
    * Read and written as a list of strings by the serializer in slot 6 of serializers; when absent
    * from the input it is EmptyList.
    */
   public final List classifications;
   /**
    * Has one slot per serialized element, seven in all, but only slot 6 is filled, because the
    * other elements use fixed built-in string and int serializers.
    */
   public static final Lazy[] serializers;
   public final int width;

   static {
      Companion = new PhotoCompanion();
      Lazy[] lazySerializers = new Lazy[]{null, null, null, null, null, null, null};
      // PUBLICATION mode lets threads that race on first access each build a serializer, but every
      // thread then gets the first value published.
      lazySerializers[6] = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new kotlinx.serialization.internal.ArrayListSerializer(kotlinx.serialization.internal.StringSerializer.INSTANCE));
      serializers = lazySerializers;
   }

   // Each bit of seen marks a field present in the decoded input; absent fields take their defaults
   public Photo(int seen, String id, String createdAt, String prefix, String suffix, int width, int height, List classifications) {
      // Bit values are id 1, createdAt 2, prefix 4, suffix 8, width 0x10, height 0x20 and
      // classifications 0x40; for example, seen = 0x30 gives empty strings and an empty list but
      // keeps the passed width and height.
      if ((seen & 1) == 0) {
         this.id = "";
      } else {
         this.id = id;
      }

      if ((seen & 2) == 0) {
         this.createdAt = "";
      } else {
         this.createdAt = createdAt;
      }

      if ((seen & 4) == 0) {
         this.prefix = "";
      } else {
         this.prefix = prefix;
      }

      if ((seen & 8) == 0) {
         this.suffix = "";
      } else {
         this.suffix = suffix;
      }

      if ((seen & 0x10) == 0) {
         this.width = 0;
      } else {
         this.width = width;
      }

      if ((seen & 0x20) == 0) {
         this.height = 0;
      } else {
         this.height = height;
      }

      // Returning early here keeps the final field classifications assigned exactly once on each
      // path.
      if ((seen & 0x40) == 0) {
         this.classifications = EmptyList.INSTANCE;
         return;
      }

      this.classifications = classifications;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Photo)) {
         return false;
      } else {
         var that = (Photo)other;
         // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so the lists
         // match when they hold equal elements in the same order.
         if (!Intrinsics.areEqual(this.id, that.id)) {
            return false;
         } else if (!Intrinsics.areEqual(this.createdAt, that.createdAt)) {
            return false;
         } else if (!Intrinsics.areEqual(this.prefix, that.prefix)) {
            return false;
         } else if (!Intrinsics.areEqual(this.suffix, that.suffix)) {
            return false;
         } else if (this.width != that.width) {
            return false;
         } else if (this.height != that.height) {
            return false;
         } else {
            return Intrinsics.areEqual(this.classifications, that.classifications);
         }
      }
   }

   @Override
   public final int hashCode() {
      // The hash starts from id's hash times 31, folds in createdAt, prefix, suffix, width and
      // height with multiplier 31, and then adds the list's hash.
      return this.classifications.hashCode() + StringUtil.combineHashInt(this.height, StringUtil.combineHashInt(this.width, StringUtil.combineHashString(StringUtil.combineHashString(StringUtil.combineHashString(
         this.id.hashCode() * 31, 31, this.createdAt
      ), 31, this.prefix), 31, this.suffix), 31), 31);
   }

   @Override
   public final String toString() {
      // The resulting text reads Photo(id=..., createdAt=..., ..., classifications=...), with the
      // list written by its own toString.
      StringBuilder builder = StringUtil.startFormat("Photo(id=", this.id,
         ", createdAt=", this.createdAt, ", prefix=");
      StringUtil.appendStringPair(builder, this.prefix, ", suffix=", this.suffix, ", width=");
      StringUtil.appendIntPair(builder, this.width, ", height=", this.height, ", classifications=");
      return builder.append(this.classifications).append(")").toString();
   }
}
