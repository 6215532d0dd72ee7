/*
 * Rebuilds the settings through toBuilder with only the first location check time set.
 */
package app.data.prefs

internal suspend fun UserSettings.FirstLocationCheckTimeUpdate(time: Long): UserSettings =
    toBuilder().setFirstLocationCheckTime(time).build()
