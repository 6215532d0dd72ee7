/*
 * Records push feedback events for a marketing in MarketingDatabase and decides how they reach the
 * server, and separately retries stored external feedback paths. addFeedback filters repeats
 * through canAddFeedback, writes the row, then routes getUploadType's result through
 * UploadTypeSwitchMap to either an upload of this marketing or a client-wide upload.
 * sendExternalFeedbacks reads the externalfeedback rows, sends each stored path as a kind-0
 * PushUrl, removes delivered or rejected rows, counts other failures in the fail column and
 * schedules a retry task. Direct queries here synchronize on the database object that
 * MarketingDatabase.open returns.
 */
package app.notification2;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import smpnet.FeedbackUpload;

import app.notification.DefaultSettings;
import app.notification.PushEventType;
import app.feedback.ExternalFeedback;
import app.find.prefs.PrefsStore;
import task.TaskParcel;
import scheduler.TaskType;
import app.log.Logger2;
import app.server.StatusInfo;
import app.state.UploadTypeSwitchMap;
import app.store.MarketingDatabase;
import app.util3.ServerHelper;

import scheduler.TaskScheduler;

import java.util.ArrayList;
import java.util.HashSet;

public abstract class FeedbackSender {

    public static final HashSet feedbackIds = new HashSet();

    public static void addFeedback(Context context, String marketingId, PushEventType pushEventType, String error) {
        Logger2.debug("b", marketingId, "==== << " + pushEventType + " >> ====");
        // Invalid input is only logged; no database is opened and nothing is stored.
        if (context == null || TextUtils.isEmpty(marketingId) || pushEventType == null) {
            Logger2.error("b", marketingId, "fail to add feedback. invalid params");
            return;
        }
        MarketingDatabase db = MarketingDatabase.open(context);
        if (db == null) {
            Logger2.error("b", marketingId, "fail to add feedback. db open fail.");
            return;
        }
        try {
            if (canAddFeedback(db, marketingId, pushEventType, error)) {
                // Upload is attempted only when canAddFeedback allows the event and the row was
                // actually written.
                if (db.addFeedback(marketingId, pushEventType, error)) {
                    int uploadType = UploadTypeSwitchMap.normalizeUploadType(getUploadType(pushEventType, context, marketingId));
                    // After normalizeUploadType, 1 sends this marketing's feedback at once through
                    // uploadNow, 2 calls uploadClients, and any other value leaves the row stored
                    // for a later upload.
                    if (uploadType != 1) {
                        if (uploadType == 2) {
                            FeedbackUpload.uploadClients(context, false);
                        }
                    } else {
                        FeedbackUpload.uploadNow(context, marketingId);
                    }
                }
            }
        } finally {
            // Closing in finally releases the database even when the check, insert or upload
            // throws.
            db.close();
        }
    }

    /**
     * Returns -1 when the database cannot be opened, so callers can tell failure apart from zero
     * stored rows.
     */
    public static int countExternalFeedback(Context context) {
        MarketingDatabase db = MarketingDatabase.open(context);
        if (db == null) {
            Logger2.warn("b", "db open fail");
            return -1;
        }
        int countRows = 0;
        synchronized (db) {
            countRows = db.countRows("externalfeedback", "countExternalFeedbackData");
        }
        db.close();
        return countRows;
    }

