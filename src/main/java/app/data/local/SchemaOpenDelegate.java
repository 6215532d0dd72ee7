/*
 * Builds and checks the Room database schema, version 39, on a given SQLite connection.
 * createAllTables creates 28 tables and their indices, then writes the identity string that the
 * constructor also passes to the superclass into room_master_table. dropAllTables removes the same
 * 28 tables. onValidateSchema builds the expected layout of each table as a TableInfo, reads the
 * live layout from the connection and stops at the first table that differs. The CREATE strings
 * and the validation blocks describe one schema twice, so a column, default, key or index changed
 * in one place must be changed the same way in the other.
 */
package app.data.local;

import androidx.room.RoomOpenDelegate;
import androidx.room.RoomOpenDelegate.ValidationResult;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.TableInfo.Index;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import app.pool.StringUtil;

import java.util.Arrays;

import com.samsung.android.app.find.core.database.AppDatabase_Impl;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;

/**
 * Creates, drops and validates the tables of the app database (schema version 39).
 */
public final class SchemaOpenDelegate extends RoomOpenDelegate {

    /**
     * Database handed in by the constructor. Its only use here is in onOpen, which starts
     * invalidation tracking on each connection as it opens.
     */
    final AppDatabase_Impl database;

    /**
     * Passes schema version 39 and two identity strings to RoomOpenDelegate. The first string is
     * the literal that createAllTables stores in room_master_table, so changing one without the
     * other leaves the stored identity and the delegate's identity different.
     */
    public SchemaOpenDelegate(final AppDatabase_Impl database) {
        super(39, "a753456ef52b004e181aa71a520ca4dd", "21494d0755f02710d26e9a28196468be");
        this.database = database;
    }

