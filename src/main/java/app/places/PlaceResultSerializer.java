/*
 * Converts PlaceResult values to and from any kotlinx.serialization format through a 39-element
 * descriptor built once in the static block. Elements 0 and 1 are required strings and the other
 * 37 are optional. Nested objects use their own serializers, and the list elements use lazily
 * resolved serializers held in PlaceResult.childSerializers. deserialize gathers values into
 * locals and tracks presence in two int masks, because 39 bits do not fit in one int, then passes
 * both masks and the values to the PlaceResult constructor. serialize always writes the two
 * required strings and writes each optional element only when it differs from its default or the
 * encoder asks for defaults.
 */
package app.places;

import java.util.List;

/**
 * Serializer for PlaceResult with 39 elements. Element indices 0-38 must match the order of the k
 * calls below, the childSerializers array, and the switch cases in deserialize.
 */
public final class PlaceResultSerializer implements kotlinx.serialization.internal.GeneratedSerializer {
   /**
    * Declared above the static block, which passes it to the descriptor, so it is already set when
    * that block runs.
    */
   public static final PlaceResultSerializer INSTANCE = new PlaceResultSerializer();
   private static final kotlinx.serialization.descriptors.SerialDescriptor descriptor;

   static {
      // The count 39 must match the addElement calls below; since it exceeds the 32 bits of an
      // int, deserialize needs a second mask from index 32 on.
      kotlinx.serialization.internal.PluginGeneratedSerialDescriptor builder = new kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("com.samsung.android.app.find.external.searchplace_global.PlaceResult", INSTANCE, 39);
      // false marks id as required, and fsq_id next is required too; every element from categories
      // on is optional.
      builder.addElement("id", false);
      builder.addElement("fsq_id", false);
      builder.addElement("categories", true);
      builder.addElement("chains", true);
      builder.addElement("distance", true);
      builder.addElement("geocodes", true);
      builder.addElement("link", true);
      builder.addElement("location", true);
      builder.addElement("name", true);
      builder.addElement("related_places", true);
      builder.addElement("timezone", true);
      builder.addElement("description", true);
      builder.addElement("tel", true);
      builder.addElement("fax", true);
      builder.addElement("email", true);
      builder.addElement("website", true);
      builder.addElement("social_media", true);
      builder.addElement("verified", true);
      builder.addElement("hours", true);
      builder.addElement("hours_popular", true);
      builder.addElement("rating", true);
      builder.addElement("stats", true);
      builder.addElement("popularity", true);
      builder.addElement("price", true);
      builder.addElement("menu", true);
      builder.addElement("date_closed", true);
      builder.addElement("photos", true);
      builder.addElement("tips", true);
      builder.addElement("tastes", true);
      builder.addElement("features", true);
      builder.addElement("score", true);
      builder.addElement("nz_rating", true);
      builder.addElement("nz_popularity", true);
      builder.addElement("date_refreshed_diff", true);
      builder.addElement("date_refreshed", true);
      builder.addElement("provenance_rating", true);
      builder.addElement("closed_bucket", true);
      builder.addElement("venue_reality_bucket", true);
      // text_score is the last element, index 38, which takes bit 1 << (38 - 32) = 64 of the
      // second mask.
      builder.addElement("text_score", true);
      descriptor = (kotlinx.serialization.descriptors.SerialDescriptor)builder;
   }

