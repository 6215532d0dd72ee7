package app.exception;

import app.error.NearbyErrorCode;

/**
 * A nearby (BLE/UWB) operation failed with the given code; NearbyError wraps it.
 */
public class NearbyException extends Exception {
    public final NearbyErrorCode code;

    public NearbyException(NearbyErrorCode code, String message) {
        super(message);
        this.code = code;
    }

    public NearbyException(NearbyErrorCode code) {
        this(code, null);
    }
}
