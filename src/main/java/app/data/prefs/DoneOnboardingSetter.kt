/*
 * Produces settings with the onboarding-done flag set to the agree value.
 */
package app.data.prefs

class DoneOnboardingSetter(private val agree: Boolean) {
    fun set(userSettings: UserSettings): UserSettings {
        return userSettings.toBuilder().setDoneOnboarding(agree).build()
    }
}
