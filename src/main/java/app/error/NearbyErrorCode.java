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
    Disconnected
}
