/*
 * Implements MigrationMarker as a thin adapter that forwards each read and write to one DAO
 * obtained from the injected AppDatabase. Methods that take a Continuation follow the Kotlin
 * suspend convention. They run the DAO call directly on the calling thread, never touch the
 * continuation, and return either the DAO's value or Unit.INSTANCE as an already finished result.
 * List arguments are usually copied into arrays before reaching the DAO. A few writes on share
 * data, locations and RepDevice rows then call ContentResolver.notifyChange on a content URI,
 * through the Context held since construction, so content observers learn of the change.
 */
package app.data.local;

import app.entity.Place;
import app.entity.LocalDeviceEntity;
import app.entity.RecommendedSafePlaceLocationEntity;
import app.entity.LbaDeviceEntity;
import app.entity.LocationEntity;
import app.entity.SafePlaceEntity;
import app.entity.ManageDeviceEntity;
import app.entity.NoticeEntity;
import app.entity.ProductInfoEntity;
import app.entity.RepDevice;
import app.entity.LocalUserEntity;
import app.entity.ManagePeopleEntity;
import app.entity.GroupUserEntity;
import app.entity.GroupUserRoleEntity;
import app.entity.BatteryInfo;
import app.entity.LocationShareRequest;
import app.entity.ObtaZo2;
import app.entity.HistoryEntry;
import app.entity.WeltaTroEntity;
import app.entity.ShareDataEntity;
import app.entity.UserIdMapEntity;
import app.entity.UserOrder;

import app.db.converter.PlainText;

import app.log.Logger2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import com.samsung.android.app.find.core.database.AppDatabase;

import java.util.List;

/**
 * 로컬 DB(Room) 데이터 소스
 * Room 기반 로컬 DB 조작을 담당합니다.
 */
public final class DatabaseDataSource implements MigrationMarker {

    /**
     * Never reassigned after construction. Each method asks it for the DAO it needs on every call
     * rather than keeping DAO references in fields.
     */
    private final AppDatabase mAppDatabase;
    /**
     * Used only to reach the ContentResolver for change notifications. The six notifying methods
     * are updateShareData, deleteShareData, updateShareDataList, updateLocation,
     * clearAndInsertLocations and updateRepDevice.
     */
    private final Context mContext;

    /**
     * Stores both collaborators without checks. A null database surfaces as a NullPointerException
     * on the first method call; a null context surfaces only when one of the notifying methods
     * runs.
     */
    public DatabaseDataSource(AppDatabase appDatabase, Context context) {
        mAppDatabase = appDatabase;
        mContext = context;
    }

    // ===== Device 관련 =====

    @Override
    public LocalDeviceEntity getDevice(String deviceId) {
        // Plain blocking lookup with no Continuation: the DAO query runs on whatever thread calls
        // getDevice, and its result is passed back unchanged, including any null the DAO gives for
        // an unknown id.
        return mAppDatabase.localDeviceEntityDao().getDevice(deviceId);
    }

    /**
     * Returns a one-off list snapshot, whereas getDevicesFlow below hands out the DAO's Flow for
     * the caller to collect.
     */
    @Override
    public List<LocalDeviceEntity> getDevices() {
        return mAppDatabase.localDeviceEntityDao().getDevices();
    }

    @Override
    public Flow<List<LocalDeviceEntity>> getDevicesFlow() {
        return mAppDatabase.localDeviceEntityDao().getDevicesFlow();
    }

    /**
     * Handling of a deviceId that is already stored is left to the DAO's insert; this method adds
     * no check of its own before writing.
     */
    @Override
    public Object addDevice(LocalDeviceEntity device, Continuation<? super Unit> $continuation) {
        mAppDatabase.localDeviceEntityDao().insert(device);
        return Unit.INSTANCE;
    }

    /**
     * The DAO takes the excluded ids first and the devices second, the reverse of this method's
     * parameter order. The device list becomes an array, so an empty list passes a zero-length
     * array and a null list throws NullPointerException before the DAO is reached.
     */
    @Override
    public Object updateDevices(List<LocalDeviceEntity> deviceList, List<String> excludeIds, Continuation<? super Unit> $continuation) {
        mAppDatabase.localDeviceEntityDao().updateDevices(excludeIds, deviceList.toArray(new LocalDeviceEntity[0]));
        return Unit.INSTANCE;
    }

    @Override
    public Object deleteDevice(String deviceId, Continuation<? super Unit> $continuation) {
        mAppDatabase.localDeviceEntityDao().deleteDevice(deviceId);
        return Unit.INSTANCE;
    }

    /**
     * Bulk form of deleteDevice. Here the id list goes to the DAO as a List, not as an array like
     * most bulk writes in this class.
     */
    @Override
    public Object deleteDevices(List<String> deviceIds, Continuation<? super Unit> $continuation) {
        mAppDatabase.localDeviceEntityDao().deleteDevices(deviceIds);
        return Unit.INSTANCE;
    }

    @Override
    public Object deleteAllDevices(Continuation<? super Unit> $continuation) {
        mAppDatabase.localDeviceEntityDao().deleteAllDevices();
        return Unit.INSTANCE;
    }

