package app.ble.model;

/**
 * GATT type that the scan reports for a found device ({@link #code} is the number in the scan
 * report). The finder picks its path by it: MCF when that client is available, GATT, GATT with
 * the secure flag, or no GATT at all for the other types.
 */
public enum GattType {
    Undetermined(-1),
    NotSupported(0),
    Mcf(1),
    Gatt(2),
    NoGatt(3),
    GattSecure(4);

    public final int code;

    GattType(int code) {
        this.code = code;
    }
}
