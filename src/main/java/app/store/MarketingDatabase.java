/*
 * Keeps one shared SQLite database of cards, feedback, sessions, app starts, acks, app filters and
 * app referrers behind a reference-counted singleton. open raises a counter under a static lock
 * and builds the helper and writable database only on first use. close lowers the counter and
 * tears everything down when it reaches zero, so every successful open needs one matching close.
 * Instance methods lock on the instance, key most rows by mid, and mostly turn exceptions into log
 * lines plus a failure value (-1, null, false or an empty result). The class also serves as an ack
 * task: the three-argument constructor holds an ack list and an owning database, and
 * runInTransaction runs that task's updateAcks inside one transaction on the owner.
 */
package app.store;

import app.error.ErrorCodeHelpers;
import app.notification.DisplayState;
import app.notification.PushEventType;
import app.notification.TimeConstants;
import app.pool.StringUtil;
import app.util2.HelperUtils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;


import app.log.Logger2;

import storage.DatabaseHelper;
import app.ack.AckRecord;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MarketingDatabase {
    /**
     * Static monitor that guards instance and openCount in open and close. It is separate from the
     * per-instance monitor that the data methods synchronize on.
     */
    public static final Object lock = new Object();
    public static MarketingDatabase instance = null;
    /**
     * Number of successful open calls not yet matched by close. A failed open takes its increment
     * back, so only opens that returned an instance are counted.
     */
    public static int openCount = 0;

    // The SQLite database, or the list of acks when this instance is an ack task.
    public Object database;
    // The open helper, or the owning database when this instance is an ack task.
    public Object helper;
    
    /**
     * Returns null for a null context or when building the database throws. Otherwise every caller
     * gets the same instance. For example, the first call creates the instance with count 1, and a
     * second call returns it with count 2, so the database stays open until two closes.
     */
    public static MarketingDatabase open(Context context) {
        if (context == null) {
            Logger2.error("a", "db open fail : context null");
            return null;
        }
        synchronized (lock) {
            openCount++;
            Logger2.debug("a", "db open : " + openCount);
            if (instance == null) {
                try {
                    MarketingDatabase db = new MarketingDatabase();
                    // getWritableDatabase on the next line may create or upgrade the file, and it
                    // can throw. The catch below then leaves instance null, so a later open tries
                    // again.
                    SQLiteOpenHelper openHelper = new DatabaseHelper(context, "smp.db", null, 5, 1);
                    db.helper = openHelper;
                    db.database = openHelper.getWritableDatabase();
                    instance = db;
                } catch (Exception e) {
                    // Takes back the increment from above so that a failed open does not keep the
                    // database alive at close time.
                    openCount--;
                    Logger2.error("a", "db open fail : " + e.toString());
                    return null;
                }
            }
            return instance;
        }
    }

    /**
     * Accepts null because the finally blocks call it even when query threw before the cursor was
     * assigned.
     */
    public static void closeCursor(Cursor cursor) {
        if (cursor != null) {
            cursor.close();
        }
    }

    /**
     * True only when the stored integer is exactly 1. A missing row, an empty mid or a query error
     * makes getIntValue return -1, which reads as false.
     */
    public synchronized boolean isFlagSet(String table, String column, String mid) {
        return 1 == getIntValue(table, column, mid, "");
    }

    /**
     * Parses the stored feedbacks text as a JSON array. Any exception while reading or parsing is
     * logged and an empty array is returned, so callers never get null and removeFeedbacks can
     * test length directly.
     */
    public synchronized JSONArray getFeedbacks(String str) {
        String stringValue = getStringValue("feedback", "feedbacks", str, "error while handling feedback.");
        try {
            return new JSONArray(stringValue);
        } catch (Exception e) {
            Logger2.errorWithId("a", str, "error while handling feedback. " + e.toString());
            return new JSONArray();
        }
    }

    public synchronized String getFeedbackState(String str) {
        return getStringValue("feedback", "state", str, "error while handling feedback.");
    }

    /**
     * Reads one integer column of the row with the given mid. Returns -1 for an empty mid, no
     * matching row or a query error, so callers cannot tell a stored -1 from a miss.
     */
    public int getIntValue(String table, String column, String mid, String logPrefix) {
        // The lock is re-entrant, so synchronized callers such as isFlagSet and getFailCount can
        // call in while already holding it.
        synchronized (this) {
            if (!TextUtils.isEmpty(mid)) {
                Cursor cursor = null;
                try {
                    // Only the first row of the cursor is read. The projection holds just the
                    // requested column, so index 0 is that column.
                    cursor = ((SQLiteDatabase) this.database).query(table, new String[]{column}, "mid=?", new String[]{mid}, null, null, null, null);
                    if (cursor.moveToFirst()) {
                        return cursor.getInt(0);
                    }
                    return -1;
                } catch (Exception e) {
                    Logger2.errorWithId("a", mid, logPrefix + " db error. " + e.toString());
                    return -1;
                } finally {
                    closeCursor(cursor);
                }
            }
            return -1;
        }
    }

    /**
     * Same contract as getIntValue but reads a long from the card table, returning -1L for an
     * empty mid, no row or an error.
     */
    public long getCardLong(String column, String mid) {
        synchronized (this) {
            if (!TextUtils.isEmpty(mid)) {
                Cursor cursor = null;
                try {
                    cursor = ((SQLiteDatabase) this.database).query("card", new String[]{column}, "mid=?", new String[]{mid}, null, null, null, null);
                    if (cursor.moveToFirst()) {
                        return cursor.getLong(0);
                    }
                    return -1L;
                } catch (Exception e) {
                    Logger2.errorWithId("a", mid, " db error. " + e.toString());
                    return -1L;
                } finally {
                    closeCursor(cursor);
                }
            }
            return -1L;
        }
    }

    /**
     * Turns the card's row _id into a notification id in the range 9000000 to 9000998, or returns
     * -1 when the card is not found.
     */
    public int getNotificationId(String str) {
        synchronized (this) {
            int intValue = getIntValue("card", "_id", str, "");
            if (intValue == -1) {
                return -1;
            }
            // Example: _id 1005 gives 1005 % 999 = 6, so the id is 9000006. _id 6 yields the same
            // value.
            return (intValue % 999) + 9000000;
        }
    }

    /**
     * Returns -1 when there is no card, which callers must not mistake for a stored count.
     */
    public synchronized int getFailCount(String str) {
        return getIntValue("card", "fail", str, "");
    }

    /**
     * Collects the mids of every card in state DISPLAYED. Returns an empty list when none match,
     * but null when the query fails.
     */
    public synchronized ArrayList getDisplayedIds() {
        ArrayList arrayList = new ArrayList();
        Cursor cursor = null;
        try {
            cursor = ((SQLiteDatabase) this.database).query("card", new String[]{"mid"}, "state=?", new String[]{"DISPLAYED"}, null, null, null, null);
            while (cursor.moveToNext()) {
                arrayList.add(cursor.getString(0));
            }
            return arrayList;
        } catch (Exception e) {
            Logger2.error("a", "fail to get marketing list. " + e.toString());
            return null;
        } finally {
            closeCursor(cursor);
        }
    }

    /**
     * Returns null when the card is missing or its state is empty. Otherwise it converts the
     * stored name, as written by setState, back through DisplayState.fromName.
     */
    public synchronized DisplayState getCardState(String str) {
        String stringValue;
        stringValue = getStringValue("card", "state", str, "");
        return TextUtils.isEmpty(stringValue) ? null : DisplayState.fromName(stringValue);
    }

    // Appends every element of from to into and returns into (the session arrays are merged in order).
    private static JSONArray appendAll(JSONArray into, JSONArray from) throws JSONException {
        for (int i = 0; i < from.length(); i++) {
            into.put(from.get(i));
        }
        return into;
    }

    /**
     * Each session row stores JSON array text. The arrays are concatenated in cursor order into
     * one array. A row that fails to parse is skipped on its own, and a failing query returns
     * whatever was gathered before the error.
     */
    public synchronized JSONArray getSessions() {
        JSONArray jSONArray = new JSONArray();
        Cursor cursor = null;
        try {
            cursor = ((SQLiteDatabase) this.database).query("session", new String[]{"session"}, null, null, null, null, null);
            while (cursor.moveToNext()) {
                try {
                    // appendAll changes and returns the same array, so this reassignment keeps the
                    // reference unchanged.
                    jSONArray = appendAll(jSONArray, new JSONArray(cursor.getString(0)));
                } catch (Exception unused) {
                    // skip sessions that fail to parse or merge
                }
            }
        } catch (Exception e) {
            Logger2.error("a", "error while handling session. " + e.toString());
        } finally {
            closeCursor(cursor);
        }
        return jSONArray;
    }

    /**
     * Returns the first matching row's value for column resultColumn, or column 0 when it is empty.
     * Returns null when there is no row or the query fails. The selection must contain exactly one
     * "?" because exactly one argument is bound.
     */
    public synchronized String queryString(String table, String column, String selection, String selectionArg, String resultColumn, String logPrefix) {
        Cursor cursor = null;
        try {
            // Only column is projected, so resultColumn can only be column itself or empty. Any
            // other name gets index -1, getString throws, and the catch returns null.
            cursor = ((SQLiteDatabase) this.database).query(table, new String[]{column}, selection, new String[]{selectionArg}, null, null, null);
            if (cursor.moveToFirst()) {
                return cursor.getString(!TextUtils.isEmpty(resultColumn) ? cursor.getColumnIndex(resultColumn) : 0);
            }
            return null;
        } catch (Exception e) {
            Logger2.error("a", logPrefix + " db error. " + e.toString());
            return null;
        } finally {
            closeCursor(cursor);
        }
    }

    /**
     * An empty mid returns null without querying. A null resultColumn makes queryString read
     * column 0.
     */
    public String getStringValue(String table, String column, String mid, String logPrefix) {
        if (TextUtils.isEmpty(mid)) {
            return null;
        }
        return queryString(table, column, "mid=?", mid, null, HelperUtils.concatThreeStrings(mid, " ", logPrefix));
    }

    /**
     * True when at least one card row has this mid. False for an empty mid or a query error.
     */
    public boolean hasCard(String str) {
        synchronized (this) {
            if (!TextUtils.isEmpty(str)) {
                Cursor cursor = null;
                try {
                    cursor = ((SQLiteDatabase) this.database).query("card", new String[]{"_id"}, "mid=?", new String[]{str}, null, null, null, null);
                    return cursor.moveToFirst();
                } catch (Exception e) {
                    Logger2.errorWithId("a", str, " db error. " + e.toString());
                    return false;
                } finally {
                    closeCursor(cursor);
                }
            }
            return false;
        }
    }

    /**
     * Inserts a card in state INCOMP_RESOURCE with fail 0 and mrt set to the current time in
     * milliseconds. Returns the notification id derived from the new row, or -1 when mid is empty
     * or the insert fails or throws.
     */
    public synchronized int insertCard(String mid, String data, String msgType) {
        if (!TextUtils.isEmpty(mid)) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("mid", mid);
            contentValues.put("msgtype", msgType);
            contentValues.put("data", data);
            contentValues.put("state", "INCOMP_RESOURCE");
            contentValues.put("fail", 0);
            contentValues.put("mrt", Long.valueOf(System.currentTimeMillis()));
            try {
                if (((SQLiteDatabase) this.database).insert("card", null, contentValues) == -1) {
                    Logger2.errorWithId("a", mid, "db error. fail to insert marketing");
                    return -1;
                }
                // Reads the row back by mid to find its _id. The lock is re-entrant, so this
                // nested synchronized call does not block.
                return getNotificationId(mid);
            } catch (Exception e) {
                Logger2.errorWithId("a", mid, "db error. " + e.toString());
                return -1;
            }
        }
        return -1;
    }

    public synchronized boolean hasMarketing(String str) {
        return hasCard(str);
    }

    /**
     * Reads the landingredirected column of the card. updateCard stores a Boolean true as 1, which
     * this reads as set.
     */
    public synchronized boolean isLandingRedirected(String str) {
        return isFlagSet("card", "landingredirected", str);
    }

    /**
     * Runs the task's updateAcks on this object's database. If updateAcks throws,
     * setTransactionSuccessful is skipped and endTransaction rolls back every change made in the
     * task. The task reaches the SQLiteDatabase through its own helper field, so this object must
     * be that owner for its writes to join the transaction.
     */
    public void runInTransaction(MarketingDatabase task, String param) {
        try {
            ((SQLiteDatabase) database).beginTransaction();
            task.updateAcks();
            ((SQLiteDatabase) database).setTransactionSuccessful();
        } catch (Exception ex) {
            Logger2.error("a", param + " error while perform transaction within loop. " + ex.toString());
        } finally {
            // endTransaction runs in finally so the transaction is closed whether or not the task
            // failed. A failure here is logged with its own message.
            try {
                ((SQLiteDatabase) database).endTransaction();
            } catch (Exception ex) {
                ErrorCodeHelpers.logError(ex, new StringBuilder(StringUtil.concat(param, " error while end transaction. ")), "a");
            }
        }
    }

    /**
     * Writes a single column of the card with the given mid. Only boxed Integer, Float, Boolean
     * (stored as 1 or 0), Double, Long and String are accepted; any other type returns false
     * without writing. Returns true only when at least one row changed. A null value throws inside
     * the try block and is logged as a db error.
     */
    public boolean updateCard(Object value, String column, String mid) {
        // Not synchronized itself. setFail and setState take the instance lock before calling it.
        if (!TextUtils.isEmpty(mid)) {
            try {
                ContentValues contentValues = new ContentValues();
                // Exact class checks choose the ContentValues overload, so an int argument
                // autoboxed to Integer takes the first branch.
                if (value.getClass() == Integer.class) {
                    contentValues.put(column, (Integer) value);
                } else if (value.getClass() == Float.class) {
                    contentValues.put(column, (Float) value);
                } else if (value.getClass() == Boolean.class) {
                    // Booleans are stored as 1 or 0 so isFlagSet, which compares with 1, can read
                    // them back.
                    if (Boolean.TRUE.equals(value)) {
                        contentValues.put(column, 1);
                    } else {
                        contentValues.put(column, 0);
                    }
                } else if (value.getClass() == Double.class) {
                    contentValues.put(column, (Double) value);
                } else if (value.getClass() == Long.class) {
                    contentValues.put(column, (Long) value);
                } else if (value.getClass() == String.class) {
                    contentValues.put(column, (String) value);
                } else {
                    return false;
                }
                return ((SQLiteDatabase) database).update("card", contentValues, "mid = ?", new String[]{mid}) != 0;
            } catch (Exception ex) {
                Logger2.errorWithId("a", mid, " db error. " + ex.toString());
                return false;
            }
        }
        return false;
    }

    /**
     * failCount autoboxes to Integer. The boolean result of updateCard is dropped, so a missing
     * card goes unnoticed here.
     */
    public synchronized void setFail(int failCount, String mid) {
        updateCard(failCount, "fail", mid);
    }

    /**
     * Stores the enum name so getCardState can rebuild it. A null state throws from state.name()
     * outside updateCard's try block.
     */
    public synchronized void setState(String mid, DisplayState state) {
        Logger2.infoWithId("a", mid, "state - " + state);
        updateCard(state.name(), "state", mid);
    }

    /**
     * Stores the JSON text with fail 0. The insert's return value is ignored, so only exceptions
     * are logged.
     */
    public synchronized void addAppStart(JSONObject jsonObject) {
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("start", jsonObject.toString());
            contentValues.put("fail", 0);
            ((SQLiteDatabase) database).insert("start", null, contentValues);
        } catch (Exception ex) {
            Logger2.error("a", "error while handling app start. " + ex.toString());
        }
    }

    /**
     * Appends one entry {fbid, dts, optional detail} to the feedback row for mid, creating the row
     * when none exists. Requires a card with this mid. The row's state is reset to "wait" so
     * getWaitingFeedbacks picks it up again. Returns true only when the insert or update changed
     * storage.
     */
    public boolean addFeedback(String mid, PushEventType type, String content) {
        synchronized (this) {
            if (!TextUtils.isEmpty(mid) && type != null) {
                if (hasMarketing(mid)) {
                    try {
                        boolean state = false;
                        // A feedback row counts as present only when its state column is non-null.
                        // A row with a null state takes the insert path instead.
                        boolean feedbackState = getFeedbackState(mid) != null;
                        long now = System.currentTimeMillis();
                        JSONObject feedbackObj = new JSONObject();
                        feedbackObj.put("fbid", type.code);
                        feedbackObj.put("dts", now);
                        if (content != null) {
                            feedbackObj.put("detail", content);
                        }
                        JSONArray feedbacks;
                        if (feedbackState) {
                            feedbacks = getFeedbacks(mid);
                        } else {
                            feedbacks = new JSONArray();
                        }
                        feedbacks.put(feedbackObj);
                        ContentValues values = new ContentValues();
                        values.put("mid", mid);
                        // CUSTOM_FEEDBACK entries leave lfbid unchanged, so lfbid keeps the code
                        // of the last non-custom feedback. lts is updated for every type.
                        if (!PushEventType.CUSTOM_FEEDBACK.equals(type)) {
                            values.put("lfbid", Integer.valueOf(type.code));
                        }
                        values.put("lts", Long.valueOf(now));
                        values.put("feedbacks", feedbacks.toString());
                        values.put("state", "wait");
                        // These two content values also set a matching flag column. Any other
                        // content is only stored as detail.
                        if ("app_update".equals(content)) {
                            values.put("appupdateadded", 1);
                        } else if ("reboot".equals(content)) {
                            values.put("rebootadded", 1);
                        }
                        if (!feedbackState) {
                            if (((SQLiteDatabase) database).insert("feedback", null, values) != -1) {
                                return true;
                            }
                            Logger2.errorWithId("a", mid, "error while handling feedback. insert fail");
                            return false;
                        }
                        // On the update path, true means the row for mid changed. Zero changed
                        // rows returns false.
                        if (((SQLiteDatabase) database).update("feedback", values, "mid = ?", new String[]{mid}) != 0) {
                            state = true;
                        }
                        return state;
                    } catch (Exception ex) {
                        Logger2.errorWithId("a", mid, "error while handling feedback. " + ex.toString());
                        return false;
                    }
                } else {
                    // A missing card is only a warning. Execution falls through to the final
                    // return false.
                    Logger2.warnWithId("a", mid, "error while adding feedback. " + mid + " not exists.");
                }
            } else {
                Logger2.errorWithId("a", mid, "error while handling feedback. invalid params");
                return false;
            }
            return false;
        }
    }

    /**
     * Each call lowers the shared count. Only when it reaches zero are the database and helper
     * closed and the singleton cleared. Setting openCount back to 0 keeps extra closes from
     * driving it negative.
     */
    public void close() {
        synchronized (lock) {
            openCount--;
            if (openCount <= 0) {
                try {
                    if (database != null) {
                        ((SQLiteDatabase) database).close();
                    }
                    if (helper != null) {
                        ((DatabaseHelper) helper).close();
                    }
                } catch (Exception e) {
                    Logger2.error("a", "close fail. " + e.toString());
                }
                // After this, data methods called on this object cast a null field and throw
                // NullPointerException. Those that catch exceptions log it and return their
                // failure value.
                database = null;
                helper = null;
                instance = null;
                openCount = 0;
            }
            Logger2.debug("a", "db close : " + openCount);
        }
    }

    /**
     * table is joined directly into the SQL text because SQLite cannot bind table names. Returns 0
     * both for an empty table and on error.
     */
    public synchronized int countRows(String table, String logPrefix) {
        Cursor cursor = null;
        try {
            cursor = ((SQLiteDatabase) this.database).rawQuery("SELECT COUNT (*) FROM ".concat(table), null);
            if (cursor.moveToFirst()) {
                return cursor.getInt(0);
            }
            return 0;
        } catch (Exception e) {
            Logger2.error("a", logPrefix + " db error. " + e.toString());
            return 0;
        } finally {
            closeCursor(cursor);
        }
    }

    /**
     * Counts cards whose display time mdt falls within the last windowMillis, leaving out the
     * "test" message type and mids ending in "_test". In LIKE, "_" matches any single character,
     * so this also excludes mids such as "xtest". Returns -1 on failure.
     */
    public int countDisplayedSince(long windowMillis) {
        synchronized (this) {
            Cursor cursor = null;
            try {
                // Example: windowMillis 86,400,000 at now = 1,000,000,000,000 gives a cutoff of
                // 999,913,600,000, and only cards with mdt above it are counted. The cutoff is
                // bound as a string argument.
                String[] strArr = {String.valueOf(System.currentTimeMillis() - windowMillis), "test", "%_test"};
                cursor = ((SQLiteDatabase) this.database).rawQuery("SELECT COUNT (*) FROM card WHERE mdt> ? AND msgtype!=? AND mid NOT LIKE ?", strArr);
                // rawQuery is checked for null here. When there is no first row, the method logs
                // and falls through to return -1.
                if (cursor != null && cursor.moveToFirst()) {
                    // The hour figure in the log uses integer division, so a window shorter than
                    // one hour logs as 0 hours.
                    Logger2.info("a", cursor.getInt(0) + " marketings displayed in " + (windowMillis / TimeConstants.HOUR_MILLIS) + " hours");
                    int i = cursor.getInt(0);
                    return i;
                }
                Logger2.info("a", "fail to find and move cursor.");
            } catch (Exception e) {
                Logger2.warn("a", "fail to count marketings displayed in " + (windowMillis / TimeConstants.HOUR_MILLIS) + " hours:" + e.toString());
            } finally {
                closeCursor(cursor);
            }
            return -1;
        }
    }

    /**
     * Adds up the count column of every session row. A failure partway through returns the partial
     * sum, and no rows returns 0.
     */
    public synchronized int getSessionCount() {
        int i = 0;
        Cursor cursor = null;
        try {
            cursor = ((SQLiteDatabase) this.database).query("session", new String[]{"count"}, null, null, null, null, null);
            while (cursor.moveToNext()) {
                i += cursor.getInt(0);
            }
        } catch (Exception e) {
            Logger2.error("a", "error while handling session. " + e.toString());
        } finally {
            closeCursor(cursor);
        }
        return i;
    }

    /**
     * Wraps the list in a mode-0 task owned by this object and runs it inside one transaction.
     * This method already holds the instance lock, so the task's synchronized(owner) blocks
     * re-enter it without waiting.
     */
    public synchronized void deleteAckList(ArrayList arrayList) {
        runInTransaction(new MarketingDatabase(this, arrayList, 0), "deleteAckList. ");
    }

    /**
     * Deletes every ack row. Like the other clear methods below, a failure is only logged and
     * nothing is returned.
     */
    public synchronized void clearAcks() {
        try {
            ((SQLiteDatabase) this.database).delete("ack", null, null);
        } catch (Exception ex) {
            Logger2.error("a", "error while handling ack data. " + ex.toString());
        }
    }

    public synchronized void clearAppFilter() {
        try {
            ((SQLiteDatabase) this.database).delete("appfilter", null, null);
        } catch (Exception ex) {
            Logger2.error("a", "error while handling delete app filter. " + ex.toString());
        }
    }

    public synchronized void clearAppReferrer() {
        try {
            ((SQLiteDatabase) this.database).delete("appreferrer", null, null);
        } catch (Exception ex) {
            Logger2.error("a", "error while handling delete app referrer. " + ex.toString());
        }
    }

    public synchronized void clearAppStarts() {
        try {
            ((SQLiteDatabase) this.database).delete("start", null, null);
        } catch (Exception ex) {
            Logger2.error("a", "error while handling app start. " + ex.toString());
        }
    }

    public synchronized void clearExternalFeedback() {
        try {
            ((SQLiteDatabase) this.database).delete("externalfeedback", null, null);
        } catch (Exception ex) {
            Logger2.error("a", "error while handling external feedback data. " + ex.toString());
        }
    }

    public synchronized void clearFeedback() {
        try {
            ((SQLiteDatabase) this.database).delete("feedback", null, null);
        } catch (Exception ex) {
            Logger2.error("a", "error while handling feedback data. " + ex.toString());
        }
    }

    /**
     * Deleting all cards also makes hasCard false for their mids, so addFeedback rejects them from
     * then on.
     */
    public synchronized void clearCards() {
        try {
            ((SQLiteDatabase) this.database).delete("card", null, null);
        } catch (Exception e) {
            Logger2.error("a", "error while handling marketing data. " + e.toString());
        }
    }

    public synchronized void clearSessions() {
        try {
            ((SQLiteDatabase) this.database).delete("session", null, null);
        } catch (Exception ex) {
            Logger2.error("a", "error while handling session. " + ex.toString());
        }
    }

    /**
     * Returns true even when no row matched the key. Only an exception gives false.
     */
    public boolean removeAppFilter(String key) {
        synchronized (this) {
            try {
                ((SQLiteDatabase) database).delete("appfilter", "key=?", new String[]{key});
            } catch (Exception ex) {
                Logger2.error("a", "error while handling delete app filter. " + ex.toString());
                return false;
            }
            return true;
        }
    }

    /**
     * An empty path is ignored without touching the table.
     */
    public synchronized void removeExternalFeedback(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        try {
            ((SQLiteDatabase) this.database).delete("externalfeedback", "path=?", new String[]{path});
        } catch (Exception ex) {
            Logger2.error("a", "db error. " + ex.toString());
        }
    }

    /**
     * Removes one stored entry for each fbid given in toRemove, taking the first match only, so
     * duplicate fbids need one entry each. The state becomes "done" once no entries are left. Does
     * nothing when nothing is stored. A given element without fbid throws JSONException.
     */
    public synchronized void removeFeedbacks(String mid, JSONArray toRemove) throws JSONException {
        // getFeedbacks gives an empty array for a missing or unparsable row, so the method returns
        // without writing anything.
        JSONArray feedbacks = getFeedbacks(mid);
        if (feedbacks.length() == 0) {
            return;
        }
        for (int i = 0; i < toRemove.length(); i++) {
            int fbid = toRemove.getJSONObject(i).getInt("fbid");
            // Stops at the first match, so one requested fbid removes one stored entry. Example:
            // stored fbids [3,5,3] with toRemove [3] leave [5,3], and the state stays "wait".
            for (int j = 0; j < feedbacks.length(); j++) {
                if (fbid == feedbacks.getJSONObject(j).getInt("fbid")) {
                    feedbacks.remove(j);
                    break;
                }
            }
        }
        ContentValues values = new ContentValues();
        values.put("feedbacks", feedbacks.toString());
        // Only "wait" rows are returned by getWaitingFeedbacks, so "done" stops the row from being
        // offered again.
        if (feedbacks.length() > 0) {
            Logger2.debugWithId("a", mid, "feedbacks left : " + feedbacks.toString());
            values.put("state", "wait");
        } else {
            values.put("state", "done");
        }
        // A JSONException from the loop above leaves the method before this point and is thrown to
        // the caller, so nothing is written. A failing update is only logged.
        try {
            ((SQLiteDatabase) database).update("feedback", values, "mid = ?", new String[]{mid});
        } catch (Exception ex) {
            Logger2.errorWithId("a", mid, "error while handling feedback. " + ex.toString());
        }
    }

    /**
     * An empty mid is ignored. Any feedback row for the same mid is left in place.
     */
    public synchronized void removeCard(String mid) {
        if (TextUtils.isEmpty(mid)) {
            return;
        }
        try {
            ((SQLiteDatabase) database).delete("card", "mid=?", new String[]{mid});
        } catch (Exception ex) {
            Logger2.errorWithId("a", mid, "db error. " + ex.toString());
        }
    }

    /**
     * Deletes acks with fail above 5, so an ack with fail 5 stays and one with fail 6 goes. Mode-1
     * tasks raise fail, so each ack is dropped at the first purge after its sixth increment.
     */
    public synchronized void deleteMaxRetryAcks() {
        try {
            ((SQLiteDatabase) this.database).delete("ack", "fail>?", new String[]{String.valueOf(5)});
        } catch (Exception ex) {
            Logger2.error("a", "delete max ack retry. database delete exception. " + ex.toString());
        }
    }

    // Mode 0 deletes the listed acks from the owning database; other modes increment their fail count.
    public void updateAcks() {
        switch (mode) {
            case 0:
                // In this mode database holds the ack list and helper holds the owning
                // MarketingDatabase, as set by the three-argument constructor.
                for (AckRecord ackRecord : (ArrayList<AckRecord>) database) {
                    MarketingDatabase owner = (MarketingDatabase) helper;
                    String rid = ackRecord.requestId;
                    // Each delete takes the owner's lock and catches its own exception, so one
                    // failing rid neither stops the loop nor rolls back the enclosing transaction.
                    synchronized (owner) {
                        try {
                            ((SQLiteDatabase) owner.database).delete("ack", "rid=?", new String[]{rid});
                        } catch (Exception e) {
                            Logger2.error("a", "[" + rid + "] fail to delete ack data. database delete exception. " + e.toString());
                        }
                    }
                }
                return;
            default: {
                Iterator iterator = ((ArrayList) database).iterator();
                // Update failures are not caught here. They reach runInTransaction, which skips
                // setTransactionSuccessful and rolls back every increment in the batch.
                while (iterator.hasNext()) {
                    AckRecord acknowledgement = (AckRecord) iterator.next();
                    ContentValues values = new ContentValues();
                    // The new value is the fail count captured when the record was read, plus one.
                    // For example, a record read with fail 2 writes 3 even if the column changed
                    // since then.
                    values.put("fail", Long.valueOf(acknowledgement.fail + 1L));
                    ((SQLiteDatabase) ((MarketingDatabase) helper).database).update("ack", values, "rid=?", new String[]{acknowledgement.requestId});
                }
                return;
            }
        }
    }

    /**
     * Builds one AckRecord per ack row, in cursor order. On an error, the records built so far are
     * returned, and an empty list when there are none.
     */
    public synchronized ArrayList getAcks() {
        ArrayList arrayList = new ArrayList();
        Cursor query = null;
        try {
            query = ((SQLiteDatabase) database).query("ack", null, null, null, null, null, null);
            while (query.moveToNext()) {
                String rid = query.getString(query.getColumnIndex("rid"));
                long ts = query.getLong(query.getColumnIndex("ts"));
                long fail = query.getLong(query.getColumnIndex("fail"));
                query.getString(query.getColumnIndex("type"));
                int errorCodeIndex = query.getColumnIndex("errorcode");
                String errorMessage = null;
                // getColumnIndex returns -1 when a column is absent, so errorcode and errormsg
                // become null instead of throwing.
                String errorCode = errorCodeIndex == -1 ? null : query.getString(errorCodeIndex);
                int errorMessageIndex = query.getColumnIndex("errormsg");
                if (errorMessageIndex != -1) {
                    errorMessage = query.getString(errorMessageIndex);
                }
                arrayList.add(new AckRecord(rid, ts, fail, errorCode, errorMessage));
            }
        } catch (Exception ex) {
            Logger2.error("a", "get ack error. " + ex.toString());
        } finally {
            closeCursor(query);
        }
        return arrayList;
    }

    /**
     * Maps each mid to its parsed feedback array, for rows in state "wait" whose last feedback
     * time lts is within five days and whose array text is not exactly "[]". A row that fails to
     * parse ends the loop, and the entries gathered before it are still returned.
     */
    public synchronized HashMap getWaitingFeedbacks() {
        HashMap hashMap;
        hashMap = new HashMap();
        Cursor cursor = null;
        try {
            cursor = ((SQLiteDatabase) database).rawQuery("SELECT mid,feedbacks FROM feedback WHERE state= ? AND lts> ? AND feedbacks!= ?", new String[]{"wait", String.valueOf(System.currentTimeMillis() - TimeConstants.FIVE_DAYS_MILLIS), "[]"});
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String mid = cursor.getString(0);
                    String feedbacksJson = cursor.getString(1);
                    if (!TextUtils.isEmpty(mid) && !TextUtils.isEmpty(feedbacksJson)) {
                        hashMap.put(mid, new JSONArray(feedbacksJson));
                    }
                }
            } else {
                Logger2.info("a", "error: cursor is null.");
            }
        } catch (Exception e) {
            Logger2.error("a", "error while handling feedback. " + e.toString());
        } finally {
            closeCursor(cursor);
        }
        return hashMap;
    }

    /**
     * Collects referrer keys whose value is neither null nor empty, in cursor order. On error, the
     * keys gathered so far are returned.
     */
    public synchronized JSONArray getAppReferrerKeys() {
        JSONArray jSONArray;
        jSONArray = new JSONArray();
        Cursor cursor = null;
        try {
            cursor = ((SQLiteDatabase) database).query("appreferrer", new String[]{"key", "value"}, "value is not null and value != ?", new String[]{""}, null, null, null);
            while (cursor.moveToNext()) {
                jSONArray.put(cursor.getString(cursor.getColumnIndex("key")));
            }
        } catch (Exception e) {
            Logger2.error("a", "get app referrer key error. " + e.toString());
        } finally {
            closeCursor(cursor);
        }
        return jSONArray;
    }

    /**
     * Parses each stored start into a JSONObject. One malformed row ends the loop, and the starts
     * parsed before it are still returned.
     */
    public synchronized JSONArray getAppStarts() {
        JSONArray jSONArray = new JSONArray();
        Cursor cursor = null;
        try {
            cursor = ((SQLiteDatabase) this.database).query("start", new String[]{"start"}, null, null, null, null, null);
            while (cursor.moveToNext()) {
                jSONArray.put(new JSONObject(cursor.getString(0)));
            }
        } catch (Exception ex) {
            Logger2.error("a", "error while handling app start. " + ex.toString());
        } finally {
            closeCursor(cursor);
        }
        return jSONArray;
    }

    /**
     * Used by open for the shared database object. Mode only affects updateAcks, which this object
     * does not use as a task.
     */
    public MarketingDatabase()
    {
        mode = 2;
    }

    /**
     * Builds an ack task: row becomes the owner stored in helper, and the list is stored in
     * database. Mode 0 deletes the listed acks and any other mode increments their fail count. The
     * data methods of such an object fail at the SQLiteDatabase cast because database holds a
     * list.
     */
    public MarketingDatabase(MarketingDatabase row, ArrayList marketingAcknowledgement, int mode) {
        this.mode = mode;
        helper = row;
        database = marketingAcknowledgement;
    }

    /**
     * Set once by a constructor and read only by updateAcks.
     */
    public final int mode;
}
