/*
 * Models one place returned by a search as an immutable serializable record of 39 properties:
 * identifiers, category and chain lists, location data, contact strings, ratings and scores.
 * Construction takes a two-word presence mask. The two identifiers must be present, or a
 * MissingFieldException lists the absent element names. Every other property falls back to an
 * empty list, "", zero, false or null. equals, hashCode and toString walk the properties in
 * declaration order, and the static childSerializers table supplies element serializers for the
 * list-typed properties by element index.
 */
package app.places;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.descriptors.SerialDescriptor;
import app.pool.StringUtil;

@Serializable
public final class PlaceResult {
   /**
    * Single static companion instance, created when the class is first initialized.
    */
   public static final PlaceResultCompanion Companion = new PlaceResultCompanion();
   /**
    * One slot per element index, 39 in all, numbered like the presence bits. Only the list-valued
    * elements at indices 2, 3, 19, 26, 27 and 28 hold a serializer; every other slot is null.
    */
   public static final kotlin.Lazy[] childSerializers;
   public final String placeId;
   public final String fsqId;
   /**
    * Raw List; slot 2 of childSerializers pairs this element with a list serializer over
    * CategorySerializer.
    */
   public final List categories;
   public final List chains;
   /**
    * distance, rating and popularity default to 0.0 when absent and are compared with
    * Double.compare in equals.
    */
   public final double distance;
   public final Geocodes geocodes;
   public final String link;
   public final Location location;
   public final String name;
   public final RelatedPlaces relatedPlaces;
   public final String timezone;
   public final String description;
   public final String tel;
   public final String fax;
   public final String email;
   public final String website;
   public final SocialMedia socialMedia;
   /**
    * Defaults to false when absent.
    */
   public final boolean verified;
   public final Hours hours;
   public final List hoursPopular;
   public final double rating;
   public final Stats stats;
   public final double popularity;
   public final int price;
   public final String menu;
   public final String dateClosed;
   public final List photos;
   public final List tips;
   public final List tastes;
   public final Features features;
   /**
    * score and the other int properties default to 0 when absent.
    */
   public final int score;
   public final int nzRating;
   public final int nzPopularity;
   public final int dateRefreshedDiff;
   public final String dateRefreshed;
   public final int provenanceRating;
   public final String closedBucket;
   public final String venueRealityBucket;
   public final int textScore;

