/*
 * Records an error message for one content id, stamped with the current wall-clock time in
 * milliseconds.
 */
package app.data.prefs

 fun UserSettings.putWeltaTroStateErrorLambda(
    contentId: String,
    message: String
): UserSettings {
    // If toBuilder() returns anything other than an AppStateBuilder, this cast throws
    // ClassCastException.
    return (toBuilder() as AppStateBuilder).putWeltaTroStateError(
        contentId, WeltaTroStateErrorValue.newBuilder().setMessage(message)
            .setTime(System.currentTimeMillis()).build()
    ).build()
}
