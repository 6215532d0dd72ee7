package com.samsung.android.app.find.domain.usecase.settings

import account.AccountManager2 as AccountManager
import app.sharing3.DeviceRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import app.data.prefs.AppPreferencesDataSource

class DeviceStatusUseCase(
    private val settingsProvider: DeviceRepository,
    private val deviceIdSource: AppPreferencesDataSource,
    private val userRepository: AccountManager
) {
    suspend fun getDeviceStatus(): Flow<Boolean> {
        // Re-queries status whenever either a refresh signal or a new device ID arrives; nothing
        // is emitted until both flows have emitted once.
        return combine(
            settingsProvider.getRefreshFlow(),
            deviceIdSource.getCurrentDeviceId()
        ) { fetched, deviceId ->
            // The service is invalid after a successful fetch when the current device id or the
            // account's saId (userId) is empty (IsInvalidServiceUseCase).
            fetched && (deviceId.isEmpty() || userRepository.buildAccountInfo().userId.isEmpty())
        }
    }
}
