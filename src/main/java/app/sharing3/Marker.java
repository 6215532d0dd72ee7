/*
 * Declares an empty marker interface with no members.
 */
package app.sharing3;

public interface Marker {
}
