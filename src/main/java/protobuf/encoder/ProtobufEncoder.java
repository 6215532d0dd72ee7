/*
 * Serializes objects to the protobuf wire format by writing tagged fields to an output stream.
 * writeInt, writeLong and writeObject are the calls that nested encoders make. encodeObject
 * dispatches on the runtime type: strings, collections, maps, doubles, floats, other numbers,
 * booleans and byte arrays come first, then registered object encoders, registered value encoders,
 * numbered or enum values, and finally the fallback encoder. encodeNested swaps the output field
 * to a counting stream to measure a nested message first, so output is shared state that each
 * nested call replaces and restores.
 */
package protobuf.encoder;

import app.descriptor.BiConsumerIo;
import app.descriptor.DescriptorSink;
import app.descriptor.EncodingException;
import app.descriptor.FieldDescriptor;
import app.descriptor.ObjectSink;
import app.descriptor.ValueEncoder;
import app.encoding.EncoderSink;
import app.util.MapUtils;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.annotation.Annotation;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * A {@link ValueEncoder} that follows the rules of the protobuf binary format.
 */
public final class ProtobufEncoder implements ValueEncoder {
    /**
     * {@link Charset} used to encode Strings.
     */
    public static final Charset UTF_8 = Charset.forName("UTF-8");
    /**
     * FieldDescriptor used to encode a protobuf map key.
     */
    public static final FieldDescriptor KEY_DESCRIPTOR = new FieldDescriptor(
            "key",
            MapUtils.unmodifiableCopy(MapUtils.singletonHashMap(Protobuf.class, new ProtobufAttribute(1)))
    );
    /**
     * FieldDescriptor used to encode a protobuf map value.
     */
    public static final FieldDescriptor VALUE_DESCRIPTOR = new FieldDescriptor(
            "value",
            MapUtils.unmodifiableCopy(MapUtils.singletonHashMap(Protobuf.class, new ProtobufAttribute(2)))
    );
    /**
     * Encoders used to encode nested types, looked up by class.
     */
    public final HashMap objectEncoders;
    /**
     * Value encoders used to encode nested types, looked up by class.
     */
    public final HashMap valueEncoders;
    /**
     * Fallback encoder used to encode nested types when no other encoder is registered for them.
     */
    public final DescriptorSink fallbackEncoder;
    /**
     * Encoder used to encode the key and value of a protobuf Map type.
     */
    public static final EncoderSink MAP_ENTRY_ENCODER = new EncoderSink(1);
    /**
     * A {@link ValueEncoderContext} used to move calls to {@link ValueEncoderContext#add(String)} to {@link
     * #encodeObject(FieldDescriptor, Object, boolean)}.
     */
    public final ValueEncoderContext valueContext = new ValueEncoderContext(this);
    /**
     * Stream the encoded bytes are written to.
     */
    public OutputStream output;

    public ProtobufEncoder(ByteArrayOutputStream outputStream, HashMap objectEncoders, HashMap valueEncoders, DescriptorSink fallbackEncoder) {
        this.output = outputStream;
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
    }

    public static int getTag(FieldDescriptor field) {
        // A descriptor without a Protobuf attribute throws EncodingException.
        Annotation annotation = (Annotation) field.properties.get(Protobuf.class);
        if (annotation != null) {
            return ((ProtobufAttribute) annotation).tag;
        }
        throw new EncodingException("Field has no @Protobuf config");
    }

    @Override
    public final ValueEncoder writeInt(FieldDescriptor field, int value) throws IOException {
        encodeIntField(field, value, true);
        return this;
    }

    @Override
    public final ValueEncoder writeLong(FieldDescriptor field, long value) throws IOException {
        // Zero is omitted entirely; unlike encodeObject, there is no way to force it to be
        // written.
        if (value == 0) {
            return this;
        }
        Annotation annotation = (Annotation) field.properties.get(Protobuf.class);
        if (annotation != null) {
            // The field key is the tag shifted left three bits, ORed with the wire type; wire type
            // 0 is varint, so tag 3 gives key 24.
            writeVarint32((((ProtobufAttribute) annotation).tag << 3) | 0);
            writeVarint64(value);
            return this;
        }
        throw new EncodingException("Field has no @Protobuf config");
    }

