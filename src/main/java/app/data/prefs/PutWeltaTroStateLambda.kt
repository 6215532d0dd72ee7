/*
 * Stores a consent state and a caller-supplied time under one content id and returns the built
 * settings.
 */
package app.data.prefs

 fun UserSettings.putWeltaTroStateLambda(
    contentId: String,
    state: ConsentState,
    time: Long
): UserSettings {
    return (toBuilder() as AppStateBuilder).putWeltaTroState(
        contentId, WeltaTroEntry.newBuilder().setState(state).setTime(time).build()
    ).build()
}