    /**
     * Returns 1 to upload later in the FCM service, 2 to upload dispersed and 3 to upload now.
     */
    public static int getUploadType(PushEventType pushEventType, Context context, String marketingId) {
        // User actions (a click on the notification or on any of the three buttons, and IGNORED)
        // return 3 before any lookup, so they never depend on prefs or the marketing record.
        if (pushEventType == PushEventType.CLICKED || pushEventType == PushEventType.CLICKED_BUTTON_1 || pushEventType == PushEventType.CLICKED_BUTTON_2 || pushEventType == PushEventType.CLICKED_BUTTON_3 || pushEventType == PushEventType.IGNORED) {
            Logger2.info("b", "user action fbid. upload type: UPLOAD_NOW_IN_SMP_SERVICE");
            return 3;
        }
        try {
            // For a marketing in the realtime set, only a CONSUMED event whose displayKey is "2"
            // returns 3; CONSUMED with another displayKey, or any other event, returns 1.
            if (PrefsStore.getInstance(context).isInRealtimeSet(marketingId)) {
                if (pushEventType != PushEventType.CONSUMED || !"2".equals(SmpMessageDispatcher.getMarketing(context, marketingId).displayKey)) {
                    Logger2.info("b", "running in fcm service. upload type: SKIP_NOW_AND_UPLOAD_LATER_IN_FCM_SERVICE");
                    return 1;
                }
                Logger2.info("b", "popup and fbid is CONSUMED. upload type: UPLOAD_NOW_IN_SMP_SERVICE");
                return 3;
            } else if (pushEventType != PushEventType.CONSUMED || SmpMessageDispatcher.getMarketing(context, marketingId).randomDelayMinutes <= 0) {
                Logger2.info("b", "upload type: DISPERSION_IN_SMP_SERVICE");
                return 2;
            } else {
                Logger2.info("b", "random is over 0 and fbid is CONSUMED. upload type: UPLOAD_NOW_IN_SMP_SERVICE");
                return 3;
            }
        } catch (Exception e) {
            Logger2.warn("b", e.toString());
            Logger2.info("b", "default upload type: DISPERSION_IN_SMP_SERVICE");
            return 2;
        }
    }

    public static boolean canAddFeedback(MarketingDatabase sdkDatabase, String marketingId, PushEventType pushEventType, String error) {
        boolean alreadyAdded;
        int intValue;
        synchronized (sdkDatabase) {
            // The stored code is the last feedback event recorded for this marketing; -1 means
            // none, leaving lastEventType null so the equality test below is false.
            intValue = sdkDatabase.getIntValue("feedback", "lfbid", marketingId, "error while handling feedback.");
        }
        PushEventType lastEventType = null;
        if (intValue != -1) {
            lastEventType = PushEventType.fromCode(intValue);
        }
        // Repeating the last event is refused, except for clicks, button clicks,
        // SYSTEM_EVENT_RECEIVED and CLIENT_DEBUG, which may be stored again; for example CONSUMED
        // after CONSUMED returns false.
        if (pushEventType.equals(lastEventType) && pushEventType != PushEventType.CLICKED && pushEventType != PushEventType.CLICKED_BUTTON_1 && pushEventType != PushEventType.CLICKED_BUTTON_2 && pushEventType != PushEventType.CLICKED_BUTTON_3 && pushEventType != PushEventType.SYSTEM_EVENT_RECEIVED && pushEventType != PushEventType.CLIENT_DEBUG) {
            Logger2.debug("b", marketingId, "the feedback " + pushEventType + " is already added");
            return false;
        } else if ("app_update".equals(error)) {
            synchronized (sdkDatabase) {
                alreadyAdded = sdkDatabase.isFlagSet("feedback", "appupdateadded", marketingId);
            }
            if (alreadyAdded) {
                Logger2.debug("b", marketingId, "app update feedback is already added");
                return false;
            }
            return true;
        } else if ("reboot".equals(error)) {
            synchronized (sdkDatabase) {
                alreadyAdded = sdkDatabase.isFlagSet("feedback", "rebootadded", marketingId);
            }
            if (alreadyAdded) {
                Logger2.debug("b", marketingId, "reboot feedback is already added");
                return false;
            }
            return true;
        } else {
            return true;
        }
    }

