/*
 * Applies a JSON object of named settings onto existing user settings and returns the rebuilt
 * result. Each recognised key in the JSON overwrites its matching setting. Unknown keys are
 * ignored, and settings without a key keep their current values. NotifyTime is the only value
 * converted, through the data source, before it is stored.
 */
package app.data.prefs

import org.json.JSONObject

class SettingsJsonMerger(
    private val data: JSONObject,
    private val appPreferencesDataSource: AppPreferencesDataSource
) {
    fun merge(userSettings: UserSettings): UserSettings {
        return userSettings.toBuilder().apply {
            // Only keys present in the object are visited, so an empty object rebuilds the
            // settings with unchanged content.
            data.keys().forEach { field ->
                when (field) {
                    "DoneOnBoarding" -> {
                        // optBoolean yields false when the value is neither a boolean nor a "true"
                        // or "false" string.
                        setDoneOnboarding(data.optBoolean(field))
                    }

                    "LocationAllow" -> {
                        setLocationAllow(data.optBoolean(field))
                    }

                    "NotifyTime" -> {
                        // The raw string is passed to toNotifyTime, and its result is what gets
                        // stored.
                        setNotifyTime(appPreferencesDataSource.toNotifyTime(data.optString(field)))
                    }

                    "NotifyTimeCheck" -> {
                        setNotifyTimeCheck(data.optBoolean(field))
                    }

                    "SaUserId" -> {
                        // optString returns the value as text, so a numeric id is stored in its
                        // string form.
                        setSaUserId(data.optString(field))
                    }

                    "ItemNotifyMeWhenFoundPopupDisplayed" -> {
                        setItemNotifyMeWhenFoundPopupDisplayed(data.optBoolean(field))
                    }

                    "LocationHistoryIntroDisplayed" -> {
                        setLocationHistoryIntroDisplayed(data.optBoolean(field))
                    }
                }
            }
        }.build()
    }
}
