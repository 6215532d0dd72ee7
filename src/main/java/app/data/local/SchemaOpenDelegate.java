package app.data.local;

import androidx.fragment.app.T;

import app.connection.SchemaDelegate;
import app.connection.ValidationResult;
import app.pool.StringUtil;
import app.util2.HelperUtils;

import collections.CollectionUtils;
import database.Connection;
import schema.ColumnInfo;
import schema.Index;
import schema.TableInfo;
import tables.Fragments;
import utils.BitmapUtils;

import com.samsung.android.app.find.core.database.AppDatabase_Impl;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;

/**
 * Creates, drops and validates the tables of the app database (schema version 39).
 */
public final class SchemaOpenDelegate extends SchemaDelegate {

    final AppDatabase_Impl database;

    public SchemaOpenDelegate(final AppDatabase_Impl database) {
        // The first string must equal the identity hash written into room_master_table in
        // createAllTables. If the two differ, an opened database will not match the expected
        // schema identity. Change them together, along with the version, whenever any table below
        // changes.
        super(39, "a753456ef52b004e181aa71a520ca4dd", "21963a87f8652759dd01ad22d5564e2c");
        this.database = database;
    }

    /**
     * Every statement uses IF NOT EXISTS, so running this again on a database that already has
     * some of these tables adds only the missing ones and leaves existing rows alone.
     */
    @Override
    public final void createAllTables(final Connection connection) {
        T.r("CREATE TABLE IF NOT EXISTS `devices` (`deviceId` TEXT NOT NULL, `saDeviceId` TEXT NOT NULL DEFAULT '', `hashId` TEXT NOT NULL, `ownerType` TEXT NOT NULL, `userId` TEXT NOT NULL, `modelId` TEXT NOT NULL, `modelCode` TEXT NOT NULL, `modelName` TEXT NOT NULL, `brandName` TEXT NOT NULL, `deviceType` TEXT NOT NULL, `subType` TEXT NOT NULL DEFAULT '', `parentId` TEXT NOT NULL, `regDate` TEXT NOT NULL, `supportFeatures` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`deviceId`))", connection);
        T.r("CREATE TABLE IF NOT EXISTS `managed_data` (`deviceId` TEXT NOT NULL, `order` INTEGER NOT NULL, `favorite` INTEGER NOT NULL, `userId` TEXT NOT NULL, PRIMARY KEY(`deviceId`))", connection);
        // AUTOINCREMENT keeps SQLite from reusing the ids of deleted rows, so a new row always
        // gets an id above every id used before.
        T.r("CREATE TABLE IF NOT EXISTS `location` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `deviceId` TEXT NOT NULL, `latitude` TEXT NOT NULL, `longitude` TEXT NOT NULL, `address` TEXT NOT NULL, `timestamp` TEXT NOT NULL, `units` TEXT NOT NULL, `isEncrypted` INTEGER NOT NULL, `source` TEXT NOT NULL)", connection);
        T.r("CREATE TABLE IF NOT EXISTS `users` (`userId` TEXT NOT NULL, `displayName` TEXT NOT NULL, `imageUri` TEXT, PRIMARY KEY(`userId`))", connection);
        T.r("CREATE TABLE IF NOT EXISTS `managed_people_data` (`userId` TEXT NOT NULL, `order` INTEGER NOT NULL, PRIMARY KEY(`userId`))", connection);
        T.r("CREATE TABLE IF NOT EXISTS `sa_user_role` (`userId` TEXT NOT NULL, `groupId` TEXT NOT NULL, `userStatus` TEXT NOT NULL, `roles` TEXT NOT NULL, PRIMARY KEY(`userId`))", connection);
        T.r("CREATE TABLE IF NOT EXISTS `rep_device` (`userId` TEXT NOT NULL, `deviceId` TEXT NOT NULL, PRIMARY KEY(`userId`))", connection);
        T.r("CREATE INDEX IF NOT EXISTS `index_rep_device_deviceId` ON `rep_device` (`deviceId`)", connection);
        T.r("CREATE TABLE IF NOT EXISTS `product_info` (`model_code` TEXT NOT NULL, `pki_model_code` TEXT, `model_name` TEXT, `color` TEXT, `modified_date` TEXT, `division` TEXT, `key_spec` TEXT, `marketing_name` TEXT, `image_type` TEXT, `image_name` TEXT, `download_api` TEXT, `extension` TEXT, `mime` TEXT, `size` INTEGER, `revision` INTEGER, `path` TEXT, PRIMARY KEY(`model_code`))", connection);
        T.r("CREATE TABLE IF NOT EXISTS `share_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fromUserId` TEXT NOT NULL, `fromUserName` TEXT NOT NULL, `toUserId` TEXT NOT NULL, `createdTime` INTEGER NOT NULL, `expireTime` INTEGER NOT NULL, `accepted` INTEGER NOT NULL, `notificationId` INTEGER NOT NULL, `suppressNoti` INTEGER NOT NULL DEFAULT 0, `isSocialId` INTEGER NOT NULL DEFAULT 0)", connection);
        // Only one share_data row may exist per fromUserId and toUserId pair, so a second insert
        // for the same pair hits this unique index.
        T.r("CREATE UNIQUE INDEX IF NOT EXISTS `index_share_data_fromUserId_toUserId` ON `share_data` (`fromUserId`, `toUserId`)", connection);
        T.r("CREATE TABLE IF NOT EXISTS `manage_item_data` (`deviceId` TEXT NOT NULL, `order` INTEGER NOT NULL, `favorite` INTEGER NOT NULL, PRIMARY KEY(`deviceId`))", connection);
        T.r("CREATE TABLE IF NOT EXISTS `item_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `deviceId` TEXT NOT NULL, `date` INTEGER NOT NULL, `start` INTEGER NOT NULL, `end` INTEGER NOT NULL, `count` INTEGER NOT NULL, `sumLatitude` TEXT NOT NULL, `sumLongitude` TEXT NOT NULL, `latitude` TEXT NOT NULL, `longitude` TEXT NOT NULL, `baseLatitude` TEXT NOT NULL, `baseLongitude` TEXT NOT NULL, `lastLatitude` TEXT NOT NULL, `lastLongitude` TEXT NOT NULL, `dirty` INTEGER NOT NULL DEFAULT 0, `cc` TEXT NOT NULL, `address` TEXT NOT NULL, `addressFailed` INTEGER NOT NULL, `hasConnectedInfo` INTEGER NOT NULL DEFAULT 0)", connection);
        T.r("CREATE TABLE IF NOT EXISTS `item_history_sync_status` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `deviceId` TEXT NOT NULL, `date` INTEGER NOT NULL, `lastSyncTime` INTEGER NOT NULL, `completed` INTEGER NOT NULL, `checking` INTEGER NOT NULL, `syncing` INTEGER NOT NULL, `hasEncrypted` INTEGER NOT NULL, `hasHistory` INTEGER NOT NULL)", connection);
        T.r("CREATE TABLE IF NOT EXISTS `sa_users` (`userId` TEXT NOT NULL, `familyName` TEXT, `givenName` TEXT, `imageUrl` TEXT, `age` INTEGER, PRIMARY KEY(`userId`))", connection);
        T.r("CREATE TABLE IF NOT EXISTS `device_share_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `deviceId` TEXT NOT NULL, `fromUserId` TEXT NOT NULL, `fromUserName` TEXT NOT NULL, `fromDeviceName` TEXT NOT NULL, `toUserId` TEXT NOT NULL, `createdTime` INTEGER NOT NULL, `locationShare` INTEGER NOT NULL, `notificationId` INTEGER NOT NULL)", connection);
        // The uniqueness is per pair of users per device, so the same two users can have one row
        // for each deviceId.
        T.r("CREATE UNIQUE INDEX IF NOT EXISTS `index_device_share_data_fromUserId_toUserId_deviceId` ON `device_share_data` (`fromUserId`, `toUserId`, `deviceId`)", connection);
        T.r("CREATE TABLE IF NOT EXISTS `user_order` (`userId` TEXT NOT NULL, `order` INTEGER NOT NULL, `updatedTime` INTEGER NOT NULL, PRIMARY KEY(`userId`))", connection);
        T.r("CREATE TABLE IF NOT EXISTS `item_share_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `deviceId` TEXT NOT NULL, `fromUserId` TEXT NOT NULL, `fromUserName` TEXT NOT NULL, `fromDeviceName` TEXT NOT NULL DEFAULT '', `toUserId` TEXT NOT NULL, `createdTime` INTEGER NOT NULL, `locationShare` INTEGER NOT NULL, `notificationId` INTEGER NOT NULL, `startShared` INTEGER NOT NULL)", connection);
        T.r("CREATE UNIQUE INDEX IF NOT EXISTS `index_item_share_data_fromUserId_toUserId_deviceId` ON `item_share_data` (`fromUserId`, `toUserId`, `deviceId`)", connection);
        T.r("CREATE TABLE IF NOT EXISTS `history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `historyType` TEXT NOT NULL, `userId` TEXT NOT NULL, `userName` TEXT NOT NULL, `deviceId` TEXT NOT NULL, `deviceName` TEXT NOT NULL, `fromNode` INTEGER NOT NULL, `timeStamp` INTEGER NOT NULL, `tabType` TEXT NOT NULL, `units` TEXT, `geofenceLocation` TEXT, `isSocialId` INTEGER NOT NULL DEFAULT 0)", connection);
        T.r("CREATE TABLE IF NOT EXISTS `item_user_order` (`userId` TEXT NOT NULL, `userOrder` INTEGER NOT NULL, `updatedTime` INTEGER NOT NULL, PRIMARY KEY(`userId`))", connection);
        // id is a plain INTEGER key without AUTOINCREMENT, so rows are stored under whatever id
        // the caller supplies, and inserting an existing id conflicts with the stored row.
        T.r("CREATE TABLE IF NOT EXISTS `notice` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `timestamp` TEXT NOT NULL, `url` TEXT NOT NULL, `content` TEXT NOT NULL, `unread` INTEGER NOT NULL, `newNotice` INTEGER NOT NULL, `country` TEXT NOT NULL DEFAULT '', `exclude` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`id`))", connection);
        T.r("CREATE TABLE IF NOT EXISTS `lba_safe_place` (`placeId` TEXT NOT NULL, `title` TEXT NOT NULL, `lat` TEXT NOT NULL, `lng` TEXT NOT NULL, `radius` INTEGER NOT NULL, `address` TEXT, `lastUpdatedTime` INTEGER NOT NULL, `isInside` TEXT NOT NULL DEFAULT '', `ssid` TEXT, `bssids` TEXT, PRIMARY KEY(`placeId`))", connection);
        T.r("CREATE TABLE IF NOT EXISTS `lba_device` (`deviceId` TEXT NOT NULL, `parentId` TEXT NOT NULL, `isLbaEnabled` INTEGER NOT NULL, `safePlaces` TEXT NOT NULL, PRIMARY KEY(`deviceId`))", connection);
        T.r("CREATE TABLE IF NOT EXISTS `geofencing` (`placeId` TEXT NOT NULL, `callType` TEXT NOT NULL, `notiType` TEXT NOT NULL, `fromUserId` TEXT NOT NULL, `toUserId` TEXT NOT NULL, `placeName` TEXT NOT NULL, `lat` REAL NOT NULL, `lng` REAL NOT NULL, `radius` INTEGER NOT NULL, `cycle` TEXT NOT NULL, `requestTime` TEXT NOT NULL, `lastDirection` TEXT NOT NULL DEFAULT '', `paused` INTEGER NOT NULL DEFAULT 0, `notificationBlocking` INTEGER NOT NULL DEFAULT 0, `ssid` TEXT, `bssids` TEXT, PRIMARY KEY(`placeId`))", connection);
        T.r("CREATE TABLE IF NOT EXISTS `family_share` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `familyGroupId` TEXT NOT NULL, `guardianId` TEXT NOT NULL, `guardianSetting` INTEGER NOT NULL, `childId` TEXT NOT NULL, `childSetting` INTEGER NOT NULL, `requestTime` INTEGER NOT NULL DEFAULT 0)", connection);
        T.r("CREATE TABLE IF NOT EXISTS `recommended_safe_place_location` (`time` INTEGER NOT NULL, `lat` TEXT NOT NULL, `lng` TEXT NOT NULL, `hashId` TEXT NOT NULL, PRIMARY KEY(`time`))", connection);
        T.r("CREATE TABLE IF NOT EXISTS `battery` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `hashId` TEXT NOT NULL, `units` TEXT, `value` INTEGER, `timeUpdated` INTEGER)", connection);
        T.r("CREATE TABLE IF NOT EXISTS `user_id_map` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `socialId` TEXT NOT NULL, `guid` TEXT NOT NULL)", connection);
        T.r("CREATE UNIQUE INDEX IF NOT EXISTS `index_user_id_map_socialId_guid` ON `user_id_map` (`socialId`, `guid`)", connection);
        // Both content_id and target_user_id form the key, so one content_id can have a separate
        // row for each target user.
        T.r("CREATE TABLE IF NOT EXISTS `remote_consent` (`content_id` TEXT NOT NULL, `state` INTEGER NOT NULL, `target_user_id` TEXT NOT NULL, `waiting_device_id` TEXT NOT NULL, `requested_time` INTEGER NOT NULL, `expire_time` INTEGER NOT NULL, PRIMARY KEY(`content_id`, `target_user_id`))", connection);
        T.r("CREATE TABLE IF NOT EXISTS `address_cache` (`language` TEXT NOT NULL, `lat` TEXT NOT NULL, `lng` TEXT NOT NULL, `address` TEXT NOT NULL, `expire` INTEGER NOT NULL, PRIMARY KEY(`language`, `lat`, `lng`))", connection);
        // This table holds the schema identity row that is compared with the constructor's hash on
        // later opens.
        T.r("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)", connection);
        // INSERT OR REPLACE keeps exactly one identity row, so reopening or recreating the
        // database overwrites the stored hash instead of failing on a duplicate id. The hash
        // literal has to stay in step with the one passed to the constructor.
        T.r("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a753456ef52b004e181aa71a520ca4dd')", connection);
    }

