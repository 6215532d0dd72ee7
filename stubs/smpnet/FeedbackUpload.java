// Stand-in for the maker's push SDK (SMP, not served): its feedback upload, which the first commit's FeedbackSender
// starts through the R8 merge host androidx.fragment.app.T (P = upload now, Q = the dispersed clients upload; T is
// absent from the tree, and the upload's schedule and the client's basic info are built by the out file
// app/push/sync/PushSyncBase). The SDK sends the waiting feedbacks of its database in its clients request, the
// first-commit app/analytics/SessionRequest ({base url}/v3/applications/{aid}/clients/{smpid}, the "marketing" array
// of {"mid", "feedback"}), through its request sender (ServerHelper.fetchBaseUrlAndSend); on success each sent
// feedback is removed from its row. Here that request alone, with an empty basic info and filter, off the caller's
// thread. The dispersed upload is the SDK's UPLOAD_CLIENTS task set 1-10 minutes ahead (the SDK's default feedback
// dispersion), run by its task handling.
package smpnet;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

import app.analytics.SessionRequest;
import app.preferences.SmpPreferences;
import app.server.StatusInfo;
import app.store.MarketingDatabase;
import app.util3.ServerHelper;
import scheduler.TaskScheduler;
import scheduler.TaskType;
import task.TaskParcel;

public final class FeedbackUpload {
    private static final String TAG = "FeedbackUpload";
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    private static final Random RANDOM = new Random();

    private FeedbackUpload() {
    }

    /** T.P: uploads the waiting feedbacks now (the SDK's clients request carries all of them). */
    public static void uploadNow(Context context, String mid) {
        Context appContext = context.getApplicationContext();
        Log.i(TAG, "upload feedback now: " + mid);
        EXECUTOR.execute(() -> upload(appContext));
    }

    /** T.Q: the clients upload, now or after the SDK's dispersion of 1 to 10 minutes. */
    public static void uploadClients(Context context, boolean now) {
        if (now) {
            Context appContext = context.getApplicationContext();
            EXECUTOR.execute(() -> upload(appContext));
            return;
        }
        long delay = (1 + RANDOM.nextInt(10)) * 60_000L;
        TaskScheduler.schedule(context, new TaskParcel(20, TaskType.UPLOAD_CLIENTS, null), System.currentTimeMillis() + delay, 1);
    }

    static StatusInfo upload(Context context) {
        MarketingDatabase db = MarketingDatabase.open(context);
        if (db == null) {
            Log.w(TAG, "db open fail");
            return null;
        }
        try {
            HashMap waiting = db.getWaitingFeedbacks();
            if (waiting.isEmpty()) {
                return null;
            }
            JSONArray marketing = new JSONArray();
            for (Object entry : waiting.entrySet()) {
                Map.Entry e = (Map.Entry) entry;
                marketing.put(new JSONObject().put("mid", e.getKey()).put("feedback", e.getValue().toString()));
            }
            SmpPreferences preferences = SmpPreferences.getInstance(context);
            String aid = preferences.getString("aid", null);
            String smpId = preferences.getSmpid();
            if (TextUtils.isEmpty(aid) || TextUtils.isEmpty(smpId)) {
                Log.w(TAG, "feedback upload fail: no app id or smp id");
                return null;
            }
            SessionRequest request = new SessionRequest(context, aid, smpId, new JSONObject(), new JSONObject(),
                    null, null, null, marketing, null);
            StatusInfo status = ServerHelper.fetchBaseUrlAndSend(context, request, 60);
            if (status.success) {
                for (Object entry : waiting.entrySet()) {
                    Map.Entry e = (Map.Entry) entry;
                    db.removeFeedbacks((String) e.getKey(), (JSONArray) e.getValue());
                }
            } else {
                Log.w(TAG, "feedback upload fail: " + status);
            }
            return status;
        } catch (Exception e) {
            Log.w(TAG, "feedback upload fail. " + e);
            return null;
        } finally {
            db.close();
        }
    }
}
