package app.data;

/**
 * Marker interface with no members of its own; nothing shown depends on it.
 */
public interface DatabaseMarker {
}