    /**
     * Only tables are dropped, because dropping a table also removes its indices.
     * room_master_table is not dropped here.
     */
    @Override
    public final void dropAllTables(final Connection connection) {
        T.r("DROP TABLE IF EXISTS `devices`", connection);
        T.r("DROP TABLE IF EXISTS `managed_data`", connection);
        T.r("DROP TABLE IF EXISTS `location`", connection);
        T.r("DROP TABLE IF EXISTS `users`", connection);
        T.r("DROP TABLE IF EXISTS `managed_people_data`", connection);
        T.r("DROP TABLE IF EXISTS `sa_user_role`", connection);
        T.r("DROP TABLE IF EXISTS `rep_device`", connection);
        T.r("DROP TABLE IF EXISTS `product_info`", connection);
        T.r("DROP TABLE IF EXISTS `share_data`", connection);
        T.r("DROP TABLE IF EXISTS `manage_item_data`", connection);
        T.r("DROP TABLE IF EXISTS `item_history`", connection);
        T.r("DROP TABLE IF EXISTS `item_history_sync_status`", connection);
        T.r("DROP TABLE IF EXISTS `sa_users`", connection);
        T.r("DROP TABLE IF EXISTS `device_share_data`", connection);
        T.r("DROP TABLE IF EXISTS `user_order`", connection);
        T.r("DROP TABLE IF EXISTS `item_share_data`", connection);
        T.r("DROP TABLE IF EXISTS `history`", connection);
        T.r("DROP TABLE IF EXISTS `item_user_order`", connection);
        T.r("DROP TABLE IF EXISTS `notice`", connection);
        T.r("DROP TABLE IF EXISTS `lba_safe_place`", connection);
        T.r("DROP TABLE IF EXISTS `lba_device`", connection);
        T.r("DROP TABLE IF EXISTS `geofencing`", connection);
        T.r("DROP TABLE IF EXISTS `family_share`", connection);
        T.r("DROP TABLE IF EXISTS `recommended_safe_place_location`", connection);
        T.r("DROP TABLE IF EXISTS `battery`", connection);
        T.r("DROP TABLE IF EXISTS `user_id_map`", connection);
        T.r("DROP TABLE IF EXISTS `remote_consent`", connection);
        T.r("DROP TABLE IF EXISTS `address_cache`", connection);
    }