    /**
     * Although it has the suspend shape, the DAO list is returned directly as the method's value,
     * so the caller receives it without any suspension taking place.
     */
    @Override
    public Object getDevicesWithUserId(String userId, Continuation<? super List<LocalDeviceEntity>> $continuation) {
        return mAppDatabase.localDeviceEntityDao().getDevicesWithUserId(userId);
    }

    @Override
    public Object getDevicesWithModelId(String modelId, Continuation<? super List<LocalDeviceEntity>> $continuation) {
        return mAppDatabase.localDeviceEntityDao().getDevicesWithModelId(modelId);
    }

    /**
     * Returns the DAO's Integer boxed as Object. The feature value is not interpreted anywhere in
     * this class.
     */
    @Override
    public Object getDeviceSupportFeatures(String deviceId, Continuation<? super Integer> $continuation) {
        return mAppDatabase.localDeviceEntityDao().getSupportFeatures(deviceId);
    }

    /**
     * The Flow is obtained from the DAO immediately and returned as the finished suspend result;
     * the deviceId filter is fixed at this call.
     */
    @Override
    public Object getDeviceSupportFeaturesAsFlow(String deviceId, Continuation<? super Flow<Integer>> $continuation) {
        return mAppDatabase.localDeviceEntityDao().getSupportFeaturesAsFlow(deviceId);
    }

    /**
     * Passes supportFeature to the DAO unchanged. Any combining with the value already stored must
     * happen in the caller or the DAO, never here.
     */
    @Override
    public Object updateDeviceSupportFeature(String deviceId, int supportFeature, Continuation<? super Unit> $continuation) {
        mAppDatabase.localDeviceEntityDao().updateSupportFeature(deviceId, supportFeature);
        return Unit.INSTANCE;
    }

    /**
     * Clearing and inserting are a single DAO call. Between two calls of this class, the old LBA
     * rows are therefore never gone while the new ones are still unwritten.
     */
    @Override
    public Object clearAndInsertLbaDevices(List<LbaDeviceEntity> devices, Continuation<? super Unit> $continuation) {
        mAppDatabase.lbaDeviceEntityDao().clearAndInsertLbaDevices(devices.toArray(new LbaDeviceEntity[0]));
        return Unit.INSTANCE;
    }

    // ===== Location 관련 =====

    @Override
    public void deleteLocation(List<String> deviceIds) {
        // One of the few synchronous writes: it takes no Continuation and returns nothing. Unlike
        // updateLocation, it sends no notification on the location URI.
        mAppDatabase.localLocationEntityDao().deleteLocation(deviceIds);
    }

    // ===== Battery 관련 =====

    @Override
    public Object deleteAllBatteryInfo(Continuation<? super Unit> $continuation) {
        // Wipes every stored battery record for all members in one DAO call; updateBatteryInfo is
        // the only write path that refills them.
        mAppDatabase.batteryInfoEntityDao().deleteAllBatteryInfo();
        return Unit.INSTANCE;
    }

    // ===== LBA Device 관련 =====

    @Override
    public Object deleteAllLbaDevices(Continuation<? super Unit> $continuation) {
        mAppDatabase.lbaDeviceEntityDao().deleteAllLbaDevices();
        return Unit.INSTANCE;
    }

    @Override
    public Object deleteLbaDevices(List<String> deviceIds, Continuation<? super Unit> $continuation) {
        // Takes ids rather than entities, and passes the list straight to the DAO, so an empty
        // list is forwarded as is.
        mAppDatabase.lbaDeviceEntityDao().deleteLbaDevices(deviceIds);
        return Unit.INSTANCE;
    }

    @Override
    public Object insertLbaDevices(List<LbaDeviceEntity> lbaDeviceEntityList, Continuation<? super Unit> $continuation) {
        // Unlike clearAndInsertLbaDevices, no clearing step is requested first; how rows that
        // already exist are treated is left to the DAO's insert.
        mAppDatabase.lbaDeviceEntityDao().insertLbaDevices(lbaDeviceEntityList.toArray(new LbaDeviceEntity[0]));
        return Unit.INSTANCE;
    }

    @Override
    public Object getLbaDevices(Continuation<? super Flow<List<LbaDeviceEntity>>> $continuation) {
        // Returns the DAO's Flow as the finished suspend result; the caller collects it for the
        // LBA device list.
        return mAppDatabase.lbaDeviceEntityDao().getLbaDevices();
    }

    // ===== History 관련 =====

    @Override
    public Object deleteAllHistory(Continuation<? super Unit> $continuation) {
        mAppDatabase.historyEntityDao().deleteAllHistory();
        return Unit.INSTANCE;
    }

    @Override
    public Object deleteNotices(List<NoticeEntity> noticesToDelete, Continuation<? super Unit> $continuation) {
        // The notices are converted to an array for the DAO's deleteAll, so matching is by the
        // entities passed in rather than by separate ids.
        mAppDatabase.noticeEntityDao().deleteAll(noticesToDelete.toArray(new NoticeEntity[0]));
        return Unit.INSTANCE;
    }

    @Override
    public Object markNoticeAsRead(NoticeEntity notice, Continuation<? super Unit> $continuation) {
        // Stores the given entity through the DAO's plain insert. Nothing here changes a field of
        // the notice, so any read state must already be set on the object passed in.
        mAppDatabase.noticeEntityDao().insert(notice);
        return Unit.INSTANCE;
    }

