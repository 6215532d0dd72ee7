/*
 * Preference action that returns a settings copy with the location-history timezone offset set to
 * the given value.
 */
package app.data.prefs

class SetLocationHistoryTimezoneAction(private val timeZoneOffset: Long) : AppPreferencesAction {
    override fun invoke(user: UserSettings): UserSettings {
        return user.toBuilder()
            .setLocationHistoryTimezoneOffset(timeZoneOffset)
            .build()
    }
}