    /**
     * Runs one statement per table or index, in a fixed order. Every CREATE uses IF NOT EXISTS, so
     * running it on a database that already holds some of these tables only adds the missing ones.
     * An existing table whose columns differ is not altered here, which is why onValidateSchema
     * compares layouts separately.
     */
    @Override
    public final void createAllTables(final SQLiteConnection connection) {
        // deviceId is the sole primary key. saDeviceId and subType default to an empty string and
        // supportFeatures to 0, so an INSERT that omits them still meets NOT NULL. The devices
        // validation block records these defaults as the strings "''" and "0".
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `devices` (`deviceId` TEXT NOT NULL, `saDeviceId` TEXT NOT NULL DEFAULT '', `hashId` TEXT NOT NULL, `ownerType` TEXT NOT NULL, `userId` TEXT NOT NULL, `modelId` TEXT NOT NULL, `modelCode` TEXT NOT NULL, `modelName` TEXT NOT NULL, `brandName` TEXT NOT NULL, `deviceType` TEXT NOT NULL, `subType` TEXT NOT NULL DEFAULT '', `parentId` TEXT NOT NULL, `regDate` TEXT NOT NULL, `supportFeatures` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`deviceId`))");
        // `order` is in backquotes because ORDER is an SQL keyword, and the statement would not
        // parse without them. managed_people_data, manage_item_data and user_order quote it the
        // same way.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `managed_data` (`deviceId` TEXT NOT NULL, `order` INTEGER NOT NULL, `favorite` INTEGER NOT NULL, `userId` TEXT NOT NULL, PRIMARY KEY(`deviceId`))");
        // AUTOINCREMENT on id makes SQLite issue ids that are not reused after rows are deleted.
        // latitude, longitude and timestamp are TEXT, so SQL comparisons on them are by string:
        // for example '9' sorts after '10'.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `location` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `deviceId` TEXT NOT NULL, `latitude` TEXT NOT NULL, `longitude` TEXT NOT NULL, `address` TEXT NOT NULL, `timestamp` TEXT NOT NULL, `units` TEXT NOT NULL, `isEncrypted` INTEGER NOT NULL, `source` TEXT NOT NULL)");
        // imageUri is the only column here without NOT NULL, so it may hold null. Its validation
        // entry passes false as the third Column argument to match.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `users` (`userId` TEXT NOT NULL, `displayName` TEXT NOT NULL, `imageUri` TEXT, PRIMARY KEY(`userId`))");
        // Holds one order value per userId. Because userId is the primary key, a second row for
        // the same user conflicts unless the insert names a conflict policy.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `managed_people_data` (`userId` TEXT NOT NULL, `order` INTEGER NOT NULL, PRIMARY KEY(`userId`))");
        // userId is the primary key, so each user has at most one groupId, userStatus and roles
        // row here. roles is a single TEXT column.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `sa_user_role` (`userId` TEXT NOT NULL, `groupId` TEXT NOT NULL, `userStatus` TEXT NOT NULL, `roles` TEXT NOT NULL, PRIMARY KEY(`userId`))");
        // userId is the key and deviceId is free, so several users may point at the same deviceId.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `rep_device` (`userId` TEXT NOT NULL, `deviceId` TEXT NOT NULL, PRIMARY KEY(`userId`))");
        // Runs after the CREATE TABLE because an index needs its table to exist. It is not UNIQUE,
        // matching the false unique flag given to the rep_device Index in onValidateSchema.
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_rep_device_deviceId` ON `rep_device` (`deviceId`)");
        // Here the key and the other columns use snake_case names. Every column except model_code
        // lacks NOT NULL, including the INTEGER size and revision columns, so each validation
        // entry for them passes false as the third argument.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `product_info` (`model_code` TEXT NOT NULL, `pki_model_code` TEXT, `model_name` TEXT, `color` TEXT, `modified_date` TEXT, `division` TEXT, `key_spec` TEXT, `marketing_name` TEXT, `image_type` TEXT, `image_name` TEXT, `download_api` TEXT, `extension` TEXT, `mime` TEXT, `size` INTEGER, `revision` INTEGER, `path` TEXT, PRIMARY KEY(`model_code`))");
        // suppressNoti and isSocialId default to 0. Every other column except the autoincrement id
        // must be supplied on insert.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `share_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fromUserId` TEXT NOT NULL, `fromUserName` TEXT NOT NULL, `toUserId` TEXT NOT NULL, `createdTime` INTEGER NOT NULL, `expireTime` INTEGER NOT NULL, `accepted` INTEGER NOT NULL, `notificationId` INTEGER NOT NULL, `suppressNoti` INTEGER NOT NULL DEFAULT 0, `isSocialId` INTEGER NOT NULL DEFAULT 0)");
        // Allows at most one row per ordered pair (fromUserId, toUserId). For example, rows A→B
        // and B→A can both exist, but a second A→B insert violates the index.
        SQLite.execSQL(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_share_data_fromUserId_toUserId` ON `share_data` (`fromUserId`, `toUserId`)");
        // Same deviceId key and order and favorite columns as managed_data, without the userId
        // column.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `manage_item_data` (`deviceId` TEXT NOT NULL, `order` INTEGER NOT NULL, `favorite` INTEGER NOT NULL, PRIMARY KEY(`deviceId`))");
        // dirty and hasConnectedInfo default to 0. The other NOT NULL columns have no default, so
        // an insert must give all of them. Coordinates and their sums are kept as TEXT.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `item_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `deviceId` TEXT NOT NULL, `date` INTEGER NOT NULL, `start` INTEGER NOT NULL, `end` INTEGER NOT NULL, `count` INTEGER NOT NULL, `sumLatitude` TEXT NOT NULL, `sumLongitude` TEXT NOT NULL, `latitude` TEXT NOT NULL, `longitude` TEXT NOT NULL, `baseLatitude` TEXT NOT NULL, `baseLongitude` TEXT NOT NULL, `lastLatitude` TEXT NOT NULL, `lastLongitude` TEXT NOT NULL, `dirty` INTEGER NOT NULL DEFAULT 0, `cc` TEXT NOT NULL, `address` TEXT NOT NULL, `addressFailed` INTEGER NOT NULL, `hasConnectedInfo` INTEGER NOT NULL DEFAULT 0)");
        // Every column is NOT NULL and none has a default, so an insert must supply all of them
        // except the autoincrement id.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `item_history_sync_status` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `deviceId` TEXT NOT NULL, `date` INTEGER NOT NULL, `lastSyncTime` INTEGER NOT NULL, `completed` INTEGER NOT NULL, `checking` INTEGER NOT NULL, `syncing` INTEGER NOT NULL, `hasEncrypted` INTEGER NOT NULL, `hasHistory` INTEGER NOT NULL)");
        // Only userId is required. familyName, givenName, imageUrl and age may be null, and the
        // validation entries for them pass false as the third argument.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `sa_users` (`userId` TEXT NOT NULL, `familyName` TEXT, `givenName` TEXT, `imageUrl` TEXT, `age` INTEGER, PRIMARY KEY(`userId`))");
        // Unlike item_share_data, fromDeviceName here has no DEFAULT, so the validation entry for
        // it passes null as the default.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `device_share_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `deviceId` TEXT NOT NULL, `fromUserId` TEXT NOT NULL, `fromUserName` TEXT NOT NULL, `fromDeviceName` TEXT NOT NULL, `toUserId` TEXT NOT NULL, `createdTime` INTEGER NOT NULL, `locationShare` INTEGER NOT NULL, `notificationId` INTEGER NOT NULL)");
        // Three-column unique index: the same sender and receiver may share several devices, but
        // only once per deviceId. For example, (A, B, d1) and (A, B, d2) are both allowed, and a
        // second (A, B, d1) is rejected.
        SQLite.execSQL(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_device_share_data_fromUserId_toUserId_deviceId` ON `device_share_data` (`fromUserId`, `toUserId`, `deviceId`)");
        // The key is userId, and updatedTime is a required INTEGER alongside the order value.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `user_order` (`userId` TEXT NOT NULL, `order` INTEGER NOT NULL, `updatedTime` INTEGER NOT NULL, PRIMARY KEY(`userId`))");
        // Same columns as device_share_data plus startShared. Here fromDeviceName defaults to an
        // empty string, so the validation entry for it carries "''".
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `item_share_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `deviceId` TEXT NOT NULL, `fromUserId` TEXT NOT NULL, `fromUserName` TEXT NOT NULL, `fromDeviceName` TEXT NOT NULL DEFAULT '', `toUserId` TEXT NOT NULL, `createdTime` INTEGER NOT NULL, `locationShare` INTEGER NOT NULL, `notificationId` INTEGER NOT NULL, `startShared` INTEGER NOT NULL)");
        // Unique on (fromUserId, toUserId, deviceId), with the same rule as the device_share_data
        // index but under its own index name.
        SQLite.execSQL(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_item_share_data_fromUserId_toUserId_deviceId` ON `item_share_data` (`fromUserId`, `toUserId`, `deviceId`)");
        // units and geofenceLocation may be null. isSocialId defaults to 0, as it does in
        // share_data.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `historyType` TEXT NOT NULL, `userId` TEXT NOT NULL, `userName` TEXT NOT NULL, `deviceId` TEXT NOT NULL, `deviceName` TEXT NOT NULL, `fromNode` INTEGER NOT NULL, `timeStamp` INTEGER NOT NULL, `tabType` TEXT NOT NULL, `units` TEXT, `geofenceLocation` TEXT, `isSocialId` INTEGER NOT NULL DEFAULT 0)");
        // The order column is named userOrder here rather than order, and the validation block
        // uses that name.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `item_user_order` (`userId` TEXT NOT NULL, `userOrder` INTEGER NOT NULL, `updatedTime` INTEGER NOT NULL, PRIMARY KEY(`userId`))");
        // id is a plain INTEGER primary key without AUTOINCREMENT, so the caller's id is used as
        // given. country and exclude default to an empty string.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `notice` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `timestamp` TEXT NOT NULL, `url` TEXT NOT NULL, `content` TEXT NOT NULL, `unread` INTEGER NOT NULL, `newNotice` INTEGER NOT NULL, `country` TEXT NOT NULL DEFAULT '', `exclude` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`id`))");
        // lat and lng are TEXT here, whereas geofencing stores them as REAL. isInside is TEXT with
        // an empty-string default. address, ssid and bssids may be null.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `lba_safe_place` (`placeId` TEXT NOT NULL, `title` TEXT NOT NULL, `lat` TEXT NOT NULL, `lng` TEXT NOT NULL, `radius` INTEGER NOT NULL, `address` TEXT, `lastUpdatedTime` INTEGER NOT NULL, `isInside` TEXT NOT NULL DEFAULT '', `ssid` TEXT, `bssids` TEXT, PRIMARY KEY(`placeId`))");
        // safePlaces is a required TEXT column with no default, so every insert must give a value,
        // even an empty one.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `lba_device` (`deviceId` TEXT NOT NULL, `parentId` TEXT NOT NULL, `isLbaEnabled` INTEGER NOT NULL, `safePlaces` TEXT NOT NULL, PRIMARY KEY(`deviceId`))");
        // lat and lng are REAL, and the validation entries give "REAL" for them. lastDirection
        // defaults to an empty string, and paused and notificationBlocking default to 0.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `geofencing` (`placeId` TEXT NOT NULL, `callType` TEXT NOT NULL, `notiType` TEXT NOT NULL, `fromUserId` TEXT NOT NULL, `toUserId` TEXT NOT NULL, `placeName` TEXT NOT NULL, `lat` REAL NOT NULL, `lng` REAL NOT NULL, `radius` INTEGER NOT NULL, `cycle` TEXT NOT NULL, `requestTime` TEXT NOT NULL, `lastDirection` TEXT NOT NULL DEFAULT '', `paused` INTEGER NOT NULL DEFAULT 0, `notificationBlocking` INTEGER NOT NULL DEFAULT 0, `ssid` TEXT, `bssids` TEXT, PRIMARY KEY(`placeId`))");
        // requestTime defaults to 0. The other columns except id are required with no default.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `family_share` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `familyGroupId` TEXT NOT NULL, `guardianId` TEXT NOT NULL, `guardianSetting` INTEGER NOT NULL, `childId` TEXT NOT NULL, `childSetting` INTEGER NOT NULL, `requestTime` INTEGER NOT NULL DEFAULT 0)");
        // time is the primary key, so two samples with the same time value collide.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `recommended_safe_place_location` (`time` INTEGER NOT NULL, `lat` TEXT NOT NULL, `lng` TEXT NOT NULL, `hashId` TEXT NOT NULL, PRIMARY KEY(`time`))");
        // Only hashId is required. units, value and timeUpdated may be null.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `battery` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `hashId` TEXT NOT NULL, `units` TEXT, `value` INTEGER, `timeUpdated` INTEGER)");
        // id is an autoincrement key. socialId and guid are both required.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `user_id_map` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `socialId` TEXT NOT NULL, `guid` TEXT NOT NULL)");
        // Each (socialId, guid) pair may appear once, while one socialId may map to several guids
        // and the reverse.
        SQLite.execSQL(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_user_id_map_socialId_guid` ON `user_id_map` (`socialId`, `guid`)");
        // The composite key makes each (content_id, target_user_id) pair unique, so one content_id
        // can have a row for each target user.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `remote_consent` (`content_id` TEXT NOT NULL, `state` INTEGER NOT NULL, `target_user_id` TEXT NOT NULL, `waiting_device_id` TEXT NOT NULL, `requested_time` INTEGER NOT NULL, `expire_time` INTEGER NOT NULL, PRIMARY KEY(`content_id`, `target_user_id`))");
        // The three-column key means the same lat and lng can be cached once per language. For
        // example, one point looked up in two languages gives two rows.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `address_cache` (`language` TEXT NOT NULL, `lat` TEXT NOT NULL, `lng` TEXT NOT NULL, `address` TEXT NOT NULL, `expire` INTEGER NOT NULL, PRIMARY KEY(`language`, `lat`, `lng`))");
        // Created after the entity tables. dropAllTables does not drop it.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // OR REPLACE with a fixed id overwrites the single row on each run instead of adding rows.
        // The hash literal is the constructor's first identity string.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a753456ef52b004e181aa71a520ca4dd')");
    }