    @Override
    public Object updateNotices(List<NoticeEntity> newNotices, Continuation<? super Unit> $continuation) {
        // Writes through updateAll, whereas insertNotices further down uses insertAll; which rows
        // each affects is decided by the DAO.
        mAppDatabase.noticeEntityDao().updateAll(newNotices.toArray(new NoticeEntity[0]));
        return Unit.INSTANCE;
    }

    @Override
    public Object deleteProductInfo(List<ProductInfoEntity> productInfoListToDelete, Continuation<? super Unit> $continuation) {
        // Removes only the listed entities; deleteAllProductInfo below clears the whole product
        // table instead.
        mAppDatabase.productInfoEntityDao().deleteAll(productInfoListToDelete.toArray(new ProductInfoEntity[0]));
        return Unit.INSTANCE;
    }

    @Override
    public Object updateProductInfo(List<ProductInfoEntity> productInfoEntityList, Continuation<? super Unit> $continuation) {
        // Despite the update name, this goes to the DAO's insertAll with the list converted to an
        // array.
        mAppDatabase.productInfoEntityDao().insertAll(productInfoEntityList.toArray(new ProductInfoEntity[0]));
        return Unit.INSTANCE;
    }

    @Override
    public Object deleteAllProductInfo(Continuation<? super Unit> $continuation) {
        mAppDatabase.productInfoEntityDao().deleteAllProductInfo();
        return Unit.INSTANCE;
    }

    @Override
    public Object insertHistory(HistoryEntry historyEntry, Continuation<? super Unit> $continuation) {
        // Adds one history entry per call; callers with many entries must call repeatedly, because
        // there is no bulk form here.
        mAppDatabase.historyEntityDao().insert(historyEntry);
        return Unit.INSTANCE;
    }

    @Override
    public Object getAllHistory(Continuation<? super Flow<List<HistoryEntry>>> $continuation) {
        // Returns the DAO's Flow of every history entry as the finished suspend result.
        return mAppDatabase.historyEntityDao().getAllHistory();
    }

    @Override
    public Object deleteExpiredHistory(long timestamp, Continuation<? super Unit> $continuation) {
        // The timestamp goes to the DAO's deleteHistory unchanged. Which side of it counts as
        // expired, and its unit, are set by the DAO query.
        mAppDatabase.historyEntityDao().deleteHistory(timestamp);
        return Unit.INSTANCE;
    }

    // ===== SAUser 관련 =====

    @Override
    public Object updateSAUserList(List<GroupUserEntity> userList, Continuation<? super Unit> $continuation) {
        // Hands the whole list to the DAO as one array call, so the DAO sees the full set at once
        // rather than one user at a time.
        mAppDatabase.saGroupUserEntityDao().updateSAUserList(userList.toArray(new GroupUserEntity[0]));
        return Unit.INSTANCE;
    }

    @Override
    public Object deleteAllUserRole(Continuation<? super Unit> $continuation) {
        // Removes every role row but leaves the user rows themselves; deleteSAUsers is the
        // separate call for those.
        mAppDatabase.saGroupUserEntityDao().deleteAllUserRole();
        return Unit.INSTANCE;
    }

    @Override
    public Object updateUserRoleList(List<GroupUserRoleEntity> roleList, Continuation<? super Unit> $continuation) {
        // Same one-array pattern as updateSAUserList, but applied to role entries instead of user
        // entries.
        mAppDatabase.saGroupUserEntityDao().updateUserRoleList(roleList.toArray(new GroupUserRoleEntity[0]));
        return Unit.INSTANCE;
    }

    /**
     * Non-suspend getter: the Flow is returned without a Continuation, so the caller may obtain it
     * from any thread and collect it later.
     */
    @Override
    public Flow<List<GroupUserRoleEntity>> getAllRoles() {
        return mAppDatabase.saGroupUserEntityDao().getAllRoles();
    }

    /**
     * Returns a Flow of a single role keyed by userId, not a list; an absent role is represented
     * however the DAO chooses.
     */
    @Override
    public Flow<GroupUserRoleEntity> getUserRole(String userId) {
        return mAppDatabase.saGroupUserEntityDao().getUserRole(userId);
    }

    @Override
    public Object deleteUserRole(String userId, Continuation<? super Unit> $continuation) {
        mAppDatabase.saGroupUserEntityDao().deleteUserRole(userId);
        return Unit.INSTANCE;
    }

    @Override
    public Flow<List<GroupUserEntity>> getAllSAUsers() {
        return mAppDatabase.saGroupUserEntityDao().getAllSAUsers();
    }

    /**
     * Synchronous lookup that runs the query on the calling thread, unlike most reads in this
     * class, which hand back Flows.
     */
    @Override
    public GroupUserEntity getSAUser(String userId) {
        return mAppDatabase.saGroupUserEntityDao().getSAUser(userId);
    }

    @Override
    public Object deleteSAUser(String linkId, Continuation<? super Unit> $continuation) {
        // The key passed here is a linkId, not the userId used by getSAUser and deleteUserRole.
        mAppDatabase.saGroupUserEntityDao().deleteSAUser(linkId);
        return Unit.INSTANCE;
    }

