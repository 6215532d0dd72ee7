package app.error;

/**
 * Codes carried by NearbyException and exposed through NearbyError.code.
 */
public enum NearbyErrorCode {
    ConnectionFailed,
    ConnectionNotAvailable,
    ConnectionInProgress,
    ConnectionReservedPriority,
    ConnectionReservedForOwner,
    OutOfRange,
    GattCommandFailed,
    OperationFailed,
    Disconnected,
    /** The item is connected to another device (the ring dialog names it). */
    END_ITEM_CONNECTED,
    /** Pairing is limited to tapping the item (NFC). */
    PAIRING_LIMITED_NFC
}