   // seen0 and seen1 hold one presence bit per property; id and fsqId (the two lowest bits) are required.
   public PlaceResult(int seen0, int seen1, String placeId, String fsqId, List categories, List chains, double distance, Geocodes geocodes, String link, Location location, String name, RelatedPlaces relatedPlaces, String timezone, String description, String tel, String fax, String email, String website, SocialMedia socialMedia, boolean verified, Hours hours, List hoursPopular, double rating, Stats stats, double popularity, int price, String menu, String dateClosed, List photos, List tips, List tastes, Features features, int score, int nzRating, int nzPopularity, int dateRefreshedDiff, String dateRefreshed, int provenanceRating, String closedBucket, String venueRealityBucket, int textScore) {
      // 3 covers bits 0 and 1, and both must be set. Example: seen0 = 1 gives missing = 3 & ~1 =
      // 2, so only element index 1 is named in the exception.
      if ((seen0 & 3) != 3) {
         int[] seenMasks = new int[]{seen0, seen1};
         // Required masks are paired with the seen masks word by word; no property in seen1 is
         // required, hence 0.
         int[] requiredMasks = new int[]{3, 0};
         // The descriptor is used only to turn missing bit positions into element names and to
         // supply the serial name.
         SerialDescriptor descriptor = PlaceResultSerializer.INSTANCE.getDescriptor();
         Intrinsics.checkNotNullParameter(descriptor, "descriptor");
         ArrayList missingFields = new ArrayList();

         // Scans each word bit by bit, mapping word w and bit b to element index w * 32 + b, and
         // collects the name of every required element whose bit is clear.
         for(int word = 0; word < 2; ++word) {
            int missing = requiredMasks[word] & ~seenMasks[word];
            if (missing != 0) {
               for(int bit = 0; bit < 32; ++bit) {
                  if ((missing & 1) != 0) {
                     missingFields.add(descriptor.getElementName(word * 32 + bit));
                  }

                  // Unsigned shift brings the next bit into position 0 for the following check.
                  missing >>>= 1;
               }
            }
         }

         // Construction never completes without both identifiers; the exception carries the
         // collected names and the descriptor's serial name.
         throw new MissingFieldException(missingFields, descriptor.getSerialName());
      } else {
         // The identifiers are stored as passed, with no default applied.
         this.placeId = placeId;
         this.fsqId = fsqId;
         // One read-only empty list singleton is shared by every absent list property, so callers
         // can't add to those lists.
         EmptyList emptyList = EmptyList.INSTANCE;
         // From here on, each bit of seen0 from bit 2 (value 4) upward guards the property at that
         // element index. Lists default to empty, strings to "", numbers to zero, verified to
         // false and nested objects to null.
         if ((seen0 & 4) == 0) {
            this.categories = emptyList;
         } else {
            this.categories = categories;
         }

         if ((seen0 & 8) == 0) {
            this.chains = emptyList;
         } else {
            this.chains = chains;
         }

         if ((seen0 & 16) == 0) {
            this.distance = 0.0D;
         } else {
            this.distance = distance;
         }

         if ((seen0 & 32) == 0) {
            this.geocodes = null;
         } else {
            this.geocodes = geocodes;
         }

         if ((seen0 & 64) == 0) {
            this.link = "";
         } else {
            this.link = link;
         }

         if ((seen0 & 128) == 0) {
            this.location = null;
         } else {
            this.location = location;
         }

         if ((seen0 & 256) == 0) {
            this.name = "";
         } else {
            this.name = name;
         }

         if ((seen0 & 512) == 0) {
            this.relatedPlaces = null;
         } else {
            this.relatedPlaces = relatedPlaces;
         }

         if ((seen0 & 1024) == 0) {
            this.timezone = "";
         } else {
            this.timezone = timezone;
         }

         if ((seen0 & 2048) == 0) {
            this.description = "";
         } else {
            this.description = description;
         }

         if ((seen0 & 0x1000) == 0) {
            this.tel = "";
         } else {
            this.tel = tel;
         }

         if ((seen0 & 0x2000) == 0) {
            this.fax = "";
         } else {
            this.fax = fax;
         }

         if ((seen0 & 0x4000) == 0) {
            this.email = "";
         } else {
            this.email = email;
         }

         if ((seen0 & 0x8000) == 0) {
            this.website = "";
         } else {
            this.website = website;
         }

         if ((seen0 & 0x10000) == 0) {
            this.socialMedia = null;
         } else {
            this.socialMedia = socialMedia;
         }

         // 131072 is 2^17, element 17, verified.
         if ((seen0 & 131072) == 0) {
            this.verified = false;
         } else {
            this.verified = verified;
         }

         if ((seen0 & 262144) == 0) {
            this.hours = null;
         } else {
            this.hours = hours;
         }

         if ((seen0 & 524288) == 0) {
            this.hoursPopular = emptyList;
         } else {
            this.hoursPopular = hoursPopular;
         }

         if ((seen0 & 1048576) == 0) {
            this.rating = 0.0D;
         } else {
            this.rating = rating;
         }

         if ((seen0 & 2097152) == 0) {
            this.stats = null;
         } else {
            this.stats = stats;
         }

         if ((seen0 & 4194304) == 0) {
            this.popularity = 0.0D;
         } else {
            this.popularity = popularity;
         }

         if ((seen0 & 8388608) == 0) {
            this.price = 0;
         } else {
            this.price = price;
         }

         if ((seen0 & 16777216) == 0) {
            this.menu = "";
         } else {
            this.menu = menu;
         }

         if ((seen0 & 33554432) == 0) {
            this.dateClosed = "";
         } else {
            this.dateClosed = dateClosed;
         }

         if ((seen0 & 67108864) == 0) {
            this.photos = emptyList;
         } else {
            this.photos = photos;
         }

         if ((134217728 & seen0) == 0) {
            this.tips = emptyList;
         } else {
            this.tips = tips;
         }

         if ((268435456 & seen0) == 0) {
            this.tastes = emptyList;
         } else {
            this.tastes = tastes;
         }

         if ((seen0 & 536870912) == 0) {
            this.features = null;
         } else {
            this.features = features;
         }

         if ((1073741824 & seen0) == 0) {
            this.score = 0;
         } else {
            this.score = score;
         }

         // -2147483648 is 0x80000000, bit 31 and the last bit of the first word, which marks
         // element 31, nzRating.
         if ((seen0 & -2147483648) == 0) {
            this.nzRating = 0;
         } else {
            this.nzRating = nzRating;
         }

         // Elements 32 to 38 continue in seen1: bit b here is element 32 + b, so nzPopularity is
         // bit 0 and textScore is bit 6. Higher bits of seen1 are ignored.
         if ((seen1 & 1) == 0) {
            this.nzPopularity = 0;
         } else {
            this.nzPopularity = nzPopularity;
         }

         if ((seen1 & 2) == 0) {
            this.dateRefreshedDiff = 0;
         } else {
            this.dateRefreshedDiff = dateRefreshedDiff;
         }

         if ((seen1 & 4) == 0) {
            this.dateRefreshed = "";
         } else {
            this.dateRefreshed = dateRefreshed;
         }

         if ((seen1 & 8) == 0) {
            this.provenanceRating = 0;
         } else {
            this.provenanceRating = provenanceRating;
         }

         if ((seen1 & 16) == 0) {
            this.closedBucket = "";
         } else {
            this.closedBucket = closedBucket;
         }

         if ((seen1 & 32) == 0) {
            this.venueRealityBucket = "";
         } else {
            this.venueRealityBucket = venueRealityBucket;
         }

         if ((seen1 & 64) == 0) {
            this.textScore = 0;
         } else {
            this.textScore = textScore;
         }

      }
   }

