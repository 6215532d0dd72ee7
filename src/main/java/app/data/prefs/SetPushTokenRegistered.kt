/*
 * Settings transform that sets whether the push token is registered to the given value.
 */
package app.data.prefs

class SetPushTokenRegistered(private val isRegistered : Boolean) : suspend (UserSettings) -> UserSettings {
  override suspend operator fun invoke(settings: UserSettings): UserSettings { return settings.toBuilder()
      .setPushTokenRegistered(isRegistered) .build() }
}
