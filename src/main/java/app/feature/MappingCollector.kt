/*
 * Converts each value from an upstream flow into the form selected by a fixed integer and forwards
 * the result to a single downstream collector. The integer chosen at construction applies to every
 * value the instance receives. Storage entities such as lists of rows, settings snapshots and
 * alert records become core model objects, enum values or single fields. Each branch casts the
 * incoming value to the type it expects and then emits exactly once. A value of the wrong type
 * throws out of emit rather than being skipped.
 */
package app.feature

import androidx.fragment.app.T
import com.samsung.android.app.find.core.model.device.LbaDeviceModel
import com.samsung.android.app.find.core.model.device.ManageDeviceModel
import com.samsung.android.app.find.core.model.history.HistoryModel
import com.samsung.android.app.find.core.model.location.LatLng
import com.samsung.android.app.find.core.model.people.PeopleModel
import com.samsung.android.app.find.core.model.people.RepDeviceModel
import com.samsung.android.app.find.core.model.people.SAUserRoleModel
import com.samsung.android.app.find.core.model.place.SafePlaceModel
import com.samsung.android.app.find.core.model.place.SafePlaceRecommendation
import com.samsung.android.app.find.core.model.weltatro.WeltaTroModel
import com.samsung.android.app.find.core.model.share.ObtaZo
import com.samsung.android.app.find.core.model.type.DeviceOwnerType
import com.samsung.android.sdk.find.internal.entity.TagFeature
import app.entity.ObtaZo2
import app.entity.GroupUserRoleEntity
import app.entity.HistoryEntry
import app.entity.LbaDeviceEntity
import app.entity.LocalDeviceEntity
import app.entity.LocalUserEntity
import app.entity.ManageEntry
import app.entity.Place
import app.entity.ProductInfoEntity
import app.entity.WeltaTroEntity
import app.entity.RepDevice
import app.entity.SafePlaceEntity
import app.entity.ShareDataEntity
import kotlinx.coroutines.flow.FlowCollector
import app.log.Logger2
import app.data.prefs.ConsentState
import app.data.prefs.LeftBehindAlert
import app.data.prefs.UserSettings
import app.find.repository.DeviceRepositoryImpl
import app.find.repository.GeofencingRepositoryImpl
import app.find.repository.PeopleShareRepository
import app.find.repository.PkiRepositoryImpl

/**
 * Maps each upstream value according to [classId] and passes the result to [downstream].
 */
