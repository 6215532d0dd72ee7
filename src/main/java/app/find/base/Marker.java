/*
 * Empty interface; implementing types gain no methods from it.
 */
package app.find.base;

public interface Marker {
}
