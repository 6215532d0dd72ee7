/*
 * Produces empty settings by clearing a builder copied from the input.
 */
package app.data.prefs

class ProtoClearer {
    fun clear(userSettings: UserSettings): UserSettings {
        return userSettings.toBuilder().clear().build()
    }
}
