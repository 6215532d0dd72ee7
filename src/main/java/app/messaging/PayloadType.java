/*
 * Protobuf lite enum of payload kinds; getNumber returns each constant's number, 0 for UNKNOWN
 * through 3 for DISPLAY_NOTIFICATION.
 */
package app.messaging;

public enum PayloadType implements com.google.protobuf.Internal.EnumLite {
    UNKNOWN(0),
    DATA_MESSAGE(1),
    TOPIC(2),
    DISPLAY_NOTIFICATION(3);

    public final int number;

    PayloadType(int i) {
        this.number = i;
    }

    @Override
    public final int getNumber() {
        return this.number;
    }
}
