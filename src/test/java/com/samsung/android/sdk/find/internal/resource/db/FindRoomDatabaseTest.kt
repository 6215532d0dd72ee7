/*
 * Tests FindRoomDatabase with fresh in-memory instances, built in open() and closed in close(), so
 * no rows carry over between tests; the recreate test uses the shared file-backed instance from
 * getInstance instead. Each entity keeps its payload as an object in a data column. The tests
 * compare whole entities by equality, write raw text into that column to see how an unparsable
 * value reads back, and check that recreate deletes the file yet returns the same instance.
 */
package com.samsung.android.sdk.find.internal.resource.db

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.samsung.android.sdk.find.internal.entity.TagGeolocation
import com.samsung.android.sdk.find.internal.entity.TagLostMode
import com.samsung.android.sdk.find.internal.resource.db.entity.GeolocationEntity
import com.samsung.android.sdk.find.internal.resource.db.entity.LostModeEntity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Find SDK's tag database: rows written through its DAOs are read back, updated and deleted. */
@RunWith(RobolectricTestRunner::class)
class FindRoomDatabaseTest {
    private lateinit var db: FindRoomDatabase

    @Before
    fun open() {
        // allowMainThreadQueries lets the DAO calls run on the test thread.
        db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), FindRoomDatabase::class.java)
            .allowMainThreadQueries().build()
    }

    @After
    fun close() = db.close()

    @Test
    fun storesGeolocationAndLostModePerDevice() {
        val geo = GeolocationEntity("tag-1", TagGeolocation(null, "37.5", "127.0", 5.0f, 1000L, "Seoul"))
        db.geolocationDao().insertAll(arrayListOf(geo))
        db.lostModeDao().insertAll(arrayListOf(LostModeEntity("tag-1", TagLostMode(true, "call me"))))

        // Equality of the whole entity shows the TagGeolocation payload survives the round trip,
        // including its null first field.
        assertEquals(listOf(geo), db.geolocationDao().getAll())
        assertEquals(listOf(LostModeEntity("tag-1", TagLostMode(true, "call me"))), db.lostModeDao().getAll())

        // The update matches by deviceId, so tag-1's row is replaced rather than added, as the
        // single-row read after it shows.
        db.lostModeDao().updateAll(arrayListOf(LostModeEntity("tag-1", TagLostMode(false))))
        assertEquals(listOf(LostModeEntity("tag-1", TagLostMode(false))), db.lostModeDao().getAll())

        // Deleting the geolocation row leaves the lost-mode row in place, so the two DAOs work on
        // separate tables.
        db.geolocationDao().deleteAll(listOf(geo))
        assertEquals(emptyList<Any>(), db.geolocationDao().getAll())
        assertEquals(1, db.lostModeDao().getAll().size)
    }

    @Test
    fun unreadableDataGivesThePlaceholderNotADroppedRow() {
        // Skips the DAO's typed insert to put malformed JSON straight into the data column.
        db.openHelper.writableDatabase.execSQL("INSERT INTO TagGeolocation (deviceId, data) VALUES (?, ?)", arrayOf("tag-2", "{not json"))
        val rows = db.geolocationDao().getAll()
        assertEquals(1, rows.size)
        val row = rows[0] as GeolocationEntity
        assertEquals("tag-2", row.deviceId)
        assertEquals("0.0", row.data.latitude)
    }

    @Test
    fun recreateDeletesTheFileOnceAndKeepsTheInstance() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val shared = FindRoomDatabase.getInstance(context)
        // Opening creates the file; the app's database refuses main-thread access.
        Thread { shared.featureDao().getAll() }.apply { start(); join() }
        assert(context.getDatabasePath("find-sdk-v2").exists())

        // The call returns the same object getInstance gave, while the file named find-sdk-v2 is
        // gone afterwards.
        assertEquals(shared, FindRoomDatabase.recreate(context))
        assertEquals(false, context.getDatabasePath("find-sdk-v2").exists())
        shared.close()
    }
}
