/*
 * Writes int, long or object values under a FieldDescriptor; each call returns a ValueEncoder so
 * calls can be chained, and each may throw IOException.
 */
package app.descriptor;

import java.io.IOException;

public interface ValueEncoder {
    ValueEncoder writeInt(FieldDescriptor fieldDescriptor, int value) throws IOException;

    ValueEncoder writeLong(FieldDescriptor fieldDescriptor, long value) throws IOException;

    ValueEncoder writeObject(FieldDescriptor fieldDescriptor, Object value) throws IOException;
}
