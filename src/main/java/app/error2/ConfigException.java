/*
 * Checked exception with no message or cause; only its type distinguishes it.
 */
package app.error2;

public final class ConfigException extends Exception {
    public ConfigException() {
        super();
    }
}
