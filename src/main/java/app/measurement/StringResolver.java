/*
 * Declares one method mapping a key and a default string to a string.
 */
package app.measurement;

public interface StringResolver {
    public String resolveValue(String key, String defaultValue);
}
