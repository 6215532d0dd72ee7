/*
 * Settings transform that records the notify-me-found popup as displayed for one device type.
 */
package app.data.prefs

import com.samsung.android.app.find.core.model.type.DeviceType

class AddNotifyMeFoundPopupDisplayed(private val type : DeviceType) : suspend (UserSettings) -> UserSettings {
  override suspend operator fun invoke(settings: UserSettings): UserSettings {
    return settings.toBuilder().addNotifyMeFoundPopupDisplayed(
        when(type) {
          // TAB, WATCH, BUDS, SPEN and PC map to their own popup value; every other type records
          // PHONE.
          DeviceType.TAB -> NotifyMeFoundPopup.TAB
          DeviceType.WATCH -> NotifyMeFoundPopup.WATCH
          DeviceType.BUDS -> NotifyMeFoundPopup.BUDS
          DeviceType.SPEN -> NotifyMeFoundPopup.SPEN
          DeviceType.PC -> NotifyMeFoundPopup.PC
          else -> NotifyMeFoundPopup.PHONE
        }).build()
  }
}
