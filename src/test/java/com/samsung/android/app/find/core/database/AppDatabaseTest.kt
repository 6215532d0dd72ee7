/*
 * Exercises the Room database that StoreSetUp provides as db, together with its context. Each DAO
 * test writes rows on Dispatchers.IO and reads them back, covering replace-on-save and
 * clear-and-insert. One test also checks the live schema through SchemaOpenDelegate's validation.
 * The migration test builds the version-35 safe-place table in a separate file with
 * AndroidSQLiteDriver, runs Migration35To36 on that connection and reads the resulting columns and
 * row.
 */
package com.samsung.android.app.find.core.database

import androidx.room.driver.SupportSQLiteConnection
import androidx.room.util.TableInfo
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.driver.AndroidSQLiteDriver
import app.data.local.Migration35To36
import app.data.local.SchemaOpenDelegate
import app.entity.LocalDeviceEntity
import app.entity.SafePlaceEntity
import app.entity.UserOrder
import app.entity.WeltaTroEntity
import app.find.network.StoreSetUp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** The app's Room database as DatabaseModule builds it: its schema, DAOs and a migration. */
@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest : StoreSetUp() {
    private fun device(id: String, model: String) =
        LocalDeviceEntity(id, "", "hash-$id", "OWNER", "user-1", model, "SM-1", "Phone", "Brand", "PHONE", "", "", "2024-01-01", 3)

    @Test
    fun opensWithTheSchemaItsValidationExpectsAndDevicesRoundTrip() = runBlocking(Dispatchers.IO) {
        val dao = db.localDeviceEntityDao()
        dao.insert(device("d1", "m1"))
        dao.insertAll(device("d2", "m2"), device("d3", "m2"))

        assertEquals("m1", dao.getDevice("d1").modelId)
        // Sorted because the query's row order is not relied on.
        assertEquals(listOf("d2", "d3"), dao.getDevicesWithModelId("m2").map { it.deviceId }.sorted())
        assertEquals(3, dao.getSupportFeatures("d1"))
        dao.deleteDevices(listOf("d1", "d2"))
        assertNull(dao.getDevice("d1"))
        assertEquals(listOf("d3"), dao.getDevices().map { it.deviceId })

        // Wraps the database's writable handle in the SQLiteConnection type that onValidateSchema
        // takes.
        val connection: SQLiteConnection = SupportSQLiteConnection(db.openHelper.writableDatabase)
        val validation = SchemaOpenDelegate(db as AppDatabase_Impl).onValidateSchema(connection)
        // On failure the message shows the expected and found table shapes.
        assertTrue(validation.expectedFoundMsg, validation.isValid)
    }

    @Test
    fun consentRowsAreWrittenUpdatedAndReadBack() = runBlocking(Dispatchers.IO) {
        val dao = db.weltaTroDao()
        dao.insertWeltaTro(WeltaTroEntity("c1", 1, "u1", "w1", 10L, 20L))
        // Same id and user as the insert: state goes from 1 to 2 and the expire time from 20 to
        // 30.
        dao.updateWeltaTro(WeltaTroEntity("c1", 2, "u1", "w1", 10L, 30L))

        @Suppress("UNCHECKED_CAST")
        val row = dao.getWeltaTro("c1", "u1").first() as WeltaTroEntity
        assertEquals(2, row.state)
        assertEquals(30L, row.expireTime)
        dao.deleteWeltaTro("c1", "u1")
        // After the delete, the flow's first emission is null.
        assertNull(dao.getWeltaTro("c1", "u1").first())
    }

    @Test
    fun savingTheUserOrderReplacesTheStoredOrderWhileInsertAddsToIt() = runBlocking(Dispatchers.IO) {
        val dao = db.userOrderEntityDao()
        dao.insert(UserOrder("a", 1, 1L), UserOrder("b", 2, 1L))
        assertEquals(listOf("a", "b"), dao.getUserOrder().map { it.userId }.sorted())

        // Unlike insert, saveUserOrder leaves only the rows it is given: a and b go, c stays.
        dao.saveUserOrder(UserOrder("c", 1, 2L))
        assertEquals(listOf("c"), dao.getUserOrder().map { it.userId })
    }

    @Test
    fun clearAndInsertKeepsOnlyTheNewSafePlaces() = runBlocking(Dispatchers.IO) {
        val dao = db.safePlaceEntityDao()
        dao.insertSafePlace(SafePlaceEntity("p1", "Home", "1.0", "2.0", 100, null, 1L, "IN", null, null))
        // The clear drops p1; p2 carries every optional field, including a one-entry bssids list.
        dao.clearAndInsertSafePlaces(SafePlaceEntity("p2", "Work", "3.0", "4.0", 200, "Street 1", 2L, "OUT", "wifi", listOf("aa:bb")))

        @Suppress("UNCHECKED_CAST")
        val places = dao.getSafePlaces().first() as List<SafePlaceEntity>
        assertEquals(listOf("p2"), places.map { it.placeId })
        // The list survives the write and read unchanged.
        assertEquals(listOf("aa:bb"), places[0].bssids)
    }

    /**
     * Steps the statement once and discards whether it produced a row.
     */
    private fun SQLiteConnection.run(sql: String) = prepare(sql).use { it.step() }

    @Test
    fun migration35To36AddsTheWifiColumnsToSafePlaces() {
        // Deleted first so the IF NOT EXISTS below builds the table anew instead of reusing one a
        // previous run left in the file.
        val file = File(context.cacheDir, "v35.db").apply { delete() }
        val connection = AndroidSQLiteDriver().open(file.path)
        try {
            // The version-35 shape: no ssid or bssids columns, and isInside defaults to an empty
            // string.
            connection.run("CREATE TABLE IF NOT EXISTS `lba_safe_place` (`placeId` TEXT NOT NULL, `title` TEXT NOT NULL, `lat` TEXT NOT NULL, `lng` TEXT NOT NULL, `radius` INTEGER NOT NULL, `address` TEXT, `lastUpdatedTime` INTEGER NOT NULL, `isInside` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`placeId`))")
            // Address and isInside are left out, so the row uses NULL and the default.
            connection.run("INSERT INTO lba_safe_place (placeId, title, lat, lng, radius, lastUpdatedTime) VALUES ('p1', 'Home', '1', '2', 50, 7)")

            val migration = Migration35To36()
            assertEquals(35, migration.startVersion)
            assertEquals(36, migration.endVersion)
            migration.migrate(connection)

            // Reads the columns the table really has after the migration, not the entity's
            // declared ones.
            val columns = TableInfo.read(connection, "lba_safe_place").columns
            assertTrue(columns.containsKey("ssid"))
            assertTrue(columns.containsKey("bssids"))
            connection.prepare("SELECT title, ssid FROM lba_safe_place WHERE placeId = 'p1'").use { stmt ->
                assertTrue(stmt.step())
                assertEquals("Home", stmt.getText(0))
                // The existing row keeps its title and gets NULL in the new ssid column.
                assertTrue(stmt.isNull(1))
            }
        } finally {
            // In finally, so the connection closes even when an assertion fails.
            connection.close()
        }
    }
}
