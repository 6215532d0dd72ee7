/*
 * Settings transform that sets the notify-time check flag to the given value.
 */
package app.data.prefs

class SetNotifyTimeCheck(private val checked : Boolean) : suspend (UserSettings) -> UserSettings {
  override suspend operator fun invoke(settings: UserSettings): UserSettings { return settings.toBuilder().setNotifyTimeCheck(checked).build() }
}
