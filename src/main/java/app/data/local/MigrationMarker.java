package app.data.local;

/**
 * Has no members, so an implementing class gains no behaviour from it.
 */
public interface MigrationMarker {
}