   @Override
   public final kotlinx.serialization.KSerializer[] childSerializers() {
      // The lazy array is indexed by element index; only slots 2, 3, 19, 26, 27 and 28 are read,
      // one for each list element.
      kotlin.Lazy[] lazySerializers = PlaceResult.childSerializers;
      // Array position is element index. Among the lists only index 2 is wrapped with getNullable,
      // so categories may be null while chains, hours_popular, photos, tips and tastes use
      // non-nullable serializers. getValue resolves a lazy slot the first time it is used.
      return new kotlinx.serialization.KSerializer[]{(kotlinx.serialization.KSerializer)kotlinx.serialization.internal.StringSerializer.INSTANCE, (kotlinx.serialization.KSerializer)kotlinx.serialization.internal.StringSerializer.INSTANCE, kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable((kotlinx.serialization.KSerializer)lazySerializers[2].getValue()), (kotlinx.serialization.KSerializer)lazySerializers[3].getValue(), (kotlinx.serialization.KSerializer)kotlinx.serialization.internal.DoubleSerializer.INSTANCE, kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable((kotlinx.serialization.KSerializer)GeocodesSerializer.INSTANCE), (kotlinx.serialization.KSerializer)kotlinx.serialization.internal.StringSerializer.INSTANCE, kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable((kotlinx.serialization.KSerializer)LocationSerializer.INSTANCE), (kotlinx.serialization.KSerializer)kotlinx.serialization.internal.StringSerializer.INSTANCE, kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable((kotlinx.serialization.KSerializer)RelatedPlacesSerializer.INSTANCE), (kotlinx.serialization.KSerializer)kotlinx.serialization.internal.StringSerializer.INSTANCE, (kotlinx.serialization.KSerializer)kotlinx.serialization.internal.StringSerializer.INSTANCE, (kotlinx.serialization.KSerializer)kotlinx.serialization.internal.StringSerializer.INSTANCE, (kotlinx.serialization.KSerializer)kotlinx.serialization.internal.StringSerializer.INSTANCE, (kotlinx.serialization.KSerializer)kotlinx.serialization.internal.StringSerializer.INSTANCE, (kotlinx.serialization.KSerializer)kotlinx.serialization.internal.StringSerializer.INSTANCE, kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable((kotlinx.serialization.KSerializer)SocialMediaSerializer.INSTANCE), (kotlinx.serialization.KSerializer)kotlinx.serialization.internal.BooleanSerializer.INSTANCE, kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable((kotlinx.serialization.KSerializer)HoursSerializer.INSTANCE), (kotlinx.serialization.KSerializer)lazySerializers[19].getValue(), (kotlinx.serialization.KSerializer)kotlinx.serialization.internal.DoubleSerializer.INSTANCE, kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable((kotlinx.serialization.KSerializer)StatsSerializer.INSTANCE), (kotlinx.serialization.KSerializer)kotlinx.serialization.internal.DoubleSerializer.INSTANCE, (kotlinx.serialization.KSerializer)kotlinx.serialization.internal.IntSerializer.INSTANCE, (kotlinx.serialization.KSerializer)kotlinx.serialization.internal.StringSerializer.INSTANCE, (kotlinx.serialization.KSerializer)kotlinx.serialization.internal.StringSerializer.INSTANCE, (kotlinx.serialization.KSerializer)lazySerializers[26].getValue(), (kotlinx.serialization.KSerializer)lazySerializers[27].getValue(), (kotlinx.serialization.KSerializer)lazySerializers[28].getValue(), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable((kotlinx.serialization.KSerializer)FeaturesSerializer.INSTANCE), (kotlinx.serialization.KSerializer)kotlinx.serialization.internal.IntSerializer.INSTANCE, (kotlinx.serialization.KSerializer)kotlinx.serialization.internal.IntSerializer.INSTANCE, (kotlinx.serialization.KSerializer)kotlinx.serialization.internal.IntSerializer.INSTANCE, (kotlinx.serialization.KSerializer)kotlinx.serialization.internal.IntSerializer.INSTANCE, (kotlinx.serialization.KSerializer)kotlinx.serialization.internal.StringSerializer.INSTANCE, (kotlinx.serialization.KSerializer)kotlinx.serialization.internal.IntSerializer.INSTANCE, (kotlinx.serialization.KSerializer)kotlinx.serialization.internal.StringSerializer.INSTANCE, (kotlinx.serialization.KSerializer)kotlinx.serialization.internal.StringSerializer.INSTANCE, (kotlinx.serialization.KSerializer)kotlinx.serialization.internal.IntSerializer.INSTANCE};
   }

