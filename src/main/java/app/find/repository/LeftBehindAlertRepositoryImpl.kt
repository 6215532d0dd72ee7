/*
 * Keeps left-behind-alert data in step across a local database, a preferences store and a remote
 * service. Device and safe-place lists flow through model/entity mappings. fetchLbaInfo pulls them
 * from the remote source as models, the replace and insert methods write them to the database, and
 * the observe methods map database flows back to models. syncLbaInfo pushes local models up,
 * tagged with this device's hash id and account id. The single safe-place recommendation and its
 * notified flag live in the preferences store, encrypted on write and decrypted on read. The
 * enabled flag is a Boolean on models and 1 or 0 on entities and network objects, and each mapping
 * converts it.
 */
package app.find.repository

import app.data.local.DatabaseDataSource
import app.entity.LbaDeviceEntity
import app.entity.RecommendedSafePlaceLocationEntity
import app.entity.SafePlaceEntity
import app.find.network.LbaRepository
import androidx.datastore.core.DataStore
import app.flow3.DeviceIdentityProvider
import geo.model.Geolocation
import app.log.Logger2
import app.sharing3.LeftBehindAlertRepository
import app.data.prefs.LeftBehindAlert
import app.db.converter.AesEcbCipher
import app.db.converter.PlainText
import com.samsung.android.app.find.core.model.place.SafePlaceRecommendation
import com.samsung.android.app.find.core.model.device.LbaDeviceModel
import com.samsung.android.app.find.core.model.location.LatLng
import com.samsung.android.app.find.core.model.place.RecommendedSafePlaceLocation
import com.samsung.android.app.find.core.model.place.SafePlaceModel
import com.samsung.android.app.find.core.model.usecase.BadRequestCode
import com.samsung.android.app.find.core.model.usecase.UseCaseResult
import com.samsung.android.app.find.core.network.model.LbaInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class LeftBehindAlertRepositoryImpl(
    val dao: DatabaseDataSource,
    private val lbaDataSource: LbaRepository,
    private val dataHelper: DeviceIdentityProvider,
    private val sprPreferences: DataStore<*>
) : LeftBehindAlertRepository {

    /**
     * The flow of the same DataStore that recommendationStore casts, so a write through either
     * shows up here; the cast to LeftBehindAlert happens where it is read.
     */
    private val preferencesData = sprPreferences.data

    /** The safe-place recommendation store: the notified flag and the recommended place, its fields encrypted. */
    @Suppress("UNCHECKED_CAST")
    private val recommendationStore = sprPreferences as DataStore<LeftBehindAlert>

    /**
     * Matches rows by the time value that addRecommendedLocation stored when it created them.
     */
    override suspend fun deleteRecommendedSafePlaceLocation(time: Long) {
        dao.deleteRecommendedSafePlaceLocation(time)
    }

    /**
     * Emits again on every change to the store; it holds only if the store really contains
     * LeftBehindAlert.
     */
    override suspend fun getSafePlaceRecommendationNotified(): Flow<Boolean> =
        (preferencesData as Flow<LeftBehindAlert>).map { it.isNotified }

    override suspend fun setSafePlaceRecommendationNotified(isNotified: Boolean) {
        // Only isNotified is rebuilt, so the stored recommendation fields are kept as they were.
        recommendationStore.updateData { it.toBuilder().setIsNotified(isNotified).build() }
    }

    /** Stores the recommendation (null clears it: empty id and name, coordinates "0"). */
    override suspend fun setSafePlaceRecommendation(recommendation: SafePlaceRecommendation?) {
        // Coordinates are stored as their toString form, so 37.5 becomes "37.5" before encryption;
        // isNotified is carried over unchanged by toBuilder.
        recommendationStore.updateData { alert ->
            val cipher = AesEcbCipher()
            if (recommendation != null) {
                alert.toBuilder()
                    .setHashId(cipher.encrypt(PlainText(recommendation.hashId)))
                    .setDeviceName(cipher.encrypt(PlainText(recommendation.deviceName)))
                    .setLat(cipher.encrypt(PlainText(recommendation.latitude.toString())))
                    .setLng(cipher.encrypt(PlainText(recommendation.longitude.toString())))
                    .build()
            } else {
                // These cleared values are written unencrypted; the reader stops at the empty hash
                // id and never decrypts the "0" coordinates.
                alert.toBuilder().setHashId("").setDeviceName("").setLat("0").setLng("0").build()
            }
        }
    }

    /** The stored recommendation, decrypted; none while its hash id is empty (cleared or never set). */
    override suspend fun getSafePlaceRecommendation(): Flow<SafePlaceRecommendation?> =
        recommendationStore.data.map { alert ->
            if (alert.hashId.isEmpty()) {
                null
            } else {
                val cipher = AesEcbCipher()
                SafePlaceRecommendation(
                    cipher.decrypt(alert.hashId).value,
                    cipher.decrypt(alert.deviceName).value,
                    cipher.decrypt(alert.lat).value.toDouble(),
                    cipher.decrypt(alert.lng).value.toDouble(),
                    ""
                )
            }
        }

    /**
     * Each call adds one row stamped with the current wall-clock millis, with coordinates kept as
     * strings; rows are later read per hash id and deleted by that time.
     */
    override suspend fun addRecommendedLocation(hashId: String, geolocation: Geolocation) {
        dao.addRecommendedSafePlaceLocation(
            RecommendedSafePlaceLocationEntity(
                System.currentTimeMillis(),
                geolocation.latitude.toString(),
                geolocation.longitude.toString(),
                hashId
            )
        )
    }

    /**
     * Maps true to 1 and false to 0, and hands the whole mapped list to the data source in one
     * call.
     */
    override suspend fun replaceLbaDevices(lbaDevices: List<LbaDeviceModel>) {
        dao.clearAndInsertLbaDevices(lbaDevices.map {
            LbaDeviceEntity(it.hashId, it.parentId, if (it.isLbaEnabled) 1 else 0, it.safePlaces)
        })
    }

    override suspend fun replaceSafePlaces(safePlaces: List<SafePlaceModel>) {
        dao.clearAndInsertSafePlaces(safePlaces.map { it.toSafePlaceEntity() })
    }

    /**
     * Clears safe places, then devices; recommended locations and the preferences store are left
     * untouched.
     */
    override suspend fun deleteAll() {
        dao.deleteAllSafePlaces()
        dao.deleteAllLbaDevices()
    }

    /**
     * Any throwable from the fetch, getOrThrow or the mapping is caught and returned as
     * OperationFailure with its message, or an empty string when there is none.
     */
    override suspend fun fetchLbaInfo(): Result<Pair<List<LbaDeviceModel>, List<SafePlaceModel>>> {
        try {
            lbaDataSource.getLbaInfo().getOrThrow().let { info ->
                Logger2.logInfo(
                    "LeftBehindAlertRepositoryImpl", "fetchLbaInfo", info.toString()
                )

                // Only isEnabled == 1 counts as enabled, so 0 or any other value, such as 2,
                // becomes false.
                return Result.success(Pair(info.lbaDevices.map {
                    LbaDeviceModel(
                        it.hashId, it.parentId, it.isEnabled == 1, it.safePlaces
                    )
                }, info.safePlaces.map { it.toSafePlaceModel() }))
            }
        } catch (e: Throwable) {
            Logger2.logWarning("LeftBehindAlertRepositoryImpl", "fetchLbaInfo", "Fail - ${e.message}")
            return Result.failure(UseCaseResult.OperationFailure(e.message.orEmpty()))
        }
    }

    /**
     * Re-runs on each table emission and takes the first device whose hash id matches, emitting
     * null when none does.
     */
    override suspend fun observeLbaDevices(hashId: String): Flow<LbaDeviceModel?> =
        dao.getLbaDevices().map { lbaDevices ->
            lbaDevices.firstOrNull { it.hashId == hashId }?.let {
                LbaDeviceModel(
                    it.hashId, it.parentId, it.isLbaEnabled == 1, it.safePlaces
                )
            }
        }

    /**
     * Uses the same 1-to-true mapping as observeLbaDevices, applied to every row.
     */
    override suspend fun observeLbaDeviceList(): Flow<List<LbaDeviceModel>> =
        dao.getLbaDevices().map { lbaDevice -> lbaDevice.map { LbaDeviceModel(it.hashId,it.parentId,it.isLbaEnabled == 1,it.safePlaces) } }

    /**
     * A one-shot read rather than a flow; the time, coordinate strings and hash id pass through
     * unchanged.
     */
    override suspend fun getRecommendedSafePlaceLocations(hashId: String): List<RecommendedSafePlaceLocation> =
        dao.getRecommendedSafePlaceLocation(hashId)
            .map { RecommendedSafePlaceLocation(it.time, it.lat, it.lng, it.hashId) }

    override suspend fun observeSafePlaces(): Flow<List<SafePlaceModel>> =
        dao.getSafePlaces().map { safePlaces ->
            safePlaces.map {
                // Copies entity fields in order; this is the inverse of toSafePlaceEntity.
                SafePlaceModel(
                    it.placeId,
                    it.title,
                    LatLng(it.lat, it.lng),
                    it.radius,
                    it.address,
                    it.lastUpdatedTime,
                    it.isInside,
                    it.ssid,
                    it.bssids
                )
            }
        }

    /**
     * Wraps the single device in a one-element list for the batch insert, converting the flag to 1
     * or 0.
     */
    override suspend fun insertLbaDevice(model: LbaDeviceModel) {
        dao.insertLbaDevices(
            listOf(
                LbaDeviceEntity(
                    model.hashId,
                    model.parentId,
                    if (model.isLbaEnabled) 1 else 0,
                    model.safePlaces
                )
            )
        )
    }

    override suspend fun insertSafePlace(model: SafePlaceModel) {
        dao.insertSafePlaces(listOf(model.toSafePlaceEntity()))
    }

    override suspend fun syncLbaInfo(
        lbaDevices: List<LbaDeviceModel>, safePlaces: List<SafePlaceModel>,
    ): Result<Unit> {
        val result = runCatching {
            // The device hash id addresses the update, while each device entry below fetches the
            // account id again inside the map.
            val hashId = dataHelper.getDeviceHashId()
            lbaDataSource.updateLbaInfo(
                hashId, LbaInfo(
                    safePlaces = safePlaces.map { it.toLbaSafePlace() },
                    lbaDevices = lbaDevices.map {
                        LbaInfo.LbaDevice(
                            userId = dataHelper.getAccountId(),
                            hashId = it.hashId,
                            safePlaces = it.safePlaces,
                            isEnabled = if (it.isLbaEnabled) 1 else 0,
                            parentId = it.parentId
                        )
                    }
                )
            ).getOrThrow()
        }
        // If the cause's message equals the name of a BadRequestCode entry, the failure is
        // replaced by OperationFailure carrying that name. A null cause gives contains(null),
        // which is false, so the original runCatching result is returned, as is any other failure
        // or a success.
        result.exceptionOrNull()?.let { e ->
            // A known bad-request code arrives as the message of the cause
            if (BadRequestCode.entries.map { it.name }.contains(e.cause?.message)) {
                return Result.failure(UseCaseResult.OperationFailure(e.cause?.message.orEmpty()))
            }
        }
        return result
    }

    companion object {

        /**
         * Copies field by field in the entity's constructor order, including isInside and the
         * Wi-Fi fields.
         */
        fun SafePlaceModel.toSafePlaceEntity(): SafePlaceEntity {
            return SafePlaceEntity(
                id,
                name,
                location.lat,
                location.lng,
                radius,
                address,
                updatedTime,
                isInside,
                ssid,
                bssids
            )
        }

        fun LbaInfo.SafePlace.toSafePlaceModel(): SafePlaceModel {

            // Remote safe places carry no address, so it is set to null; isInside is omitted and
            // takes the model's default, and a missing wifiInfo leaves ssid and bssids null.
            return SafePlaceModel(
                id,
                title,
                LatLng(location.lat, location.lng),
                radius,
                null,
                lastUpdatedTime,
                ssid = wifiInfo?.ssid,
                bssids = wifiInfo?.bssids
            )
        }

        /**
         * Always builds a WifiInfo, even when ssid and bssids are null; address and isInside are
         * not sent.
         */
        fun SafePlaceModel.toLbaSafePlace(): LbaInfo.SafePlace {
            return LbaInfo.SafePlace(
                id, name, radius, LbaInfo.SafePlace.LbaLocation(
                    location.lat, location.lng
                ), updatedTime, LbaInfo.SafePlace.WifiInfo(
                    ssid, bssids
                )
            )
        }
    }
}
