/*
 * Checked exception keeping code and message in its own fields, so getMessage() returns null.
 */
package app.error2;

public final class ApiException extends Exception {
    public final String code;
    public final String message;

    public ApiException(String code, String message) {
        super();
        this.code = code;
        this.message = message;
    }
}
