/*
 * Returns settings built from the receiver with saUserId set to the given string.
 */
package app.data.prefs

 fun UserSettings.setSaUserIdLambda(userId: String): UserSettings {
    return (toBuilder() as AppStateBuilder).setSaUserId(userId).build()
}
