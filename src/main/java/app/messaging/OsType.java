/*
 * Protobuf lite enum of OS kinds; getNumber returns each constant's number, 0 for UNKNOWN_OS
 * through 3 for WEB.
 */
package app.messaging;

public enum OsType implements com.google.protobuf.Internal.EnumLite {
    UNKNOWN_OS(0),
    ANDROID(1),
    IOS(2),
    WEB(3);

    public final int number;

    OsType(int i) {
        this.number = i;
    }

    @Override
    public final int getNumber() {
        return this.number;
    }
}