   @Override
   public final Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
      kotlinx.serialization.descriptors.SerialDescriptor desc = descriptor;
      kotlinx.serialization.encoding.CompositeDecoder composite = decoder.beginStructure(desc);
      // The same lazy array as in childSerializers, read here only for the six list elements.
      kotlin.Lazy[] lazySerializers = PlaceResult.childSerializers;
      // bit masks of the elements present in the input (elements 0-31 and 32-38)
      int seenMask0 = 0;
      int seenMask1 = 0;
      // These starting values are what PlaceResult receives for any element absent from the
      // input. Its bit in seenMask0 or seenMask1 then stays 0, which tells absent apart from a
      // decoded value.
      double distance = 0.0D;
      String id = null;
      String fsqId = null;
      String link = null;
      String name = null;
      String timezone = null;
      String description = null;
      String tel = null;
      String fax = null;
      String email = null;
      String website = null;
      String menu = null;
      String dateClosed = null;
      String dateRefreshed = null;
      String closedBucket = null;
      String venueRealityBucket = null;
      double rating = 0.0D;
      double popularity = 0.0D;
      // List elements are held as Object because the lazy slots yield untyped serializers; they
      // are cast to List in the constructor call.
      Object categories = null;
      Object chains = null;
      Object hoursPopular = null;
      Object photos = null;
      Object tips = null;
      Object tastes = null;
      Geocodes geocodes = null;
      Location location = null;
      RelatedPlaces relatedPlaces = null;
      SocialMedia socialMedia = null;
      boolean verified = false;
      Hours hours = null;
      // Cleared only by the -1 end marker; any other index either fills one local or throws.
      boolean running = true;
      Stats stats = null;
      int price = 0;
      Features features = null;
      int score = 0;
      int nzRating = 0;
      int nzPopularity = 0;
      int dateRefreshedDiff = 0;
      int provenanceRating = 0;
      int textScore = 0;

