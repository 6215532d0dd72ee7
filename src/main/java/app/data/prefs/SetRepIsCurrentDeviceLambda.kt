/*
 * Returns settings built from the receiver with repIsCurrentDevice set to the argument.
 */
package app.data.prefs

 fun UserSettings.setRepIsCurrentDeviceLambda(repIsCurrentDevice: Boolean): UserSettings {
    return (toBuilder() as AppStateBuilder).setRepIsCurrentDevice(repIsCurrentDevice).build()
}
