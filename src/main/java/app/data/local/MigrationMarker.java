package app.data.local;

/**
 * The local data source type the repositories are handed; its calls are those of LocalDataSource.
 */
public interface MigrationMarker extends LocalDataSource {
}
