/*
 * Checks the marketing store's card, session and ack tables through its own methods, seeding the
 * session and ack rows directly through the underlying SQLiteDatabase. The single test opens the
 * database, works through each table in turn and closes it in a finally block, so a failed
 * assertion still releases it.
 */
package app.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import androidx.test.core.app.ApplicationProvider;

import app.ack.AckRecord;
import app.notification.DisplayState;

import java.util.ArrayList;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MarketingDatabaseTest {

    @Test
    public void cardsSessionsAndAcksGoThroughTheSmpDatabase() throws Exception {
        MarketingDatabase db = MarketingDatabase.open(ApplicationProvider.getApplicationContext());
        assertNotNull(db);
        try {
            assertTrue(db.insertCard("m1", "{\"t\":1}", "basic") >= 0);
            // A newly inserted card starts in the INCOMP_RESOURCE state until setState moves it.
            assertEquals(DisplayState.INCOMP_RESOURCE, db.getCardState("m1"));
            db.setState("m1", DisplayState.DISPLAYED);
            assertEquals(DisplayState.DISPLAYED, db.getCardState("m1"));
            assertEquals("{\"t\":1}", db.getStringValue("card", "data", "m1", ""));

            SQLiteDatabase sql = (SQLiteDatabase) db.database;
            // Two rows with a count of 2 each: getSessions is expected to join [1,2] and [3] into
            // [1,2,3], and getSessionCount to return their sum, 4.
            for (String s : new String[]{"[1,2]", "[3]"}) {
                ContentValues v = new ContentValues();
                v.put("session", s);
                v.put("count", 2);
                sql.insert("session", null, v);
            }
            JSONArray sessions = db.getSessions();
            assertEquals(3, sessions.length());
            assertEquals(3, sessions.getInt(2));
            assertEquals(4, db.getSessionCount());

            ContentValues ack = new ContentValues();
            ack.put("rid", "r1");
            ack.put("ts", 5L);
            ack.put("fail", 0);
            ack.put("type", "");
            ack.put("errorcode", "E1");
            sql.insert("ack", null, ack);
            // getAcks returns a raw ArrayList, so its element has to be cast to AckRecord.
            ArrayList acks = db.getAcks();
            assertEquals(1, acks.size());
            AckRecord record = (AckRecord) acks.get(0);
            assertEquals("r1", record.requestId);
            assertEquals(5L, record.timestamp);
            assertEquals("E1", record.errorCode);
            // Passing back the list just read is expected to delete exactly those rows and leave
            // none.
            db.deleteAckList(acks);
            assertEquals(0, db.getAcks().size());
        } finally {
            db.close();
        }
    }
}
