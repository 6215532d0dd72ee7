package protobuf.encoder;

/** Anything that provides an int value to be used for serialization. */
public interface IntValued {
    /** Gets the int corresponding to this value. */
    int getNumber();
}
