package app.safeplace

import app.sharing3.LeftBehindAlertRepository
import com.samsung.android.app.find.core.model.device.LbaDeviceModel
import kotlinx.coroutines.flow.Flow

/** Reads the left-behind alert state of devices: an entry for a device hash id means alerts are on for it. */
class LbaRepository(val repository: LeftBehindAlertRepository) {

    suspend fun getLbaSeparatedDevice(hashId: String): Flow<LbaDeviceModel?> = repository.observeLbaDevices(hashId)
}