      while(running) {
         // Elements arrive in input order, so one loop with a switch handles any ordering; a
         // repeated string or number key overwrites the earlier value.
         int index = composite.decodeElementIndex(desc);
         switch(index) {
         // If id or fsq_id never arrived, they are still null here and bits 1 and 2 of seenMask0
         // stay clear.
         case -1:
            running = false;
            break;
         case 0:
            id = composite.decodeStringElement(desc, 0);
            seenMask0 |= 1;
            break;
         case 1:
            fsqId = composite.decodeStringElement(desc, 1);
            seenMask0 |= 2;
            break;
         case 2:
            // Only categories takes the nullable path among the lists, so an explicit null in the
            // input is accepted and still sets bit 4.
            categories = composite.decodeNullableSerializableElement(desc, 2, (kotlinx.serialization.KSerializer)lazySerializers[2].getValue(), categories);
            seenMask0 |= 4;
            break;
         case 3:
            // The current value is passed back as the previous value, as with every serializable
            // element in this switch.
            chains = composite.decodeSerializableElement(desc, 3, (kotlinx.serialization.KSerializer)lazySerializers[3].getValue(), chains);
            seenMask0 |= 8;
            break;
         case 4:
            // Numbers have no null state, so an absent distance and a decoded 0.0 both end as 0.0
            // here; only bit 16 tells them apart.
            distance = composite.decodeDoubleElement(desc, 4);
            seenMask0 |= 16;
            break;
         case 5:
            geocodes = composite.decodeNullableSerializableElement(desc, 5, GeocodesSerializer.INSTANCE, geocodes);
            seenMask0 |= 32;
            break;
         case 6:
            link = composite.decodeStringElement(desc, 6);
            seenMask0 |= 64;
            break;
         case 7:
            location = composite.decodeNullableSerializableElement(desc, 7, LocationSerializer.INSTANCE, location);
            seenMask0 |= 128;
            break;
         case 8:
            name = composite.decodeStringElement(desc, 8);
            seenMask0 |= 256;
            break;
         case 9:
            relatedPlaces = composite.decodeNullableSerializableElement(desc, 9, RelatedPlacesSerializer.INSTANCE, relatedPlaces);
            seenMask0 |= 512;
            break;
         case 10:
            timezone = composite.decodeStringElement(desc, 10);
            seenMask0 |= 1024;
            break;
         case 11:
            description = composite.decodeStringElement(desc, 11);
            seenMask0 |= 2048;
            break;
         case 12:
            tel = composite.decodeStringElement(desc, 12);
            seenMask0 |= 4096;
            break;
         case 13:
            fax = composite.decodeStringElement(desc, 13);
            seenMask0 |= 8192;
            break;
         case 14:
            email = composite.decodeStringElement(desc, 14);
            seenMask0 |= 16384;
            break;
         case 15:
            website = composite.decodeStringElement(desc, 15);
            seenMask0 |= 32768;
            break;
         case 16:
            socialMedia = composite.decodeNullableSerializableElement(desc, 16, SocialMediaSerializer.INSTANCE, socialMedia);
            seenMask0 |= 65536;
            break;
         case 17:
            verified = composite.decodeBooleanElement(desc, 17);
            seenMask0 |= 131072;
            break;
         case 18:
            hours = composite.decodeNullableSerializableElement(desc, 18, HoursSerializer.INSTANCE, hours);
            seenMask0 |= 262144;
            break;
         case 19:
            hoursPopular = composite.decodeSerializableElement(desc, 19, (kotlinx.serialization.KSerializer)lazySerializers[19].getValue(), hoursPopular);
            seenMask0 |= 524288;
            break;
         case 20:
            rating = composite.decodeDoubleElement(desc, 20);
            seenMask0 |= 1048576;
            break;
         case 21:
            stats = composite.decodeNullableSerializableElement(desc, 21, StatsSerializer.INSTANCE, stats);
            seenMask0 |= 2097152;
            break;
         case 22:
            popularity = composite.decodeDoubleElement(desc, 22);
            seenMask0 |= 4194304;
            break;
         case 23:
            price = composite.decodeIntElement(desc, 23);
            seenMask0 |= 8388608;
            break;
         case 24:
            menu = composite.decodeStringElement(desc, 24);
            seenMask0 |= 16777216;
            break;
         case 25:
            dateClosed = composite.decodeStringElement(desc, 25);
            seenMask0 |= 33554432;
            break;
         case 26:
            photos = composite.decodeSerializableElement(desc, 26, (kotlinx.serialization.KSerializer)lazySerializers[26].getValue(), photos);
            seenMask0 |= 67108864;
            break;
         case 27:
            tips = composite.decodeSerializableElement(desc, 27, (kotlinx.serialization.KSerializer)lazySerializers[27].getValue(), tips);
            seenMask0 |= 134217728;
            break;
         case 28:
            tastes = composite.decodeSerializableElement(desc, 28, (kotlinx.serialization.KSerializer)lazySerializers[28].getValue(), tastes);
            seenMask0 |= 268435456;
            break;
         case 29:
            features = composite.decodeNullableSerializableElement(desc, 29, FeaturesSerializer.INSTANCE, features);
            seenMask0 |= 536870912;
            break;
         case 30:
            score = composite.decodeIntElement(desc, 30);
            seenMask0 |= 1073741824;
            break;
         case 31:
            nzRating = composite.decodeIntElement(desc, 31);
            // Bit 31 is the sign bit, so 1 << 31 equals Integer.MIN_VALUE; with all of elements 0
            // to 31 present, seenMask0 is -1.
            seenMask0 |= Integer.MIN_VALUE;
            break;
         case 32:
            nzPopularity = composite.decodeIntElement(desc, 32);
            // From index 32 the bits start over in the second mask, as 1 << (index - 32), so index
            // 32 sets 1.
            seenMask1 |= 1;
            break;
         case 33:
            dateRefreshedDiff = composite.decodeIntElement(desc, 33);
            seenMask1 |= 2;
            break;
         case 34:
            dateRefreshed = composite.decodeStringElement(desc, 34);
            seenMask1 |= 4;
            break;
         case 35:
            provenanceRating = composite.decodeIntElement(desc, 35);
            seenMask1 |= 8;
            break;
         case 36:
            closedBucket = composite.decodeStringElement(desc, 36);
            seenMask1 |= 16;
            break;
         case 37:
            venueRealityBucket = composite.decodeStringElement(desc, 37);
            seenMask1 |= 32;
            break;
         case 38:
            textScore = composite.decodeIntElement(desc, 38);
            seenMask1 |= 64;
            break;
         default:
            // Indices outside 0 to 38 stop decoding with UnknownFieldException.
            throw new kotlinx.serialization.UnknownFieldException(index);
         }
      }

