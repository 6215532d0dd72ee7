/*
 * Checked exception with no message or cause; its type carries the meaning.
 */
package app.error2;

public final class AuthException extends Exception {
    public AuthException() {
        super();
    }
}
