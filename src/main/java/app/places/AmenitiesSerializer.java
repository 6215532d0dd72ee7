/*
 * Converts Amenities values to and from any kotlinx.serialization format through a fixed
 * twelve-element descriptor: eleven booleans followed by a nullable Parking object. The static
 * block builds the descriptor once. The addElement order, the childSerializers array, the
 * deserialize switch and the serialize if-chain all use the same indices 0 to 11, so they must
 * stay aligned. deserialize records which elements it reads in a bit mask that goes to the
 * Amenities constructor with the values. serialize leaves out false flags and a null parking
 * unless the encoder asks for defaults.
 */
package app.places;

public final class AmenitiesSerializer implements kotlinx.serialization.internal.GeneratedSerializer {
   /**
    * Declared above the static block so it is already set when that block passes it to the
    * descriptor; moving it below the block would hand null to the descriptor.
    */
   public static final AmenitiesSerializer INSTANCE = new AmenitiesSerializer();
   private static final kotlinx.serialization.descriptors.SerialDescriptor descriptor;

   static {
      // The element count 12 must equal the number of addElement calls that follow.
      kotlinx.serialization.internal.PluginGeneratedSerialDescriptor builder = new kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("com.samsung.android.app.find.external.searchplace_global.Amenities", INSTANCE, 12);
      // The true flag marks an element optional, and all twelve here are optional, which is why
      // deserialize can finish with any subset present.
      builder.addElement("restroom", true);
      builder.addElement("smoking", true);
      builder.addElement("jukebox", true);
      builder.addElement("music", true);
      builder.addElement("live_music", true);
      builder.addElement("private_room", true);
      builder.addElement("outdoor_seating", true);
      builder.addElement("tvs", true);
      builder.addElement("atm", true);
      builder.addElement("coat_check", true);
      builder.addElement("wheelchair_accessible", true);
      builder.addElement("parking", true);
      descriptor = (kotlinx.serialization.descriptors.SerialDescriptor)builder;
   }

   @Override
   public final kotlinx.serialization.KSerializer[] childSerializers() {
      // Parking is the only element that can be null, so its serializer is wrapped with
      // getNullable and placed last, at index 11.
      kotlinx.serialization.KSerializer nullableParking = kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable((kotlinx.serialization.KSerializer)ParkingSerializer.INSTANCE);
      kotlinx.serialization.KSerializer booleanSerializer = kotlinx.serialization.internal.BooleanSerializer.INSTANCE;
      // Array position is the element index: booleans for indices 0 to 10, then parking at 11.
      return new kotlinx.serialization.KSerializer[]{booleanSerializer, booleanSerializer, booleanSerializer, booleanSerializer, booleanSerializer, booleanSerializer, booleanSerializer, booleanSerializer, booleanSerializer, booleanSerializer, booleanSerializer, nullableParking};
   }

   @Override
   public final Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
      kotlinx.serialization.descriptors.SerialDescriptor desc = descriptor;
      // Opens the structure that endStructure closes after the loop.
      kotlinx.serialization.encoding.CompositeDecoder composite = decoder.beginStructure(desc);
      // These starting values are what an absent element leaves behind: false for each flag and
      // null for parking.
      boolean restroom = false;
      Object parking = null;
      boolean smoking = false;
      boolean jukebox = false;
      boolean music = false;
      boolean liveMusic = false;
      boolean privateRoom = false;
      boolean outdoorSeating = false;
      boolean tvs = false;
      boolean atm = false;
      boolean coatCheck = false;
      boolean wheelchairAccessible = false;
      // bit mask of the elements present in the input
      int seenMask = 0;
      boolean running = true;

      while(running) {
         // Yields the index of the next element in the order the input gives it, not necessarily 0
         // to 11.
         int index = composite.decodeElementIndex(desc);
         switch(index) {
         // -1 marks the end of the structure; empty input reaches it at once, leaving every flag
         // false, parking null and seenMask 0.
         case -1:
            running = false;
            break;
         case 0:
            restroom = composite.decodeBooleanElement(desc, 0);
            // Each case sets bit 1 << index; for example input holding only restroom and parking
            // yields 1 | 2048 = 2049.
            seenMask |= 1;
            break;
         case 1:
            smoking = composite.decodeBooleanElement(desc, 1);
            seenMask |= 2;
            break;
         case 2:
            jukebox = composite.decodeBooleanElement(desc, 2);
            seenMask |= 4;
            break;
         case 3:
            music = composite.decodeBooleanElement(desc, 3);
            seenMask |= 8;
            break;
         case 4:
            liveMusic = composite.decodeBooleanElement(desc, 4);
            seenMask |= 16;
            break;
         case 5:
            privateRoom = composite.decodeBooleanElement(desc, 5);
            seenMask |= 32;
            break;
         case 6:
            outdoorSeating = composite.decodeBooleanElement(desc, 6);
            seenMask |= 64;
            break;
         case 7:
            tvs = composite.decodeBooleanElement(desc, 7);
            seenMask |= 128;
            break;
         case 8:
            atm = composite.decodeBooleanElement(desc, 8);
            seenMask |= 256;
            break;
         case 9:
            coatCheck = composite.decodeBooleanElement(desc, 9);
            seenMask |= 512;
            break;
         case 10:
            wheelchairAccessible = composite.decodeBooleanElement(desc, 10);
            seenMask |= 1024;
            break;
         case 11:
            // An explicit null in the input decodes to null but still sets bit 2048, so it is told
            // apart from an absent parking, which leaves the bit clear.
            parking = composite.decodeNullableSerializableElement(desc, 11, (kotlinx.serialization.KSerializer)ParkingSerializer.INSTANCE, parking);
            seenMask |= 2048;
            break;
         default:
            // Any other index the decoder reports stops decoding with UnknownFieldException.
            throw new kotlinx.serialization.UnknownFieldException(index);
         }
      }