    @Override
    public final ValueEncoder writeObject(FieldDescriptor field, Object obj) throws IOException {
        encodeObject(field, obj, true);
        return this;
    }

    /**
     * Write a Variable length unsigned 32bit integer. Commonly known as a varint.
     */
    public final void writeVarint32(int i) throws IOException {
        // -128 masks every bit above the low seven; while any remain, the loop emits the low seven
        // with continuation bit 0x80 and shifts unsigned. E.g. 300 writes 0xAC then 0x02, and -1
        // takes five bytes.
        while ((i & -128) != 0) {
            this.output.write((i & 127) | 128);
            i >>>= 7;
        }
        this.output.write(i & 127);
    }

    /**
     * Write a Variable length unsigned 64bit integer. Commonly known as a varint.
     */
    public final void writeVarint64(long j) throws IOException {
        // The same loop over 64 bits; the int cast keeps the low byte, and -1L needs ten bytes.
        while ((-128 & j) != 0) {
            this.output.write((((int) j) & 127) | 128);
            j >>>= 7;
        }
        this.output.write(((int) j) & 127);
    }

    /**
     * Writes an int field as a varint, skipping it when it is zero and skipDefault is set.
     */
    public final void encodeIntField(FieldDescriptor keyDescriptor, int value, boolean skipDefault)
            throws IOException {
        // skipDefault drops zero; collection elements arrive with it false, so zeros inside a list
        // are still written.
        if (skipDefault && value == 0) {
            return;
        }
        Annotation annotation = (Annotation) keyDescriptor.properties.get(Protobuf.class);
        if (annotation != null) {
            writeVarint32((((ProtobufAttribute) annotation).tag << 3) | 0);
            writeVarint32(value);
            return;
        }
        throw new EncodingException("Field has no @Protobuf config");
    }

