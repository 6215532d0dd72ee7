/*
 * Reads a T from a file through a serializer, returns the serializer's default value when the file
 * is missing, and rejects loads after close().
 */
package app.cache

import java.io.File

internal open class FileStore<T : Any>(
    private val file: File,
    private val serializer: StoreSerializer<T>
) : app.cache.Cache<T> {
    private val closed = java.util.concurrent.atomic.AtomicBoolean(false)

    override suspend fun load(): T {
        // Once close() sets the flag, every later load throws IllegalStateException, but a load
        // that has already passed this check still runs to the end.
        if (closed.get()) {
            error("This scope has already been closed.")
        }

        return try {
            file.inputStream().use { stream -> serializer.readFrom(stream) }
        } catch (ioe: java.io.FileNotFoundException) {
            if (file.exists()) {
                // Read again if the file exists by now; otherwise fall back to the default value.
                file.inputStream().use { stream -> serializer.readFrom(stream) }
            } else {
                serializer.defaultValue
            }
        }
    }

    final override fun close() {
        closed.set(true)
    }
}