    /**
     * Stores one ShareDataEntity through the DAO's insert, then publishes a change on the share
     * content URI and writes a log line.
     */
    @Override
    public Object updateShareData(ShareDataEntity shareDataEntity, Continuation<? super Unit> $continuation) {
        mAppDatabase.shareDataEntityDao().insert(shareDataEntity);

        // The row is written before notifyChange, so an observer that re-queries in response
        // already sees the new data. Passing null as the observer excludes no registered observer.
        ContentResolver resolver = mContext.getContentResolver();
        resolver.notifyChange(Uri.parse("content://com.samsung.android.app.find.provider/share"), null);

        // Logs fixed text only, and only after both the write and the notification have returned
        // without throwing.
        Logger2.logInfo("DatabaseDataSource", "updateShareData", ">> HIT <<");

        return Unit.INSTANCE;
    }

    @Override
    public Object deleteShareData(String deviceId, String userId, Continuation<? super Unit> $continuation) {
        // Both deviceId and userId go to the DAO, which selects the rows; the notification and log
        // then follow in the same order as updateShareData.
        mAppDatabase.shareDataEntityDao().delete(deviceId, userId);

        ContentResolver contentResolver = mContext.getContentResolver();
        contentResolver.notifyChange(Uri.parse("content://com.samsung.android.app.find.provider/share"), null);

        Logger2.logInfo("DatabaseDataSource", "deleteShareData", ">> HIT <<");

        return Unit.INSTANCE;
    }

    @Override
    public Object getUserShareData(String deviceId, String userId, Continuation<? super ShareDataEntity> $continuation) {
        // Returns the DAO's single entity for the deviceId and userId pair directly as the suspend
        // result.
        return mAppDatabase.shareDataEntityDao().getUserShareData(deviceId, userId);
    }

    @Override
    public Object getAllShareData(Continuation<? super Flow<List<ShareDataEntity>>> $continuation) {
        return mAppDatabase.shareDataEntityDao().getAllShareData();
    }

    @Override
    public Object updateShareDataList(List<ShareDataEntity> shareDataList, Continuation<? super Unit> $continuation) {
        // The whole list becomes one array, so the DAO receives every entity in a single call.
        ShareDataEntity[] shareDataArray = shareDataList.toArray(new ShareDataEntity[0]);
        mAppDatabase.shareDataEntityDao().updateShareDataList(shareDataArray);

        // Sends one notification for the whole batch rather than one per entity. With an empty
        // list, the DAO still receives a zero-length array and the notice still fires.
        ContentResolver resolver = mContext.getContentResolver();
        resolver.notifyChange(Uri.parse("content://com.samsung.android.app.find.provider/share"), null);

        Logger2.logInfo("DatabaseDataSource", "updateShareDataList", ">> HIT <<");

        return Unit.INSTANCE;
    }

    /**
     * Empties the share table through the DAO without calling notifyChange or logging, unlike the
     * three share writes above.
     */
    @Override
    public Object deleteAllShareData(Continuation<? super Unit> $continuation) {
        mAppDatabase.shareDataEntityDao().deleteAll();
        return Unit.INSTANCE;
    }

    @Override
    public Object deleteManageData(String userId, Continuation<? super Unit> $continuation) {
        // Forwards the userId to favoriteEntryDao().deleteDeviceOrder; deleteManageDataList below
        // is the same call for a list of ids.
        mAppDatabase.favoriteEntryDao().deleteDeviceOrder(userId);
        return Unit.INSTANCE;
    }

    @Override
    public Object deleteManageDataList(List<String> userIdList, Continuation<? super Unit> $continuation) {
        mAppDatabase.favoriteEntryDao().deleteDeviceOrderList(userIdList);
        return Unit.INSTANCE;
    }

    @Override
    public Object insertObtaZoLocal(ObtaZo2 obtaZo, Continuation<? super Unit> $continuation) {
        // Single-row insert into the ObtaZo table; replaceAllFamilyShares is the bulk path for
        // that same table.
        mAppDatabase.obtaZoEntityDao().insert(obtaZo);
        return Unit.INSTANCE;
    }

    @Override
    public Object updateObtaZoLocal(ObtaZo2 obtaZo, Continuation<? super Unit> $continuation) {
        // Uses the DAO's update rather than insert, so this is the path for changing an ObtaZo2
        // row that is already stored.
        mAppDatabase.obtaZoEntityDao().update(obtaZo);
        return Unit.INSTANCE;
    }

    @Override
    public Object getFamilyShares(Continuation<? super kotlinx.coroutines.flow.Flow<List<ObtaZo2>>> $continuation) {
        // Reads the same obtaZoEntityDao table that insertObtaZoLocal and updateObtaZoLocal write,
        // and returns its Flow.
        return mAppDatabase.obtaZoEntityDao().getAll();
    }

    @Override
    public Object replaceAllFamilyShares(List<ObtaZo2> list, Continuation<? super Unit> $continuation) {
        // Passes the full list as one array to replaceAll, so the replacement is a single DAO
        // call.
        mAppDatabase.obtaZoEntityDao().replaceAll(list.toArray(new ObtaZo2[0]));
        return Unit.INSTANCE;
    }

    @Override
    public Object getAllGeofencing(Continuation<? super kotlinx.coroutines.flow.Flow<List<Place>>> $continuation) {
        return mAppDatabase.geofencingEntityDao().getAll();
    }

    @Override
    public Object getGeofencing(String placeId, Continuation<? super Place> $continuation) {
        // Looks up one Place by placeId and returns it directly, not as a Flow.
        return mAppDatabase.geofencingEntityDao().get(placeId);
    }

