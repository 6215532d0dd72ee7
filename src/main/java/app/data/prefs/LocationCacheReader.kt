/*
 * Reads the whole location cache file as text, with its lines joined by newlines.
 */
package app.data.prefs

class LocationCacheReader(private val useOfLocationCache: UseOfLocationCache) {
    fun read(): String? {
        return try {
            useOfLocationCache.appContext.openFileInput(useOfLocationCache.useOfLocationCacheFile?.name)
                .bufferedReader().useLines { lines ->
                    lines.joinToString("\n")
                }
        } catch (e: Exception) {
            // A missing file or any other exception yields null instead of propagating.
            null
        }
    }
}
