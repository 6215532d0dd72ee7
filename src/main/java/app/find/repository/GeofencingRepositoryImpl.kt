/*
 * Keeps geofences in a local database as Place rows and registers or fetches them through the
 * network source, converting between GeofenceModel, Place and the request/response types in the
 * companion helpers. Enum fields are stored by constant name and booleans as 1 or 0, and reading a
 * row back with an unknown name throws. blockNotification and setPaused each read the row, copy it
 * with one flag changed and write it back, so they do nothing when the id is absent. Network calls
 * return Result, and any thrown error becomes an OperationFailure whose message depends on the
 * exception's cause.
 */
package app.find.repository

import com.samsung.android.app.find.core.model.geofence.CallType
import com.samsung.android.app.find.core.model.geofence.GeofenceModel
import com.samsung.android.app.find.core.model.geofence.NotificationCycle
import com.samsung.android.app.find.core.model.geofence.NotificationType
import com.samsung.android.app.find.core.model.usecase.BadRequestCode
import com.samsung.android.app.find.core.model.usecase.UseCaseResult
import com.samsung.android.app.find.core.network.model.GeofencingRequest
import com.samsung.android.app.find.core.network.model.GeofencingResponse
import com.samsung.android.app.find.core.network.model.RequestPlace
import com.samsung.android.app.find.core.network.model.ServerErrorResponse
import com.samsung.android.app.find.core.network.model.WifiInfo
import app.data.local.DatabaseDataSource
import app.entity.Place
import app.flow3.DeviceIdentityProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEmpty
import app.log.Logger2
import app.find.network.NetworkDataSource
import app.sharing3.GeofenceClient
import sharing.SharingRole

/**
 * Implements GeofenceClient by delegating storage to the database source, server calls to the
 * network source, and account and device ids to the identity provider.
 */
