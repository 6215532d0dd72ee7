/*
 * Rebuilds the settings through toBuilder with only the latest version code set.
 */
package app.data.prefs

internal suspend fun UserSettings.LatestVersionCodeUpdate(versionCode: String): UserSettings =
    toBuilder().setLatestVersionCode(versionCode).build()
