/*
 * Declares the local store calls that repositories make; the interface itself holds no state.
 * Reads take three shapes: plain calls that return a value, or null, to the calling thread;
 * suspend calls; and Flow returns that deliver results as they are collected. Every write is a
 * suspend function except deleteLocation. The list-typed Flow results of suspend functions carry
 * @JvmSuppressWildcards so Java sees their element types exactly as written.
 */
package app.data.local

import app.db.converter.PlainText
import app.entity.BatteryInfo
import app.entity.GroupUserEntity
import app.entity.GroupUserRoleEntity
import app.entity.HistoryEntry
import app.entity.LbaDeviceEntity
import app.entity.LocalDeviceEntity
import app.entity.LocalUserEntity
import app.entity.LocationEntity
import app.entity.LocationShareRequest
import app.entity.ManageDeviceEntity
import app.entity.ManagePeopleEntity
import app.entity.NoticeEntity
import app.entity.ObtaZo2
import app.entity.Place
import app.entity.ProductInfoEntity
import app.entity.RecommendedSafePlaceLocationEntity
import app.entity.RepDevice
import app.entity.SafePlaceEntity
import app.entity.ShareDataEntity
import app.entity.UserIdMapEntity
import app.entity.UserOrder
import app.entity.WeltaTroEntity
import kotlinx.coroutines.flow.Flow

/**
 * The app's local store as the repositories use it: devices, people, shares, places, history,
 * notices and the other tables of the app database. DatabaseDataSource carries it out.
 */
