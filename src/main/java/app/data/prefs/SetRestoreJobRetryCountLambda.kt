/*
 * Returns settings built from the receiver with the given restore job retry count, unchecked.
 */
package app.data.prefs

 fun UserSettings.setRestoreJobRetryCountLambda(count: Int): UserSettings {
    return (toBuilder() as AppStateBuilder).setRestoreJobRetryCount(count).build()
}
