/*
 * Settings transform that stores a pending data record under contentId, built from three Bundle
 * entries.
 */
package app.data.prefs

import android.os.Bundle

class PutWeltaTroPendingData(private val contentId : String, private val data : Bundle) :
  suspend (UserSettings) -> UserSettings {
  override suspend operator fun invoke(settings: UserSettings): UserSettings { return settings.toBuilder()
      .putWeltaTroPendingData(contentId, WeltaTroPendingData.newBuilder().run {
        // Absent keys take the defaults given here, so a partial Bundle still builds a complete
        // record.
        setUserId(data.getString("user_id", ""))
        setExpireTime(data.getLong("expire_time", 0L))
        setDeviceId(data.getString("device_id", ""))
        build()
      }).build() }
}