    /**
     * Sends stored external feedbacks. Feedbacks rejected with a 4xx code are dropped, others are
     * retried later and dropped after more than five failures.
     */
    public static void sendExternalFeedbacks(Context context) {
        if (context == null) {
            Logger2.warn("b", "send external feedbacks fail. context null");
            return;
        }
        MarketingDatabase db = MarketingDatabase.open(context);
        if (db == null) {
            Logger2.warn("b", "db open fail");
            return;
        }
        // Rows are copied into a list first so the cursor and the lock are released before the
        // network calls below.
        ArrayList<ExternalFeedback> feedbacks = new ArrayList<>();
        synchronized (db) {
            Cursor cursor = null;
            try {
                cursor = ((SQLiteDatabase) db.database).query("externalfeedback", null, null, null, null, null, null);
                while (cursor.moveToNext()) {
                    String path = cursor.getString(cursor.getColumnIndex("path"));
                    cursor.getInt(cursor.getColumnIndex("fail"));
                    cursor.getLong(cursor.getColumnIndex("timestamp"));
                    feedbacks.add(new ExternalFeedback(path));
                }
                cursor.close();
            } catch (Exception e) {
                Logger2.warn("a", "get external feedback error. " + e.toString());
                MarketingDatabase.closeCursor(cursor);
            } catch (Throwable th) {
                MarketingDatabase.closeCursor(cursor);
                throw th;
            }
        }
        int failCount = 0;
        for (int i = 0; i < feedbacks.size(); i++) {
            String path = feedbacks.get(i).path;
            // Each path is wrapped as a kind-0 PushUrl, so the request goes to the stored base url
            // with that path appended.
            StatusInfo status = ServerHelper.fetchBaseUrlAndSend(context, new PushUrl(path, 0), 60);
            if (status.success) {
                db.removeExternalFeedback(path);
            } else {
                int code = status.code;
                // A 4xx answer counts as a permanent rejection and the row is dropped without
                // counting; any other failure code is counted.
                if (code >= 400 && code < 500) {
                    db.removeExternalFeedback(path);
                } else {
                    // Stays -1 when the row is missing or the query fails, which makes failCount 0
                    // and skips both the removal and the retry.
                    int storedFailCount = -1;
                    synchronized (db) {
                        Cursor cursor = null;
                        try {
                            cursor = ((SQLiteDatabase) db.database).query("externalfeedback", new String[]{"fail"}, "path=?", new String[]{path}, null, null, null, null);
                            if (cursor.moveToFirst()) {
                                storedFailCount = cursor.getInt(0);
                            }
                            cursor.close();
                        } catch (Exception e) {
                            Logger2.warn("a", "error while handling external feedback." + e.toString());
                            MarketingDatabase.closeCursor(cursor);
                        } catch (Throwable th) {
                            MarketingDatabase.closeCursor(cursor);
                            throw th;
                        }
                    }
                    // For example a stored fail value of 2 becomes 3 and is written back to the
                    // row.
                    failCount = storedFailCount + 1;
                    synchronized (db) {
                        try {
                            ContentValues contentValues = new ContentValues();
                            contentValues.put("fail", Integer.valueOf(failCount));
                            ((SQLiteDatabase) db.database).update("externalfeedback", contentValues, "path = ?", new String[]{path});
                        } catch (Exception e) {
                            Logger2.warn("a", "error while handling external feedback. " + e.toString());
                        }
                    }
                    // A row is removed once its count passes 5, e.g. stored 5 becomes 6.
                    if (failCount > 5) {
                        db.removeExternalFeedback(path);
                    }
                }
            }
        }
        // failCount holds only the value from the last failing path and is not reset by later
        // successes; values 1 to 3 schedule a retry one hour ahead, 4 or 5 one day ahead, e.g. 4
        // gives now plus DAY_MILLIS, and 0 schedules nothing.
        if (failCount > 0 && failCount <= 5) {
            long currentTimeMillis = failCount <= 3 ? System.currentTimeMillis() + DefaultSettings.HOUR_MILLIS : System.currentTimeMillis() + DefaultSettings.DAY_MILLIS;
            TaskScheduler.schedule(context, new TaskParcel(20, TaskType.UPLOAD_EXTERNAL_FEEDBACK, null), currentTimeMillis, 1);
        }
        db.close();
    }
}
