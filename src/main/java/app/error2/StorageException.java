/*
 * Checked exception with no message or cause; only its type identifies it.
 */
package app.error2;

public final class StorageException extends Exception {
    public StorageException() {
        super();
    }
}
