/*
 * Preference action that logs the new location-allow flag under the data source's tag, then
 * returns a settings copy with that flag set.
 */
package app.data.prefs

import app.log.Logger2

class SetLocationAllowAction(
    private val appPreferencesDataSource: AppPreferencesDataSource,
    private val agree: Boolean,
) : AppPreferencesAction {
    override operator fun invoke(user: UserSettings): UserSettings {
        Logger2.logInfo(appPreferencesDataSource.TAG, "setLocationAllow", agree.toString())
        return user.toBuilder()
            .setLocationAllow(agree)
            .build()
    }
}
