/*
 * Settings transform that replaces the stored notify time with the given NotifyTime.
 */
package app.data.prefs

class SetNotifyTime(private val notifyTime : NotifyTime) : suspend (UserSettings) -> UserSettings {
  override suspend operator fun invoke(settings: UserSettings): UserSettings { return settings.toBuilder().setNotifyTime(notifyTime)
      .build() }
}