   /**
    * Compares all 39 properties in declaration order and returns false on the first mismatch.
    * Reference fields use the null-safe Intrinsics.areEqual, so two nulls match and lists compare
    * through their own equals.
    */
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PlaceResult)) {
         return false;
      } else {
         PlaceResult that = (PlaceResult)other;
         if (!Intrinsics.areEqual(this.placeId, that.placeId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.fsqId, that.fsqId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.categories, that.categories)) {
            return false;
         } else if (!Intrinsics.areEqual(this.chains, that.chains)) {
            return false;
         } else if (Double.compare(this.distance, that.distance) != 0) {
            return false;
         } else if (!Intrinsics.areEqual(this.geocodes, that.geocodes)) {
            return false;
         } else if (!Intrinsics.areEqual(this.link, that.link)) {
            return false;
         } else if (!Intrinsics.areEqual(this.location, that.location)) {
            return false;
         } else if (!Intrinsics.areEqual(this.name, that.name)) {
            return false;
         } else if (!Intrinsics.areEqual(this.relatedPlaces, that.relatedPlaces)) {
            return false;
         } else if (!Intrinsics.areEqual(this.timezone, that.timezone)) {
            return false;
         } else if (!Intrinsics.areEqual(this.description, that.description)) {
            return false;
         } else if (!Intrinsics.areEqual(this.tel, that.tel)) {
            return false;
         } else if (!Intrinsics.areEqual(this.fax, that.fax)) {
            return false;
         } else if (!Intrinsics.areEqual(this.email, that.email)) {
            return false;
         } else if (!Intrinsics.areEqual(this.website, that.website)) {
            return false;
         } else if (!Intrinsics.areEqual(this.socialMedia, that.socialMedia)) {
            return false;
         } else if (this.verified != that.verified) {
            return false;
         } else if (!Intrinsics.areEqual(this.hours, that.hours)) {
            return false;
         } else if (!Intrinsics.areEqual(this.hoursPopular, that.hoursPopular)) {
            return false;
         } else if (Double.compare(this.rating, that.rating) != 0) {
            return false;
         } else if (!Intrinsics.areEqual(this.stats, that.stats)) {
            return false;
         } else if (Double.compare(this.popularity, that.popularity) != 0) {
            return false;
         } else if (this.price != that.price) {
            return false;
         } else if (!Intrinsics.areEqual(this.menu, that.menu)) {
            return false;
         } else if (!Intrinsics.areEqual(this.dateClosed, that.dateClosed)) {
            return false;
         } else if (!Intrinsics.areEqual(this.photos, that.photos)) {
            return false;
         } else if (!Intrinsics.areEqual(this.tips, that.tips)) {
            return false;
         } else if (!Intrinsics.areEqual(this.tastes, that.tastes)) {
            return false;
         } else if (!Intrinsics.areEqual(this.features, that.features)) {
            return false;
         } else if (this.score != that.score) {
            return false;
         } else if (this.nzRating != that.nzRating) {
            return false;
         } else if (this.nzPopularity != that.nzPopularity) {
            return false;
         } else if (this.dateRefreshedDiff != that.dateRefreshedDiff) {
            return false;
         } else if (!Intrinsics.areEqual(this.dateRefreshed, that.dateRefreshed)) {
            return false;
         } else if (this.provenanceRating != that.provenanceRating) {
            return false;
         } else if (!Intrinsics.areEqual(this.closedBucket, that.closedBucket)) {
            return false;
         } else if (!Intrinsics.areEqual(this.venueRealityBucket, that.venueRealityBucket)) {
            return false;
         } else {
            // textScore is the last property, so reaching this line means every other property
            // matched.
            return this.textScore == that.textScore;
         }
      }
   }

   public int hashCode() {
      // Seeded with placeId's hash times 31; each property is then folded in, in declaration
      // order, through the StringUtil combine helpers with multiplier 31.
      int hash = StringUtil.combineHashString(this.placeId.hashCode() * 31, 31, this.fsqId);
      List categories = this.categories;
      // A null list or nested object contributes 0 here and at each similar step below, so two
      // nulls hash alike, in line with equals.
      hash = StringUtil.combineHashList((hash + (categories == null ? 0 : categories.hashCode())) * 31, 31, this.chains);
      hash = StringUtil.combineHashDouble(this.distance, hash, 31);
      Geocodes geocodes = this.geocodes;
      hash = StringUtil.combineHashString((hash + (geocodes == null ? 0 : geocodes.hashCode())) * 31, 31, this.link);
      Location location = this.location;
      hash = StringUtil.combineHashString((hash + (location == null ? 0 : location.hashCode())) * 31, 31, this.name);
      RelatedPlaces relatedPlaces = this.relatedPlaces;
      hash = StringUtil.combineHashString(StringUtil.combineHashString(StringUtil.combineHashString(StringUtil.combineHashString(StringUtil.combineHashString(StringUtil.combineHashString((hash + (relatedPlaces == null ? 0 : relatedPlaces.hashCode())) * 31, 31, this.timezone), 31, this.description), 31, this.tel), 31, this.fax), 31, this.email), 31, this.website);
      SocialMedia socialMedia = this.socialMedia;
      hash = StringUtil.combineHashBoolean((hash + (socialMedia == null ? 0 : socialMedia.hashCode())) * 31, 31, this.verified);
      Hours hours = this.hours;
      hash = StringUtil.combineHashList((hash + (hours == null ? 0 : hours.hashCode())) * 31, 31, this.hoursPopular);
      hash = StringUtil.combineHashDouble(this.rating, hash, 31);
      Stats stats = this.stats;
      // stats, and later features, are added and multiplied by 31 inline; the next property is
      // then combined onto that value.
      hash = (hash + (stats == null ? 0 : stats.hashCode())) * 31;
      hash = StringUtil.combineHashDouble(this.popularity, hash, 31);
      hash = StringUtil.combineHashList(StringUtil.combineHashList(StringUtil.combineHashList(StringUtil.combineHashString(StringUtil.combineHashString(StringUtil.combineHashInt(this.price, hash, 31), 31, this.menu), 31, this.dateClosed), 31, this.photos), 31, this.tips), 31, this.tastes);
      Features features = this.features;
      hash = (hash + (features == null ? 0 : features.hashCode())) * 31;
      hash = StringUtil.combineHashInt(this.score, hash, 31);
      hash = StringUtil.combineHashInt(this.nzRating, hash, 31);
      hash = StringUtil.combineHashInt(this.nzPopularity, hash, 31);
      hash = StringUtil.combineHashString(StringUtil.combineHashInt(this.dateRefreshedDiff, hash, 31), 31, this.dateRefreshed);
      hash = StringUtil.combineHashString(StringUtil.combineHashString(StringUtil.combineHashInt(this.provenanceRating, hash, 31), 31, this.closedBucket), 31, this.venueRealityBucket);
      // textScore's hash is added last without a further multiplication.
      return Integer.hashCode(this.textScore) + hash;
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      // Labels follow property order; placeId is printed under the label "id".
      builder.append("PlaceResult(id=");
      builder.append(this.placeId);
      builder.append(", fsqId=");
      builder.append(this.fsqId);
      builder.append(", categories=");
      builder.append(this.categories);
      builder.append(", chains=");
      builder.append(this.chains);
      builder.append(", distance=");
      builder.append(this.distance);
      builder.append(", geocodes=");
      builder.append(this.geocodes);
      builder.append(", link=");
      builder.append(this.link);
      builder.append(", location=");
      builder.append(this.location);
      builder.append(", name=");
      builder.append(this.name);
      builder.append(", relatedPlaces=");
      builder.append(this.relatedPlaces);
      builder.append(", timezone=");
      builder.append(this.timezone);
      builder.append(", description=");
      builder.append(this.description);
      builder.append(", tel=");
      builder.append(this.tel);
      builder.append(", fax=");
      builder.append(this.fax);
      builder.append(", email=");
      builder.append(this.email);
      builder.append(", website=");
      builder.append(this.website);
      builder.append(", socialMedia=");
      builder.append(this.socialMedia);
      builder.append(", verified=");
      builder.append(this.verified);
      builder.append(", hours=");
      builder.append(this.hours);
      builder.append(", hoursPopular=");
      builder.append(this.hoursPopular);
      builder.append(", rating=");
      builder.append(this.rating);
      builder.append(", stats=");
      builder.append(this.stats);
      builder.append(", popularity=");
      builder.append(this.popularity);
      builder.append(", price=");
      builder.append(this.price);
      builder.append(", menu=");
      builder.append(this.menu);
      builder.append(", dateClosed=");
      builder.append(this.dateClosed);
      builder.append(", photos=");
      builder.append(this.photos);
      builder.append(", tips=");
      builder.append(this.tips);
      builder.append(", tastes=");
      builder.append(this.tastes);
      builder.append(", features=");
      builder.append(this.features);
      builder.append(", score=");
      builder.append(this.score);
      builder.append(", nzRating=");
      builder.append(this.nzRating);
      builder.append(", nzPopularity=");
      builder.append(this.nzPopularity);
      builder.append(", dateRefreshedDiff=");
      builder.append(this.dateRefreshedDiff);
      builder.append(", dateRefreshed=");
      builder.append(this.dateRefreshed);
      builder.append(", provenanceRating=");
      builder.append(this.provenanceRating);
      builder.append(", closedBucket=");
      builder.append(this.closedBucket);
      builder.append(", venueRealityBucket=");
      builder.append(this.venueRealityBucket);
      builder.append(", textScore=");
      builder.append(this.textScore);
      builder.append(')');
      return builder.toString();
   }

   static {
      // PUBLICATION mode lets concurrent first readers each build a serializer but publishes only
      // the first value, so no lock is taken. Each list serializer is created only on first
      // access.
      kotlin.LazyThreadSafetyMode mode = kotlin.LazyThreadSafetyMode.PUBLICATION;
      // Slots 2 and 3 wrap CategorySerializer and ChainSerializer, slot 19 HourSerializer, slots
      // 26 and 27 PhotoSerializer and TipSerializer, and slot 28 plain strings, each inside an
      // ArrayListSerializer.
      childSerializers = new kotlin.Lazy[]{null, null, kotlin.LazyKt.lazy(mode, () -> new kotlinx.serialization.internal.ArrayListSerializer(CategorySerializer.INSTANCE)), kotlin.LazyKt.lazy(mode, () -> new kotlinx.serialization.internal.ArrayListSerializer(ChainSerializer.INSTANCE)), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, kotlin.LazyKt.lazy(mode, () -> new kotlinx.serialization.internal.ArrayListSerializer(HourSerializer.INSTANCE)), null, null, null, null, null, null, kotlin.LazyKt.lazy(mode, () -> new kotlinx.serialization.internal.ArrayListSerializer(PhotoSerializer.INSTANCE)), kotlin.LazyKt.lazy(mode, () -> new kotlinx.serialization.internal.ArrayListSerializer(TipSerializer.INSTANCE)), kotlin.LazyKt.lazy(mode, () -> new kotlinx.serialization.internal.ArrayListSerializer(kotlinx.serialization.internal.StringSerializer.INSTANCE)), null, null, null, null, null, null, null, null, null, null};
   }
}
