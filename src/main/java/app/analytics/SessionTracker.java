/*
 * Keeps app-start and session records in the start and session tables of MarketingDatabase and
 * ages them out. saveSessionData takes a start entry (timestamp and duration) and a serialized
 * session batch with its count from a Bundle, stores them, then trims the tables: starts to the
 * newest 100 rows and sessions to a total count of 500. recordFailedAcks bumps the fail column of
 * every row in both tables and deletes rows that reach three failures. Both static methods open
 * the database themselves, lock on it for each statement and close it when done; getInstance hands
 * out one shared tracker.
 */
package app.analytics;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;

import app.store.MarketingDatabase;

import app.device2.DeviceInfo;

import app.log.Logger2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SessionTracker {
    public static SessionTracker instance;
    public final boolean disabled;
    public long lastSessionTime;
    public long lastStartTime;
    public JSONArray pendingSessions = new JSONArray();
    public final SparseArray pendingStarts = new SparseArray();
    public boolean ready;
    public final SparseArray sessionCounts = new SparseArray();
    public int sessionCount;
    public int failures = 0;
    public boolean paused;

    public SessionTracker(final Context context) {
        // disabled is the negation of a DeviceInfo device check and is fixed at construction.
        disabled = !DeviceInfo.isWatchOrNonSamsung(context);
    }

    /**
     * Lazily creates the single instance; the synchronized method and the inner block take the
     * same class lock, and only the first caller's context is used.
     */
    public static synchronized SessionTracker getInstance(final Context context) {
        SessionTracker sessionTracker;
        synchronized (SessionTracker.class) {
            if (instance == null) {
                instance = new SessionTracker(context);
            }
            sessionTracker = instance;
        }
        return sessionTracker;
    }

    public static void recordFailedAcks(final Context context) {
        MarketingDatabase marketingDatabase = MarketingDatabase.open(context);
        if (marketingDatabase != null) {
            // Each statement has its own lock and try block, so a failure in one step is logged
            // and the remaining steps still run.
            synchronized (marketingDatabase) {
                try {
                    ((SQLiteDatabase) marketingDatabase.database).execSQL("UPDATE start SET fail=fail+1");
                } catch (Exception e) {
                    Logger2.error("a", "error while handling app start. " + e.toString());
                }
            }
            // Incrementing before deleting means a row at fail 2 becomes 3 in this call and is
            // removed at once; a row inserted with fail 0 survives two failed uploads and is
            // deleted on the third.
            synchronized (marketingDatabase) {
                try {
                    ((SQLiteDatabase) marketingDatabase.database).delete("start", "fail>=?", new String[]{String.valueOf(3)});
                } catch (Exception e) {
                    Logger2.error("a", "delete max ack retry. database delete exception. " + e.toString());
                }
            }
            synchronized (marketingDatabase) {
                try {
                    ((SQLiteDatabase) marketingDatabase.database).execSQL("UPDATE session SET fail=fail+1");
                } catch (Exception e2) {
                    Logger2.error("a", "error while handling session. " + e2.toString());
                }
            }
            synchronized (marketingDatabase) {
                try {
                    ((SQLiteDatabase) marketingDatabase.database).delete("session", "fail>=?", new String[]{String.valueOf(3)});
                } catch (Exception e22) {
                    Logger2.error("a", "delete max ack retry. database delete exception. " + e22.toString());
                }
            }
            marketingDatabase.close();
        }
    }

    public static void saveSessionData(Context applicationContext, Bundle bundle) {
        // Bundle.getLong yields 0 for a missing key, so an absent start time or duration skips the
        // start record.
        long appStart = bundle.getLong("app_start");
        long appDuration = bundle.getLong("app_duration");
        String string = bundle.getString("sessions");
        MarketingDatabase open = MarketingDatabase.open(applicationContext);
        if (open != null) {
            if (appStart > 0 && appDuration > 0) {
                try {
                    JSONObject jSONObject = new JSONObject();
                    jSONObject.put("dts", appStart);
                    jSONObject.put("dur", appDuration);
                    open.addAppStart(jSONObject);
                } catch (JSONException e) {
                    Logger2.error("d", e.toString());
                }
                synchronized (open) {
                    try {
                        int countRows;
                        synchronized (open) {
                            // The lock is re-entrant, so the nested block on the same object does
                            // not block. In SQLite, LIMIT -1 OFFSET 100 selects every row past the
                            // first 100 in descending _id order, which are the older rows.
                            countRows = open.countRows("start", "countAppStartData");
                        }
                        // keep only the newest 100 app starts
                        if (countRows > 100) {
                            ((SQLiteDatabase) open.database).execSQL("DELETE FROM start WHERE _id IN (SELECT _id FROM start ORDER BY _id DESC LIMIT -1 OFFSET 100)");
                        }
                    } catch (Exception e2) {
                        Logger2.error("a", "error while handling app start. " + e2.toString());
                    }
                }
            }
            if (!TextUtils.isEmpty(string)) {
                // session_count defaults to 25 when the Bundle lacks it; the batch is stored as
                // one row with that count and fail set to 0.
                int i = bundle.getInt("session_count", 25);
                synchronized (open) {
                    try {
                        ContentValues contentValues = new ContentValues();
                        contentValues.put("session", string);
                        contentValues.put("count", Integer.valueOf(i));
                        contentValues.put("fail", Integer.valueOf(0));
                        ((SQLiteDatabase) open.database).insert("session", null, contentValues);
                    } catch (Exception e3) {
                        Logger2.error("a", "error while handling session. " + e3.toString());
                    }
                }
                synchronized (open) {
                    Cursor cursor = null;
                    try {
                        // Walks rows oldest first, subtracting each row's count until the total is
                        // at most 500, and reuses i as the number of rows to drop. Example: a
                        // total of 530 with oldest counts 20 and 25 gives 510 after one row and
                        // 485 after two, so the two oldest rows are deleted.
                        int sessionCount = open.getSessionCount();
                        cursor = ((SQLiteDatabase) open.database).query("session", new String[]{"count"}, null, null, null, null, "_id asc");
                        // drop the oldest rows until at most 500 sessions remain
                        i = 0;
                        while (sessionCount > 500 && cursor.moveToNext()) {
                            sessionCount -= cursor.getInt(0);
                            i++;
                        }
                        if (i > 0) {
                            Logger2.verbose("a", "over max count of sessions. " + i + " row(s) will be deleted");
                            ((SQLiteDatabase) open.database).execSQL("DELETE FROM session WHERE _id IN (SELECT _id FROM session ORDER BY _id ASC LIMIT " + i + ")");
                        }
                    } catch (Exception e4) {
                        Logger2.error("a", "error while handling session. " + e4.toString());
                    } finally {
                        MarketingDatabase.closeCursor(cursor);
                    }
                }
            }
            open.close();
        }
    }
}