    /**
     * Drops the 28 tables that createAllTables makes, in the same order. IF EXISTS lets it run on
     * a database that lacks some of them. SQLite removes a table's indices along with the table,
     * so no DROP INDEX is needed. room_master_table is not in the list.
     */
    @Override
    public final void dropAllTables(final SQLiteConnection connection) {
        // Each statement is separate, so a failure partway through leaves the earlier tables
        // already dropped.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `devices`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `managed_data`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `location`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `users`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `managed_people_data`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `sa_user_role`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `rep_device`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `product_info`");
        // Dropping share_data also removes its unique index on the user pair.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `share_data`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `manage_item_data`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `item_history`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `item_history_sync_status`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `sa_users`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `device_share_data`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `user_order`");
        // Dropping item_share_data also removes its three-column unique index. The same holds for
        // device_share_data above.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `item_share_data`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `history`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `item_user_order`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `notice`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `lba_safe_place`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `lba_device`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `geofencing`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `family_share`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `recommended_safe_place_location`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `battery`");
        // Dropping user_id_map takes its (socialId, guid) unique index with it.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `user_id_map`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `remote_consent`");
        // address_cache is the last table created, so it is dropped last.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `address_cache`");
    }

    /**
     * Empty: nothing beyond the table creation runs when the database is first made.
     */
    @Override
    public final void onCreate(final SQLiteConnection connection) {
    }

    /**
     * Each opened connection starts invalidation tracking through the database object.
     */
    @Override
    public final void onOpen(final SQLiteConnection connection) {
        database.initInvalidationTracker(connection);
    }

    /**
     * Empty: nothing runs after a migration finishes.
     */
    @Override
    public final void onPostMigrate(final SQLiteConnection connection) {
    }

    /**
     * Calls Room's DBUtil to remove its FTS sync triggers from the connection before migration
     * steps run.
     */
    @Override
    public final void onPreMigrate(final SQLiteConnection connection) {
        DBUtil.dropFtsSyncTriggers(connection);
    }

