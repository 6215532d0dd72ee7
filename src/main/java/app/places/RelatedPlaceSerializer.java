/*
 * Converts RelatedPlace to and from any kotlinx.serialization format as a structure of three
 * optional string elements: id at index 0, fsq_id at 1 and name at 2. Decoding collects the
 * strings present, in whatever order they arrive, together with a presence mask, and passes both
 * to the RelatedPlace constructor. Encoding writes a string only when it is non-empty or when the
 * encoder asks for default values.
 */
package app.places;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;

public final class RelatedPlaceSerializer implements GeneratedSerializer {
   public static final RelatedPlaceSerializer INSTANCE;
   private static final SerialDescriptor descriptor;

   public RelatedPlaceSerializer() {
   }

   static {
      RelatedPlaceSerializer serializer = new RelatedPlaceSerializer();
      INSTANCE = serializer;
      // The element count of 3 must match the number of addElement calls. Each element is
      // optional, so any of the three keys may be missing from the input; the wire name fsq_id
      // differs from the field name fsqId.
      PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.samsung.android.app.find.external.searchplace_global.RelatedPlace", serializer, 3);
      pluginDescriptor.addElement("id", true);
      pluginDescriptor.addElement("fsq_id", true);
      pluginDescriptor.addElement("name", true);
      descriptor = pluginDescriptor;
   }

   public KSerializer[] childSerializers() {
      KSerializer stringSerializer = StringSerializer.INSTANCE;
      // One string serializer is reused for all three slots, in element index order.
      return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer};
   }

   public Object deserialize(Decoder decoder) {
      SerialDescriptor descriptor = RelatedPlaceSerializer.descriptor;
      CompositeDecoder structure = decoder.beginStructure(descriptor);
      boolean reading = true;
      String fsqId = null;
      int mask = 0;
      String id = null;
      String name = null;

      // Example: input carrying only name and id sets bits 4 and 1, giving mask 5, while fsqId
      // stays null and is passed along as null together with the mask.
      while(reading) {
         int index = structure.decodeElementIndex(descriptor);
         if (index == -1) {
            reading = false;
         } else if (index != 0) {
            if (index != 1) {
               if (index != 2) {
                  // Indices other than 0, 1 and 2 are rejected with UnknownFieldException.
                  throw new UnknownFieldException(index);
               }

               name = structure.decodeStringElement(descriptor, 2);
               mask |= 4;
            } else {
               fsqId = structure.decodeStringElement(descriptor, 1);
               mask |= 2;
            }
         } else {
            id = structure.decodeStringElement(descriptor, 0);
            mask |= 1;
         }
      }

      structure.endStructure(descriptor);
      // The mask is the last constructor argument here, unlike Category, whose constructor takes
      // it first.
      return new RelatedPlace(id, fsqId, name, mask);
   }

   public SerialDescriptor getDescriptor() {
      return descriptor;
   }

   public void serialize(Encoder encoder, Object value) {
      RelatedPlace place = (RelatedPlace)value;
      Intrinsics.checkNotNullParameter(place, "value");
      String name = place.name;
      String fsqId = place.fsqId;
      String id = place.id;
      SerialDescriptor descriptor = RelatedPlaceSerializer.descriptor;
      CompositeEncoder structure = encoder.beginStructure(descriptor);
      // Each string is compared with "" through the null-safe areEqual. Example: a place with id
      // "a", fsqId "" and name "" encodes only the id element unless the format requests defaults.
      if (structure.shouldEncodeElementDefault(descriptor, 0) || !Intrinsics.areEqual(id, "")) {
         structure.encodeStringElement(descriptor, 0, id);
      }

      if (structure.shouldEncodeElementDefault(descriptor, 1) || !Intrinsics.areEqual(fsqId, "")) {
         structure.encodeStringElement(descriptor, 1, fsqId);
      }

      if (structure.shouldEncodeElementDefault(descriptor, 2) || !Intrinsics.areEqual(name, "")) {
         structure.encodeStringElement(descriptor, 2, name);
      }

      // Closes the structure only after all three elements have had their chance to be written.
      structure.endStructure(descriptor);
   }

    @Override
    public final kotlinx.serialization.KSerializer[] typeParametersSerializers() {
        return kotlinx.serialization.internal.GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