    public final void encodeObject(FieldDescriptor field, Object obj, boolean skipDefault)
            throws IOException {
        // A null value writes nothing, whatever skipDefault says.
        if (obj == null) {
            return;
        }
        if (obj instanceof CharSequence) {
            CharSequence charSequence = (CharSequence) obj;
            // An empty string is written only when defaults are not skipped, e.g. as a list
            // element.
            if (!skipDefault || charSequence.length() != 0) {
                // Wire type 2 is length-delimited: the key, then the UTF-8 byte length (not the
                // char count), then the bytes.
                writeVarint32((getTag(field) << 3) | 2);
                byte[] bytes = charSequence.toString().getBytes(UTF_8);
                writeVarint32(bytes.length);
                this.output.write(bytes);
                return;
            }
            return;
        }
        if (obj instanceof Collection) {
            // Each element becomes its own entry under the same tag, with skipDefault false so
            // zero or empty elements keep their place.
            for (Object encodeObject : (Collection) obj) {
                encodeObject(field, encodeObject, false);
            }
            return;
        }
        if (obj instanceof Map) {
            // Each entry is written as a separate length-delimited nested message under the map's
            // tag through MAP_ENTRY_ENCODER.
            for (Map.Entry encodeNested : (Set<Map.Entry>) ((Map) obj).entrySet()) {
                encodeNested(MAP_ENTRY_ENCODER, field, encodeNested, false);
            }
            return;
        }
        if (obj instanceof Double) {
            Double d = (Double) obj;
            // -0.0 compares equal to 0.0 here, so negative zero is skipped like zero.
            if (!skipDefault || d.doubleValue() != 0.0d) {
                // Wire type 1 is fixed 64-bit: the double's bits follow as eight little-endian
                // bytes; wire type 5 below is the four-byte float form.
                writeVarint32((getTag(field) << 3) | 1);
                this.output.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putDouble(d.doubleValue()).array());
                return;
            }
            return;
        }
        if (obj instanceof Float) {
            Float f = (Float) obj;
            if (!skipDefault || f.floatValue() != 0.0f) {
                writeVarint32((getTag(field) << 3) | 5);
                this.output.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(f.floatValue()).array());
                return;
            }
            return;
        }
        if (obj instanceof Number) {
            // Any other Number is converted to long and written as a 64-bit varint, so a negative
            // Integer takes ten bytes.
            long longValue = ((Number) obj).longValue();
            if (skipDefault && longValue == 0) {
                return;
            }
            Annotation annotation = (Annotation) field.properties.get(Protobuf.class);
            if (annotation != null) {
                writeVarint32((((ProtobufAttribute) annotation).tag << 3) | 0);
                writeVarint64(longValue);
                return;
            }
            throw new EncodingException("Field has no @Protobuf config");
        }
        if (obj instanceof Boolean) {
            // Booleans are varints 1 or 0, and false counts as the default.
            encodeIntField(field, ((Boolean) obj).booleanValue() ? 1 : 0, skipDefault);
            return;
        }
        if (obj instanceof byte[]) {
            byte[] bArr = (byte[]) obj;
            if (!skipDefault || bArr.length != 0) {
                // Raw bytes use the same length-delimited form as strings, without charset
                // conversion.
                writeVarint32((getTag(field) << 3) | 2);
                writeVarint32(bArr.length);
                this.output.write(bArr);
                return;
            }
            return;
        }
        // Encoders are looked up by exact runtime class, so a subclass of a registered type does
        // not match and falls through.
        DescriptorSink dataEncoder = (DescriptorSink) this.objectEncoders.get(obj.getClass());
        if (dataEncoder != null) {
            encodeNested(dataEncoder, field, obj, skipDefault);
            return;
        }
        BiConsumerIo valueEncoder = (ObjectSink)
                this.valueEncoders.get(obj.getClass());
        if (valueEncoder != null) {
            ValueEncoderContext valueEncoderContext = this.valueContext;
            // The shared context is reset before each use: it accepts one value per call, and
            // pendingKey and skipDefault tell it where and how to write that value.
            valueEncoderContext.valueEncoded = false;
            valueEncoderContext.pendingKey = field;
            valueEncoderContext.skipDefault = skipDefault;
            valueEncoder.encode(obj, valueEncoderContext);
            return;
        }
        // Numbered and enum values are written by number or ordinal and always skip zero, ignoring
        // the caller's skipDefault; reordering enum constants changes the encoded values.
        if (obj instanceof IntValued) {
            encodeIntField(field, ((IntValued) obj).getNumber(), true);
        } else if (obj instanceof Enum) {
            encodeIntField(field, ((Enum) obj).ordinal(), true);
        } else {
            // Anything else is treated as a nested message for the fallback encoder.
            encodeNested(this.fallbackEncoder, field, obj, skipDefault);
        }
    }

    /**
     * Encodes a nested message as a length-delimited field. The message is encoded once into a
     * counting stream to learn its length, then encoded again into the real output.
     */
    public final void encodeNested(DescriptorSink encoder, FieldDescriptor field, Object value, boolean skipDefault)
            throws IOException {
        long j;
        // The first pass writes only to a counting stream to measure the length; the finally block
        // restores the real output even if the encoder throws.
        try (CountingOutputStream countingOutputStream = new CountingOutputStream()) {
            countingOutputStream.byteCount = 0L;
            OutputStream outputStream = this.output;
            this.output = countingOutputStream;
            try {
                encoder.encode(value, this);
            } finally {
                this.output = outputStream;
            }
            j = countingOutputStream.byteCount;
        }
        // An empty nested message is omitted only when defaults are skipped; map entries pass
        // false, so they always appear.
        if (skipDefault && j == 0) {
            return;
        }
        // The key with wire type 2, then the measured length, then a second encode into the real
        // output. The encoder must produce identical bytes in both passes for the length prefix to
        // match.
        writeVarint32((getTag(field) << 3) | 2);
        writeVarint64(j);
        encoder.encode(value, this);
    }
}
