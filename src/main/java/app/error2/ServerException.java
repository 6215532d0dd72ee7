/*
 * Checked exception with no message or cause; its type alone carries meaning.
 */
package app.error2;

public final class ServerException extends Exception {
    public ServerException() {
        super();
    }
}