    @Override
    public Object insertGeofencing(List<Place> placeList, Continuation<? super Unit> $continuation) {
        // The list overload reports only Unit, while the single-Place overload below returns the
        // DAO's Long to the caller.
        mAppDatabase.geofencingEntityDao().insert(placeList.toArray(new Place[0]));
        return Unit.INSTANCE;
    }

    @Override
    public Object insertGeofencing(Place place, Continuation<? super Long> $continuation) {
        // Returns the DAO insert's Long boxed as the suspend result; this class does not interpret
        // it.
        return mAppDatabase.geofencingEntityDao().insert(place);
    }

    @Override
    public Object updateGeofencing(Place place, Continuation<? super Unit> $continuation) {
        mAppDatabase.geofencingEntityDao().update(place);
        return Unit.INSTANCE;
    }

    @Override
    public Object deleteGeofencing(List<Place> placeList, Continuation<? super Unit> $continuation) {
        // Deletes by Place entities; deleteGeofencingByIds is the overload that deletes by id
        // strings.
        mAppDatabase.geofencingEntityDao().delete(placeList.toArray(new Place[0]));
        return Unit.INSTANCE;
    }

    @Override
    public Object deleteGeofencingByIds(List<String> ids, Continuation<? super Integer> $continuation) {
        // Calls the DAO's delete overload that takes a List of ids and returns its Integer
        // unchanged.
        return mAppDatabase.geofencingEntityDao().delete(ids);
    }

    @Override
    public Object deleteAllUsers(Continuation<? super Unit> $continuation) {
        // Clears the localPeopleEntityDao table; the id map and user order tables are cleared by
        // their own methods.
        mAppDatabase.localPeopleEntityDao().deleteAllUsers();
        return Unit.INSTANCE;
    }

    @Override
    public Object deleteUser(String userId, Continuation<? super Unit> $continuation) {
        mAppDatabase.localPeopleEntityDao().deleteUser(userId);
        return Unit.INSTANCE;
    }

    @Override
    public Object updateUserList(List<LocalUserEntity> userList, Continuation<? super Unit> $continuation) {
        // Array form of the user list for the DAO; an empty list passes a zero-length array.
        mAppDatabase.localPeopleEntityDao().updateUserList(userList.toArray(new LocalUserEntity[0]));
        return Unit.INSTANCE;
    }

    @Override
    public Object deleteAllUserIdMap(Continuation<? super Unit> $continuation) {
        mAppDatabase.userIdMapEntityDao().deleteAllUserIdMap();
        return Unit.INSTANCE;
    }

    @Override
    public LocalUserEntity getUser(String userId) {
        // Synchronous read on the calling thread, returning the DAO's entity for userId as is.
        return mAppDatabase.localPeopleEntityDao().getUser(userId);
    }

    @Override
    public Object updateUserIdMap(UserIdMapEntity userIdMapEntity, Continuation<? super Unit> $continuation) {
        // Stores the mapping through the DAO's insert; getUserId and getSocialId read it back in
        // either direction.
        mAppDatabase.userIdMapEntityDao().insert(userIdMapEntity);
        return Unit.INSTANCE;
    }

    @Override
    public Flow<List<LocalUserEntity>> getAllUsers() {
        return mAppDatabase.localPeopleEntityDao().getAllUsers();
    }

    @Override
    public Flow<List<String>> getAllUserIds() {
        // Emits ids only, which is lighter than getAllUsers when entity fields are not needed.
        return mAppDatabase.localPeopleEntityDao().getAllUserIds();
    }

    @Override
    public Object updateUser(LocalUserEntity user, Continuation<? super Unit> $continuation) {
        mAppDatabase.localPeopleEntityDao().updateUser(user);
        return Unit.INSTANCE;
    }

    @Override
    public List<UserOrder> getUserOrder() {
        // Blocking list read with no Continuation, unlike the suspend-shaped order writes that
        // follow.
        return mAppDatabase.userOrderEntityDao().getUserOrder();
    }

    @Override
    public Object insertUserOrderData(List<UserOrder> userOrderList, Continuation<? super Unit> $continuation) {
        // Goes to the DAO's insert, whereas updateUserOrderData goes to saveUserOrder; both take
        // the same array form.
        mAppDatabase.userOrderEntityDao().insert(userOrderList.toArray(new UserOrder[0]));
        return Unit.INSTANCE;
    }

    @Override
    public Object updateUserOrderData(List<UserOrder> userOrderList, Continuation<? super Unit> $continuation) {
        mAppDatabase.userOrderEntityDao().saveUserOrder(userOrderList.toArray(new UserOrder[0]));
        return Unit.INSTANCE;
    }

    @Override
    public Object deleteUserOrder(String userId, Continuation<? super Unit> $continuation) {
        mAppDatabase.userOrderEntityDao().deleteUserOrder(userId);
        return Unit.INSTANCE;
    }

    @Override
    public Object getUserId(PlainText socialId, Continuation<? super Flow<PlainText>> $continuation) {
        // Looks up by socialId and returns a Flow of the matching userId, both wrapped in
        // PlainText.
        return mAppDatabase.userIdMapEntityDao().getUserId(socialId);
    }