class MappingCollector(
    @JvmField val downstream: FlowCollector<Any?>,
    @JvmField val classId: Int,
) : FlowCollector<Any?> {

    constructor(downstream: FlowCollector<Any?>, owner: Any?, classId: Int) : this(downstream, classId)

    /**
     * The casts to generic lists cannot check element types at runtime, so a list of the wrong
     * element type only fails when map touches an element.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        // Values 0 to 25 select a branch, and any other value, including a negative one, falls
        // through to the else branch. Cases 1, 2, 4, 12, 18 and 20 all emit the same
        // currentDeviceId field.
        when (classId) {
            0 -> {
                val features = value as Map<Any?, TagFeature>
                // Keys are kept as they are, and each TagFeature is replaced by its
                // deviceFeatures. An empty map yields an empty map.
                downstream.emit(features.mapValues { it.value.deviceFeatures })
            }
            1 -> downstream.emit((value as UserSettings).currentDeviceId)
            2 -> downstream.emit((value as UserSettings).currentDeviceId)
            3 -> {
                // Every entity is converted before filtering, so the owner-type test runs on the
                // converted model. Devices whose ownerType is OTHER are dropped.
                val devices = (value as List<LocalDeviceEntity>)
                    .map { DeviceRepositoryImpl.toDeviceModel(it) }
                    .filter { it.ownerType != DeviceOwnerType.OTHER }
                downstream.emit(devices)
            }
            4 -> downstream.emit((value as UserSettings).currentDeviceId)
            5 -> {
                val shares = (value as List<ObtaZo2>).map {
                    // The arguments are positional, so their order (guardian id and setting, child
                    // id and setting, request time) must match the ObtaZo constructor.
                    ObtaZo(it.guardianId, it.guardianSetting, it.childId, it.childSetting, it.requestTime)
                }
                downstream.emit(shares)
            }
            6 -> {
                val places = (value as List<Place>).map { GeofencingRepositoryImpl.toPlaceModel(it) }
                downstream.emit(places)
            }
            7 -> {
                // A null list emits null, not an empty list, unlike branches 14 and else. Null
                // units or geofenceLocation become empty strings.
                val history = (value as List<HistoryEntry>?)?.map { historyEntry ->
                    HistoryModel(
                        historyEntry.historyType,
                        historyEntry.userId,
                        historyEntry.userName,
                        historyEntry.deviceId,
                        historyEntry.deviceName,
                        historyEntry.fromNode,
                        historyEntry.timeStamp,
                        historyEntry.tabType,
                        historyEntry.units ?: "",
                        historyEntry.geofenceLocation ?: "",
                    )
                }
                downstream.emit(history)
            }
            8 -> {
                val lbaDevices = (value as List<LbaDeviceEntity>).map { lbaDeviceEntity ->
                    LbaDeviceModel(
                        lbaDeviceEntity.hashId,
                        lbaDeviceEntity.parentId,
                        lbaDeviceEntity.isLbaEnabled == 1,
                        lbaDeviceEntity.safePlaces,
                    )
                }
                downstream.emit(lbaDevices)
            }
            9 -> {
                val leftBehindAlert = value as LeftBehindAlert
                var safePlaceRecommendation: SafePlaceRecommendation? = null
                // An empty hashId skips construction entirely, so null is emitted.
                if (leftBehindAlert.hashId.isNotEmpty()) {
                    try {
                        // Each field passes through T.a before use. The fifth argument is always
                        // an empty string.
                        safePlaceRecommendation = SafePlaceRecommendation(
                            T.a(leftBehindAlert.hashId),
                            T.a(leftBehindAlert.deviceName),
                            T.a(leftBehindAlert.lat).toDouble(),
                            T.a(leftBehindAlert.lng).toDouble(),
                            "",
                        )
                    } catch (e: Exception) {
                        // The exception is logged and swallowed, so the recommendation stays null
                        // and the flow keeps running instead of failing.
                        Logger2.logError("LeftBehindAlertRepositoryImpl", "getSafePlaceRecommendation", e.toString())
                    }
                }
                downstream.emit(safePlaceRecommendation)
            }
            10 -> {
                val safePlaces = (value as List<SafePlaceEntity>).map { safePlaceEntity ->
                    SafePlaceModel(
                        safePlaceEntity.placeId,
                        safePlaceEntity.title,
                        LatLng(safePlaceEntity.lat, safePlaceEntity.lng),
                        safePlaceEntity.radius,
                        safePlaceEntity.address,
                        safePlaceEntity.lastUpdatedTime,
                        safePlaceEntity.isInside,
                        safePlaceEntity.ssid,
                        safePlaceEntity.bssids ?: emptyList(),
                    )
                }
                downstream.emit(safePlaces)
            }
            // Only the isNotified flag of the alert is forwarded; the other fields are discarded.
            11 -> downstream.emit((value as LeftBehindAlert).isNotified)
            12 -> downstream.emit((value as UserSettings).currentDeviceId)
            13 -> {
                val manageDevices = (value as List<ManageEntry>).map { manageEntry ->
                    ManageDeviceModel(
                        manageEntry.manage.deviceId,
                        manageEntry.manage.order,
                        manageEntry.manage.favorite,
                        manageEntry.manage.userId,
                        manageEntry.userOrder?.order ?: 0,
                        manageEntry.userOrder?.updatedTime ?: 0L,
                    )
                }
                downstream.emit(manageDevices)
            }
            14 -> {
                // A null list is turned into an empty list here, and a null imageUri into an empty
                // string.
                val people = (value as List<LocalUserEntity>?)?.map { localUserEntity ->
                    PeopleModel(localUserEntity.userId, localUserEntity.displayName, localUserEntity.imageUri ?: "")
                } ?: emptyList()
                downstream.emit(people)
            }
            15 -> {
                val pkiModels = (value as List<ProductInfoEntity>).map { PkiRepositoryImpl.toPkiModel(it) }
                downstream.emit(pkiModels)
            }
            16 -> {
                val weltaTroEntity = value as WeltaTroEntity?
                val consentState = weltaTroEntity?.let { entity ->
                    val state = entity.state
                    // The stored integer is matched against enum ordinals. For example, state 1
                    // maps to the entry at ordinal 1. A state with no matching ordinal, or a null
                    // entity, gives UNRECOGNIZED.
                    ConsentState.entries.firstOrNull { it.ordinal == state } ?: ConsentState.UNRECOGNIZED
                } ?: ConsentState.UNRECOGNIZED
                downstream.emit(consentState)
            }
            17 -> {
                // Unlike branch 16, the raw integer state is copied into the model without being
                // mapped to ConsentState.
                val remoteConsents = (value as List<WeltaTroEntity>).map { weltaTroEntity ->
                    WeltaTroModel(
                        weltaTroEntity.contentId,
                        weltaTroEntity.state,
                        weltaTroEntity.targetUserId,
                        weltaTroEntity.waitingDeviceId,
                        weltaTroEntity.requestedTime,
                        weltaTroEntity.expireTime,
                    )
                }
                downstream.emit(remoteConsents)
            }
            18 -> downstream.emit((value as UserSettings).currentDeviceId)
            19 -> {
                val repDevices = (value as List<RepDevice>).map { repDevice ->
                    RepDeviceModel(repDevice.userId, repDevice.deviceId)
                }
                downstream.emit(repDevices)
            }
            20 -> downstream.emit((value as UserSettings).currentDeviceId)
            21 -> {
                val groupUserRoleEntity = value as GroupUserRoleEntity?
                val userRole = groupUserRoleEntity?.let {
                    // A null entity emits null rather than a default role model.
                    SAUserRoleModel(it.userId, it.groupId, it.userStatus, it.roles)
                }
                downstream.emit(userRole)
            }
            22 -> {
                // Uses the same field mapping as branch 21, but for a non-null list of rows.
                val userRoles = (value as List<GroupUserRoleEntity>).map { groupUserRoleEntity ->
                    SAUserRoleModel(
                        groupUserRoleEntity.userId,
                        groupUserRoleEntity.groupId,
                        groupUserRoleEntity.userStatus,
                        groupUserRoleEntity.roles,
                    )
                }
                downstream.emit(userRoles)
            }
            // Branches 23 to 25 each forward one field of the settings snapshot unchanged.
            23 -> downstream.emit((value as UserSettings).selectedMap)
            24 -> downstream.emit((value as UserSettings).hasKeyPair)
            25 -> downstream.emit((value as UserSettings).pinCode)
            else -> {
                // Shares whose creation and expiry times are equal are skipped.
                val peopleShares = (value as List<ShareDataEntity>?)
                    ?.filter { it.createdTime != it.expireTime }
                    ?.map { PeopleShareRepository.toPeopleShareModel(it) }
                    ?: emptyList()
                // A null list emits an empty list. Because filtering runs first,
                // toPeopleShareModel never receives the skipped rows.
                downstream.emit(peopleShares)
            }
        }
    }
}
