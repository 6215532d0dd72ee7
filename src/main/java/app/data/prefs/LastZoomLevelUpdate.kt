/*
 * Rebuilds the settings through toBuilder with only the last zoom level set.
 */
package app.data.prefs

internal suspend fun UserSettings.LastZoomLevelUpdate(zoomLevel: Float): UserSettings =
    toBuilder().setLastZoomLevel(zoomLevel).build()
