/*
 * An empty marker interface: it declares no members and only gives implementing classes a shared
 * type.
 */
package app.find.items;

public interface LocalDataStoreMarker {
}