interface LocalDataSource {
    /**
     * Not a suspend function, so the lookup holds the calling thread until it returns. The result
     * is nullable and callers must handle null.
     */
    fun getDevice(deviceId: String): LocalDeviceEntity?
    fun getDevices(): List<LocalDeviceEntity>
    /**
     * Returns the Flow without suspending, so it can be obtained outside a coroutine; its lists
     * arrive only through collection.
     */
    fun getDevicesFlow(): Flow<List<LocalDeviceEntity>>
    suspend fun addDevice(device: LocalDeviceEntity): Unit
    suspend fun updateDevices(deviceList: List<LocalDeviceEntity>, excludeIds: List<String>): Unit
    suspend fun deleteDevice(deviceId: String): Unit
    suspend fun deleteDevices(deviceIds: List<String>): Unit
    suspend fun deleteAllDevices(): Unit
    suspend fun getDevicesWithUserId(userId: String): List<LocalDeviceEntity>
    suspend fun getDevicesWithModelId(modelId: String): List<LocalDeviceEntity>
    suspend fun getDeviceSupportFeatures(deviceId: String): Int
    /**
     * Unlike getDeviceSupportFeatures, which yields one Int, this suspends only to hand back a
     * Flow of Int. The values are read by collecting that Flow.
     */
    suspend fun getDeviceSupportFeaturesAsFlow(deviceId: String): Flow<Int>
    suspend fun updateDeviceSupportFeature(deviceId: String, supportFeature: Int): Unit
    suspend fun clearAndInsertLbaDevices(devices: List<LbaDeviceEntity>): Unit
    /**
     * The only write here that is not a suspend function, so the caller's thread is held until it
     * finishes.
     */
    fun deleteLocation(deviceIds: List<String>): Unit
    suspend fun deleteAllBatteryInfo(): Unit
    suspend fun deleteAllLbaDevices(): Unit
    suspend fun deleteLbaDevices(deviceIds: List<String>): Unit
    suspend fun insertLbaDevices(lbaDeviceEntityList: List<LbaDeviceEntity>): Unit
    suspend fun getLbaDevices(): Flow<@JvmSuppressWildcards List<LbaDeviceEntity>>
    suspend fun deleteAllHistory(): Unit
    suspend fun deleteNotices(noticesToDelete: List<NoticeEntity>): Unit
    suspend fun markNoticeAsRead(notice: NoticeEntity): Unit
    suspend fun updateNotices(newNotices: List<NoticeEntity>): Unit
    suspend fun deleteProductInfo(productInfoListToDelete: List<ProductInfoEntity>): Unit
    suspend fun updateProductInfo(productInfoEntityList: List<ProductInfoEntity>): Unit
    suspend fun deleteAllProductInfo(): Unit
    suspend fun insertHistory(historyEntry: HistoryEntry): Unit
    suspend fun getAllHistory(): Flow<@JvmSuppressWildcards List<HistoryEntry>>
    suspend fun deleteExpiredHistory(timestamp: Long): Unit
    suspend fun updateSAUserList(userList: List<GroupUserEntity>): Unit
    suspend fun deleteAllUserRole(): Unit
    suspend fun updateUserRoleList(roleList: List<GroupUserRoleEntity>): Unit
    fun getAllRoles(): Flow<List<GroupUserRoleEntity>>
    /**
     * The element type is non-null, so this Flow never emits null to Kotlin callers.
     */
    fun getUserRole(userId: String): Flow<GroupUserRoleEntity>
    suspend fun deleteUserRole(userId: String): Unit
    fun getAllSAUsers(): Flow<List<GroupUserEntity>>
    /**
     * This is a blocking, nullable lookup, like getDevice and getUser.
     */
    fun getSAUser(userId: String): GroupUserEntity?
    suspend fun deleteSAUser(linkId: String): Unit
    suspend fun updateShareData(shareDataEntity: ShareDataEntity): Unit
    suspend fun deleteShareData(deviceId: String, userId: String): Unit
    /**
     * The two keys are both Strings, so swapping deviceId and userId still compiles.
     */
    suspend fun getUserShareData(deviceId: String, userId: String): ShareDataEntity?
    suspend fun getAllShareData(): Flow<@JvmSuppressWildcards List<ShareDataEntity>>
    suspend fun updateShareDataList(shareDataList: List<ShareDataEntity>): Unit
    suspend fun deleteAllShareData(): Unit
    suspend fun deleteManageData(userId: String): Unit
    suspend fun deleteManageDataList(userIdList: List<String>): Unit
    suspend fun insertObtaZoLocal(obtaZo: ObtaZo2): Unit
    suspend fun updateObtaZoLocal(obtaZo: ObtaZo2): Unit
    suspend fun getFamilyShares(): Flow<@JvmSuppressWildcards List<ObtaZo2>>
    suspend fun replaceAllFamilyShares(list: List<ObtaZo2>): Unit
    suspend fun getAllGeofencing(): Flow<@JvmSuppressWildcards List<Place>>
    suspend fun getGeofencing(placeId: String): Place?
    suspend fun insertGeofencing(placeList: List<Place>): Unit
    /**
     * Overloaded by argument type: this single-place form returns a Long, while the list form
     * returns Unit.
     */
    suspend fun insertGeofencing(place: Place): Long
    suspend fun updateGeofencing(place: Place): Unit
    suspend fun deleteGeofencing(placeList: List<Place>): Unit
    /**
     * The only delete in this interface that returns a value, an Int; every other delete returns
     * Unit.
     */
    suspend fun deleteGeofencingByIds(ids: List<String>): Int
    suspend fun deleteAllUsers(): Unit
    suspend fun deleteUser(userId: String): Unit
    suspend fun updateUserList(userList: List<LocalUserEntity>): Unit
    suspend fun deleteAllUserIdMap(): Unit
    fun getUser(userId: String): LocalUserEntity?
    suspend fun updateUserIdMap(userIdMapEntity: UserIdMapEntity): Unit
    fun getAllUsers(): Flow<List<LocalUserEntity>>
    fun getAllUserIds(): Flow<List<String>>
    suspend fun updateUser(user: LocalUserEntity): Unit
    /**
     * A blocking call that returns a plain List rather than a Flow, so it gives a single snapshot.
     */
    fun getUserOrder(): List<UserOrder>
    suspend fun insertUserOrderData(userOrderList: List<UserOrder>): Unit
    suspend fun updateUserOrderData(userOrderList: List<UserOrder>): Unit
    suspend fun deleteUserOrder(userId: String): Unit
    /**
     * Both the parameter and the result are PlainText, and getSocialId has the same shape, so the
     * compiler cannot catch passing the wrong kind of id.
     */
    suspend fun getUserId(socialId: PlainText): Flow<PlainText>
    suspend fun getSocialId(userId: PlainText): Flow<PlainText>
    suspend fun deleteUserIdMap(socialId: PlainText): Unit
    suspend fun deleteSAUsers(): Unit
    fun getManageData(): Flow<List<app.entity.ManageEntry>>
    fun getManageDataList(): List<ManageDeviceEntity>
    suspend fun insertManageData(manageDeviceEntityList: List<ManageDeviceEntity>): Unit
    suspend fun updateManagedData(deviceList: List<ManageDeviceEntity>): Unit
    suspend fun updateManagedPeopleData(userList: List<ManagePeopleEntity>): Unit
    fun getAllLocations(): Flow<List<LocationEntity>>
    suspend fun updateLocation(socialIdList: List<String>, locationList: List<LocationEntity>): Unit
    suspend fun clearAndInsertLocations(locationList: List<LocationEntity>): Unit
    fun getLocations(deviceIds: List<String>): Flow<List<LocationEntity>>
    suspend fun getBatteryInfo(memberId: String): List<BatteryInfo>
    suspend fun updateBatteryInfo(batteryInfoList: List<BatteryInfo>): Unit
    suspend fun deleteAllSafePlaces(): Unit
    suspend fun getSafePlaces(): Flow<@JvmSuppressWildcards List<SafePlaceEntity>>
    suspend fun insertSafePlaces(safePlacesList: List<SafePlaceEntity>): Unit
    suspend fun clearAndInsertSafePlaces(safeLocationsList: List<SafePlaceEntity>): Unit
    suspend fun deleteSafePlaces(placeIdList: List<String>): Unit
    /**
     * Three String parameters in a row, so a misordered call still type-checks.
     */
    suspend fun deleteDeviceShareData(deviceId: String, sourceSourceId: String, targetSocialId: String): Unit
    suspend fun getDeviceShareDataFromMe(deviceId: String): Flow<@JvmSuppressWildcards List<LocationShareRequest>>
    suspend fun getDeviceShareDataToMe(deviceId: String): Flow<@JvmSuppressWildcards List<LocationShareRequest>>
    suspend fun getAllDeviceShareData(): Flow<@JvmSuppressWildcards List<LocationShareRequest>>
    suspend fun updateDeviceShareData(locationShareRequest: LocationShareRequest): Unit
    suspend fun updateDeviceShareDataList(locationShareRequestList: List<LocationShareRequest>): Unit
    suspend fun updateDeviceShareLocationOption(deviceId: String, targetSocialId: String, shareOption: Int): Unit
    suspend fun insertRepDevices(repDevices: List<RepDevice>): Unit
    suspend fun updateRepDevice(repDeviceEntity: RepDevice): Unit
    suspend fun deleteRepDevices(repDeviceListToDelete: List<String>): Unit
    suspend fun getRepDevice(deviceId: String): Flow<RepDevice>
    suspend fun getAllRepDevices(): Flow<@JvmSuppressWildcards List<RepDevice>>
    /**
     * Takes a Long, the same type the insert adapter binds into the time column.
     */
    suspend fun deleteRecommendedSafePlaceLocation(timestamp: Long): Unit
    /**
     * Filters by a String and returns a List, not a Flow, so each call reads the rows once.
     */
    suspend fun getRecommendedSafePlaceLocation(locationIdStr: String): List<RecommendedSafePlaceLocationEntity>
    fun getNotices(): Flow<List<NoticeEntity>>
    suspend fun insertNotices(noticeList: List<NoticeEntity>): Unit
    suspend fun getProductInfo(modelNo: String): ProductInfoEntity?
    suspend fun getAllProductInfo(): Flow<@JvmSuppressWildcards List<ProductInfoEntity>>
    fun getManagePeopleData(): Flow<List<ManagePeopleEntity>>
    suspend fun addRecommendedSafePlaceLocation(recommendedSafePlaceLocationEntity: RecommendedSafePlaceLocationEntity): Unit
    suspend fun getRemoteConsents(): Flow<@JvmSuppressWildcards List<WeltaTroEntity>>
    /**
     * Overloads of getRemoteConsents differ only by argument count; this form takes one String.
     */
    suspend fun getRemoteConsents(saModelIdStr: String): Flow<@JvmSuppressWildcards List<WeltaTroEntity>>
    suspend fun getWeltaTro(saModelIdStr: String): Flow<WeltaTroEntity>
    /**
     * Both arguments are Strings, so their order is not checked by the compiler. The Flow's
     * element type is non-null.
     */
    suspend fun getWeltaTro(saModelIdStr: String, questionIdStr: String): Flow<WeltaTroEntity>
    suspend fun insertWeltaTro(weltaTroEntity: WeltaTroEntity): Unit
    suspend fun updateWeltaTro(weltaTroEntity: WeltaTroEntity): Unit
    /**
     * Takes the same two String keys as the two-argument getWeltaTro.
     */
    suspend fun deleteWeltaTro(saModelIdStr: String, questionIdStr: String): Unit
}
