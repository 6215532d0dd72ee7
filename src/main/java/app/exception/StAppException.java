package app.exception;

/**
 * A call into the SmartThings app failed with the given code; StAppError names the code.
 */
public class StAppException extends Exception {
    public final int code;

    public StAppException(int code, String message) {
        super(message);
        this.code = code;
    }
}
