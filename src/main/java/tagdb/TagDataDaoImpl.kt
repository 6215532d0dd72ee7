package tagdb

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.google.gson.JsonSyntaxException
import com.samsung.android.sdk.find.internal.entity.GsonHolder
import com.samsung.android.sdk.find.internal.entity.TagFeature
import com.samsung.android.sdk.find.internal.entity.TagGeolocation
import com.samsung.android.sdk.find.internal.entity.TagLinkShare
import com.samsung.android.sdk.find.internal.entity.TagLostMode
import com.samsung.android.sdk.find.internal.resource.db.FindRoomDatabase_Impl
import com.samsung.android.sdk.find.internal.resource.db.entity.FeatureEntity
import com.samsung.android.sdk.find.internal.resource.db.entity.GeolocationEntity
import com.samsung.android.sdk.find.internal.resource.db.entity.LinkShareEntity
import com.samsung.android.sdk.find.internal.resource.db.entity.LostModeEntity
import entity.DeviceEntity

/**
 * The DAO of one of the Find SDK database's two-column tables (deviceId, data as JSON), picked by
 * kind as TagInsertAdapter and TagUpdateAdapter pick theirs: 0 TagFeature, 1 TagGeolocation,
 * 2 TagLinkShare, any other value TagLostMode. It does the DAO role of the R8 merge hosts
 * (TagFeatureStore, LazyViewModel and the lost-mode/link-share hosts absent from the tree): each
 * bulk write runs in one transaction, and getAll reads every row, with a placeholder for data
 * that does not parse.
 */
class TagDataDaoImpl(private val database: FindRoomDatabase_Impl, private val kind: Int) :
    FeatureDao, GeolocationDao, LinkShareDao, LostModeDao {

    /** Read by the adapters to write the data column. */
    @JvmField
    val converter = GsonHolder()

    private val table: String = when (kind) {
        0 -> "TagFeature"
        1 -> "TagGeolocation"
        2 -> "TagLinkShare"
        else -> "TagLostMode"
    }

    private val insertAdapter = TagInsertAdapter(this, database, kind)
    private val updateAdapter = TagUpdateAdapter(this, database, kind)

    /** Deletes by device id; the list may hold entities or the ids themselves. */
    private val deleteAdapter = object : EntityDeletionOrUpdateAdapter<Any>(database) {
        override fun createQuery(): String = "DELETE FROM `$table` WHERE `deviceId` = ?"

        override fun bind(statement: SupportSQLiteStatement, entity: Any) {
            statement.bindString(1, if (entity is DeviceEntity) entity.deviceId else entity.toString())
        }
    }

    private fun inTransaction(block: () -> Unit) {
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            block()
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    override fun insertAll(arrayList: ArrayList<*>) = inTransaction { insertAdapter.insert(arrayList) }

    override fun updateAll(arrayList: ArrayList<*>) = inTransaction { updateAdapter.handleMultiple(arrayList) }

    override fun deleteAll(list: List<*>) = inTransaction { deleteAdapter.handleMultiple(list.filterNotNull()) }

    override fun getAll(): ArrayList<*> {
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM $table", 0)
        database.assertNotSuspendingTransaction()
        val cursor = query(database, statement, false, null)
        try {
            val deviceIdIndex = getColumnIndexOrThrow(cursor, "deviceId")
            val dataIndex = getColumnIndexOrThrow(cursor, "data")
            val list = ArrayList<DeviceEntity>(cursor.count)
            while (cursor.moveToNext()) {
                val deviceId = if (cursor.isNull(deviceIdIndex)) "" else cursor.getString(deviceIdIndex)
                val data = if (cursor.isNull(dataIndex)) null else cursor.getString(dataIndex)
                list.add(toEntity(deviceId, data))
            }
            return list
        } finally {
            cursor.close()
            statement.release()
        }
    }

    private fun <T> parse(data: String?, type: Class<T>): T? = try {
        converter.gson.fromJson(data, type)
    } catch (e: JsonSyntaxException) {
        null
    }

    // A row whose data does not parse keeps its entity with placeholder data, so one bad row does
    // not drop the others (the feature and geolocation placeholders are those of the hosts).
    private fun toEntity(deviceId: String, data: String?): DeviceEntity = when (kind) {
        0 -> FeatureEntity(deviceId, parse(data, TagFeature::class.java) ?: TagFeature("", "", "", emptyList()))
        1 -> GeolocationEntity(
            deviceId,
            parse(data, TagGeolocation::class.java) ?: TagGeolocation(null, "0.0", "0.0", 0.0f, 0L, null)
        )
        2 -> LinkShareEntity(deviceId, parse(data, TagLinkShare::class.java) ?: TagLinkShare("", 0L, 0L, 0L, 0, 0))
        else -> LostModeEntity(deviceId, parse(data, TagLostMode::class.java) ?: TagLostMode(false))
    }
}
