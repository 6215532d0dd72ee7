package app.data;

/**
 * Marker interface with no members; it declares nothing for implementers.
 */
public interface ObtaZoMarker {
}
