/*
 * Preference action that returns a settings copy with the location-history intro-displayed flag
 * set.
 */
package app.data.prefs

class SetLocationHistoryIntroAction(
    private val displayed: Boolean
) : AppPreferencesAction {
    override fun invoke(user: UserSettings): UserSettings {
        return user.toBuilder()
            .setLocationHistoryIntroDisplayed(displayed)
            .build()
    }
}