      composite.endStructure(desc);
      // The mask is passed first, ahead of the values in element order; the cast holds because
      // only ParkingSerializer fills that local.
      return new Amenities(seenMask, restroom, smoking, jukebox, music, liveMusic, privateRoom, outdoorSeating, tvs, atm, coatCheck, wheelchairAccessible, (Parking)parking);
   }

   @Override
   public final kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(kotlinx.serialization.encoding.Encoder encoder, Object value) {
      Amenities amenities = (Amenities)value;
      // Throws before beginStructure when value is null, so no structure is started.
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(amenities, "value");
      Parking parking = amenities.parking;
      boolean wheelchairAccessible = amenities.wheelchairAccessible;
      boolean coatCheck = amenities.coatCheck;
      boolean atm = amenities.atm;
      boolean tvs = amenities.tvs;
      boolean outdoorSeating = amenities.outdoorSeating;
      boolean privateRoom = amenities.privateRoom;
      boolean liveMusic = amenities.liveMusic;
      boolean music = amenities.music;
      boolean jukebox = amenities.jukebox;
      boolean smoking = amenities.smoking;
      boolean restroom = amenities.restroom;
      kotlinx.serialization.descriptors.SerialDescriptor desc = descriptor;
      kotlinx.serialization.encoding.CompositeEncoder composite = encoder.beginStructure(desc);
      // optional elements are written only when set, unless the encoder asks for defaults
      if (composite.shouldEncodeElementDefault(desc, 0) || restroom) {
         // False is also the decoding default, so skipping it loses nothing on a round trip: the
         // flag comes back false with its mask bit clear.
         composite.encodeBooleanElement(desc, 0, restroom);
      }

      if (composite.shouldEncodeElementDefault(desc, 1) || smoking) {
         composite.encodeBooleanElement(desc, 1, smoking);
      }

      if (composite.shouldEncodeElementDefault(desc, 2) || jukebox) {
         composite.encodeBooleanElement(desc, 2, jukebox);
      }

      if (composite.shouldEncodeElementDefault(desc, 3) || music) {
         composite.encodeBooleanElement(desc, 3, music);
      }

      if (composite.shouldEncodeElementDefault(desc, 4) || liveMusic) {
         composite.encodeBooleanElement(desc, 4, liveMusic);
      }

      if (composite.shouldEncodeElementDefault(desc, 5) || privateRoom) {
         composite.encodeBooleanElement(desc, 5, privateRoom);
      }

      if (composite.shouldEncodeElementDefault(desc, 6) || outdoorSeating) {
         composite.encodeBooleanElement(desc, 6, outdoorSeating);
      }

      if (composite.shouldEncodeElementDefault(desc, 7) || tvs) {
         composite.encodeBooleanElement(desc, 7, tvs);
      }

      if (composite.shouldEncodeElementDefault(desc, 8) || atm) {
         composite.encodeBooleanElement(desc, 8, atm);
      }

      if (composite.shouldEncodeElementDefault(desc, 9) || coatCheck) {
         composite.encodeBooleanElement(desc, 9, coatCheck);
      }

      if (composite.shouldEncodeElementDefault(desc, 10) || wheelchairAccessible) {
         composite.encodeBooleanElement(desc, 10, wheelchairAccessible);
      }

      // With defaults requested, a null parking is written as an explicit null through the
      // nullable serializer.
      if (composite.shouldEncodeElementDefault(desc, 11) || parking != null) {
         composite.encodeNullableSerializableElement(desc, 11, (kotlinx.serialization.KSerializer)ParkingSerializer.INSTANCE, parking);
      }

      // With defaults off, an Amenities with every flag false and no parking produces an empty
      // structure here.
      composite.endStructure(desc);
   }

    @Override
    public final kotlinx.serialization.KSerializer[] typeParametersSerializers() {
        return kotlinx.serialization.internal.GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
