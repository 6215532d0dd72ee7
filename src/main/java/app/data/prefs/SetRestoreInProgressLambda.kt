/*
 * Returns settings built from the receiver with the restore-in-progress flag set to the argument.
 */
package app.data.prefs

 fun UserSettings.setRestoreInProgressLambda(inProgress: Boolean): UserSettings {
    return (toBuilder() as AppStateBuilder).setRestoreInProgress(inProgress).build()
}
