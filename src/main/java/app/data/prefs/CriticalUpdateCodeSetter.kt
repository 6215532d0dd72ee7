/*
 * Produces settings whose critical update code is replaced by the given versionCode.
 */
package app.data.prefs

class CriticalUpdateCodeSetter(private val versionCode: String) {
    fun set(userSettings: UserSettings): UserSettings {
        return userSettings.toBuilder().setCriticalUpdateCode(versionCode).build()
    }
}
