package app.device.plugin

import android.content.Context
import com.samsung.android.app.find.domain.model.OfflineOption

/**
 * This device's Find My Mobile settings as the view models read them; the DI gives
 * [FmmCurrentDeviceServiceImpl], which asks the FME plugin.
 */
interface FmmCurrentDeviceService {
    /** The offline finding option of this device, or null when the FMM info is unavailable. */
    suspend fun getCurrentDeviceOfflineFinding(): OfflineOption?

    /** The FMM support value of this device from the FMM app's provider, or "" when there is none. */
    fun getFmmSupportInfo(context: Context): String
}
