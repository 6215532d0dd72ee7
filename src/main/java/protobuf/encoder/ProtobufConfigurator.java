package protobuf.encoder;

import app.contract.MarkerInterface;
import app.encoding.EncoderSink;

/** Configuration for protobuf encoding. */
public abstract class ProtobufConfigurator implements MarkerInterface {
    /**
     * Default configuration for ProtobufEncoder.
     */
    public static final EncoderSink DEFAULT_CONFIG = new EncoderSink(2);
}
