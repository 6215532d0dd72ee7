/*
 * Checked exception with no message or cause, distinguished only by its type.
 */
package app.error2;

public final class PermissionException extends Exception {
    public PermissionException() {
        super();
    }
}
