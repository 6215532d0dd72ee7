/*
 * Yields a single value, typed as Object, each time get is called.
 */
package app.measurement;

public interface ValueProvider {
    Object get();
}
