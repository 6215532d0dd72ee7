/*
 * Declares the presence contract. It reads a device's presence model and updates it from a list of
 * presence types, their source and the existing D2D device if there is one.
 */
package app.sharing3

import com.samsung.android.app.find.core.model.device.D2dDeviceModel
import com.samsung.android.app.find.core.model.device.PresenceSource
import com.samsung.android.app.find.core.model.presence.PresenceModel
import com.samsung.android.app.find.core.model.type.PresenceType

/** The repository interface that PresenceRepositoryImpl implements. */
interface PresenceRepository {
    /**
     * The returned model is non-nullable.
     */
    fun getPresenceModel(deviceId: String) : PresenceModel
    /**
     * existingD2dDevice may be null, and both calls are non-suspending.
     */
    fun updatePresence(deviceId: String, presenceList: List<PresenceType>, cause: PresenceSource, existingD2dDevice: D2dDeviceModel?)
}