    // Compares each expected table layout with the one read from the database and reports the first mismatch.
    @Override
    public final ValidationResult onValidateSchema(final SQLiteConnection connection) {
        // Column entries take name, declared type, not-null flag, primary-key position, default
        // value as SQL text (or null) and a final int. For example, saDeviceId is TEXT NOT NULL
        // DEFAULT '', so its entry is ("saDeviceId", "TEXT", true, 0, "''", 1).
        Map<String, TableInfo.Column> map = new LinkedHashMap();
        map.put("deviceId", new TableInfo.Column("deviceId", "TEXT", true, 1, null, 1));
        map.put("saDeviceId", new TableInfo.Column("saDeviceId", "TEXT", true, 0, "''", 1));
        map.put("hashId", new TableInfo.Column("hashId", "TEXT", true, 0, null, 1));
        map.put("ownerType", new TableInfo.Column("ownerType", "TEXT", true, 0, null, 1));
        map.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, 1));
        map.put("modelId", new TableInfo.Column("modelId", "TEXT", true, 0, null, 1));
        map.put("modelCode", new TableInfo.Column("modelCode", "TEXT", true, 0, null, 1));
        map.put("modelName", new TableInfo.Column("modelName", "TEXT", true, 0, null, 1));
        map.put("brandName", new TableInfo.Column("brandName", "TEXT", true, 0, null, 1));
        map.put("deviceType", new TableInfo.Column("deviceType", "TEXT", true, 0, null, 1));
        map.put("subType", new TableInfo.Column("subType", "TEXT", true, 0, "''", 1));
        map.put("parentId", new TableInfo.Column("parentId", "TEXT", true, 0, null, 1));
        map.put("regDate", new TableInfo.Column("regDate", "TEXT", true, 0, null, 1));
        // The last column of each table goes through StringUtil.putColumnReturnForeignKeys with
        // the map instead of a plain put. The set it returns is used as the expected foreign keys
        // of the TableInfo.
        LinkedHashSet afkForeignKeys = StringUtil.putColumnReturnForeignKeys(map, "supportFeatures", new TableInfo.Column("supportFeatures", "INTEGER", true, 0, "0", 1));
        // devices declares no index, so an empty index set is expected. Any index found on the
        // live table makes the comparison fail.
        LinkedHashSet afkIndices = new LinkedHashSet();
        TableInfo tableInfo = new TableInfo("devices", map, afkForeignKeys, afkIndices);
        // Room's TableInfo.read gets the live columns, foreign keys and indices of the named table
        // from the connection.
        TableInfo tableInfoRead = TableInfo.read(connection, "devices");
        // A difference in a column's type, nullability, key position or default, or in the foreign
        // keys or indices, makes the two TableInfo objects unequal.
        if (!tableInfo.equals(tableInfoRead)) {
            // Returns at once, so later tables are not checked. The message names the table with
            // its entity class in parentheses, followed by the expected and found layouts.
            return new ValidationResult(false, "devices(com.samsung.android.app.find.core.database.entity.LocalDeviceEntity).\n Expected:\n" + tableInfo + "\n Found:\n" + tableInfoRead);
        }
        // managed_data has a single primary key column, deviceId, at position 1. The other columns
        // are 0.
        Map<String, TableInfo.Column> map2 = new LinkedHashMap();
        map2.put("deviceId", new TableInfo.Column("deviceId", "TEXT", true, 1, null, 1));
        map2.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, 1));
        map2.put("favorite", new TableInfo.Column("favorite", "INTEGER", true, 0, null, 1));
        LinkedHashSet afkForeignKeys2 = StringUtil.putColumnReturnForeignKeys(map2, "userId", new TableInfo.Column("userId", "TEXT", true, 0, null, 1));
        LinkedHashSet afkIndices2 = new LinkedHashSet();
        TableInfo tableInfo2 = new TableInfo("managed_data", map2, afkForeignKeys2, afkIndices2);
        TableInfo tableInfoRead2 = TableInfo.read(connection, "managed_data");
        if (!tableInfo2.equals(tableInfoRead2)) {
            return new ValidationResult(false, "managed_data(com.samsung.android.app.find.core.database.entity.ManageDeviceEntity).\n Expected:\n" + tableInfo2 + "\n Found:\n" + tableInfoRead2);
        }
        // The autoincrement id is an INTEGER at key position 1 with notNull true, matching INTEGER
        // PRIMARY KEY AUTOINCREMENT NOT NULL in the CREATE string.
        Map<String, TableInfo.Column> map3 = new LinkedHashMap();
        map3.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        map3.put("deviceId", new TableInfo.Column("deviceId", "TEXT", true, 0, null, 1));
        map3.put("latitude", new TableInfo.Column("latitude", "TEXT", true, 0, null, 1));
        map3.put("longitude", new TableInfo.Column("longitude", "TEXT", true, 0, null, 1));
        map3.put("address", new TableInfo.Column("address", "TEXT", true, 0, null, 1));
        map3.put("timestamp", new TableInfo.Column("timestamp", "TEXT", true, 0, null, 1));
        map3.put("units", new TableInfo.Column("units", "TEXT", true, 0, null, 1));
        map3.put("isEncrypted", new TableInfo.Column("isEncrypted", "INTEGER", true, 0, null, 1));
        LinkedHashSet afkForeignKeys3 = StringUtil.putColumnReturnForeignKeys(map3, "source", new TableInfo.Column("source", "TEXT", true, 0, null, 1));
        LinkedHashSet afkIndices3 = new LinkedHashSet();
        TableInfo tableInfo3 = new TableInfo("location", map3, afkForeignKeys3, afkIndices3);
        TableInfo tableInfoRead3 = TableInfo.read(connection, "location");
        if (!tableInfo3.equals(tableInfoRead3)) {
            return new ValidationResult(false, "location(com.samsung.android.app.find.core.database.entity.LocalLocationEntity).\n Expected:\n" + tableInfo3 + "\n Found:\n" + tableInfoRead3);
        }
        Map<String, TableInfo.Column> map4 = new LinkedHashMap();
        map4.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, 1));
        map4.put("displayName", new TableInfo.Column("displayName", "TEXT", true, 0, null, 1));
        // imageUri passes false as the third argument because the CREATE string gives it no NOT
        // NULL. Flipping either side makes users fail validation.
        LinkedHashSet afkForeignKeys4 = StringUtil.putColumnReturnForeignKeys(map4, "imageUri", new TableInfo.Column("imageUri", "TEXT", false, 0, null, 1));
        LinkedHashSet afkIndices4 = new LinkedHashSet();
        TableInfo tableInfo4 = new TableInfo("users", map4, afkForeignKeys4, afkIndices4);
        TableInfo tableInfoRead4 = TableInfo.read(connection, "users");
        if (!tableInfo4.equals(tableInfoRead4)) {
            return new ValidationResult(false, "users(com.samsung.android.app.find.core.database.entity.LocalUserEntity).\n Expected:\n" + tableInfo4 + "\n Found:\n" + tableInfoRead4);
        }
        // Two columns: userId as key and order, which is given to the helper as the last column.
        Map<String, TableInfo.Column> map5 = new LinkedHashMap();
        map5.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, 1));
        LinkedHashSet afkForeignKeys5 = StringUtil.putColumnReturnForeignKeys(map5, "order", new TableInfo.Column("order", "INTEGER", true, 0, null, 1));
        LinkedHashSet afkIndices5 = new LinkedHashSet();
        TableInfo tableInfo5 = new TableInfo("managed_people_data", map5, afkForeignKeys5, afkIndices5);
        TableInfo tableInfoRead5 = TableInfo.read(connection, "managed_people_data");
        if (!tableInfo5.equals(tableInfoRead5)) {
            return new ValidationResult(false, "managed_people_data(com.samsung.android.app.find.core.database.entity.ManagePeopleEntity).\n Expected:\n" + tableInfo5 + "\n Found:\n" + tableInfoRead5);
        }
        // All four columns are TEXT NOT NULL. Only userId is at key position 1.
        Map<String, TableInfo.Column> map6 = new LinkedHashMap();
        map6.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, 1));
        map6.put("groupId", new TableInfo.Column("groupId", "TEXT", true, 0, null, 1));
        map6.put("userStatus", new TableInfo.Column("userStatus", "TEXT", true, 0, null, 1));
        LinkedHashSet afkForeignKeys6 = StringUtil.putColumnReturnForeignKeys(map6, "roles", new TableInfo.Column("roles", "TEXT", true, 0, null, 1));
        LinkedHashSet afkIndices6 = new LinkedHashSet();
        TableInfo tableInfo6 = new TableInfo("sa_user_role", map6, afkForeignKeys6, afkIndices6);
        TableInfo tableInfoRead6 = TableInfo.read(connection, "sa_user_role");
        if (!tableInfo6.equals(tableInfoRead6)) {
            return new ValidationResult(false, "sa_user_role(com.samsung.android.app.find.core.database.entity.SAGroupUserRoleEntity).\n Expected:\n" + tableInfo6 + "\n Found:\n" + tableInfoRead6);
        }
        // deviceId is the last column, so it goes through the helper, while the index set below
        // still expects the index on it.
        Map<String, TableInfo.Column> map7 = new LinkedHashMap();
        map7.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, 1));
        LinkedHashSet afkForeignKeys7 = StringUtil.putColumnReturnForeignKeys(map7, "deviceId", new TableInfo.Column("deviceId", "TEXT", true, 0, null, 1));
        LinkedHashSet afkIndices7 = new LinkedHashSet();
        // Expects a non-unique index named index_rep_device_deviceId on the single column deviceId
        // in ascending order. The name, unique flag, column list and order list must all match the
        // CREATE INDEX statement.
        afkIndices7.add(new Index("index_rep_device_deviceId", false, java.util.Collections.singletonList("deviceId"), java.util.Collections.singletonList("ASC")));
        TableInfo tableInfo7 = new TableInfo("rep_device", map7, afkForeignKeys7, afkIndices7);
        TableInfo tableInfoRead7 = TableInfo.read(connection, "rep_device");
        if (!tableInfo7.equals(tableInfoRead7)) {
            return new ValidationResult(false, "rep_device(com.samsung.android.app.find.core.database.entity.LocalRepDeviceEntity).\n Expected:\n" + tableInfo7 + "\n Found:\n" + tableInfoRead7);
        }
        // Every column after model_code passes false as the third argument, matching the nullable
        // columns in the product_info CREATE string.
        Map<String, TableInfo.Column> map8 = new LinkedHashMap();
        map8.put("model_code", new TableInfo.Column("model_code", "TEXT", true, 1, null, 1));
        map8.put("pki_model_code", new TableInfo.Column("pki_model_code", "TEXT", false, 0, null, 1));
        map8.put("model_name", new TableInfo.Column("model_name", "TEXT", false, 0, null, 1));
        map8.put("color", new TableInfo.Column("color", "TEXT", false, 0, null, 1));
        map8.put("modified_date", new TableInfo.Column("modified_date", "TEXT", false, 0, null, 1));
        map8.put("division", new TableInfo.Column("division", "TEXT", false, 0, null, 1));
        map8.put("key_spec", new TableInfo.Column("key_spec", "TEXT", false, 0, null, 1));
        map8.put("marketing_name", new TableInfo.Column("marketing_name", "TEXT", false, 0, null, 1));
        map8.put("image_type", new TableInfo.Column("image_type", "TEXT", false, 0, null, 1));
        map8.put("image_name", new TableInfo.Column("image_name", "TEXT", false, 0, null, 1));
        map8.put("download_api", new TableInfo.Column("download_api", "TEXT", false, 0, null, 1));
        map8.put("extension", new TableInfo.Column("extension", "TEXT", false, 0, null, 1));
        map8.put("mime", new TableInfo.Column("mime", "TEXT", false, 0, null, 1));
        map8.put("size", new TableInfo.Column("size", "INTEGER", false, 0, null, 1));
        map8.put("revision", new TableInfo.Column("revision", "INTEGER", false, 0, null, 1));
        LinkedHashSet afkForeignKeys8 = StringUtil.putColumnReturnForeignKeys(map8, "path", new TableInfo.Column("path", "TEXT", false, 0, null, 1));
        LinkedHashSet afkIndices8 = new LinkedHashSet();
        TableInfo tableInfo8 = new TableInfo("product_info", map8, afkForeignKeys8, afkIndices8);
        TableInfo tableInfoRead8 = TableInfo.read(connection, "product_info");
        if (!tableInfo8.equals(tableInfoRead8)) {
            return new ValidationResult(false, "product_info(com.samsung.android.app.find.core.database.entity.ProductInfoEntity).\n Expected:\n" + tableInfo8 + "\n Found:\n" + tableInfoRead8);
        }
        // share_data layout: id key, then required text and integer columns, two of which carry
        // defaults below.
        Map<String, TableInfo.Column> map9 = new LinkedHashMap();
        map9.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        map9.put("fromUserId", new TableInfo.Column("fromUserId", "TEXT", true, 0, null, 1));
        map9.put("fromUserName", new TableInfo.Column("fromUserName", "TEXT", true, 0, null, 1));
        map9.put("toUserId", new TableInfo.Column("toUserId", "TEXT", true, 0, null, 1));
        map9.put("createdTime", new TableInfo.Column("createdTime", "INTEGER", true, 0, null, 1));
        map9.put("expireTime", new TableInfo.Column("expireTime", "INTEGER", true, 0, null, 1));
        map9.put("accepted", new TableInfo.Column("accepted", "INTEGER", true, 0, null, 1));
        map9.put("notificationId", new TableInfo.Column("notificationId", "INTEGER", true, 0, null, 1));
        // suppressNoti and isSocialId carry the default "0", the SQL text of DEFAULT 0 in the
        // CREATE string.
        map9.put("suppressNoti", new TableInfo.Column("suppressNoti", "INTEGER", true, 0, "0", 1));
        LinkedHashSet afkForeignKeys9 = StringUtil.putColumnReturnForeignKeys(map9, "isSocialId", new TableInfo.Column("isSocialId", "INTEGER", true, 0, "0", 1));
        LinkedHashSet afkIndices9 = new LinkedHashSet();
        // A unique index on two columns needs a column list and an order list of the same length,
        // here two names and two "ASC" values.
        afkIndices9.add(new Index("index_share_data_fromUserId_toUserId", true, Arrays.asList(new String[]{"fromUserId", "toUserId"}), Arrays.asList(new String[]{"ASC", "ASC"})));
        TableInfo tableInfo9 = new TableInfo("share_data", map9, afkForeignKeys9, afkIndices9);
        TableInfo tableInfoRead9 = TableInfo.read(connection, "share_data");
        if (!tableInfo9.equals(tableInfoRead9)) {
            return new ValidationResult(false, "share_data(com.samsung.android.app.find.core.database.entity.ShareDataEntity).\n Expected:\n" + tableInfo9 + "\n Found:\n" + tableInfoRead9);
        }
        // manage_item_data repeats managed_data without userId, so favorite is the last column
        // here and goes through the helper.
        Map<String, TableInfo.Column> map10 = new LinkedHashMap();
        map10.put("deviceId", new TableInfo.Column("deviceId", "TEXT", true, 1, null, 1));
        map10.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, 1));
        LinkedHashSet afkForeignKeys10 = StringUtil.putColumnReturnForeignKeys(map10, "favorite", new TableInfo.Column("favorite", "INTEGER", true, 0, null, 1));
        LinkedHashSet afkIndices10 = new LinkedHashSet();
        TableInfo tableInfo10 = new TableInfo("manage_item_data", map10, afkForeignKeys10, afkIndices10);
        TableInfo tableInfoRead10 = TableInfo.read(connection, "manage_item_data");
        if (!tableInfo10.equals(tableInfoRead10)) {
            return new ValidationResult(false, "manage_item_data(com.samsung.android.app.find.core.database.entity.ManageItemEntity).\n Expected:\n" + tableInfo10 + "\n Found:\n" + tableInfoRead10);
        }
        // item_history has nineteen columns. Only id is part of the key.
        Map<String, TableInfo.Column> map11 = new LinkedHashMap();
        map11.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        map11.put("deviceId", new TableInfo.Column("deviceId", "TEXT", true, 0, null, 1));
        map11.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
        map11.put("start", new TableInfo.Column("start", "INTEGER", true, 0, null, 1));
        map11.put("end", new TableInfo.Column("end", "INTEGER", true, 0, null, 1));
        map11.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, 1));
        map11.put("sumLatitude", new TableInfo.Column("sumLatitude", "TEXT", true, 0, null, 1));
        map11.put("sumLongitude", new TableInfo.Column("sumLongitude", "TEXT", true, 0, null, 1));
        map11.put("latitude", new TableInfo.Column("latitude", "TEXT", true, 0, null, 1));
        map11.put("longitude", new TableInfo.Column("longitude", "TEXT", true, 0, null, 1));
        map11.put("baseLatitude", new TableInfo.Column("baseLatitude", "TEXT", true, 0, null, 1));
        map11.put("baseLongitude", new TableInfo.Column("baseLongitude", "TEXT", true, 0, null, 1));
        map11.put("lastLatitude", new TableInfo.Column("lastLatitude", "TEXT", true, 0, null, 1));
        map11.put("lastLongitude", new TableInfo.Column("lastLongitude", "TEXT", true, 0, null, 1));
        // dirty carries the default "0". hasConnectedInfo, passed through the helper below,
        // carries the same default.
        map11.put("dirty", new TableInfo.Column("dirty", "INTEGER", true, 0, "0", 1));
        map11.put("cc", new TableInfo.Column("cc", "TEXT", true, 0, null, 1));
        map11.put("address", new TableInfo.Column("address", "TEXT", true, 0, null, 1));
        map11.put("addressFailed", new TableInfo.Column("addressFailed", "INTEGER", true, 0, null, 1));
        LinkedHashSet afkForeignKeys11 = StringUtil.putColumnReturnForeignKeys(map11, "hasConnectedInfo", new TableInfo.Column("hasConnectedInfo", "INTEGER", true, 0, "0", 1));
        LinkedHashSet afkIndices11 = new LinkedHashSet();
        TableInfo tableInfo11 = new TableInfo("item_history", map11, afkForeignKeys11, afkIndices11);
        TableInfo tableInfoRead11 = TableInfo.read(connection, "item_history");
        if (!tableInfo11.equals(tableInfoRead11)) {
            return new ValidationResult(false, "item_history(com.samsung.android.app.find.core.database.entity.ItemHistoryEntity).\n Expected:\n" + tableInfo11 + "\n Found:\n" + tableInfoRead11);
        }
        // Every column is required with no default, matching the item_history_sync_status CREATE
        // string.
        Map<String, TableInfo.Column> map12 = new LinkedHashMap();
        map12.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        map12.put("deviceId", new TableInfo.Column("deviceId", "TEXT", true, 0, null, 1));
        map12.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
        map12.put("lastSyncTime", new TableInfo.Column("lastSyncTime", "INTEGER", true, 0, null, 1));
        map12.put("completed", new TableInfo.Column("completed", "INTEGER", true, 0, null, 1));
        map12.put("checking", new TableInfo.Column("checking", "INTEGER", true, 0, null, 1));
        map12.put("syncing", new TableInfo.Column("syncing", "INTEGER", true, 0, null, 1));
        map12.put("hasEncrypted", new TableInfo.Column("hasEncrypted", "INTEGER", true, 0, null, 1));
        LinkedHashSet afkForeignKeys12 = StringUtil.putColumnReturnForeignKeys(map12, "hasHistory", new TableInfo.Column("hasHistory", "INTEGER", true, 0, null, 1));
        LinkedHashSet afkIndices12 = new LinkedHashSet();
        TableInfo tableInfo12 = new TableInfo("item_history_sync_status", map12, afkForeignKeys12, afkIndices12);
        TableInfo tableInfoRead12 = TableInfo.read(connection, "item_history_sync_status");
        if (!tableInfo12.equals(tableInfoRead12)) {
            return new ValidationResult(false, "item_history_sync_status(com.samsung.android.app.find.core.database.entity.ItemHistorySyncStatusEntity).\n Expected:\n" + tableInfo12 + "\n Found:\n" + tableInfoRead12);
        }
        // Only userId is required. The other four sa_users columns pass false as the third
        // argument.
        Map<String, TableInfo.Column> map13 = new LinkedHashMap();
        map13.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, 1));
        map13.put("familyName", new TableInfo.Column("familyName", "TEXT", false, 0, null, 1));
        map13.put("givenName", new TableInfo.Column("givenName", "TEXT", false, 0, null, 1));
        map13.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0, null, 1));
        LinkedHashSet afkForeignKeys13 = StringUtil.putColumnReturnForeignKeys(map13, "age", new TableInfo.Column("age", "INTEGER", false, 0, null, 1));
        LinkedHashSet afkIndices13 = new LinkedHashSet();
        TableInfo tableInfo13 = new TableInfo("sa_users", map13, afkForeignKeys13, afkIndices13);
        TableInfo tableInfoRead13 = TableInfo.read(connection, "sa_users");
        if (!tableInfo13.equals(tableInfoRead13)) {
            return new ValidationResult(false, "sa_users(com.samsung.android.app.find.core.database.entity.SAGroupUserEntity).\n Expected:\n" + tableInfo13 + "\n Found:\n" + tableInfoRead13);
        }
        // fromDeviceName has a null default here, because device_share_data declares no DEFAULT
        // for it.
        Map<String, TableInfo.Column> map14 = new LinkedHashMap();
        map14.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        map14.put("deviceId", new TableInfo.Column("deviceId", "TEXT", true, 0, null, 1));
        map14.put("fromUserId", new TableInfo.Column("fromUserId", "TEXT", true, 0, null, 1));
        map14.put("fromUserName", new TableInfo.Column("fromUserName", "TEXT", true, 0, null, 1));
        map14.put("fromDeviceName", new TableInfo.Column("fromDeviceName", "TEXT", true, 0, null, 1));
        map14.put("toUserId", new TableInfo.Column("toUserId", "TEXT", true, 0, null, 1));
        map14.put("createdTime", new TableInfo.Column("createdTime", "INTEGER", true, 0, null, 1));
        map14.put("locationShare", new TableInfo.Column("locationShare", "INTEGER", true, 0, null, 1));
        LinkedHashSet afkForeignKeys14 = StringUtil.putColumnReturnForeignKeys(map14, "notificationId", new TableInfo.Column("notificationId", "INTEGER", true, 0, null, 1));
        LinkedHashSet afkIndices14 = new LinkedHashSet();
        // Unique three-column index in the order fromUserId, toUserId, deviceId. Listing the
        // columns in another order makes the expected index differ from the one the CREATE INDEX
        // statement builds.
        afkIndices14.add(new Index("index_device_share_data_fromUserId_toUserId_deviceId", true, Arrays.asList(new String[]{"fromUserId", "toUserId", "deviceId"}), Arrays.asList(new String[]{"ASC", "ASC", "ASC"})));
        TableInfo tableInfo14 = new TableInfo("device_share_data", map14, afkForeignKeys14, afkIndices14);
        TableInfo tableInfoRead14 = TableInfo.read(connection, "device_share_data");
        if (!tableInfo14.equals(tableInfoRead14)) {
            return new ValidationResult(false, "device_share_data(com.samsung.android.app.find.core.database.entity.DeviceShareDataEntity).\n Expected:\n" + tableInfo14 + "\n Found:\n" + tableInfoRead14);
        }
        // user_order: userId key, a required order and a required updatedTime.
        Map<String, TableInfo.Column> map15 = new LinkedHashMap();
        map15.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, 1));
        map15.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, 1));
        LinkedHashSet afkForeignKeys15 = StringUtil.putColumnReturnForeignKeys(map15, "updatedTime", new TableInfo.Column("updatedTime", "INTEGER", true, 0, null, 1));
        LinkedHashSet afkIndices15 = new LinkedHashSet();
        TableInfo tableInfo15 = new TableInfo("user_order", map15, afkForeignKeys15, afkIndices15);
        TableInfo tableInfoRead15 = TableInfo.read(connection, "user_order");
        if (!tableInfo15.equals(tableInfoRead15)) {
            return new ValidationResult(false, "user_order(com.samsung.android.app.find.core.database.entity.UserOrderEntity).\n Expected:\n" + tableInfo15 + "\n Found:\n" + tableInfoRead15);
        }
        // item_share_data repeats device_share_data's columns and adds startShared as its last
        // column.
        Map<String, TableInfo.Column> map16 = new LinkedHashMap();
        map16.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        map16.put("deviceId", new TableInfo.Column("deviceId", "TEXT", true, 0, null, 1));
        map16.put("fromUserId", new TableInfo.Column("fromUserId", "TEXT", true, 0, null, 1));
        map16.put("fromUserName", new TableInfo.Column("fromUserName", "TEXT", true, 0, null, 1));
        // Unlike the matching device_share_data entry, fromDeviceName here carries the default
        // "''".
        map16.put("fromDeviceName", new TableInfo.Column("fromDeviceName", "TEXT", true, 0, "''", 1));
        map16.put("toUserId", new TableInfo.Column("toUserId", "TEXT", true, 0, null, 1));
        map16.put("createdTime", new TableInfo.Column("createdTime", "INTEGER", true, 0, null, 1));
        map16.put("locationShare", new TableInfo.Column("locationShare", "INTEGER", true, 0, null, 1));
        map16.put("notificationId", new TableInfo.Column("notificationId", "INTEGER", true, 0, null, 1));
        LinkedHashSet afkForeignKeys16 = StringUtil.putColumnReturnForeignKeys(map16, "startShared", new TableInfo.Column("startShared", "INTEGER", true, 0, null, 1));
        LinkedHashSet afkIndices16 = new LinkedHashSet();
        // Same column list and order as the device_share_data index, but under the item_share_data
        // index name.
        afkIndices16.add(new Index("index_item_share_data_fromUserId_toUserId_deviceId", true, Arrays.asList(new String[]{"fromUserId", "toUserId", "deviceId"}), Arrays.asList(new String[]{"ASC", "ASC", "ASC"})));
        TableInfo tableInfo16 = new TableInfo("item_share_data", map16, afkForeignKeys16, afkIndices16);
        TableInfo tableInfoRead16 = TableInfo.read(connection, "item_share_data");
        if (!tableInfo16.equals(tableInfoRead16)) {
            return new ValidationResult(false, "item_share_data(com.samsung.android.app.find.core.database.entity.ItemShareDataEntity).\n Expected:\n" + tableInfo16 + "\n Found:\n" + tableInfoRead16);
        }
        // history: units and geofenceLocation pass false as the third argument, and isSocialId
        // carries the default "0".
        Map<String, TableInfo.Column> map17 = new LinkedHashMap();
        map17.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        map17.put("historyType", new TableInfo.Column("historyType", "TEXT", true, 0, null, 1));
        map17.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, 1));
        map17.put("userName", new TableInfo.Column("userName", "TEXT", true, 0, null, 1));
        map17.put("deviceId", new TableInfo.Column("deviceId", "TEXT", true, 0, null, 1));
        map17.put("deviceName", new TableInfo.Column("deviceName", "TEXT", true, 0, null, 1));
        map17.put("fromNode", new TableInfo.Column("fromNode", "INTEGER", true, 0, null, 1));
        map17.put("timeStamp", new TableInfo.Column("timeStamp", "INTEGER", true, 0, null, 1));
        map17.put("tabType", new TableInfo.Column("tabType", "TEXT", true, 0, null, 1));
        map17.put("units", new TableInfo.Column("units", "TEXT", false, 0, null, 1));
        map17.put("geofenceLocation", new TableInfo.Column("geofenceLocation", "TEXT", false, 0, null, 1));
        LinkedHashSet afkForeignKeys17 = StringUtil.putColumnReturnForeignKeys(map17, "isSocialId", new TableInfo.Column("isSocialId", "INTEGER", true, 0, "0", 1));
        LinkedHashSet afkIndices17 = new LinkedHashSet();
        TableInfo tableInfo17 = new TableInfo("history", map17, afkForeignKeys17, afkIndices17);
        TableInfo tableInfoRead17 = TableInfo.read(connection, "history");
        if (!tableInfo17.equals(tableInfoRead17)) {
            return new ValidationResult(false, "history(com.samsung.android.app.find.core.database.entity.HistoryEntity).\n Expected:\n" + tableInfo17 + "\n Found:\n" + tableInfoRead17);
        }
        // The order column here is named userOrder, and the key is userId.
        Map<String, TableInfo.Column> map18 = new LinkedHashMap();
        map18.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, 1));
        map18.put("userOrder", new TableInfo.Column("userOrder", "INTEGER", true, 0, null, 1));
        LinkedHashSet afkForeignKeys18 = StringUtil.putColumnReturnForeignKeys(map18, "updatedTime", new TableInfo.Column("updatedTime", "INTEGER", true, 0, null, 1));
        LinkedHashSet afkIndices18 = new LinkedHashSet();
        TableInfo tableInfo18 = new TableInfo("item_user_order", map18, afkForeignKeys18, afkIndices18);
        TableInfo tableInfoRead18 = TableInfo.read(connection, "item_user_order");
        if (!tableInfo18.equals(tableInfoRead18)) {
            return new ValidationResult(false, "item_user_order(com.samsung.android.app.find.core.database.entity.ItemUserOrderEntity).\n Expected:\n" + tableInfo18 + "\n Found:\n" + tableInfoRead18);
        }
        // notice id is INTEGER at key position 1 even without AUTOINCREMENT, because both forms
        // declare it as the primary key.
        Map<String, TableInfo.Column> map19 = new LinkedHashMap();
        map19.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        map19.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        map19.put("timestamp", new TableInfo.Column("timestamp", "TEXT", true, 0, null, 1));
        map19.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
        map19.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, 1));
        map19.put("unread", new TableInfo.Column("unread", "INTEGER", true, 0, null, 1));
        map19.put("newNotice", new TableInfo.Column("newNotice", "INTEGER", true, 0, null, 1));
        // country and exclude both carry the default "''", matching DEFAULT '' in the notice
        // CREATE string.
        map19.put("country", new TableInfo.Column("country", "TEXT", true, 0, "''", 1));
        LinkedHashSet afkForeignKeys19 = StringUtil.putColumnReturnForeignKeys(map19, "exclude", new TableInfo.Column("exclude", "TEXT", true, 0, "''", 1));
        LinkedHashSet afkIndices19 = new LinkedHashSet();
        TableInfo tableInfo19 = new TableInfo("notice", map19, afkForeignKeys19, afkIndices19);
        TableInfo tableInfoRead19 = TableInfo.read(connection, "notice");
        if (!tableInfo19.equals(tableInfoRead19)) {
            return new ValidationResult(false, "notice(com.samsung.android.app.find.core.database.entity.NoticeEntity).\n Expected:\n" + tableInfo19 + "\n Found:\n" + tableInfoRead19);
        }
        // lba_safe_place lat and lng are listed as "TEXT", unlike the "REAL" entries for
        // geofencing.
        Map<String, TableInfo.Column> map20 = new LinkedHashMap();
        map20.put("placeId", new TableInfo.Column("placeId", "TEXT", true, 1, null, 1));
        map20.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        map20.put("lat", new TableInfo.Column("lat", "TEXT", true, 0, null, 1));
        map20.put("lng", new TableInfo.Column("lng", "TEXT", true, 0, null, 1));
        map20.put("radius", new TableInfo.Column("radius", "INTEGER", true, 0, null, 1));
        map20.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, 1));
        map20.put("lastUpdatedTime", new TableInfo.Column("lastUpdatedTime", "INTEGER", true, 0, null, 1));
        // isInside is TEXT with default "''", the empty-string default from the CREATE string.
        map20.put("isInside", new TableInfo.Column("isInside", "TEXT", true, 0, "''", 1));
        map20.put("ssid", new TableInfo.Column("ssid", "TEXT", false, 0, null, 1));
        LinkedHashSet afkForeignKeys20 = StringUtil.putColumnReturnForeignKeys(map20, "bssids", new TableInfo.Column("bssids", "TEXT", false, 0, null, 1));
        LinkedHashSet afkIndices20 = new LinkedHashSet();
        TableInfo tableInfo20 = new TableInfo("lba_safe_place", map20, afkForeignKeys20, afkIndices20);
        TableInfo tableInfoRead20 = TableInfo.read(connection, "lba_safe_place");
        if (!tableInfo20.equals(tableInfoRead20)) {
            return new ValidationResult(false, "lba_safe_place(com.samsung.android.app.find.core.database.entity.SafePlaceEntity).\n Expected:\n" + tableInfo20 + "\n Found:\n" + tableInfoRead20);
        }
        // lba_device: deviceId key, with parentId, isLbaEnabled and safePlaces all required.
        Map<String, TableInfo.Column> map21 = new LinkedHashMap();
        map21.put("deviceId", new TableInfo.Column("deviceId", "TEXT", true, 1, null, 1));
        map21.put("parentId", new TableInfo.Column("parentId", "TEXT", true, 0, null, 1));
        map21.put("isLbaEnabled", new TableInfo.Column("isLbaEnabled", "INTEGER", true, 0, null, 1));
        LinkedHashSet afkForeignKeys21 = StringUtil.putColumnReturnForeignKeys(map21, "safePlaces", new TableInfo.Column("safePlaces", "TEXT", true, 0, null, 1));
        LinkedHashSet afkIndices21 = new LinkedHashSet();
        TableInfo tableInfo21 = new TableInfo("lba_device", map21, afkForeignKeys21, afkIndices21);
        TableInfo tableInfoRead21 = TableInfo.read(connection, "lba_device");
        if (!tableInfo21.equals(tableInfoRead21)) {
            return new ValidationResult(false, "lba_device(com.samsung.android.app.find.core.database.entity.LbaDeviceEntity).\n Expected:\n" + tableInfo21 + "\n Found:\n" + tableInfoRead21);
        }
        // geofencing keeps sixteen columns keyed by placeId. Three of them carry defaults:
        // lastDirection, paused and notificationBlocking.
        Map<String, TableInfo.Column> map22 = new LinkedHashMap();
        map22.put("placeId", new TableInfo.Column("placeId", "TEXT", true, 1, null, 1));
        map22.put("callType", new TableInfo.Column("callType", "TEXT", true, 0, null, 1));
        map22.put("notiType", new TableInfo.Column("notiType", "TEXT", true, 0, null, 1));
        map22.put("fromUserId", new TableInfo.Column("fromUserId", "TEXT", true, 0, null, 1));
        map22.put("toUserId", new TableInfo.Column("toUserId", "TEXT", true, 0, null, 1));
        map22.put("placeName", new TableInfo.Column("placeName", "TEXT", true, 0, null, 1));
        // lat and lng are "REAL" here. Declaring them as another type in either place makes the
        // comparison fail.
        map22.put("lat", new TableInfo.Column("lat", "REAL", true, 0, null, 1));
        map22.put("lng", new TableInfo.Column("lng", "REAL", true, 0, null, 1));
        map22.put("radius", new TableInfo.Column("radius", "INTEGER", true, 0, null, 1));
        map22.put("cycle", new TableInfo.Column("cycle", "TEXT", true, 0, null, 1));
        map22.put("requestTime", new TableInfo.Column("requestTime", "TEXT", true, 0, null, 1));
        map22.put("lastDirection", new TableInfo.Column("lastDirection", "TEXT", true, 0, "''", 1));
        map22.put("paused", new TableInfo.Column("paused", "INTEGER", true, 0, "0", 1));
        map22.put("notificationBlocking", new TableInfo.Column("notificationBlocking", "INTEGER", true, 0, "0", 1));
        map22.put("ssid", new TableInfo.Column("ssid", "TEXT", false, 0, null, 1));
        LinkedHashSet afkForeignKeys22 = StringUtil.putColumnReturnForeignKeys(map22, "bssids", new TableInfo.Column("bssids", "TEXT", false, 0, null, 1));
        LinkedHashSet afkIndices22 = new LinkedHashSet();
        TableInfo tableInfo22 = new TableInfo("geofencing", map22, afkForeignKeys22, afkIndices22);
        TableInfo tableInfoRead22 = TableInfo.read(connection, "geofencing");
        if (!tableInfo22.equals(tableInfoRead22)) {
            return new ValidationResult(false, "geofencing(com.samsung.android.app.find.core.database.entity.GeofencingEntity).\n Expected:\n" + tableInfo22 + "\n Found:\n" + tableInfoRead22);
        }
        // family_share: requestTime, the last column, carries the default "0".
        Map<String, TableInfo.Column> map23 = new LinkedHashMap();
        map23.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        map23.put("familyGroupId", new TableInfo.Column("familyGroupId", "TEXT", true, 0, null, 1));
        map23.put("guardianId", new TableInfo.Column("guardianId", "TEXT", true, 0, null, 1));
        map23.put("guardianSetting", new TableInfo.Column("guardianSetting", "INTEGER", true, 0, null, 1));
        map23.put("childId", new TableInfo.Column("childId", "TEXT", true, 0, null, 1));
        map23.put("childSetting", new TableInfo.Column("childSetting", "INTEGER", true, 0, null, 1));
        LinkedHashSet afkForeignKeys23 = StringUtil.putColumnReturnForeignKeys(map23, "requestTime", new TableInfo.Column("requestTime", "INTEGER", true, 0, "0", 1));
        LinkedHashSet afkIndices23 = new LinkedHashSet();
        TableInfo tableInfo23 = new TableInfo("family_share", map23, afkForeignKeys23, afkIndices23);
        TableInfo tableInfoRead23 = TableInfo.read(connection, "family_share");
        if (!tableInfo23.equals(tableInfoRead23)) {
            return new ValidationResult(false, "family_share(com.samsung.android.app.find.core.database.entity.ObtaZoEntity).\n Expected:\n" + tableInfo23 + "\n Found:\n" + tableInfoRead23);
        }
        // time is an INTEGER key at position 1.
        Map<String, TableInfo.Column> map24 = new LinkedHashMap();
        map24.put("time", new TableInfo.Column("time", "INTEGER", true, 1, null, 1));
        map24.put("lat", new TableInfo.Column("lat", "TEXT", true, 0, null, 1));
        map24.put("lng", new TableInfo.Column("lng", "TEXT", true, 0, null, 1));
        LinkedHashSet afkForeignKeys24 = StringUtil.putColumnReturnForeignKeys(map24, "hashId", new TableInfo.Column("hashId", "TEXT", true, 0, null, 1));
        LinkedHashSet afkIndices24 = new LinkedHashSet();
        TableInfo tableInfo24 = new TableInfo("recommended_safe_place_location", map24, afkForeignKeys24, afkIndices24);
        TableInfo tableInfoRead24 = TableInfo.read(connection, "recommended_safe_place_location");
        if (!tableInfo24.equals(tableInfoRead24)) {
            return new ValidationResult(false, "recommended_safe_place_location(com.samsung.android.app.find.core.database.entity.RecommendedSafePlaceLocationEntity).\n Expected:\n" + tableInfo24 + "\n Found:\n" + tableInfoRead24);
        }
        // battery: hashId is required. units, value and timeUpdated pass false as the third
        // argument.
        Map<String, TableInfo.Column> map25 = new LinkedHashMap();
        map25.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        map25.put("hashId", new TableInfo.Column("hashId", "TEXT", true, 0, null, 1));
        map25.put("units", new TableInfo.Column("units", "TEXT", false, 0, null, 1));
        map25.put("value", new TableInfo.Column("value", "INTEGER", false, 0, null, 1));
        LinkedHashSet afkForeignKeys25 = StringUtil.putColumnReturnForeignKeys(map25, "timeUpdated", new TableInfo.Column("timeUpdated", "INTEGER", false, 0, null, 1));
        LinkedHashSet afkIndices25 = new LinkedHashSet();
        TableInfo tableInfo25 = new TableInfo("battery", map25, afkForeignKeys25, afkIndices25);
        TableInfo tableInfoRead25 = TableInfo.read(connection, "battery");
        if (!tableInfo25.equals(tableInfoRead25)) {
            return new ValidationResult(false, "battery(com.samsung.android.app.find.core.database.entity.BatteryInfoEntity).\n Expected:\n" + tableInfo25 + "\n Found:\n" + tableInfoRead25);
        }
        // user_id_map has three columns, with the index on (socialId, guid) below.
        Map<String, TableInfo.Column> map26 = new LinkedHashMap();
        map26.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        map26.put("socialId", new TableInfo.Column("socialId", "TEXT", true, 0, null, 1));
        LinkedHashSet afkForeignKeys26 = StringUtil.putColumnReturnForeignKeys(map26, "guid", new TableInfo.Column("guid", "TEXT", true, 0, null, 1));
        LinkedHashSet afkIndices26 = new LinkedHashSet();
        // Unique index on socialId then guid, both ascending, matching the CREATE UNIQUE INDEX
        // statement.
        afkIndices26.add(new Index("index_user_id_map_socialId_guid", true, Arrays.asList(new String[]{"socialId", "guid"}), Arrays.asList(new String[]{"ASC", "ASC"})));
        TableInfo tableInfo26 = new TableInfo("user_id_map", map26, afkForeignKeys26, afkIndices26);
        TableInfo tableInfoRead26 = TableInfo.read(connection, "user_id_map");
        if (!tableInfo26.equals(tableInfoRead26)) {
            return new ValidationResult(false, "user_id_map(com.samsung.android.app.find.core.database.entity.UserIdMapEntity).\n Expected:\n" + tableInfo26 + "\n Found:\n" + tableInfoRead26);
        }
        // content_id is at key position 1 of the two-column key.
        Map<String, TableInfo.Column> map27 = new LinkedHashMap();
        map27.put("content_id", new TableInfo.Column("content_id", "TEXT", true, 1, null, 1));
        map27.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, 1));
        // The fourth Column argument is the column's position in the primary key, and 0 means
        // the column is not part of it. Here target_user_id is 2 because it comes second in
        // PRIMARY KEY(`content_id`, `target_user_id`). Swapping the key order in the CREATE
        // statement without swapping these numbers makes validation fail.
        map27.put("target_user_id", new TableInfo.Column("target_user_id", "TEXT", true, 2, null, 1));
        map27.put("waiting_device_id", new TableInfo.Column("waiting_device_id", "TEXT", true, 0, null, 1));
        map27.put("requested_time", new TableInfo.Column("requested_time", "INTEGER", true, 0, null, 1));
        LinkedHashSet afkForeignKeys27 = StringUtil.putColumnReturnForeignKeys(map27, "expire_time", new TableInfo.Column("expire_time", "INTEGER", true, 0, null, 1));
        LinkedHashSet afkIndices27 = new LinkedHashSet();
        TableInfo tableInfo27 = new TableInfo("remote_consent", map27, afkForeignKeys27, afkIndices27);
        TableInfo tableInfoRead27 = TableInfo.read(connection, "remote_consent");
        if (!tableInfo27.equals(tableInfoRead27)) {
            return new ValidationResult(false, "remote_consent(com.samsung.android.app.find.core.database.entity.WeltaTroEntity).\n Expected:\n" + tableInfo27 + "\n Found:\n" + tableInfoRead27);
        }
        // address_cache keys three columns by position: language 1, lat 2, lng 3. address and
        // expire are 0.
        Map<String, TableInfo.Column> map28 = new LinkedHashMap();
        map28.put("language", new TableInfo.Column("language", "TEXT", true, 1, null, 1));
        // lat is 2 and lng is 3 because they follow language in PRIMARY KEY(`language`, `lat`,
        // `lng`).
        map28.put("lat", new TableInfo.Column("lat", "TEXT", true, 2, null, 1));
        map28.put("lng", new TableInfo.Column("lng", "TEXT", true, 3, null, 1));
        map28.put("address", new TableInfo.Column("address", "TEXT", true, 0, null, 1));
        LinkedHashSet afkForeignKeys28 = StringUtil.putColumnReturnForeignKeys(map28, "expire", new TableInfo.Column("expire", "INTEGER", true, 0, null, 1));
        LinkedHashSet afkIndices28 = new LinkedHashSet();
        TableInfo tableInfo28 = new TableInfo("address_cache", map28, afkForeignKeys28, afkIndices28);
        TableInfo tableInfoRead28 = TableInfo.read(connection, "address_cache");
        if (!tableInfo28.equals(tableInfoRead28)) {
            return new ValidationResult(false, "address_cache(com.samsung.android.app.find.core.database.entity.AddressCacheEntity).\n Expected:\n" + tableInfo28 + "\n Found:\n" + tableInfoRead28);
        }
        // Reached only when all 28 tables match, so the result is success with no message.
        return new ValidationResult(true, null);
    }
}
