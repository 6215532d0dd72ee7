/*
 * Runtime instance of the Protobuf annotation that carries a field tag. It is stored in a field
 * descriptor's properties so the encoder can read the tag, and its integer encoding is always the
 * default.
 */
package protobuf.encoder;

/** Protobuf Encoding configuration for a field. */
public final class ProtobufAttribute implements Protobuf {

    public final int tag;

    public ProtobufAttribute(int i) {
        tag = i;
    }

    @Override // annotation.Annotation
    public final Class annotationType() {
        return Protobuf.class;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The result depends only on the tag, because the encoding step compares the default
        // encoding with itself.
        if (!(obj instanceof Protobuf) || tag != ((ProtobufAttribute) obj).tag) {
            return false;
        }
        IntEncoding intEncoding = IntEncoding.DEFAULT;
        if (intEncoding.equals(intEncoding)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines the tag with the default encoding's hash; since the encoding is fixed, equal
        // tags give equal hashes.
        return (tag ^ 14552422) + (IntEncoding.DEFAULT.hashCode() ^ 2041407134);
    }

    @Override
    public final String toString() {
        return "@com.google.firebase.encoders.proto.Protobuf(tag=" + tag + "intEncoding=" + IntEncoding.DEFAULT + ")";
    }
}
