/*
 * Returns settings built from the receiver with repDeviceChecked set to the argument.
 */
package app.data.prefs

 fun UserSettings.setRepDeviceCheckedLambda(isChecked: Boolean): UserSettings {
    return (toBuilder() as AppStateBuilder).setRepDeviceChecked(isChecked).build()
}