      // Runs only after -1 has been read, closing the structure opened at the top.
      composite.endStructure(desc);
      // After the two masks, the arguments follow element order 0 to 38. Many neighbours share
      // String or int types, so a swap here would still compile but would put values into the
      // wrong fields.
      return new PlaceResult(seenMask0, seenMask1, id, fsqId, (List)categories, (List)chains, distance, geocodes, link, location, name, relatedPlaces, timezone, description, tel, fax, email, website, socialMedia, verified, hours, (List)hoursPopular, rating, stats, popularity, price, menu, dateClosed, (List)photos, (List)tips, (List)tastes, features, score, nzRating, nzPopularity, dateRefreshedDiff, dateRefreshed, provenanceRating, closedBucket, venueRealityBucket, textScore);
   }

   @Override
   public final kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(kotlinx.serialization.encoding.Encoder encoder, Object value) {
      PlaceResult place = (PlaceResult)value;
      // Throws before beginStructure when value is null, so nothing is written.
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(place, "value");
      int textScore = place.textScore;
      String venueRealityBucket = place.venueRealityBucket;
      String closedBucket = place.closedBucket;
      int provenanceRating = place.provenanceRating;
      String dateRefreshed = place.dateRefreshed;
      int dateRefreshedDiff = place.dateRefreshedDiff;
      int nzPopularity = place.nzPopularity;
      int nzRating = place.nzRating;
      int score = place.score;
      Features features = place.features;
      List tastes = place.tastes;
      List tips = place.tips;
      List photos = place.photos;
      String dateClosed = place.dateClosed;
      String menu = place.menu;
      int price = place.price;
      double popularity = place.popularity;
      Stats stats = place.stats;
      double rating = place.rating;
      List hoursPopular = place.hoursPopular;
      Hours hours = place.hours;
      boolean verified = place.verified;
      SocialMedia socialMedia = place.socialMedia;
      String website = place.website;
      String email = place.email;
      String fax = place.fax;
      String tel = place.tel;
      String description = place.description;
      String timezone = place.timezone;
      RelatedPlaces relatedPlaces = place.relatedPlaces;
      kotlinx.serialization.descriptors.SerialDescriptor desc = descriptor;
      // This encoder must be closed by the endStructure call at the end of the method.
      kotlinx.serialization.encoding.CompositeEncoder composite = encoder.beginStructure(desc);
      kotlin.Lazy[] lazySerializers = PlaceResult.childSerializers;
      // The placeId field is written as the id element at index 0.
      String id = place.placeId;
      String name = place.name;
      Location location = place.location;
      String link = place.link;
      Geocodes geocodes = place.geocodes;
      double distance = place.distance;
      List chains = place.chains;
      List categories = place.categories;
      kotlinx.serialization.encoding.CompositeEncoder streamEncoder = composite;
      // Indices 0 and 1 are required, so they are written with no default check.
      streamEncoder.encodeStringElement(desc, 0, id);
      streamEncoder.encodeStringElement(desc, 1, place.fsqId);
      // optional elements are written only when they differ from their defaults, unless the encoder asks for defaults
      boolean encodeDefaults = streamEncoder.shouldEncodeElementDefault(desc, 2);
      // The one empty-list value used in every list comparison below.
      kotlin.collections.EmptyList emptyList = kotlin.collections.EmptyList.INSTANCE;
      // A list is skipped only when it equals the shared empty list, and the check is made through
      // kotlin.jvm.internal.Intrinsics.a.
      if (encodeDefaults || !kotlin.jvm.internal.Intrinsics.areEqual(categories, emptyList)) {
         // areEqual calls categories.equals(emptyList), and under the List equality contract any
         // empty list matches, so an empty ArrayList is skipped as well. A null categories does
         // not match, so it is written as an explicit null through the nullable serializer.
         streamEncoder.encodeNullableSerializableElement(desc, 2, (kotlinx.serialization.KSerializer)lazySerializers[2].getValue(), categories);
      }

      // Each element asks shouldEncodeElementDefault for its own index; only the answer for index
      // 2 is kept in encodeDefaults.
      if (streamEncoder.shouldEncodeElementDefault(desc, 3) || !kotlin.jvm.internal.Intrinsics.areEqual(chains, emptyList)) {
         streamEncoder.encodeSerializableElement(desc, 3, (kotlinx.serialization.KSerializer)lazySerializers[3].getValue(), chains);
      }

      // Double.compare tells -0.0 apart from 0.0, so -0.0 is written and 0.0 is skipped; NaN also
      // compares as different and is written.
      if (streamEncoder.shouldEncodeElementDefault(desc, 4) || Double.compare(distance, 0.0D) != 0) {
         streamEncoder.encodeDoubleElement(desc, 4, distance);
      }

      // Nested objects default to null, so a non-null one is always written.
      if (streamEncoder.shouldEncodeElementDefault(desc, 5) || geocodes != null) {
         streamEncoder.encodeNullableSerializableElement(desc, 5, GeocodesSerializer.INSTANCE, geocodes);
      }

      // Strings are skipped only when they compare equal to "" through kotlin.jvm.internal.Intrinsics.a.
      if (streamEncoder.shouldEncodeElementDefault(desc, 6) || !kotlin.jvm.internal.Intrinsics.areEqual(link, "")) {
         // Strings default to "", so a link of " " is written while "" is left out.
         streamEncoder.encodeStringElement(desc, 6, link);
      }

      if (streamEncoder.shouldEncodeElementDefault(desc, 7) || location != null) {
         streamEncoder.encodeNullableSerializableElement(desc, 7, LocationSerializer.INSTANCE, location);
      }

      if (streamEncoder.shouldEncodeElementDefault(desc, 8) || !kotlin.jvm.internal.Intrinsics.areEqual(name, "")) {
         streamEncoder.encodeStringElement(desc, 8, name);
      }

      if (streamEncoder.shouldEncodeElementDefault(desc, 9) || relatedPlaces != null) {
         streamEncoder.encodeNullableSerializableElement(desc, 9, RelatedPlacesSerializer.INSTANCE, relatedPlaces);
      }

      if (streamEncoder.shouldEncodeElementDefault(desc, 10) || !kotlin.jvm.internal.Intrinsics.areEqual(timezone, "")) {
         streamEncoder.encodeStringElement(desc, 10, timezone);
      }

      if (streamEncoder.shouldEncodeElementDefault(desc, 11) || !kotlin.jvm.internal.Intrinsics.areEqual(description, "")) {
         streamEncoder.encodeStringElement(desc, 11, description);
      }

      if (streamEncoder.shouldEncodeElementDefault(desc, 12) || !kotlin.jvm.internal.Intrinsics.areEqual(tel, "")) {
         streamEncoder.encodeStringElement(desc, 12, tel);
      }

      if (streamEncoder.shouldEncodeElementDefault(desc, 13) || !kotlin.jvm.internal.Intrinsics.areEqual(fax, "")) {
         streamEncoder.encodeStringElement(desc, 13, fax);
      }

      if (streamEncoder.shouldEncodeElementDefault(desc, 14) || !kotlin.jvm.internal.Intrinsics.areEqual(email, "")) {
         streamEncoder.encodeStringElement(desc, 14, email);
      }

      if (streamEncoder.shouldEncodeElementDefault(desc, 15) || !kotlin.jvm.internal.Intrinsics.areEqual(website, "")) {
         streamEncoder.encodeStringElement(desc, 15, website);
      }

      if (streamEncoder.shouldEncodeElementDefault(desc, 16) || socialMedia != null) {
         streamEncoder.encodeNullableSerializableElement(desc, 16, SocialMediaSerializer.INSTANCE, socialMedia);
      }

      // verified defaults to false, so only true is written unless defaults are requested.
      if (streamEncoder.shouldEncodeElementDefault(desc, 17) || verified) {
         streamEncoder.encodeBooleanElement(desc, 17, verified);
      }

      if (streamEncoder.shouldEncodeElementDefault(desc, 18) || hours != null) {
         streamEncoder.encodeNullableSerializableElement(desc, 18, HoursSerializer.INSTANCE, hours);
      }

      if (streamEncoder.shouldEncodeElementDefault(desc, 19) || !kotlin.jvm.internal.Intrinsics.areEqual(hoursPopular, emptyList)) {
         streamEncoder.encodeSerializableElement(desc, 19, (kotlinx.serialization.KSerializer)lazySerializers[19].getValue(), hoursPopular);
      }

      if (streamEncoder.shouldEncodeElementDefault(desc, 20) || Double.compare(rating, 0.0D) != 0) {
         streamEncoder.encodeDoubleElement(desc, 20, rating);
      }

      if (streamEncoder.shouldEncodeElementDefault(desc, 21) || stats != null) {
         streamEncoder.encodeNullableSerializableElement(desc, 21, StatsSerializer.INSTANCE, stats);
      }

      if (streamEncoder.shouldEncodeElementDefault(desc, 22) || Double.compare(popularity, 0.0D) != 0) {
         streamEncoder.encodeDoubleElement(desc, 22, popularity);
      }

      // Int elements default to 0: a price of 0 is skipped, and any other value, negatives
      // included, is written.
      if (streamEncoder.shouldEncodeElementDefault(desc, 23) || price != 0) {
         streamEncoder.encodeIntElement(desc, 23, price);
      }

      if (streamEncoder.shouldEncodeElementDefault(desc, 24) || !kotlin.jvm.internal.Intrinsics.areEqual(menu, "")) {
         streamEncoder.encodeStringElement(desc, 24, menu);
      }

      if (streamEncoder.shouldEncodeElementDefault(desc, 25) || !kotlin.jvm.internal.Intrinsics.areEqual(dateClosed, "")) {
         streamEncoder.encodeStringElement(desc, 25, dateClosed);
      }

      if (streamEncoder.shouldEncodeElementDefault(desc, 26) || !kotlin.jvm.internal.Intrinsics.areEqual(photos, emptyList)) {
         streamEncoder.encodeSerializableElement(desc, 26, (kotlinx.serialization.KSerializer)lazySerializers[26].getValue(), photos);
      }

      if (streamEncoder.shouldEncodeElementDefault(desc, 27) || !kotlin.jvm.internal.Intrinsics.areEqual(tips, emptyList)) {
         streamEncoder.encodeSerializableElement(desc, 27, (kotlinx.serialization.KSerializer)lazySerializers[27].getValue(), tips);
      }

      if (streamEncoder.shouldEncodeElementDefault(desc, 28) || !kotlin.jvm.internal.Intrinsics.areEqual(tastes, emptyList)) {
         streamEncoder.encodeSerializableElement(desc, 28, (kotlinx.serialization.KSerializer)lazySerializers[28].getValue(), tastes);
      }

      if (streamEncoder.shouldEncodeElementDefault(desc, 29) || features != null) {
         streamEncoder.encodeNullableSerializableElement(desc, 29, FeaturesSerializer.INSTANCE, features);
      }

      if (streamEncoder.shouldEncodeElementDefault(desc, 30) || score != 0) {
         streamEncoder.encodeIntElement(desc, 30, score);
      }

      if (streamEncoder.shouldEncodeElementDefault(desc, 31) || nzRating != 0) {
         streamEncoder.encodeIntElement(desc, 31, nzRating);
      }

      // Encoding needs no second mask; indices above 31 go straight to the encoder.
      if (streamEncoder.shouldEncodeElementDefault(desc, 32) || nzPopularity != 0) {
         streamEncoder.encodeIntElement(desc, 32, nzPopularity);
      }

      if (streamEncoder.shouldEncodeElementDefault(desc, 33) || dateRefreshedDiff != 0) {
         streamEncoder.encodeIntElement(desc, 33, dateRefreshedDiff);
      }

      if (streamEncoder.shouldEncodeElementDefault(desc, 34) || !kotlin.jvm.internal.Intrinsics.areEqual(dateRefreshed, "")) {
         streamEncoder.encodeStringElement(desc, 34, dateRefreshed);
      }

      if (streamEncoder.shouldEncodeElementDefault(desc, 35) || provenanceRating != 0) {
         streamEncoder.encodeIntElement(desc, 35, provenanceRating);
      }

      if (streamEncoder.shouldEncodeElementDefault(desc, 36) || !kotlin.jvm.internal.Intrinsics.areEqual(closedBucket, "")) {
         streamEncoder.encodeStringElement(desc, 36, closedBucket);
      }

      if (streamEncoder.shouldEncodeElementDefault(desc, 37) || !kotlin.jvm.internal.Intrinsics.areEqual(venueRealityBucket, "")) {
         streamEncoder.encodeStringElement(desc, 37, venueRealityBucket);
      }

      // With defaults off, a PlaceResult that holds only id and fsqId, with defaults everywhere
      // else, encodes as just elements 0 and 1.
      if (streamEncoder.shouldEncodeElementDefault(desc, 38) || textScore != 0) {
         streamEncoder.encodeIntElement(desc, 38, textScore);
      }

      // Closes the structure on composite, the same object that streamEncoder refers to.
      composite.endStructure(desc);
   }

    @Override
    public final kotlinx.serialization.KSerializer[] typeParametersSerializers() {
        // PlaceResult has no type parameters, so the library's default implementation is used.
        return kotlinx.serialization.internal.GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
