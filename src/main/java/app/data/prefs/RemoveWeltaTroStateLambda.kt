/*
 * Returns settings built without the state entry for the given content id.
 */
package app.data.prefs

 fun UserSettings.removeWeltaTroStateLambda(contentId: String): UserSettings {
    return (toBuilder() as AppStateBuilder).removeWeltaTroState(contentId).build()
}
