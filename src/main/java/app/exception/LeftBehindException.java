package app.exception;

/**
 * A left-behind alert step failed. Codes: 1 PreGattNotConnected, 2 PreNotSupportVersion,
 * 3 PreMaxPriorityConnection, 4 ProgressBondFailed, 5 CommonError (see LeftBehindAlertError).
 */
public class LeftBehindException extends Exception {
    public final int code;

    public LeftBehindException(int code, String message) {
        super(message);
        this.code = code;
    }
}
