/*
 * Settings transform that sets the min-radius notify checkbox state to the given value.
 */
package app.data.prefs

class SetMinRadiusChecked(private val isChecked : Boolean) : suspend (UserSettings) -> UserSettings {
  override suspend operator fun invoke(settings: UserSettings): UserSettings { return settings.toBuilder().setMinRadiusNotifyChecked(isChecked).build() }
}
