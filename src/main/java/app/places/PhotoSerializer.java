/*
 * Converts Photo to and from any kotlinx.serialization format. A single instance, built at class
 * load, describes seven optional elements under their serial names. deserialize accepts elements
 * in whatever order the decoder yields them, records each one as a bit in a mask and hands the
 * mask to Photo's constructor, which fills in defaults for the rest. serialize writes the fields
 * back and leaves out any still at its default unless the format asks for defaults. Both
 * directions take the list serializer from Photo.serializers.
 */
package app.places;

import java.util.List;
import kotlin.Lazy;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class PhotoSerializer implements GeneratedSerializer {
   public static final PhotoSerializer INSTANCE;
   /**
    * Element indices 0 to 6 follow the order of the addElement calls and match the bit positions
    * in deserialize and in Photo's constructor, so reordering one of these means reordering all of
    * them.
    */
   private static final SerialDescriptor descriptor;

   static {
      PhotoSerializer instance = new PhotoSerializer();
      INSTANCE = instance;
      // The element count of 7 has to equal the number of addElement calls below.
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor(
         "com.samsung.android.app.find.external.searchplace_global.Photo", instance, 7
      );
      // The true flag marks each element optional, so input that lacks it still decodes and
      // Photo's constructor supplies the default.
      serialDescriptor.addElement("id", true);
      // Input and output use the key created_at, not the field name createdAt.
      serialDescriptor.addElement("created_at", true);
      serialDescriptor.addElement("prefix", true);
      serialDescriptor.addElement("suffix", true);
      serialDescriptor.addElement("width", true);
      serialDescriptor.addElement("height", true);
      serialDescriptor.addElement("classifications", true);
      descriptor = serialDescriptor;
   }

   @Override
   public final KSerializer[] childSerializers() {
      // The order must follow the element indices: four string serializers, two int serializers,
      // then the list serializer from Photo's lazy slot 6.
      Lazy[] lazySerializers = Photo.serializers;
      StringSerializer stringSerializer = StringSerializer.INSTANCE;
      IntSerializer intSerializer = IntSerializer.INSTANCE;
      return new KSerializer[]{
         stringSerializer, stringSerializer, stringSerializer, stringSerializer, intSerializer, intSerializer, (KSerializer)lazySerializers[6].getValue()
      };
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor serialDesc = descriptor;
      CompositeDecoder input = decoder.beginStructure(serialDesc);
      Lazy[] lazySerializers = Photo.serializers;
      // Starts at zero, and each element that is read sets its own bit.
      int seen = 0;
      int width = 0;
      int height = 0;
      // These placeholders reach the constructor unchanged when their element never appears, and
      // the constructor ignores them because the matching bit stays clear.
      List classifications = null;
      boolean reading = true;
      String id = null;
      String createdAt = null;
      String prefix = null;
      String suffix = null;

      while (reading) {
         // The decoder returns -1 when no elements remain, which ends the loop; any index other
         // than 0 to 6 throws UnknownFieldException.
         int index = input.decodeElementIndex(serialDesc);
         if (index != -1) {
            if (index != 0) {
               if (index != 1) {
                  if (index != 2) {
                     if (index != 3) {
                        if (index != 4) {
                           if (index != 5) {
                              if (index != 6) {
                                 throw new UnknownFieldException(index);
                              }

                              // The list read so far is passed as the previous value, which is
                              // null the first time this element appears.
                              classifications = input.decodeSerializableElement(serialDesc, 6, (KSerializer)lazySerializers[6].getValue(), classifications);
                              seen |= 0x40;
                           } else {
                              // If a key appears twice, the later value overwrites the earlier
                              // one, and setting the bit again changes nothing.
                              height = input.decodeIntElement(serialDesc, 5);
                              seen |= 32;
                           }
                        } else {
                           width = input.decodeIntElement(serialDesc, 4);
                           seen |= 16;
                        }
                     } else {
                        suffix = input.decodeStringElement(serialDesc, 3);
                        seen |= 8;
                     }
                  } else {
                     prefix = input.decodeStringElement(serialDesc, 2);
                     seen |= 4;
                  }
               } else {
                  createdAt = input.decodeStringElement(serialDesc, 1);
                  seen |= 2;
               }
            } else {
               id = input.decodeStringElement(serialDesc, 0);
               seen |= 1;
            }
         } else {
            reading = false;
         }
      }

      // Closes the structure on the decoder before the Photo is built from the collected values.
      input.endStructure(serialDesc);
      return new Photo(seen, id, createdAt, prefix, suffix, width, height, classifications);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      Photo photo = (Photo)value;
      // The cast comes first, so a null value reaches this check, which throws with the parameter
      // name "value".
      Intrinsics.checkNotNullParameter(photo, "value");
      SerialDescriptor serialDesc = descriptor;
      CompositeEncoder output = encoder.beginStructure(serialDesc);
      Lazy[] lazySerializers = Photo.serializers;
      // Fields still holding their default value are skipped unless the format asks for defaults
      if (output.shouldEncodeElementDefault(serialDesc, 0) || !Intrinsics.areEqual(photo.id, "")) {
         output.encodeStringElement(serialDesc, 0, photo.id);
      }

      if (output.shouldEncodeElementDefault(serialDesc, 1) || !Intrinsics.areEqual(photo.createdAt, "")) {
         output.encodeStringElement(serialDesc, 1, photo.createdAt);
      }

      if (output.shouldEncodeElementDefault(serialDesc, 2) || !Intrinsics.areEqual(photo.prefix, "")) {
         output.encodeStringElement(serialDesc, 2, photo.prefix);
      }

      if (output.shouldEncodeElementDefault(serialDesc, 3) || !Intrinsics.areEqual(photo.suffix, "")) {
         output.encodeStringElement(serialDesc, 3, photo.suffix);
      }

      // Because 0 is the default, a photo with width 0 and height 480 writes only height here, and
      // decoding it yields width 0 again.
      if (output.shouldEncodeElementDefault(serialDesc, 4) || photo.width != 0) {
         output.encodeIntElement(serialDesc, 4, photo.width);
      }

      if (output.shouldEncodeElementDefault(serialDesc, 5) || photo.height != 0) {
         output.encodeIntElement(serialDesc, 5, photo.height);
      }

      // The check calls the list's equals, so any empty list that follows the List contract counts
      // as the default and is left out.
      if (output.shouldEncodeElementDefault(serialDesc, 6) || !Intrinsics.areEqual(photo.classifications, EmptyList.INSTANCE)) {
         output.encodeSerializableElement(serialDesc, 6, (KSerializer)lazySerializers[6].getValue(), photo.classifications);
      }

      // Closes the structure after all seven elements have been considered.
      output.endStructure(serialDesc);
   }

    @Override
    public final kotlinx.serialization.KSerializer[] typeParametersSerializers() {
        // Photo is not generic, so this defers to the interface's default implementation.
        return kotlinx.serialization.internal.GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