class GeofencingRepositoryImpl(
    private val networkDataSource: NetworkDataSource,
    private val geofenceDataSource: DatabaseDataSource,
    private val dataHelper: DeviceIdentityProvider,
) : GeofenceClient {
    companion object {
        /**
         * Builds the stored row: enums become their names and flags become ints, so paused = true
         * is stored as 1; a non-null lastDirection replaces the model's own.
         */
        private fun toEntity(geo: GeofenceModel, lastDirection: String? = null): Place {
            return Place(
                geo.placeId,
                geo.callType.name,
                geo.notiType.name,
                geo.fromUserId,
                geo.toUserId,
                geo.placeName,
                geo.lat,
                geo.lng,
                geo.radius,
                geo.cycle.name,
                geo.requestTime,
                lastDirection ?: geo.lastDirection,
                if (geo.paused) 1 else 0,
                if (geo.notificationBlocking) 1 else 0,
                geo.ssid,
                geo.bssids
            )
        }

        /**
         * valueOf throws IllegalArgumentException if a stored name matches no constant, and any
         * flag value other than 1 reads as false; null ssid or bssids become empty strings.
         */
        private fun toModel(geoEntity: Place): GeofenceModel {
            return GeofenceModel(
                placeId = geoEntity.placeId,
                callType = CallType.valueOf(geoEntity.callType),
                notiType = NotificationType.valueOf(geoEntity.notiType),
                fromUserId = geoEntity.fromUserId,
                toUserId = geoEntity.toUserId,
                placeName = geoEntity.placeName,
                lat = geoEntity.lat,
                lng = geoEntity.lng,
                radius = geoEntity.radius,
                cycle = NotificationCycle.valueOf(geoEntity.cycle),
                requestTime = geoEntity.requestTime,
                lastDirection = geoEntity.lastDirection,
                paused = geoEntity.paused == 1,
                notificationBlocking = geoEntity.notificationBlocking == 1,
                ssid = geoEntity.ssid.orEmpty(),
                bssids = geoEntity.bssids.orEmpty()
            )
        }

        /**
         * lastDirection, paused and notificationBlocking are not passed, so they take
         * GeofenceModel's defaults; a response without wifi gives empty ssid and bssids.
         */
        private fun GeofencingResponse.toModel(): GeofenceModel {
            return GeofenceModel(
                placeId = placeNotificationId,
                callType = CallType.valueOf(callType),
                notiType = NotificationType.valueOf(notiType),
                fromUserId = fromUserId,
                toUserId = toUserId,
                placeName = place.name,
                lat = place.lat,
                lng = place.lng,
                radius = place.radius,
                cycle = NotificationCycle.valueOf(place.cycle),
                requestTime = requestTime,
                ssid = wifi?.ssid.orEmpty(),
                bssids = wifi?.bssids.orEmpty()
            )
        }

        // Type and users of the request are taken from the first geofence.
        private fun buildRequest(
            hashId: String,
            repDeviceId: String,
            accountId: String,
            geofences: List<GeofenceModel>
        ): GeofencingRequest {
            // first() throws NoSuchElementException on an empty list; in postGeofences that
            // exception has no cause, so it ends as a "req failed" failure.
            val notiType = geofences.first().notiType.name
            val fromUserId = geofences.first().fromUserId
            val toUserId = geofences.first().toUserId

            // Every place carries a WifiInfo, even when ssid and bssids are empty.
            return GeofencingRequest(
                hashId,
                repDeviceId,
                accountId,
                notiType,
                fromUserId,
                toUserId,
                geofences.map { geo ->
                    RequestPlace(
                        id = geo.placeId,
                        name = geo.placeName,
                        lat = geo.lat,
                        lng = geo.lng,
                        radius = geo.radius,
                        cycle = geo.cycle.name,
                        wifi = WifiInfo(
                            ssid = geo.ssid,
                            bssids = geo.bssids
                        )
                    )
                },
            )
        }
    }

    /**
     * Sets the paused flag on the stored row; if no row has this id, nothing is written.
     */
    override suspend fun blockNotification(placeId: String) {
        val geo = getGeofence(placeId)
        geo?.let {
            val update = it.copy(paused = true)
            updateGeofence(update)
        }
    }

    override suspend fun updateGeofence(geo: GeofenceModel) {
        geofenceDataSource.updateGeofencing(toEntity(geo))
    }

    override suspend fun insertGeofence(geo: GeofenceModel) {
        geofenceDataSource.insertGeofencing(toEntity(geo))
    }

    override suspend fun deleteGeofencingByIds(placeIds: List<String>) {
        geofenceDataSource.deleteGeofencingByIds(placeIds)
    }

    /**
     * Returns null when the database has no row for this id.
     */
    override suspend fun getGeofence(placeId: String): GeofenceModel? {
        return geofenceDataSource.getGeofencing(placeId)?.let { toModel(it) }
    }

    /**
     * onEmpty makes a source flow that completes without emitting still deliver one empty list.
     */
    override suspend fun getAllGeofences(): Flow<List<GeofenceModel>> {
        return geofenceDataSource.getAllGeofencing().map { list ->
            list.map { geo -> toModel(geo) }
        }.onEmpty { emit(emptyList()) }
    }

    override suspend fun getRepDeviceId(): String {
        // Takes only the first emission of the representative-device flow; no emission or a null
        // deviceId yields an empty string.
        return geofenceDataSource.getRepDevice(dataHelper.getAccountId()).firstOrNull()?.deviceId.orEmpty()
    }

    /**
     * Writes the argument into notificationBlocking and leaves paused as stored; a missing row is
     * ignored.
     */
    override suspend fun setPaused(placeId: String, paused: Boolean) {
        val geo = getGeofence(placeId)
        geo?.let {
            val update = it.copy(notificationBlocking = paused)
            updateGeofence(update)
        }
    }

    override suspend fun updateLastDirection(geofence: GeofenceModel, direction: String) {
        // Recording a direction also clears paused, and the given direction overrides the model's
        // lastDirection in the saved row.
        val geoEntity = toEntity(geofence.copy(paused = false), direction)
        geofenceDataSource.updateGeofencing(geoEntity)
    }

    override suspend fun postGeofence(
        role: SharingRole,
        geofence: GeofenceModel,
        repDeviceId: String,
        accountId: String
    ): Result<String> {
        // getOrThrow turns a failed network Result into an exception, so every failure goes
        // through the catch block below.
        return try {
            val res = networkDataSource.registerGeofence(
                role.name,
                buildRequest(
                    hashId = dataHelper.getDeviceHashId(),
                    repDeviceId = repDeviceId,
                    accountId = accountId,
                    geofences = listOf(geofence)
                )
            ).getOrThrow()
            // A null response body yields an empty requestTime rather than a failure.
            Result.success(res?.requestTime.orEmpty())
        } catch (e: Throwable) {
            // A DeviceOwnerNotMatch cause is checked first and reported as "withdrawal account".
            if (e.cause == ServerErrorResponse.DeviceOwnerNotMatch)
                return Result.failure(UseCaseResult.OperationFailure("withdrawal account"))
            // When the cause's message equals the name of a BadRequestCode entry, that name is
            // passed on as the failure message; any other error becomes "req failed".
            if (BadRequestCode.entries.map { entry -> entry.name }.contains(e.cause?.message))
                return Result.failure(UseCaseResult.OperationFailure(e.cause?.message.orEmpty()))
            Result.failure(UseCaseResult.OperationFailure("req failed"))
        }
    }

    override suspend fun postGeofences(
        role: SharingRole,
        geofences: List<GeofenceModel>,
        repDeviceId: String,
        accountId: String
    ): Result<String> {
        // Sends all geofences in one request, which takes notiType and both user ids from the
        // first geofence only.
        return try {
            val res = networkDataSource.registerGeofence(
                role.name, buildRequest(
                    hashId = dataHelper.getDeviceHashId(),
                    repDeviceId = repDeviceId,
                    accountId = accountId,
                    geofences = geofences
                )
            ).getOrThrow()
            Result.success(res?.requestTime.orEmpty())
        } catch (e: Throwable) {
            // Uses the same error mapping as postGeofence, so callers can handle both methods'
            // failures in one way.
            if (e.cause == ServerErrorResponse.DeviceOwnerNotMatch)
                return Result.failure(UseCaseResult.OperationFailure("withdrawal account"))
            if (BadRequestCode.entries.map { entry -> entry.name }.contains(e.cause?.message))
                return Result.failure(UseCaseResult.OperationFailure(e.cause?.message.orEmpty()))
            Result.failure(UseCaseResult.OperationFailure("req failed"))
        }
    }

    override suspend fun deleteGeofences(geofences: List<GeofenceModel>) {
        // Each model is converted to a full row before deletion, with lastDirection taken from the
        // model itself.
        geofenceDataSource.deleteGeofencing(geofences.map { toEntity(it) })
    }

    override suspend fun fetchGeofencing(accountId: String): Result<List<GeofenceModel>> {
        return try {
            // A failed fetch throws here and is caught below, where its cause's message becomes
            // the failure message.
            val list = networkDataSource.fetchLocationHistory(accountId).getOrThrow()

            // Keep geofences sent to or from the current account.
            val sent = list.filter { dto ->
                val userId = dataHelper.getAccountId()
                dto.toUserId == userId || dto.fromUserId == userId
            }
            // Converting an item whose callType, notiType or cycle names no known constant throws,
            // so the whole fetch fails instead of skipping that item.
            val geos = sent.map { dto -> dto.toModel() }
            Logger2.logInfo("GeofencingRepositoryImpl", "fetchGeofencing", "Received ${geos.size}")
            Result.success(geos)
        } catch (e: Throwable) {
            // An exception without a cause yields a failure with an empty message.
            Result.failure(UseCaseResult.OperationFailure(e.cause?.message.orEmpty()))
        }
    }
}
