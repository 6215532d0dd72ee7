/*
 * Protobuf lite enum whose constants hold the numbers getNumber returns, from UNKNOWN_EVENT as 0
 * to MESSAGE_OPEN as 2.
 */
package app.messaging;

public enum EventType implements com.google.protobuf.Internal.EnumLite {
    UNKNOWN_EVENT(0),
    MESSAGE_DELIVERED(1),
    MESSAGE_OPEN(2);

    public final int number;

    EventType(int i) {
        this.number = i;
    }

    @Override
    public final int getNumber() {
        return this.number;
    }
}
