/*
 * Converts Category to and from any kotlinx.serialization format as a two-element structure:
 * element 0 is the int id and element 1 the string name, and both are optional. Decoding gathers
 * whatever elements arrive, in any order, into locals plus a presence mask and passes them to the
 * Category constructor, which fills in the defaults. Encoding leaves out elements equal to those
 * defaults unless the encoder asks for them.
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
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;

public final class CategorySerializer implements GeneratedSerializer {
   public static final CategorySerializer INSTANCE;
   private static final SerialDescriptor descriptor;

   public CategorySerializer() {
   }

   static {
      CategorySerializer serializer = new CategorySerializer();
      INSTANCE = serializer;
      // Both elements are added with optional set to true, so input lacking either key still
      // decodes. The element count of 2 must match the number of addElement calls.
      PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.samsung.android.app.find.external.searchplace_global.Category", serializer, 2);
      pluginDescriptor.addElement("id", true);
      pluginDescriptor.addElement("name", true);
      descriptor = pluginDescriptor;
   }

   public KSerializer[] childSerializers() {
      // Order must match the element indices: the int serializer for id at 0, the string
      // serializer for name at 1.
      return new KSerializer[]{IntSerializer.INSTANCE, StringSerializer.INSTANCE};
   }

   public Object deserialize(Decoder decoder) {
      SerialDescriptor descriptor = CategorySerializer.descriptor;
      CompositeDecoder structure = decoder.beginStructure(descriptor);
      boolean reading = true;
      String name = null;
      int mask = 0;
      int id = 0;

      // Loops until decodeElementIndex returns -1, the end-of-structure marker; a repeated key
      // overwrites the earlier value. Example: input with only name "Bar" leaves id at 0 and mask
      // at 2, giving Category(id=0, name=Bar).
      while(reading) {
         int index = structure.decodeElementIndex(descriptor);
         if (index == -1) {
            reading = false;
         } else if (index != 0) {
            if (index != 1) {
               // Indices beyond the two declared elements are rejected with UnknownFieldException.
               throw new UnknownFieldException(index);
            }

            name = structure.decodeStringElement(descriptor, 1);
            mask |= 2;
         } else {
            id = structure.decodeIntElement(descriptor, 0);
            mask |= 1;
         }
      }

      structure.endStructure(descriptor);
      return new Category(mask, id, name);
   }

   public SerialDescriptor getDescriptor() {
      return descriptor;
   }

   public void serialize(Encoder encoder, Object value) {
      Category category = (Category)value;
      Intrinsics.checkNotNullParameter(category, "value");
      String name = category.categoryName;
      int id = category.categoryId;
      SerialDescriptor descriptor = CategorySerializer.descriptor;
      CompositeEncoder structure = encoder.beginStructure(descriptor);
      // An id of 0 is written only when the format requests default values; otherwise it is
      // dropped, and decoding restores it to 0.
      if (structure.shouldEncodeElementDefault(descriptor, 0) || id != 0) {
         structure.encodeIntElement(descriptor, 0, id);
      }

      if (structure.shouldEncodeElementDefault(descriptor, 1) || !Intrinsics.areEqual(name, "")) {
         structure.encodeStringElement(descriptor, 1, name);
      }

      structure.endStructure(descriptor);
   }

    @Override
    public final kotlinx.serialization.KSerializer[] typeParametersSerializers() {
        return kotlinx.serialization.internal.GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
