package app.data.prefs

/**
 * One change to the stored settings: returns the updated copy of the settings it is given
 * (applied through the preferences data store's updateData).
 */
interface AppPreferencesAction : (UserSettings) -> UserSettings
