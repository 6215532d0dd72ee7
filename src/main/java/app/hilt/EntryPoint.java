/*
 * Empty marker type that createComponent passes to EntryPoints.get as the lookup key.
 */
package app.hilt;

public interface EntryPoint {
}