    @Override
    public Object getSocialId(PlainText userId, Continuation<? super Flow<PlainText>> $continuation) {
        // Reverse direction of getUserId: it takes a userId and emits the socialId.
        return mAppDatabase.userIdMapEntityDao().getSocialId(userId);
    }

    @Override
    public Object deleteUserIdMap(PlainText socialId, Continuation<? super Unit> $continuation) {
        // Removes the mapping keyed by socialId, the same key that getUserId takes.
        mAppDatabase.userIdMapEntityDao().deleteUserIdMap(socialId);
        return Unit.INSTANCE;
    }

    @Override
    public Object deleteSAUsers(Continuation<? super Unit> $continuation) {
        // Calls saGroupUserEntityDao().deleteAll, clearing the SA user rows that updateSAUserList
        // writes.
        mAppDatabase.saGroupUserEntityDao().deleteAll();
        return Unit.INSTANCE;
    }

    @Override
    public Flow<List<app.entity.ManageEntry>> getManageData() {
        // Reads favoriteEntryDao().getFavorite. ManageEntry is written fully qualified because it
        // is not among the imports.
        return mAppDatabase.favoriteEntryDao().getFavorite();
    }

    @Override
    public List<ManageDeviceEntity> getManageDataList() {
        // Blocking counterpart of getManageData, with an element type of ManageDeviceEntity
        // instead of ManageEntry.
        return mAppDatabase.favoriteEntryDao().getFavoriteList();
    }

    @Override
    public Object insertManageData(List<ManageDeviceEntity> manageDeviceEntityList, Continuation<? super Unit> $continuation) {
        mAppDatabase.favoriteEntryDao().insert(manageDeviceEntityList.toArray(new ManageDeviceEntity[0]));
        return Unit.INSTANCE;
    }

    @Override
    public Object updateManagedData(List<ManageDeviceEntity> deviceList, Continuation<? super Unit> $continuation) {
        // Uses saveFavorite, while insertManageData above uses insert; both receive the list as an
        // array.
        mAppDatabase.favoriteEntryDao().saveFavorite(deviceList.toArray(new ManageDeviceEntity[0]));
        return Unit.INSTANCE;
    }

    @Override
    public Object updateManagedPeopleData(List<ManagePeopleEntity> userList, Continuation<? super Unit> $continuation) {
        // Writes people entries to a separate DAO from the device entries handled by
        // updateManagedData.
        mAppDatabase.managePeopleEntityDao().saveManage(userList.toArray(new ManagePeopleEntity[0]));
        return Unit.INSTANCE;
    }

    @Override
    public Flow<List<LocationEntity>> getAllLocations() {
        return mAppDatabase.localLocationEntityDao().getAllLocations();
    }

    @Override
    public Object updateLocation(List<String> socialIdList, List<LocationEntity> locationList, Continuation<? super Unit> $continuation) {
        // socialIdList goes to the DAO first and the array of locations second, matching the DAO
        // signature rather than this method's order.
        LocationEntity[] locationArray = locationList.toArray(new LocationEntity[0]);
        mAppDatabase.localLocationEntityDao().updateLocation(socialIdList, locationArray);

        // Notifies on the location URI only after the DAO call returns, so a notice always follows
        // a completed write.
        ContentResolver resolver = mContext.getContentResolver();
        resolver.notifyChange(Uri.parse("content://com.samsung.android.app.find.provider/location"), null);

        return Unit.INSTANCE;
    }

    @Override
    public Object clearAndInsertLocations(List<LocationEntity> locationList, Continuation<? super Unit> $continuation) {
        // Single clear-and-insert DAO call followed by the same location-URI notice as
        // updateLocation.
        mAppDatabase.localLocationEntityDao().clearAndInsertLocations(locationList.toArray(new LocationEntity[0]));

        ContentResolver resolver = mContext.getContentResolver();
        resolver.notifyChange(Uri.parse("content://com.samsung.android.app.find.provider/location"), null);

        return Unit.INSTANCE;
    }

    @Override
    public Flow<List<LocationEntity>> getLocations(List<String> deviceIds) {
        // Non-suspend getter whose Flow is limited to the given deviceIds, in contrast to
        // getAllLocations.
        return mAppDatabase.localLocationEntityDao().getLocations(deviceIds);
    }

    @Override
    public Object getBatteryInfo(String memberId, Continuation<? super List<BatteryInfo>> $continuation) {
        // Returns the DAO's list for memberId directly as the suspend result, not as a Flow.
        return mAppDatabase.batteryInfoEntityDao().getBatteryInfo(memberId);
    }

    @Override
    public Object updateBatteryInfo(List<BatteryInfo> batteryInfoList, Continuation<? super Unit> $continuation) {
        // Array form for the DAO; this is the only method that writes battery records back after
        // deleteAllBatteryInfo.
        mAppDatabase.batteryInfoEntityDao().updateBatteryInfo(batteryInfoList.toArray(new BatteryInfo[0]));
        return Unit.INSTANCE;
    }

    @Override
    public Object deleteAllSafePlaces(Continuation<? super Unit> $continuation) {
        // Clears every safe place in one call; deleteSafePlaces removes only chosen ids.
        mAppDatabase.safePlaceEntityDao().deleteAllSafePlaces();
        return Unit.INSTANCE;
    }