    @Override
    public final void onCreate(final Connection connection) {
    }

    @Override
    public final void onOpen(final Connection connection) {
        // The invalidation tracker is set up on every open, including after creation or migration,
        // so observers of these tables receive change notifications.
        database.internalInitInvalidationTracker(connection);
    }

    @Override
    public final void onPostMigrate(final Connection connection) {
    }

    /**
     * This runs before any migration step, on the same connection the migration will use.
     */
    @Override
    public final void onPreMigrate(final Connection connection) {
        BitmapUtils.prepareMigration(connection);
    }

    // Compares each expected table layout with the one read from the database and reports the first mismatch.
    @Override
    public final ValidationResult onValidateSchema(final Connection connection) {
        // A LinkedHashMap keeps the columns in insertion order, which matches the order in the
        // CREATE statement. That keeps the Expected text of a failure report readable beside the
        // Found text.
        Map<String, ColumnInfo> map = new LinkedHashMap();
        map.put("deviceId", new ColumnInfo(1, 1, "deviceId", "TEXT", null, true));
        // The default is compared as the literal SQL text "''", quotes included. It has to match
        // DEFAULT '' in the CREATE statement exactly, or the table reads as changed.
        map.put("saDeviceId", new ColumnInfo(0, 1, "saDeviceId", "TEXT", "''", true));
        map.put("hashId", new ColumnInfo(0, 1, "hashId", "TEXT", null, true));
        map.put("ownerType", new ColumnInfo(0, 1, "ownerType", "TEXT", null, true));
        map.put("userId", new ColumnInfo(0, 1, "userId", "TEXT", null, true));
        map.put("modelId", new ColumnInfo(0, 1, "modelId", "TEXT", null, true));
        map.put("modelCode", new ColumnInfo(0, 1, "modelCode", "TEXT", null, true));
        map.put("modelName", new ColumnInfo(0, 1, "modelName", "TEXT", null, true));
        map.put("brandName", new ColumnInfo(0, 1, "brandName", "TEXT", null, true));
        map.put("deviceType", new ColumnInfo(0, 1, "deviceType", "TEXT", null, true));
        map.put("subType", new ColumnInfo(0, 1, "subType", "TEXT", "''", true));
        map.put("parentId", new ColumnInfo(0, 1, "parentId", "TEXT", null, true));
        map.put("regDate", new ColumnInfo(0, 1, "regDate", "TEXT", null, true));
        // The last column of each table goes in through this call instead of a plain put. Its
        // returned set is passed to TableInfo as the expected foreign keys, so the last column
        // must never be added to the map a second time.
        LinkedHashSet afkForeignKeys = StringUtil.putColumnReturnForeignKeys(map, "supportFeatures", new ColumnInfo(0, 1, "supportFeatures", "INTEGER", "0", true));
        LinkedHashSet afkIndices = new LinkedHashSet();
        TableInfo tableInfo = new TableInfo("devices", map, afkForeignKeys, afkIndices);
        TableInfo tableInfoRead = Fragments.readTableInfo("devices", connection);
        if (!tableInfo.equals(tableInfoRead)) {
            // The message names the table and the entity it maps to, then prints the expected and
            // found layouts. This is the only detail given about which table failed.
            return new ValidationResult(false, HelperUtils.concatWithObjects("devices(com.samsung.android.app.find.core.database.entity.LocalDeviceEntity).\n Expected:\n", tableInfo, "\n Found:\n", tableInfoRead));
        }
        Map<String, ColumnInfo> map2 = new LinkedHashMap();
        map2.put("deviceId", new ColumnInfo(1, 1, "deviceId", "TEXT", null, true));
        map2.put("order", new ColumnInfo(0, 1, "order", "INTEGER", null, true));
        map2.put("favorite", new ColumnInfo(0, 1, "favorite", "INTEGER", null, true));
        LinkedHashSet afkForeignKeys2 = StringUtil.putColumnReturnForeignKeys(map2, "userId", new ColumnInfo(0, 1, "userId", "TEXT", null, true));
        LinkedHashSet afkIndices2 = new LinkedHashSet();
        TableInfo tableInfo2 = new TableInfo("managed_data", map2, afkForeignKeys2, afkIndices2);
        TableInfo tableInfoRead2 = Fragments.readTableInfo("managed_data", connection);
        if (!tableInfo2.equals(tableInfoRead2)) {
            return new ValidationResult(false, HelperUtils.concatWithObjects("managed_data(com.samsung.android.app.find.core.database.entity.ManageDeviceEntity).\n Expected:\n", tableInfo2, "\n Found:\n", tableInfoRead2));
        }
        Map<String, ColumnInfo> map3 = new LinkedHashMap();
        map3.put("id", new ColumnInfo(1, 1, "id", "INTEGER", null, true));
        map3.put("deviceId", new ColumnInfo(0, 1, "deviceId", "TEXT", null, true));
        map3.put("latitude", new ColumnInfo(0, 1, "latitude", "TEXT", null, true));
        map3.put("longitude", new ColumnInfo(0, 1, "longitude", "TEXT", null, true));
        map3.put("address", new ColumnInfo(0, 1, "address", "TEXT", null, true));
        map3.put("timestamp", new ColumnInfo(0, 1, "timestamp", "TEXT", null, true));
        map3.put("units", new ColumnInfo(0, 1, "units", "TEXT", null, true));
        map3.put("isEncrypted", new ColumnInfo(0, 1, "isEncrypted", "INTEGER", null, true));
        LinkedHashSet afkForeignKeys3 = StringUtil.putColumnReturnForeignKeys(map3, "source", new ColumnInfo(0, 1, "source", "TEXT", null, true));
        LinkedHashSet afkIndices3 = new LinkedHashSet();
        TableInfo tableInfo3 = new TableInfo("location", map3, afkForeignKeys3, afkIndices3);
        TableInfo tableInfoRead3 = Fragments.readTableInfo("location", connection);
        if (!tableInfo3.equals(tableInfoRead3)) {
            return new ValidationResult(false, HelperUtils.concatWithObjects("location(com.samsung.android.app.find.core.database.entity.LocalLocationEntity).\n Expected:\n", tableInfo3, "\n Found:\n", tableInfoRead3));
        }
        Map<String, ColumnInfo> map4 = new LinkedHashMap();
        map4.put("userId", new ColumnInfo(1, 1, "userId", "TEXT", null, true));
        map4.put("displayName", new ColumnInfo(0, 1, "displayName", "TEXT", null, true));
        // The final false marks imageUri as nullable, matching the column declared without NOT
        // NULL. Flipping it alone fails validation against an existing database.
        LinkedHashSet afkForeignKeys4 = StringUtil.putColumnReturnForeignKeys(map4, "imageUri", new ColumnInfo(0, 1, "imageUri", "TEXT", null, false));
        LinkedHashSet afkIndices4 = new LinkedHashSet();
        TableInfo tableInfo4 = new TableInfo("users", map4, afkForeignKeys4, afkIndices4);
        TableInfo tableInfoRead4 = Fragments.readTableInfo("users", connection);
        if (!tableInfo4.equals(tableInfoRead4)) {
            return new ValidationResult(false, HelperUtils.concatWithObjects("users(com.samsung.android.app.find.core.database.entity.LocalUserEntity).\n Expected:\n", tableInfo4, "\n Found:\n", tableInfoRead4));
        }
        Map<String, ColumnInfo> map5 = new LinkedHashMap();
        map5.put("userId", new ColumnInfo(1, 1, "userId", "TEXT", null, true));
        LinkedHashSet afkForeignKeys5 = StringUtil.putColumnReturnForeignKeys(map5, "order", new ColumnInfo(0, 1, "order", "INTEGER", null, true));
        LinkedHashSet afkIndices5 = new LinkedHashSet();
        TableInfo tableInfo5 = new TableInfo("managed_people_data", map5, afkForeignKeys5, afkIndices5);
        TableInfo tableInfoRead5 = Fragments.readTableInfo("managed_people_data", connection);
        if (!tableInfo5.equals(tableInfoRead5)) {
            return new ValidationResult(false, HelperUtils.concatWithObjects("managed_people_data(com.samsung.android.app.find.core.database.entity.ManagePeopleEntity).\n Expected:\n", tableInfo5, "\n Found:\n", tableInfoRead5));
        }
        Map<String, ColumnInfo> map6 = new LinkedHashMap();
        map6.put("userId", new ColumnInfo(1, 1, "userId", "TEXT", null, true));
        map6.put("groupId", new ColumnInfo(0, 1, "groupId", "TEXT", null, true));
        map6.put("userStatus", new ColumnInfo(0, 1, "userStatus", "TEXT", null, true));
        LinkedHashSet afkForeignKeys6 = StringUtil.putColumnReturnForeignKeys(map6, "roles", new ColumnInfo(0, 1, "roles", "TEXT", null, true));
        LinkedHashSet afkIndices6 = new LinkedHashSet();
        TableInfo tableInfo6 = new TableInfo("sa_user_role", map6, afkForeignKeys6, afkIndices6);
        TableInfo tableInfoRead6 = Fragments.readTableInfo("sa_user_role", connection);
        if (!tableInfo6.equals(tableInfoRead6)) {
            return new ValidationResult(false, HelperUtils.concatWithObjects("sa_user_role(com.samsung.android.app.find.core.database.entity.SAGroupUserRoleEntity).\n Expected:\n", tableInfo6, "\n Found:\n", tableInfoRead6));
        }
        Map<String, ColumnInfo> map7 = new LinkedHashMap();
        map7.put("userId", new ColumnInfo(1, 1, "userId", "TEXT", null, true));
        LinkedHashSet afkForeignKeys7 = StringUtil.putColumnReturnForeignKeys(map7, "deviceId", new ColumnInfo(0, 1, "deviceId", "TEXT", null, true));
        LinkedHashSet afkIndices7 = new LinkedHashSet();
        // This index is declared without UNIQUE, so the false flag matters. Several users may
        // point at the same deviceId; only userId, the primary key, is unique.
        afkIndices7.add(new Index("index_rep_device_deviceId", false, com.bumptech.glide.d_2.T("deviceId"), com.bumptech.glide.d_2.T("ASC")));
        TableInfo tableInfo7 = new TableInfo("rep_device", map7, afkForeignKeys7, afkIndices7);
        TableInfo tableInfoRead7 = Fragments.readTableInfo("rep_device", connection);
        if (!tableInfo7.equals(tableInfoRead7)) {
            return new ValidationResult(false, HelperUtils.concatWithObjects("rep_device(com.samsung.android.app.find.core.database.entity.LocalRepDeviceEntity).\n Expected:\n", tableInfo7, "\n Found:\n", tableInfoRead7));
        }
        Map<String, ColumnInfo> map8 = new LinkedHashMap();
        map8.put("model_code", new ColumnInfo(1, 1, "model_code", "TEXT", null, true));
        map8.put("pki_model_code", new ColumnInfo(0, 1, "pki_model_code", "TEXT", null, false));
        map8.put("model_name", new ColumnInfo(0, 1, "model_name", "TEXT", null, false));
        map8.put("color", new ColumnInfo(0, 1, "color", "TEXT", null, false));
        map8.put("modified_date", new ColumnInfo(0, 1, "modified_date", "TEXT", null, false));
        map8.put("division", new ColumnInfo(0, 1, "division", "TEXT", null, false));
        map8.put("key_spec", new ColumnInfo(0, 1, "key_spec", "TEXT", null, false));
        map8.put("marketing_name", new ColumnInfo(0, 1, "marketing_name", "TEXT", null, false));
        map8.put("image_type", new ColumnInfo(0, 1, "image_type", "TEXT", null, false));
        map8.put("image_name", new ColumnInfo(0, 1, "image_name", "TEXT", null, false));
        map8.put("download_api", new ColumnInfo(0, 1, "download_api", "TEXT", null, false));
        map8.put("extension", new ColumnInfo(0, 1, "extension", "TEXT", null, false));
        map8.put("mime", new ColumnInfo(0, 1, "mime", "TEXT", null, false));
        map8.put("size", new ColumnInfo(0, 1, "size", "INTEGER", null, false));
        map8.put("revision", new ColumnInfo(0, 1, "revision", "INTEGER", null, false));
        LinkedHashSet afkForeignKeys8 = StringUtil.putColumnReturnForeignKeys(map8, "path", new ColumnInfo(0, 1, "path", "TEXT", null, false));
        LinkedHashSet afkIndices8 = new LinkedHashSet();
        TableInfo tableInfo8 = new TableInfo("product_info", map8, afkForeignKeys8, afkIndices8);
        TableInfo tableInfoRead8 = Fragments.readTableInfo("product_info", connection);
        if (!tableInfo8.equals(tableInfoRead8)) {
            return new ValidationResult(false, HelperUtils.concatWithObjects("product_info(com.samsung.android.app.find.core.database.entity.ProductInfoEntity).\n Expected:\n", tableInfo8, "\n Found:\n", tableInfoRead8));
        }
        Map<String, ColumnInfo> map9 = new LinkedHashMap();
        map9.put("id", new ColumnInfo(1, 1, "id", "INTEGER", null, true));
        map9.put("fromUserId", new ColumnInfo(0, 1, "fromUserId", "TEXT", null, true));
        map9.put("fromUserName", new ColumnInfo(0, 1, "fromUserName", "TEXT", null, true));
        map9.put("toUserId", new ColumnInfo(0, 1, "toUserId", "TEXT", null, true));
        map9.put("createdTime", new ColumnInfo(0, 1, "createdTime", "INTEGER", null, true));
        map9.put("expireTime", new ColumnInfo(0, 1, "expireTime", "INTEGER", null, true));
        map9.put("accepted", new ColumnInfo(0, 1, "accepted", "INTEGER", null, true));
        map9.put("notificationId", new ColumnInfo(0, 1, "notificationId", "INTEGER", null, true));
        map9.put("suppressNoti", new ColumnInfo(0, 1, "suppressNoti", "INTEGER", "0", true));
        LinkedHashSet afkForeignKeys9 = StringUtil.putColumnReturnForeignKeys(map9, "isSocialId", new ColumnInfo(0, 1, "isSocialId", "INTEGER", "0", true));
        LinkedHashSet afkIndices9 = new LinkedHashSet();
        // The expected index must match the CREATE UNIQUE INDEX statement in name, uniqueness,
        // column order and sort order. Marking it non-unique, or listing toUserId first, counts as
        // a mismatch.
        afkIndices9.add(new Index("index_share_data_fromUserId_toUserId", true, CollectionUtils.asList(new String[]{"fromUserId", "toUserId"}), CollectionUtils.asList(new String[]{"ASC", "ASC"})));
        TableInfo tableInfo9 = new TableInfo("share_data", map9, afkForeignKeys9, afkIndices9);
        TableInfo tableInfoRead9 = Fragments.readTableInfo("share_data", connection);
        if (!tableInfo9.equals(tableInfoRead9)) {
            return new ValidationResult(false, HelperUtils.concatWithObjects("share_data(com.samsung.android.app.find.core.database.entity.ShareDataEntity).\n Expected:\n", tableInfo9, "\n Found:\n", tableInfoRead9));
        }
        Map<String, ColumnInfo> map10 = new LinkedHashMap();
        map10.put("deviceId", new ColumnInfo(1, 1, "deviceId", "TEXT", null, true));
        map10.put("order", new ColumnInfo(0, 1, "order", "INTEGER", null, true));
        LinkedHashSet afkForeignKeys10 = StringUtil.putColumnReturnForeignKeys(map10, "favorite", new ColumnInfo(0, 1, "favorite", "INTEGER", null, true));
        LinkedHashSet afkIndices10 = new LinkedHashSet();
        TableInfo tableInfo10 = new TableInfo("manage_item_data", map10, afkForeignKeys10, afkIndices10);
        TableInfo tableInfoRead10 = Fragments.readTableInfo("manage_item_data", connection);
        if (!tableInfo10.equals(tableInfoRead10)) {
            return new ValidationResult(false, HelperUtils.concatWithObjects("manage_item_data(com.samsung.android.app.find.core.database.entity.ManageItemEntity).\n Expected:\n", tableInfo10, "\n Found:\n", tableInfoRead10));
        }
        Map<String, ColumnInfo> map11 = new LinkedHashMap();
        map11.put("id", new ColumnInfo(1, 1, "id", "INTEGER", null, true));
        map11.put("deviceId", new ColumnInfo(0, 1, "deviceId", "TEXT", null, true));
        map11.put("date", new ColumnInfo(0, 1, "date", "INTEGER", null, true));
        map11.put("start", new ColumnInfo(0, 1, "start", "INTEGER", null, true));
        map11.put("end", new ColumnInfo(0, 1, "end", "INTEGER", null, true));
        map11.put("count", new ColumnInfo(0, 1, "count", "INTEGER", null, true));
        map11.put("sumLatitude", new ColumnInfo(0, 1, "sumLatitude", "TEXT", null, true));
        map11.put("sumLongitude", new ColumnInfo(0, 1, "sumLongitude", "TEXT", null, true));
        map11.put("latitude", new ColumnInfo(0, 1, "latitude", "TEXT", null, true));
        map11.put("longitude", new ColumnInfo(0, 1, "longitude", "TEXT", null, true));
        map11.put("baseLatitude", new ColumnInfo(0, 1, "baseLatitude", "TEXT", null, true));
        map11.put("baseLongitude", new ColumnInfo(0, 1, "baseLongitude", "TEXT", null, true));
        map11.put("lastLatitude", new ColumnInfo(0, 1, "lastLatitude", "TEXT", null, true));
        map11.put("lastLongitude", new ColumnInfo(0, 1, "lastLongitude", "TEXT", null, true));
        map11.put("dirty", new ColumnInfo(0, 1, "dirty", "INTEGER", "0", true));
        map11.put("cc", new ColumnInfo(0, 1, "cc", "TEXT", null, true));
        map11.put("address", new ColumnInfo(0, 1, "address", "TEXT", null, true));
        map11.put("addressFailed", new ColumnInfo(0, 1, "addressFailed", "INTEGER", null, true));
        LinkedHashSet afkForeignKeys11 = StringUtil.putColumnReturnForeignKeys(map11, "hasConnectedInfo", new ColumnInfo(0, 1, "hasConnectedInfo", "INTEGER", "0", true));
        LinkedHashSet afkIndices11 = new LinkedHashSet();
        TableInfo tableInfo11 = new TableInfo("item_history", map11, afkForeignKeys11, afkIndices11);
        TableInfo tableInfoRead11 = Fragments.readTableInfo("item_history", connection);
        if (!tableInfo11.equals(tableInfoRead11)) {
            return new ValidationResult(false, HelperUtils.concatWithObjects("item_history(com.samsung.android.app.find.core.database.entity.ItemHistoryEntity).\n Expected:\n", tableInfo11, "\n Found:\n", tableInfoRead11));
        }
        Map<String, ColumnInfo> map12 = new LinkedHashMap();
        map12.put("id", new ColumnInfo(1, 1, "id", "INTEGER", null, true));
        map12.put("deviceId", new ColumnInfo(0, 1, "deviceId", "TEXT", null, true));
        map12.put("date", new ColumnInfo(0, 1, "date", "INTEGER", null, true));
        map12.put("lastSyncTime", new ColumnInfo(0, 1, "lastSyncTime", "INTEGER", null, true));
        map12.put("completed", new ColumnInfo(0, 1, "completed", "INTEGER", null, true));
        map12.put("checking", new ColumnInfo(0, 1, "checking", "INTEGER", null, true));
        map12.put("syncing", new ColumnInfo(0, 1, "syncing", "INTEGER", null, true));
        map12.put("hasEncrypted", new ColumnInfo(0, 1, "hasEncrypted", "INTEGER", null, true));
        LinkedHashSet afkForeignKeys12 = StringUtil.putColumnReturnForeignKeys(map12, "hasHistory", new ColumnInfo(0, 1, "hasHistory", "INTEGER", null, true));
        LinkedHashSet afkIndices12 = new LinkedHashSet();
        TableInfo tableInfo12 = new TableInfo("item_history_sync_status", map12, afkForeignKeys12, afkIndices12);
        TableInfo tableInfoRead12 = Fragments.readTableInfo("item_history_sync_status", connection);
        if (!tableInfo12.equals(tableInfoRead12)) {
            return new ValidationResult(false, HelperUtils.concatWithObjects("item_history_sync_status(com.samsung.android.app.find.core.database.entity.ItemHistorySyncStatusEntity).\n Expected:\n", tableInfo12, "\n Found:\n", tableInfoRead12));
        }
        Map<String, ColumnInfo> map13 = new LinkedHashMap();
        map13.put("userId", new ColumnInfo(1, 1, "userId", "TEXT", null, true));
        map13.put("familyName", new ColumnInfo(0, 1, "familyName", "TEXT", null, false));
        map13.put("givenName", new ColumnInfo(0, 1, "givenName", "TEXT", null, false));
        map13.put("imageUrl", new ColumnInfo(0, 1, "imageUrl", "TEXT", null, false));
        LinkedHashSet afkForeignKeys13 = StringUtil.putColumnReturnForeignKeys(map13, "age", new ColumnInfo(0, 1, "age", "INTEGER", null, false));
        LinkedHashSet afkIndices13 = new LinkedHashSet();
        TableInfo tableInfo13 = new TableInfo("sa_users", map13, afkForeignKeys13, afkIndices13);
        TableInfo tableInfoRead13 = Fragments.readTableInfo("sa_users", connection);
        if (!tableInfo13.equals(tableInfoRead13)) {
            return new ValidationResult(false, HelperUtils.concatWithObjects("sa_users(com.samsung.android.app.find.core.database.entity.SAGroupUserEntity).\n Expected:\n", tableInfo13, "\n Found:\n", tableInfoRead13));
        }
        Map<String, ColumnInfo> map14 = new LinkedHashMap();
        map14.put("id", new ColumnInfo(1, 1, "id", "INTEGER", null, true));
        map14.put("deviceId", new ColumnInfo(0, 1, "deviceId", "TEXT", null, true));
        map14.put("fromUserId", new ColumnInfo(0, 1, "fromUserId", "TEXT", null, true));
        map14.put("fromUserName", new ColumnInfo(0, 1, "fromUserName", "TEXT", null, true));
        map14.put("fromDeviceName", new ColumnInfo(0, 1, "fromDeviceName", "TEXT", null, true));
        map14.put("toUserId", new ColumnInfo(0, 1, "toUserId", "TEXT", null, true));
        map14.put("createdTime", new ColumnInfo(0, 1, "createdTime", "INTEGER", null, true));
        map14.put("locationShare", new ColumnInfo(0, 1, "locationShare", "INTEGER", null, true));
        LinkedHashSet afkForeignKeys14 = StringUtil.putColumnReturnForeignKeys(map14, "notificationId", new ColumnInfo(0, 1, "notificationId", "INTEGER", null, true));
        LinkedHashSet afkIndices14 = new LinkedHashSet();
        afkIndices14.add(new Index("index_device_share_data_fromUserId_toUserId_deviceId", true, CollectionUtils.asList(new String[]{"fromUserId", "toUserId", "deviceId"}), CollectionUtils.asList(new String[]{"ASC", "ASC", "ASC"})));
        TableInfo tableInfo14 = new TableInfo("device_share_data", map14, afkForeignKeys14, afkIndices14);
        TableInfo tableInfoRead14 = Fragments.readTableInfo("device_share_data", connection);
        if (!tableInfo14.equals(tableInfoRead14)) {
            return new ValidationResult(false, HelperUtils.concatWithObjects("device_share_data(com.samsung.android.app.find.core.database.entity.DeviceShareDataEntity).\n Expected:\n", tableInfo14, "\n Found:\n", tableInfoRead14));
        }
        Map<String, ColumnInfo> map15 = new LinkedHashMap();
        map15.put("userId", new ColumnInfo(1, 1, "userId", "TEXT", null, true));
        map15.put("order", new ColumnInfo(0, 1, "order", "INTEGER", null, true));
        LinkedHashSet afkForeignKeys15 = StringUtil.putColumnReturnForeignKeys(map15, "updatedTime", new ColumnInfo(0, 1, "updatedTime", "INTEGER", null, true));
        LinkedHashSet afkIndices15 = new LinkedHashSet();
        TableInfo tableInfo15 = new TableInfo("user_order", map15, afkForeignKeys15, afkIndices15);
        TableInfo tableInfoRead15 = Fragments.readTableInfo("user_order", connection);
        if (!tableInfo15.equals(tableInfoRead15)) {
            return new ValidationResult(false, HelperUtils.concatWithObjects("user_order(com.samsung.android.app.find.core.database.entity.UserOrderEntity).\n Expected:\n", tableInfo15, "\n Found:\n", tableInfoRead15));
        }
        Map<String, ColumnInfo> map16 = new LinkedHashMap();
        map16.put("id", new ColumnInfo(1, 1, "id", "INTEGER", null, true));
        map16.put("deviceId", new ColumnInfo(0, 1, "deviceId", "TEXT", null, true));
        map16.put("fromUserId", new ColumnInfo(0, 1, "fromUserId", "TEXT", null, true));
        map16.put("fromUserName", new ColumnInfo(0, 1, "fromUserName", "TEXT", null, true));
        map16.put("fromDeviceName", new ColumnInfo(0, 1, "fromDeviceName", "TEXT", "''", true));
        map16.put("toUserId", new ColumnInfo(0, 1, "toUserId", "TEXT", null, true));
        map16.put("createdTime", new ColumnInfo(0, 1, "createdTime", "INTEGER", null, true));
        map16.put("locationShare", new ColumnInfo(0, 1, "locationShare", "INTEGER", null, true));
        map16.put("notificationId", new ColumnInfo(0, 1, "notificationId", "INTEGER", null, true));
        LinkedHashSet afkForeignKeys16 = StringUtil.putColumnReturnForeignKeys(map16, "startShared", new ColumnInfo(0, 1, "startShared", "INTEGER", null, true));
        LinkedHashSet afkIndices16 = new LinkedHashSet();
        afkIndices16.add(new Index("index_item_share_data_fromUserId_toUserId_deviceId", true, CollectionUtils.asList(new String[]{"fromUserId", "toUserId", "deviceId"}), CollectionUtils.asList(new String[]{"ASC", "ASC", "ASC"})));
        TableInfo tableInfo16 = new TableInfo("item_share_data", map16, afkForeignKeys16, afkIndices16);
        TableInfo tableInfoRead16 = Fragments.readTableInfo("item_share_data", connection);
        if (!tableInfo16.equals(tableInfoRead16)) {
            return new ValidationResult(false, HelperUtils.concatWithObjects("item_share_data(com.samsung.android.app.find.core.database.entity.ItemShareDataEntity).\n Expected:\n", tableInfo16, "\n Found:\n", tableInfoRead16));
        }
        Map<String, ColumnInfo> map17 = new LinkedHashMap();
        map17.put("id", new ColumnInfo(1, 1, "id", "INTEGER", null, true));
        map17.put("historyType", new ColumnInfo(0, 1, "historyType", "TEXT", null, true));
        map17.put("userId", new ColumnInfo(0, 1, "userId", "TEXT", null, true));
        map17.put("userName", new ColumnInfo(0, 1, "userName", "TEXT", null, true));
        map17.put("deviceId", new ColumnInfo(0, 1, "deviceId", "TEXT", null, true));
        map17.put("deviceName", new ColumnInfo(0, 1, "deviceName", "TEXT", null, true));
        map17.put("fromNode", new ColumnInfo(0, 1, "fromNode", "INTEGER", null, true));
        map17.put("timeStamp", new ColumnInfo(0, 1, "timeStamp", "INTEGER", null, true));
        map17.put("tabType", new ColumnInfo(0, 1, "tabType", "TEXT", null, true));
        map17.put("units", new ColumnInfo(0, 1, "units", "TEXT", null, false));
        map17.put("geofenceLocation", new ColumnInfo(0, 1, "geofenceLocation", "TEXT", null, false));
        LinkedHashSet afkForeignKeys17 = StringUtil.putColumnReturnForeignKeys(map17, "isSocialId", new ColumnInfo(0, 1, "isSocialId", "INTEGER", "0", true));
        LinkedHashSet afkIndices17 = new LinkedHashSet();
        TableInfo tableInfo17 = new TableInfo("history", map17, afkForeignKeys17, afkIndices17);
        TableInfo tableInfoRead17 = Fragments.readTableInfo("history", connection);
        if (!tableInfo17.equals(tableInfoRead17)) {
            return new ValidationResult(false, HelperUtils.concatWithObjects("history(com.samsung.android.app.find.core.database.entity.HistoryEntity).\n Expected:\n", tableInfo17, "\n Found:\n", tableInfoRead17));
        }
        Map<String, ColumnInfo> map18 = new LinkedHashMap();
        map18.put("userId", new ColumnInfo(1, 1, "userId", "TEXT", null, true));
        map18.put("userOrder", new ColumnInfo(0, 1, "userOrder", "INTEGER", null, true));
        LinkedHashSet afkForeignKeys18 = StringUtil.putColumnReturnForeignKeys(map18, "updatedTime", new ColumnInfo(0, 1, "updatedTime", "INTEGER", null, true));
        LinkedHashSet afkIndices18 = new LinkedHashSet();
        TableInfo tableInfo18 = new TableInfo("item_user_order", map18, afkForeignKeys18, afkIndices18);
        TableInfo tableInfoRead18 = Fragments.readTableInfo("item_user_order", connection);
        if (!tableInfo18.equals(tableInfoRead18)) {
            return new ValidationResult(false, HelperUtils.concatWithObjects("item_user_order(com.samsung.android.app.find.core.database.entity.ItemUserOrderEntity).\n Expected:\n", tableInfo18, "\n Found:\n", tableInfoRead18));
        }
        Map<String, ColumnInfo> map19 = new LinkedHashMap();
        map19.put("id", new ColumnInfo(1, 1, "id", "INTEGER", null, true));
        map19.put("title", new ColumnInfo(0, 1, "title", "TEXT", null, true));
        map19.put("timestamp", new ColumnInfo(0, 1, "timestamp", "TEXT", null, true));
        map19.put("url", new ColumnInfo(0, 1, "url", "TEXT", null, true));
        map19.put("content", new ColumnInfo(0, 1, "content", "TEXT", null, true));
        map19.put("unread", new ColumnInfo(0, 1, "unread", "INTEGER", null, true));
        map19.put("newNotice", new ColumnInfo(0, 1, "newNotice", "INTEGER", null, true));
        map19.put("country", new ColumnInfo(0, 1, "country", "TEXT", "''", true));
        LinkedHashSet afkForeignKeys19 = StringUtil.putColumnReturnForeignKeys(map19, "exclude", new ColumnInfo(0, 1, "exclude", "TEXT", "''", true));
        LinkedHashSet afkIndices19 = new LinkedHashSet();
        TableInfo tableInfo19 = new TableInfo("notice", map19, afkForeignKeys19, afkIndices19);
        TableInfo tableInfoRead19 = Fragments.readTableInfo("notice", connection);
        if (!tableInfo19.equals(tableInfoRead19)) {
            return new ValidationResult(false, HelperUtils.concatWithObjects("notice(com.samsung.android.app.find.core.database.entity.NoticeEntity).\n Expected:\n", tableInfo19, "\n Found:\n", tableInfoRead19));
        }
        Map<String, ColumnInfo> map20 = new LinkedHashMap();
        map20.put("placeId", new ColumnInfo(1, 1, "placeId", "TEXT", null, true));
        map20.put("title", new ColumnInfo(0, 1, "title", "TEXT", null, true));
        map20.put("lat", new ColumnInfo(0, 1, "lat", "TEXT", null, true));
        map20.put("lng", new ColumnInfo(0, 1, "lng", "TEXT", null, true));
        map20.put("radius", new ColumnInfo(0, 1, "radius", "INTEGER", null, true));
        map20.put("address", new ColumnInfo(0, 1, "address", "TEXT", null, false));
        map20.put("lastUpdatedTime", new ColumnInfo(0, 1, "lastUpdatedTime", "INTEGER", null, true));
        map20.put("isInside", new ColumnInfo(0, 1, "isInside", "TEXT", "''", true));
        map20.put("ssid", new ColumnInfo(0, 1, "ssid", "TEXT", null, false));
        LinkedHashSet afkForeignKeys20 = StringUtil.putColumnReturnForeignKeys(map20, "bssids", new ColumnInfo(0, 1, "bssids", "TEXT", null, false));
        LinkedHashSet afkIndices20 = new LinkedHashSet();
        TableInfo tableInfo20 = new TableInfo("lba_safe_place", map20, afkForeignKeys20, afkIndices20);
        TableInfo tableInfoRead20 = Fragments.readTableInfo("lba_safe_place", connection);
        if (!tableInfo20.equals(tableInfoRead20)) {
            return new ValidationResult(false, HelperUtils.concatWithObjects("lba_safe_place(com.samsung.android.app.find.core.database.entity.SafePlaceEntity).\n Expected:\n", tableInfo20, "\n Found:\n", tableInfoRead20));
        }
        Map<String, ColumnInfo> map21 = new LinkedHashMap();
        map21.put("deviceId", new ColumnInfo(1, 1, "deviceId", "TEXT", null, true));
        map21.put("parentId", new ColumnInfo(0, 1, "parentId", "TEXT", null, true));
        map21.put("isLbaEnabled", new ColumnInfo(0, 1, "isLbaEnabled", "INTEGER", null, true));
        LinkedHashSet afkForeignKeys21 = StringUtil.putColumnReturnForeignKeys(map21, "safePlaces", new ColumnInfo(0, 1, "safePlaces", "TEXT", null, true));
        LinkedHashSet afkIndices21 = new LinkedHashSet();
        TableInfo tableInfo21 = new TableInfo("lba_device", map21, afkForeignKeys21, afkIndices21);
        TableInfo tableInfoRead21 = Fragments.readTableInfo("lba_device", connection);
        if (!tableInfo21.equals(tableInfoRead21)) {
            return new ValidationResult(false, HelperUtils.concatWithObjects("lba_device(com.samsung.android.app.find.core.database.entity.LbaDeviceEntity).\n Expected:\n", tableInfo21, "\n Found:\n", tableInfoRead21));
        }
        Map<String, ColumnInfo> map22 = new LinkedHashMap();
        map22.put("placeId", new ColumnInfo(1, 1, "placeId", "TEXT", null, true));
        map22.put("callType", new ColumnInfo(0, 1, "callType", "TEXT", null, true));
        map22.put("notiType", new ColumnInfo(0, 1, "notiType", "TEXT", null, true));
        map22.put("fromUserId", new ColumnInfo(0, 1, "fromUserId", "TEXT", null, true));
        map22.put("toUserId", new ColumnInfo(0, 1, "toUserId", "TEXT", null, true));
        map22.put("placeName", new ColumnInfo(0, 1, "placeName", "TEXT", null, true));
        // lat and lng are REAL here, while other tables in this schema store lat and lng as TEXT.
        // Each type must match its own table's CREATE statement.
        map22.put("lat", new ColumnInfo(0, 1, "lat", "REAL", null, true));
        map22.put("lng", new ColumnInfo(0, 1, "lng", "REAL", null, true));
        map22.put("radius", new ColumnInfo(0, 1, "radius", "INTEGER", null, true));
        map22.put("cycle", new ColumnInfo(0, 1, "cycle", "TEXT", null, true));
        map22.put("requestTime", new ColumnInfo(0, 1, "requestTime", "TEXT", null, true));
        map22.put("lastDirection", new ColumnInfo(0, 1, "lastDirection", "TEXT", "''", true));
        map22.put("paused", new ColumnInfo(0, 1, "paused", "INTEGER", "0", true));
        map22.put("notificationBlocking", new ColumnInfo(0, 1, "notificationBlocking", "INTEGER", "0", true));
        map22.put("ssid", new ColumnInfo(0, 1, "ssid", "TEXT", null, false));
        LinkedHashSet afkForeignKeys22 = StringUtil.putColumnReturnForeignKeys(map22, "bssids", new ColumnInfo(0, 1, "bssids", "TEXT", null, false));
        LinkedHashSet afkIndices22 = new LinkedHashSet();
        TableInfo tableInfo22 = new TableInfo("geofencing", map22, afkForeignKeys22, afkIndices22);
        TableInfo tableInfoRead22 = Fragments.readTableInfo("geofencing", connection);
        if (!tableInfo22.equals(tableInfoRead22)) {
            return new ValidationResult(false, HelperUtils.concatWithObjects("geofencing(com.samsung.android.app.find.core.database.entity.GeofencingEntity).\n Expected:\n", tableInfo22, "\n Found:\n", tableInfoRead22));
        }
        Map<String, ColumnInfo> map23 = new LinkedHashMap();
        map23.put("id", new ColumnInfo(1, 1, "id", "INTEGER", null, true));
        map23.put("familyGroupId", new ColumnInfo(0, 1, "familyGroupId", "TEXT", null, true));
        map23.put("guardianId", new ColumnInfo(0, 1, "guardianId", "TEXT", null, true));
        map23.put("guardianSetting", new ColumnInfo(0, 1, "guardianSetting", "INTEGER", null, true));
        map23.put("childId", new ColumnInfo(0, 1, "childId", "TEXT", null, true));
        map23.put("childSetting", new ColumnInfo(0, 1, "childSetting", "INTEGER", null, true));
        LinkedHashSet afkForeignKeys23 = StringUtil.putColumnReturnForeignKeys(map23, "requestTime", new ColumnInfo(0, 1, "requestTime", "INTEGER", "0", true));
        LinkedHashSet afkIndices23 = new LinkedHashSet();
        TableInfo tableInfo23 = new TableInfo("family_share", map23, afkForeignKeys23, afkIndices23);
        TableInfo tableInfoRead23 = Fragments.readTableInfo("family_share", connection);
        if (!tableInfo23.equals(tableInfoRead23)) {
            return new ValidationResult(false, HelperUtils.concatWithObjects("family_share(com.samsung.android.app.find.core.database.entity.ObtaZoEntity).\n Expected:\n", tableInfo23, "\n Found:\n", tableInfoRead23));
        }
        Map<String, ColumnInfo> map24 = new LinkedHashMap();
        map24.put("time", new ColumnInfo(1, 1, "time", "INTEGER", null, true));
        map24.put("lat", new ColumnInfo(0, 1, "lat", "TEXT", null, true));
        map24.put("lng", new ColumnInfo(0, 1, "lng", "TEXT", null, true));
        LinkedHashSet afkForeignKeys24 = StringUtil.putColumnReturnForeignKeys(map24, "hashId", new ColumnInfo(0, 1, "hashId", "TEXT", null, true));
        LinkedHashSet afkIndices24 = new LinkedHashSet();
        TableInfo tableInfo24 = new TableInfo("recommended_safe_place_location", map24, afkForeignKeys24, afkIndices24);
        TableInfo tableInfoRead24 = Fragments.readTableInfo("recommended_safe_place_location", connection);
        if (!tableInfo24.equals(tableInfoRead24)) {
            return new ValidationResult(false, HelperUtils.concatWithObjects("recommended_safe_place_location(com.samsung.android.app.find.core.database.entity.RecommendedSafePlaceLocationEntity).\n Expected:\n", tableInfo24, "\n Found:\n", tableInfoRead24));
        }
        Map<String, ColumnInfo> map25 = new LinkedHashMap();
        map25.put("id", new ColumnInfo(1, 1, "id", "INTEGER", null, true));
        map25.put("hashId", new ColumnInfo(0, 1, "hashId", "TEXT", null, true));
        map25.put("units", new ColumnInfo(0, 1, "units", "TEXT", null, false));
        map25.put("value", new ColumnInfo(0, 1, "value", "INTEGER", null, false));
        LinkedHashSet afkForeignKeys25 = StringUtil.putColumnReturnForeignKeys(map25, "timeUpdated", new ColumnInfo(0, 1, "timeUpdated", "INTEGER", null, false));
        LinkedHashSet afkIndices25 = new LinkedHashSet();
        TableInfo tableInfo25 = new TableInfo("battery", map25, afkForeignKeys25, afkIndices25);
        TableInfo tableInfoRead25 = Fragments.readTableInfo("battery", connection);
        if (!tableInfo25.equals(tableInfoRead25)) {
            return new ValidationResult(false, HelperUtils.concatWithObjects("battery(com.samsung.android.app.find.core.database.entity.BatteryInfoEntity).\n Expected:\n", tableInfo25, "\n Found:\n", tableInfoRead25));
        }
        Map<String, ColumnInfo> map26 = new LinkedHashMap();
        map26.put("id", new ColumnInfo(1, 1, "id", "INTEGER", null, true));
        map26.put("socialId", new ColumnInfo(0, 1, "socialId", "TEXT", null, true));
        LinkedHashSet afkForeignKeys26 = StringUtil.putColumnReturnForeignKeys(map26, "guid", new ColumnInfo(0, 1, "guid", "TEXT", null, true));
        LinkedHashSet afkIndices26 = new LinkedHashSet();
        afkIndices26.add(new Index("index_user_id_map_socialId_guid", true, CollectionUtils.asList(new String[]{"socialId", "guid"}), CollectionUtils.asList(new String[]{"ASC", "ASC"})));
        TableInfo tableInfo26 = new TableInfo("user_id_map", map26, afkForeignKeys26, afkIndices26);
        TableInfo tableInfoRead26 = Fragments.readTableInfo("user_id_map", connection);
        if (!tableInfo26.equals(tableInfoRead26)) {
            return new ValidationResult(false, HelperUtils.concatWithObjects("user_id_map(com.samsung.android.app.find.core.database.entity.UserIdMapEntity).\n Expected:\n", tableInfo26, "\n Found:\n", tableInfoRead26));
        }
        Map<String, ColumnInfo> map27 = new LinkedHashMap();
        map27.put("content_id", new ColumnInfo(1, 1, "content_id", "TEXT", null, true));
        map27.put("state", new ColumnInfo(0, 1, "state", "INTEGER", null, true));
        // The first ColumnInfo argument is the column's position in the primary key, and 0 means
        // the column is not part of it. Here target_user_id is 2 because it comes second in
        // PRIMARY KEY(`content_id`, `target_user_id`). Swapping the key order in the CREATE
        // statement without swapping these numbers makes validation fail.
        map27.put("target_user_id", new ColumnInfo(2, 1, "target_user_id", "TEXT", null, true));
        map27.put("waiting_device_id", new ColumnInfo(0, 1, "waiting_device_id", "TEXT", null, true));
        map27.put("requested_time", new ColumnInfo(0, 1, "requested_time", "INTEGER", null, true));
        LinkedHashSet afkForeignKeys27 = StringUtil.putColumnReturnForeignKeys(map27, "expire_time", new ColumnInfo(0, 1, "expire_time", "INTEGER", null, true));
        LinkedHashSet afkIndices27 = new LinkedHashSet();
        TableInfo tableInfo27 = new TableInfo("remote_consent", map27, afkForeignKeys27, afkIndices27);
        TableInfo tableInfoRead27 = Fragments.readTableInfo("remote_consent", connection);
        if (!tableInfo27.equals(tableInfoRead27)) {
            return new ValidationResult(false, HelperUtils.concatWithObjects("remote_consent(com.samsung.android.app.find.core.database.entity.WeltaTroEntity).\n Expected:\n", tableInfo27, "\n Found:\n", tableInfoRead27));
        }
        Map<String, ColumnInfo> map28 = new LinkedHashMap();
        map28.put("language", new ColumnInfo(1, 1, "language", "TEXT", null, true));
        // This is a three-part key: language is 1, lat is 2 and lng is 3, matching PRIMARY
        // KEY(`language`, `lat`, `lng`). The same address text can therefore be cached once per
        // language for each coordinate pair.
        map28.put("lat", new ColumnInfo(2, 1, "lat", "TEXT", null, true));
        map28.put("lng", new ColumnInfo(3, 1, "lng", "TEXT", null, true));
        map28.put("address", new ColumnInfo(0, 1, "address", "TEXT", null, true));
        LinkedHashSet afkForeignKeys28 = StringUtil.putColumnReturnForeignKeys(map28, "expire", new ColumnInfo(0, 1, "expire", "INTEGER", null, true));
        LinkedHashSet afkIndices28 = new LinkedHashSet();
        TableInfo tableInfo28 = new TableInfo("address_cache", map28, afkForeignKeys28, afkIndices28);
        TableInfo tableInfoRead28 = Fragments.readTableInfo("address_cache", connection);
        if (!tableInfo28.equals(tableInfoRead28)) {
            return new ValidationResult(false, HelperUtils.concatWithObjects("address_cache(com.samsung.android.app.find.core.database.entity.AddressCacheEntity).\n Expected:\n", tableInfo28, "\n Found:\n", tableInfoRead28));
        }
        // This is reached only when all 28 tables match; a successful result carries no message.
        return new ValidationResult(true, null);
    }
}
