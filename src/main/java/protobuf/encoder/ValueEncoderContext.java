package protobuf.encoder;

import app.descriptor.EncodingException;
import app.descriptor.FieldDescriptor;
import app.descriptor.TextEncoder;
import java.io.IOException;

/**
 * Context used when a value encoder is called. This context will catch any call to {@link
 * #add(String)} and send the encoded value to the {@link ProtobufEncoder}.
 */
public final class ValueEncoderContext implements TextEncoder {
    /**
     * The field the next value is written to.
     */
    public FieldDescriptor pendingKey;
    /**
     * Tracks if a value has been seen yet. If a value has been seen, then the encoder will throw.
     */
    public boolean valueEncoded = false;
    /**
     * Flag to indicate that default values should be skipped when the value is written.
     */
    public boolean skipDefault = false;
    /**
     * The parent {@link ProtobufEncoder} for the context.
     */
    public final ProtobufEncoder parent;

    public ValueEncoderContext(ProtobufEncoder parent) {
        this.parent = parent;
    }

    @Override
    public final TextEncoder add(String value) throws IOException {
        // Only one value is allowed per use. A second add or writeBoolean throws until the parent
        // resets the flag.
        if (this.valueEncoded) {
            throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
        }
        this.valueEncoded = true;
        // The parent sets pendingKey and skipDefault just before the value encoder runs.
        this.parent.encodeObject(pendingKey, value, skipDefault);
        return this;
    }

    @Override
    public final TextEncoder writeBoolean(boolean value) throws IOException {
        if (this.valueEncoded) {
            throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
        }
        this.valueEncoded = true;
        // Booleans go out as varint 1 or 0. False is dropped when skipDefault is set.
        this.parent.encodeIntField(pendingKey, value ? 1 : 0, this.skipDefault);
        return this;
    }
}
