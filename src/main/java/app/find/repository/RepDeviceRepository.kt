/*
 * Keeps a local store of each user's representative device id in step with a remote device
 * service. The fetch methods ask the remote source by user id, or by a comma-joined id list. On
 * success they insert or update local rows, and when the server returns an empty list they delete
 * those users' rows. Failures are only logged and leave the store unchanged. setRepDevice
 * registers a device remotely before recording it locally, and loadRepDevice and
 * observeAllRepDevices read back from the local store.
 */
package app.find.repository

import androidx.datastore.core.DataStore
import app.data.local.MigrationMarker
import app.sharing3.DeviceOwnerRepository
import app.entity.RepDevice
import com.samsung.android.app.find.core.model.people.RepDeviceModel
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import app.find.network.DeviceRepository
import app.flow3.DeviceIdentityProvider
import app.log.Logger2 as Logger
import app.util.DeviceIdMasker
import kotlinx.coroutines.flow.Flow

class RepDeviceRepository constructor(
    private val localDataSource: MigrationMarker,
    private val appPreferences: DataStore<*>,
    private val repDeviceDataSource: DeviceRepository,
    private val dataHelper: DeviceIdentityProvider
) : DeviceOwnerRepository {

    companion object {
        private val TAG: String = "RepDeviceRepository"
    }

    /**
     * Returns "" on failure, on an empty response, or when the chosen entry has a null id. For
     * example, entries [A, B] store and return B's id.
     */
    override suspend fun fetchRepDevice(userId: String): String {
        val result = repDeviceDataSource.getRepDevices(userId)
        return result.fold(
            onSuccess = {
                val repDevices = result.getOrThrow()

                // The last reported device wins
                val repDevice = if (repDevices.isNotEmpty()) {
                    // Every entry is mapped so each one gets logged, but only the last RepDevice
                    // is kept.
                    repDevices.map {
                        Logger.logInfo(TAG, "fetchRepDevice", "onSuccess, $it")
                        RepDevice(it.userId, it.repDeviceId ?: "")
                    }
                        .last()
                } else {
                    null
                }
                repDevice?.let { localDataSource.updateRepDevice(it) }

                if (repDevices.isEmpty()) {
                    Logger.logInfo(TAG, "fetchRepDevice", "repDevices is empty.")
                    // An empty list means the user no longer has a representative device, so its
                    // local row is removed.
                    localDataSource.deleteRepDevices(listOf(userId))
                }

                repDevice?.deviceId ?: ""
            },
            onFailure = {
                Logger.logInfo(TAG, "fetchRepDevice", "onFailure = ${it.message}")
                ""
            })
    }

    /**
     * Unlike fetchRepDevice, this takes the first entry, stores nothing, and returns the raw id
     * and features pair. A failure or an empty list yields (null, null).
     */
    override suspend fun fetchRepDeviceWithFeatures(userId: String): Pair<String?, String?> {
        val result = repDeviceDataSource.getRepDevices(userId)
        val repDeviceId = result.getOrNull()?.mapNotNull {
            Pair(it.repDeviceId, it.features)
        }?.firstOrNull()
        result.onFailure {
            Logger.logError(TAG, "fetchRepDeviceWithFeatures", "onFailure = ${it.message}")
        }

        // Only a non-null id is masked for the log line; otherwise mask stays null.
        val mask = repDeviceId?.takeIf { it.first != null }?.first?.let {
            DeviceIdMasker.mask(it, false)
        }
        Logger.logInfo(TAG, "fetchRepDeviceWithFeatures", "$mask, ${repDeviceId?.second}")

        return repDeviceId ?: Pair(null, null)
    }

    override suspend fun setRepDevice(deviceId: String): Boolean {
        // The local row is written only after the remote registration succeeds, under the same
        // account id.
        val result = repDeviceDataSource.registerDevice(dataHelper.getAccountId(), deviceId)
        return result.fold(
            onSuccess = {
                Logger.logInfo(
                    TAG,
                    "setRepDevice",
                    "onSuccess : ${DeviceIdMasker.mask(deviceId, false)}"
                )
                localDataSource.updateRepDevice(
                    RepDevice(
                        dataHelper.getAccountId(),
                        deviceId
                    )
                )
                true
            },
            onFailure = {
                Logger.logInfo(
                    TAG,
                    "setRepDevice",
                    "onFailure : ${DeviceIdMasker.mask(deviceId, false)},  ${it.message}"
                )
                false
            }
        )
    }

    override suspend fun loadRepDevice(): RepDevice? {
        val accountId = dataHelper.loadAccountId()
        // Takes only the first emission of the stored flow for this account, or null if the flow
        // ends without emitting.
        return localDataSource.getRepDevice(accountId).firstOrNull()
    }

    override suspend fun deleteInvalidUserRepDevices(deleteIdList: List<String>) {
        localDataSource.deleteRepDevices(deleteIdList)
        Logger.logVerbose(TAG, "deleteInvalidUserRepDevices", "deleteIdList :$deleteIdList")
    }

    override suspend fun fetchAllUserRepDevices(userIdList: List<String>) {
        if (userIdList.isNullOrEmpty()) return

        // All users go out in one request, e.g. ["u1","u2"] becomes "u1,u2".
        val result = repDeviceDataSource.getRepDevices(userIdList.joinToString(","))
        result.fold(
            onSuccess = {
                val repDevices = result.getOrThrow()
                if (repDevices.isNotEmpty()) {
                    val userRepDevices = repDevices.map {
                        Logger.logInfo(TAG, "fetchAllUserRepDevices", "onSuccess, $it")
                        RepDevice(it.userId, it.repDeviceId ?: "")
                    }
                    // Users absent from a non-empty response keep their old rows; only an entirely
                    // empty response deletes rows for every requested user.
                    localDataSource.insertRepDevices(userRepDevices)
                } else {
                    Logger.logInfo(TAG, "fetchAllUserRepDevices", "repDevices is emptyList.")
                    localDataSource.deleteRepDevices(userIdList)
                }
            },
            onFailure = {
                Logger.logInfo(TAG, "fetchAllUserRepDevices", "onFailure = $it")
            }
        )
    }

    override suspend fun observeAllRepDevices(): Flow<List<RepDeviceModel>> {
        // Each emission of the local flow is converted to RepDeviceModel values.
        return localDataSource.getAllRepDevices().map { list -> list.map { RepDeviceModel(it.userId, it.deviceId) } }
    }
}
