/*
 * Reads the device id once: the flow's first value, or an empty string if it emits none.
 */
package com.samsung.android.app.find.domain.usecase.settings

import kotlinx.coroutines.flow.firstOrNull
import app.data.prefs.AppPreferencesDataSource

class DeviceIdUseCase(
    private val deviceIdSource: AppPreferencesDataSource,
) {
    suspend fun getDeviceId(): String =
        deviceIdSource.getCurrentDeviceId().firstOrNull() ?: ""
}