    @Override
    public Object getSafePlaces(Continuation<? super Flow<List<SafePlaceEntity>>> $continuation) {
        return mAppDatabase.safePlaceEntityDao().getSafePlaces();
    }

    @Override
    public Object insertSafePlaces(List<SafePlaceEntity> safePlacesList, Continuation<? super Unit> $continuation) {
        // The plural method forwards to the DAO's insertSafePlace with an array of all entries.
        mAppDatabase.safePlaceEntityDao().insertSafePlace(safePlacesList.toArray(new SafePlaceEntity[0]));
        return Unit.INSTANCE;
    }

    @Override
    public Object clearAndInsertSafePlaces(List<SafePlaceEntity> safeLocationsList, Continuation<? super Unit> $continuation) {
        // Clear and insert happen in one DAO call, the same pattern used for LBA devices and
        // locations.
        mAppDatabase.safePlaceEntityDao().clearAndInsertSafePlaces(safeLocationsList.toArray(new SafePlaceEntity[0]));
        return Unit.INSTANCE;
    }

    @Override
    public Object deleteSafePlaces(List<String> placeIdList, Continuation<? super Unit> $continuation) {
        // Passes the placeIdList to the DAO as a List, not converted to an array.
        mAppDatabase.safePlaceEntityDao().deleteSafePlaces(placeIdList);
        return Unit.INSTANCE;
    }

    @Override
    public Object deleteDeviceShareData(String deviceId, String sourceSourceId, String targetSocialId, Continuation<? super Unit> $continuation) {
        // All three keys reach the DAO in the order deviceId, sourceSourceId, targetSocialId,
        // which must match the DAO's parameters.
        mAppDatabase.deviceShareDataEntityDao().delete(deviceId, sourceSourceId, targetSocialId);
        return Unit.INSTANCE;
    }

    @Override
    public Object getDeviceShareDataFromMe(String deviceId, Continuation<? super Flow<List<LocationShareRequest>>> $continuation) {
        // Returns the Flow of requests the DAO classes as sent from this side for deviceId;
        // getDeviceShareDataToMe below is the other direction.
        return mAppDatabase.deviceShareDataEntityDao().getAllDeviceShareDataFromMe(deviceId);
    }

    @Override
    public Object getDeviceShareDataToMe(String deviceId, Continuation<? super Flow<List<LocationShareRequest>>> $continuation) {
        return mAppDatabase.deviceShareDataEntityDao().getAllDeviceShareDataToMe(deviceId);
    }

    @Override
    public Object getAllDeviceShareData(Continuation<? super Flow<List<LocationShareRequest>>> $continuation) {
        // Unfiltered Flow of all LocationShareRequest rows, regardless of device or direction.
        return mAppDatabase.deviceShareDataEntityDao().getAllDeviceShareData();
    }

    @Override
    public Object updateDeviceShareData(LocationShareRequest locationShareRequest, Continuation<? super Unit> $continuation) {
        // Single-request write through the DAO's insert; updateDeviceShareDataList is the array
        // form.
        mAppDatabase.deviceShareDataEntityDao().insert(locationShareRequest);
        return Unit.INSTANCE;
    }

    @Override
    public Object updateDeviceShareDataList(List<LocationShareRequest> locationShareRequestList, Continuation<? super Unit> $continuation) {
        mAppDatabase.deviceShareDataEntityDao().updateDeviceShareDataList(locationShareRequestList.toArray(new LocationShareRequest[0]));
        return Unit.INSTANCE;
    }

    @Override
    public Object updateDeviceShareLocationOption(String deviceId, String targetSocialId, int shareOption, Continuation<? super Unit> $continuation) {
        // shareOption is passed as the raw int, and no range is checked here.
        mAppDatabase.deviceShareDataEntityDao().updateDeviceShareLocationOption(deviceId, targetSocialId, shareOption);
        return Unit.INSTANCE;
    }

    @Override
    public Object insertRepDevices(List<RepDevice> repDevices, Continuation<? super Unit> $continuation) {
        // Bulk insert with no notification, unlike updateRepDevice, which notifies the repDevice
        // URI.
        mAppDatabase.localRepDeviceEntityDao().insertAll(repDevices.toArray(new RepDevice[0]));
        return Unit.INSTANCE;
    }

    @Override
    public Object updateRepDevice(RepDevice repDeviceEntity, Continuation<? super Unit> $continuation) {
        // Written before notifyChange on the repDevice URI, so an observer that re-queries sees
        // the new row.
        mAppDatabase.localRepDeviceEntityDao().insert(repDeviceEntity);

        ContentResolver resolver = mContext.getContentResolver();
        resolver.notifyChange(Uri.parse("content://com.samsung.android.app.find.provider/repDevice"), null);

        return Unit.INSTANCE;
    }

    @Override
    public Object deleteRepDevices(List<String> repDeviceListToDelete, Continuation<? super Unit> $continuation) {
        // Deletes by the listed device ids, and sends no notification on the repDevice URI.
        mAppDatabase.localRepDeviceEntityDao().deleteRepDevices(repDeviceListToDelete);
        return Unit.INSTANCE;
    }

