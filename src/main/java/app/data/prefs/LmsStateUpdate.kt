/*
 * Rebuilds the settings through toBuilder with only the LmsState replaced.
 */
package app.data.prefs

internal suspend fun UserSettings.LmsStateUpdate(state: LmsState): UserSettings =
    toBuilder().setLmsState(state).build()
