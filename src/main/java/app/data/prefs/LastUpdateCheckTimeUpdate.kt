/*
 * Rebuilds the settings through toBuilder with only the last update check time set.
 */
package app.data.prefs

internal suspend fun UserSettings.LastUpdateCheckTimeUpdate(time: Long): UserSettings =
    toBuilder().setLastUpdateCheckTime(time).build()
