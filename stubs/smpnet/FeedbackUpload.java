// Stand-in for the maker's push SDK (SMP, not served): its feedback upload, which the first commit's FeedbackSender
// starts through the R8 merge host androidx.fragment.app.T (P = upload now, Q = the dispersed clients upload). The
// SDK sends the waiting feedbacks of its database in its clients request (the out files app/analytics/SessionRequest
// and app/push/sync/PushSyncBase): POST {baseUrl}/v3/applications/{aid}/clients/{smpid} with
// {"currentdts", "marketing": [{"mid", "feedback"}]}; on success each sent feedback is removed from its row. Here that
// request alone, off the caller's thread. The dispersed upload is the SDK's UPLOAD_CLIENTS task set 1-10 minutes
// ahead (the SDK's default feedback dispersion), run by its task runner.
package smpnet;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

import app.preferences.SmpPreferences;
import app.server.StatusInfo;
import app.store.MarketingDatabase;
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
            JSONObject body = new JSONObject().put("currentdts", System.currentTimeMillis()).put("marketing", marketing);
            StatusInfo status = SmpHttp.fetchBaseUrlAndSend(context, new ClientsRequest(body), 60);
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

    private static final class ClientsRequest extends ServerRequest {
        private final JSONObject body;

        ClientsRequest(JSONObject body) {
            this.body = body;
        }

        @Override
        public int getPriority() {
            return 1;
        }

        @Override
        public String getTitle(Context context) {
            String baseUrl = getBaseUrl(context);
            SmpPreferences preferences = SmpPreferences.getInstance(context);
            String aid = preferences.getString("aid", null);
            String smpId = preferences.getSmpid();
            if (TextUtils.isEmpty(baseUrl) || TextUtils.isEmpty(aid) || TextUtils.isEmpty(smpId)) {
                return null;
            }
            return Uri.parse(baseUrl + "/v3/applications").buildUpon().appendPath(aid).appendPath("clients")
                    .appendPath(smpId).toString();
        }

        @Override
        public boolean requiresUpdate() {
            return false;
        }

        @Override
        public JSONObject buildPayload() {
            return body;
        }
    }
}
