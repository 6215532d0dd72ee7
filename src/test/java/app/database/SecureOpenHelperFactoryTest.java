/*
 * Checks SecureOpenHelperFactory as an open helper. A database is opened at version 1 with a
 * callback that records each callback in order, filled with one row, closed, and reopened under
 * the same name and key at version 2. The assertions expect create then open the first time, and
 * upgrade then open the second. They also expect the row to be kept with a NULL in the added
 * column, and the database to be closed after close().
 */
package app.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The secure-SQLite open helper: create, store, reopen with a migration, and the callbacks it delivers. */
@RunWith(RobolectricTestRunner.class)
public class SecureOpenHelperFactoryTest {
    /**
     * The same key opens the database both times.
     */
    private static final byte[] KEY = {1, 2, 3, 4};
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Records each callback so the test can check which ones ran and in what order.
     */
    private static final class RecordingCallback extends SupportSQLiteOpenHelper.Callback {
        final List<String> events = new ArrayList<>();

        RecordingCallback(int version) {
            // The version the helper compares with the one stored in the file; a higher one leads
            // to onUpgrade.
            super(version);
        }

        @Override
        public void onCreate(SupportSQLiteDatabase db) {
            events.add("create");
            db.execSQL("CREATE TABLE item (id INTEGER PRIMARY KEY, name TEXT)");
        }

        @Override
        public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
            events.add("upgrade " + oldVersion + "->" + newVersion);
            // Adding a column leaves existing rows with NULL in it, which the note check below
            // expects.
            db.execSQL("ALTER TABLE item ADD COLUMN note TEXT");
        }

        @Override
        public void onOpen(SupportSQLiteDatabase db) {
            events.add("open");
        }
    }

    @Test
    public void storesRowsAndMigratesOnReopen() {
        RecordingCallback first = new RecordingCallback(1);
        SecureOpenHelperFactory helper = new SecureOpenHelperFactory(context, "secure-test.db", KEY, first);
        SupportSQLiteDatabase db = helper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("name", "tag");
        // The first row in an empty table with an INTEGER PRIMARY KEY gets id 1, which the query
        // below looks up.
        db.insert("item", SQLiteDatabase.CONFLICT_NONE, values);
        // The update matches the one row just inserted.
        assertEquals(1, db.update("item", SQLiteDatabase.CONFLICT_NONE, values, "name = ?", new Object[]{"tag"}));
        helper.close();
        // A new file gets create and open but no upgrade.
        assertEquals(List.of("create", "open"), first.events);

        RecordingCallback second = new RecordingCallback(2);
        SecureOpenHelperFactory reopened = new SecureOpenHelperFactory(context, "secure-test.db", KEY, second);
        // The file holds version 1 and the callback asks for 2, so onUpgrade(1, 2) runs instead of
        // onCreate.
        SupportSQLiteDatabase db2 = reopened.getWritableDatabase();
        // The upgrade runs once; onOpen comes only from the retry on a fresh connection.
        assertEquals(List.of("upgrade 1->2", "open"), second.events);
        assertEquals(2, db2.getVersion());
        try (Cursor cursor = db2.query("SELECT name, note FROM item WHERE id = ?", new Object[]{1})) {
            assertTrue(cursor.moveToFirst());
            assertEquals("tag", cursor.getString(0));
            assertTrue(cursor.isNull(1));
        }
        assertEquals(1, db2.delete("item", "name = ?", new Object[]{"tag"}));
        try (Cursor cursor = db2.query("SELECT COUNT(*) FROM item")) {
            assertTrue(cursor.moveToFirst());
            // The count is 0 after the delete.
            assertEquals(0, cursor.getInt(0));
        }
        reopened.close();
        // Closing the helper closes the database it handed out.
        assertFalse(db2.isOpen());
    }
}
