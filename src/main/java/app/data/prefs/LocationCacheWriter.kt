/*
 * Replaces the location cache by deleting the existing file and then writing the JSON string as
 * UTF-8 into an app file.
 */
package app.data.prefs

import android.content.Context

class LocationCacheWriter(private val useOfLocationCache: UseOfLocationCache) {
    fun write(jsonStr: String) {
        useOfLocationCache.useOfLocationCacheFile?.delete()
        // MODE_PRIVATE overwrites existing content and keeps the file private to this app.
        val file = useOfLocationCache.appContext.openFileOutput(
            useOfLocationCache.USE_OF_LOCATION, Context.MODE_PRIVATE
        )
        // use closes the stream even if the write throws.
        file.use { writer ->
            writer.write(jsonStr.toByteArray(Charsets.UTF_8))
        }
    }
}
