/*
 * Declares an interface that has no methods, fields or supertypes.
 */
package app.milebex.viewer;

public interface LostModeCallback {
}
