/*
 * Rebuilds the settings through toBuilder with only the last item id set.
 */
package app.data.prefs

internal suspend fun UserSettings.LastItemIdUpdate(id: String): UserSettings =
    toBuilder().setLastItemId(id).build()
