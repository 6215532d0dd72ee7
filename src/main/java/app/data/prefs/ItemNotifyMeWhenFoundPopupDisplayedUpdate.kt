/*
 * Rebuilds the settings through toBuilder with only the notify-me-when-found popup flag set.
 */
package app.data.prefs

internal suspend fun UserSettings.ItemNotifyMeWhenFoundPopupDisplayedUpdate(displayed: Boolean): UserSettings =
    toBuilder().setItemNotifyMeWhenFoundPopupDisplayed(displayed).build()