    /**
     * Example: for deviceId "d1", a DAO emission of "u7" becomes RepDevice("d1", "u7"), and an
     * emission of null stays null. The lambda's second argument is the continuation the map
     * operator supplies, and it is ignored.
     */
    @Override
    public Object getRepDevice(String deviceId, Continuation<? super Flow<RepDevice>> $continuation) {
        // The DAO selects only the deviceId column: each id it emits (null: none) is this user's row.
        return kotlinx.coroutines.flow.FlowKt.map(mAppDatabase.localRepDeviceEntityDao().getRepDevice(deviceId), (id, c) -> id == null ? null : new RepDevice(deviceId, (String) id));
    }

    @Override
    public Object getAllRepDevices(Continuation<? super Flow<List<RepDevice>>> $continuation) {
        return mAppDatabase.localRepDeviceEntityDao().getAllRepDevices();
    }

    @Override
    public Object deleteRecommendedSafePlaceLocation(long timestamp, Continuation<? super Unit> $continuation) {
        // The timestamp goes to the DAO unchanged; which rows fall on which side of it is decided
        // by the query.
        mAppDatabase.recommendedSafePlaceLocationEntityDao().deleteRecommendedSafePlaceLocation(timestamp);
        return Unit.INSTANCE;
    }

    @Override
    public Object getRecommendedSafePlaceLocation(String locationIdStr, Continuation<? super List<RecommendedSafePlaceLocationEntity>> $continuation) {
        // Returns the list for locationIdStr directly, not as a Flow.
        return mAppDatabase.recommendedSafePlaceLocationEntityDao().getRecommendedSafePlaceLocation(locationIdStr);
    }

    @Override
    public Flow<List<NoticeEntity>> getNotices() {
        return mAppDatabase.noticeEntityDao().getNotices();
    }

    @Override
    public Object insertNotices(List<NoticeEntity> noticeList, Continuation<? super Unit> $continuation) {
        // Array insert of new notices; updateNotices is the updateAll counterpart.
        mAppDatabase.noticeEntityDao().insertAll(noticeList.toArray(new NoticeEntity[0]));
        return Unit.INSTANCE;
    }

    @Override
    public Object getProductInfo(String modelNo, Continuation<? super ProductInfoEntity> $completion) {
        // Looks up one ProductInfoEntity by modelNo and returns it directly as the result.
        return mAppDatabase.productInfoEntityDao().get(modelNo);
    }

    @Override
    public Object getAllProductInfo(Continuation<? super Flow<List<ProductInfoEntity>>> $completion) {
        return mAppDatabase.productInfoEntityDao().getAll();
    }

    @Override
    public Flow<List<ManagePeopleEntity>> getManagePeopleData() {
        // Non-suspend Flow of the people entries that updateManagedPeopleData writes.
        return mAppDatabase.managePeopleEntityDao().getManagePeopleData();
    }

    @Override
    public Object addRecommendedSafePlaceLocation(RecommendedSafePlaceLocationEntity recommendedSafePlaceLocationEntity, Continuation<? super Unit> $continuation) {
        // Adds one entity per call; deleteRecommendedSafePlaceLocation removes rows by timestamp.
        mAppDatabase.recommendedSafePlaceLocationEntityDao().addRecommendedSafePlaceLocation(recommendedSafePlaceLocationEntity);
        return Unit.INSTANCE;
    }

    @Override
    public Object getRemoteConsents(Continuation<? super Flow<List<WeltaTroEntity>>> $continuation) {
        // Unfiltered overload; the one below narrows the same query by saModelIdStr.
        return mAppDatabase.weltaTroDao().getRemoteConsents();
    }

    @Override
    public Object getRemoteConsents(String saModelIdStr, Continuation<? super Flow<List<WeltaTroEntity>>> $continuation) {
        return mAppDatabase.weltaTroDao().getRemoteConsents(saModelIdStr);
    }

    @Override
    public Object getWeltaTro(String saModelIdStr, Continuation<? super Flow<WeltaTroEntity>> $continuation) {
        // Returns a Flow of one WeltaTroEntity keyed by saModelIdStr alone; the overload below
        // adds questionIdStr.
        return mAppDatabase.weltaTroDao().getWeltaTro(saModelIdStr);
    }

    @Override
    public Object getWeltaTro(String saModelIdStr, String questionIdStr, Continuation<? super Flow<WeltaTroEntity>> $continuation) {
        return mAppDatabase.weltaTroDao().getWeltaTro(saModelIdStr, questionIdStr);
    }

    @Override
    public Object insertWeltaTro(WeltaTroEntity weltaTroEntity, Continuation<? super Unit> $continuation) {
        // Goes to insertWeltaTro, while changes to a stored row go through updateWeltaTro below.
        mAppDatabase.weltaTroDao().insertWeltaTro(weltaTroEntity);
        return Unit.INSTANCE;
    }

    @Override
    public Object updateWeltaTro(WeltaTroEntity weltaTroEntity, Continuation<? super Unit> $continuation) {
        mAppDatabase.weltaTroDao().updateWeltaTro(weltaTroEntity);
        return Unit.INSTANCE;
    }

    @Override
    public Object deleteWeltaTro(String saModelIdStr, String questionIdStr, Continuation<? super Unit> $continuation) {
        // Deletes by the same two keys, saModelIdStr and questionIdStr, that the two-key
        // getWeltaTro reads by.
        mAppDatabase.weltaTroDao().deleteWeltaTro(saModelIdStr, questionIdStr);
        return Unit.INSTANCE;
    }
}
