package app.data;

/**
 * Marker interface with no members; it only tags implementing types.
 */
public interface StoreMarker {
}
