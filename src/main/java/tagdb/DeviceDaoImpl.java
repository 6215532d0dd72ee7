/*
 * Maps StDevice objects to rows of the StDevice table through Room. The constructor builds three
 * statement adapters on the same database: an insert and an update adapter that reach back into
 * this DAO for its Gson converter, and an inline delete adapter keyed on deviceId. Both query
 * methods follow one pattern: acquire a pooled query, check the calling context, run it, and copy
 * the cursor into a list. They then close the cursor and release the query in a finally block.
 * getAllDevices also turns the icon and metadata JSON columns back into objects.
 */
package tagdb;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import com.google.gson.JsonSyntaxException;
import com.samsung.android.sdk.find.internal.entity.GsonHolder;
import com.samsung.android.sdk.find.internal.entity.StDevice;
import com.samsung.android.sdk.find.internal.entity.TagMetadata;
import com.samsung.android.sdk.find.internal.resource.db.FindRoomDatabase_Impl;

import java.util.ArrayList;

public final class DeviceDaoImpl implements StDeviceDao {

    public final DeviceInsertAdapter insertAdapter;
    public final FindRoomDatabase_Impl database;
    public final EntityDeletionOrUpdateAdapter<StDevice> deleteAdapter;
    public final DeviceUpdateAdapter updateAdapter;
    /**
     * Initialized before the constructor body runs, so it is ready when the adapters created there
     * read it through their dao field at bind time.
     */
    public final GsonHolder converter = new GsonHolder();

    public DeviceDaoImpl(FindRoomDatabase_Impl database) {
        this.database = database;
        insertAdapter = new DeviceInsertAdapter(this, database);
        deleteAdapter = new EntityDeletionOrUpdateAdapter<StDevice>(database) {
            @Override
            protected String createQuery() {
                return "DELETE FROM `StDevice` WHERE `deviceId` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, StDevice device) {
                // Only the key is bound; the other columns of the device play no part in the
                // delete.
                statement.bindString(1, device.getDeviceId());
            }
        };
        updateAdapter = new DeviceUpdateAdapter(this, database);
    }

    public final ArrayList getDeviceIds() {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT deviceId FROM StDevice", 0);
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, statement, false, null);
        try {
            // The list is presized to the row count, and a NULL deviceId becomes a null entry, so
            // the list still has one entry per row.
            ArrayList list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                list.add(cursor.isNull(0) ? null : cursor.getString(0));
            }
            return list;
        } finally {
            cursor.close();
            // Releasing returns the query object to Room's pool; doing it in finally keeps the
            // pool intact even when reading a row throws.
            statement.release();
        }
    }

    public final ArrayList getAllDevices() {
        GsonHolder converter = this.converter;
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM StDevice", 0);
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, statement, false, null);
        try {
            // Each lookup throws if the column is missing, so a schema mismatch fails before any
            // row is read.
            int deviceIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "deviceId");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int locationIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "locationId");
            int hiddenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hidden");
            int iconIndex = CursorUtil.getColumnIndexOrThrow(cursor, "icon");
            int metadataIndex = CursorUtil.getColumnIndexOrThrow(cursor, "metadata");
            ArrayList list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                String deviceId = cursor.isNull(deviceIdIndex) ? null : cursor.getString(deviceIdIndex);
                String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                String locationId = cursor.isNull(locationIdIndex) ? null : cursor.getString(locationIdIndex);
                // Stored as an integer: 0 reads as false and any other value, such as 1, as true.
                boolean hidden = cursor.getInt(hiddenIndex) != 0;
                String iconJson = cursor.isNull(iconIndex) ? null : cursor.getString(iconIndex);

                // JSON that cannot be parsed leaves the icon null
                StDevice.Icon icon = null;
                try {
                    // A NULL column gives a null icon, since Gson returns null for null input.
                    icon = converter.gson.fromJson(iconJson, StDevice.Icon.class);
                } catch (JsonSyntaxException e) {
                }

                String metadataJson = cursor.isNull(metadataIndex) ? null : cursor.getString(metadataIndex);
                TagMetadata metadata = null;
                try {
                    // Only malformed JSON is swallowed; other exceptions from Gson still reach the
                    // caller.
                    metadata = converter.gson.fromJson(metadataJson, TagMetadata.class);
                } catch (JsonSyntaxException e) {
                }

                // Missing or unparsable metadata falls back to an empty one
                TagMetadata deviceMetadata = metadata == null
                        ? new TagMetadata("", false, null, null, null, null, null, null, 0L) : metadata;
                // Metadata is never null here: for example, a NULL metadata column parses to null
                // and is replaced by the empty default.
                list.add(new StDevice(deviceId, name, locationId, hidden, icon, deviceMetadata));
            }
            return list;
        } finally {
            cursor.close();
            statement.release();
        }
    }
}
