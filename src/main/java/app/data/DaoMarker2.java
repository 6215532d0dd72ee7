package app.data;

/**
 * Marker interface with no members.
 */
public interface DaoMarker2 {
}
