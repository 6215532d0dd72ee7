/*
 * Empty marker interface that declares no members.
 */
package app.nearby.ui;

public interface NearbyMarker {
}
