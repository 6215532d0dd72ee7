/*
 * An empty interface with no members, implemented by ApplicationComponentImpl.
 */
package app.di3;

public interface Marker {
}
