/*
 * Adds no members; it only gives UseOfLocationFileCache a second type name.
 */
package app.data.prefs;

public interface CacheStore extends UseOfLocationFileCache {
}
