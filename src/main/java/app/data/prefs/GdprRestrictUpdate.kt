/*
 * Rebuilds the settings through toBuilder with only the GDPR restrict flag set.
 */
package app.data.prefs

internal suspend fun UserSettings.GdprRestrictUpdate(isRestrict: Boolean): UserSettings =
    toBuilder().setGdprRestrict(isRestrict).build()
