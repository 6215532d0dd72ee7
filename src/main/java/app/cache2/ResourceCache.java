/*
 * Contract for a cache that can be emptied and can report its size as a long.
 */
package app.cache2;

public interface ResourceCache {
    void clear();

    long getCurrentSize();
}
