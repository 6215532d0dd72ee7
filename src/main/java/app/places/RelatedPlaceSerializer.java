package app.places;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import serialcoding.StructureDecoder;
import serialcoding.StructureEncoder;
import serialcoding.ValueDecoder;
import serialcoding.ValueEncoder;
import serialdescriptor.Descriptor;
import serialjson.JsonStreamEncoder;
import serialplugin.PluginDescriptor;
import serialplugin.PluginSerializer;
import serialplugin.StringElementSerializer;

/**
 * Reads and writes RelatedPlace as a structure of three optional string elements: id, fsq_id and
 * name.
 */
public final class RelatedPlaceSerializer implements PluginSerializer {
   public static final RelatedPlaceSerializer INSTANCE;
   private static final Descriptor descriptor;

   public RelatedPlaceSerializer() {
   }

   static {
      RelatedPlaceSerializer serializer = new RelatedPlaceSerializer();
      INSTANCE = serializer;
      // The last argument is the element count and must equal the number of addElement calls
      // below.
      PluginDescriptor pluginDescriptor = new PluginDescriptor("com.samsung.android.app.find.external.searchplace_global.RelatedPlace", serializer, 3);
      // true marks the element as optional, so absent keys are allowed.
      pluginDescriptor.addElement("id", true);
      pluginDescriptor.addElement("fsq_id", true);
      pluginDescriptor.addElement("name", true);
      descriptor = pluginDescriptor;
   }

   public Serializer[] childSerializers() {
      Serializer stringSerializer = StringElementSerializer.INSTANCE;
      return new Serializer[]{stringSerializer, stringSerializer, stringSerializer};
   }

   public Object deserialize(ValueDecoder decoder) {
      Descriptor descriptor = RelatedPlaceSerializer.descriptor;
      StructureDecoder structure = decoder.beginStructure(descriptor);
      boolean reading = true;
      String fsqId = null;
      // Records which elements were read, bit n for index n. The constructor uses it to choose
      // defaults.
      int mask = 0;
      String id = null;
      String name = null;

      while(reading) {
         int index = structure.decodeElementIndex(descriptor);
         // -1 signals that the structure has no more elements.
         if (index == -1) {
            reading = false;
         } else if (index != 0) {
            if (index != 1) {
               if (index != 2) {
                  // Any index beyond the three declared elements is rejected.
                  throw new UnknownFieldError(index);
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
      return new RelatedPlace(id, fsqId, name, mask);
   }

   public Descriptor getDescriptor() {
      return descriptor;
   }

   public void serialize(ValueEncoder encoder, Object value) {
      RelatedPlace place = (RelatedPlace)value;
      Intrinsics.checkNotNullParameter(place, "value");
      String name = place.name;
      String fsqId = place.fsqId;
      String id = place.id;
      Descriptor descriptor = RelatedPlaceSerializer.descriptor;
      StructureEncoder structure = encoder.beginStructure(descriptor);
      // An empty string is the default and is skipped unless the encoder is set to write defaults.
      if (structure.shouldEncodeElementDefault(descriptor) || !Intrinsics.areEqual(id, "")) {
         ((JsonStreamEncoder)structure).encodeStringElement(descriptor, 0, id);
      }

      if (structure.shouldEncodeElementDefault(descriptor) || !Intrinsics.areEqual(fsqId, "")) {
         ((JsonStreamEncoder)structure).encodeStringElement(descriptor, 1, fsqId);
      }

      if (structure.shouldEncodeElementDefault(descriptor) || !Intrinsics.areEqual(name, "")) {
         ((JsonStreamEncoder)structure).encodeStringElement(descriptor, 2, name);
      }

      structure.endStructure(descriptor);
   }
}
