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
import serialplugin.IntElementSerializer;
import serialplugin.PluginDescriptor;
import serialplugin.PluginSerializer;
import serialplugin.StringElementSerializer;

/**
 * Reads and writes Category as an optional int id and an optional string name.
 */
public final class CategorySerializer implements PluginSerializer {
   public static final CategorySerializer INSTANCE;
   private static final Descriptor descriptor;

   public CategorySerializer() {
   }

   static {
      CategorySerializer serializer = new CategorySerializer();
      INSTANCE = serializer;
      // The element count of 2 must match the two addElement calls.
      PluginDescriptor pluginDescriptor = new PluginDescriptor("com.samsung.android.app.find.external.searchplace_global.Category", serializer, 2);
      pluginDescriptor.addElement("id", true);
      pluginDescriptor.addElement("name", true);
      descriptor = pluginDescriptor;
   }

   public Serializer[] childSerializers() {
      return new Serializer[]{IntElementSerializer.INSTANCE, StringElementSerializer.INSTANCE};
   }

   public Object deserialize(ValueDecoder decoder) {
      Descriptor descriptor = CategorySerializer.descriptor;
      StructureDecoder structure = decoder.beginStructure(descriptor);
      boolean reading = true;
      String name = null;
      // Bit 0 marks the id as read, bit 1 the name. Unread elements take their defaults in
      // Category.
      int mask = 0;
      int id = 0;

      while(reading) {
         int index = structure.decodeElementIndex(descriptor);
         if (index == -1) {
            reading = false;
         } else if (index != 0) {
            if (index != 1) {
               // Only indexes 0 and 1 exist; any other index fails.
               throw new UnknownFieldError(index);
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

   public Descriptor getDescriptor() {
      return descriptor;
   }

   public void serialize(ValueEncoder encoder, Object value) {
      Category category = (Category)value;
      Intrinsics.checkNotNullParameter(category, "value");
      String name = category.categoryName;
      int id = category.categoryId;
      Descriptor descriptor = CategorySerializer.descriptor;
      StructureEncoder structure = encoder.beginStructure(descriptor);
      // Zero is the default id and is omitted unless defaults are forced.
      if (structure.shouldEncodeElementDefault(descriptor) || id != 0) {
         ((JsonStreamEncoder)structure).encodeIntElement(0, id, descriptor);
      }

      if (structure.shouldEncodeElementDefault(descriptor) || !Intrinsics.areEqual(name, "")) {
         ((JsonStreamEncoder)structure).encodeStringElement(descriptor, 1, name);
      }

      structure.endStructure(descriptor);
   }
}
