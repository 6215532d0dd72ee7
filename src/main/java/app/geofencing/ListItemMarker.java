/*
 * Empty interface that declares no methods or constants.
 */
package app.geofencing;

public interface ListItemMarker {
}
