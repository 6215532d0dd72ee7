/*
 * Runs one server exchange in one of two modes, selected at construction. Mode 0 makes sure an SMP
 * id exists, issuing one through a mode 0 SmpRequest when needed, and reports failures and the
 * final success to the user through ViewUtils; on success it also records the first upload time
 * from the response. Any other mode makes sure a web id exists and, on failure, counts the failure
 * in upload_fail_count and schedules a later attempt with scheduleRetry. handleError in both modes
 * pushes failed start and session rows toward deletion via SessionTracker.recordFailedAcks, and
 * execute also calls onResponseError itself, with internal codes 1008 and 1015.
 */
package app.analytics;

import app.error.ErrorCodeHelpers;

import app.notification.TimeConstants;

import androidx.fragment.app.T;

import app.store.MarketingDatabase;

import app.preferences.SmpPreferences;

import app.device2.DeviceInfo;

import app.util3.ServerHelper;

import app.network.StatusInfo;

import app.ui.ViewUtils;

import app.log.Log2;

import app.notification2.FeedbackSender;

import app.task.ParcelReader;
import app.task.ServerTask;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.HashSet;

import org.json.JSONObject;

public final class UploadTask extends ServerTask {

    /**
     * 0 takes the id-issue path with user notifications; any other value takes the web-id and
     * retry path.
     */
    public final int mode;

    public UploadTask(Context applicationContext, int i) {
        super(applicationContext);
        mode = i;
    }

    @Override
    public final void handleError(String errorCode, String errorMessage) {
        int i;
        // Mode 0 only notifies with the given code and message. On the retry path, a stored
        // upload_fail_count of 2 is rewritten as 3 and scheduleRetry(3) runs.
        switch (mode) {
            case 0:
                SessionTracker.recordFailedAcks(context);
                ViewUtils.notifyError(context, errorCode, errorMessage);
                return;
            default:
                SessionTracker.recordFailedAcks(context);
                SmpPreferences preferences = (SmpPreferences) settings;
                synchronized (preferences) {
                    i = preferences.getInt(0, "upload_fail_count");
                }
                int newFailCount = i + 1;
                preferences.setUploadFailCount(newFailCount);
                scheduleRetry(newFailCount);
                return;
        }
    }

    @Override
    public final void onResponseError(int i, String message) {
        String errorCode;
        String errorMessage;
        int failCount;
        switch (mode) {
            case 0:
                super.onResponseError(i, message);
                // Codes below 1000 are treated as HTTP statuses from the server, and 1000 and
                // above as internal codes. Example: 503 with msg "busy" becomes SMP_0501 "Internal
                // server error - 503:busy", 1003 becomes SMP_0301, 1015 becomes SMP_0502, and 1008
                // becomes SMP_0401.
                if (i < 1000) {
                    errorCode = "SMP_0501";
                    errorMessage = "Internal server error - " + i + ":" + message;
                } else if (i == 1002 || i == 1003 || i == 1010) {
                    errorCode = "SMP_0301";
                    errorMessage = "Network is not available";
                } else if (i != 1015) {
                    errorCode = "SMP_0401";
                    errorMessage = "Internal error";
                } else {
                    errorCode = "SMP_0502";
                    errorMessage = "Invalid server response";
                }
                ViewUtils.notifyError(context, errorCode, errorMessage);
                return;
            default:
                super.onResponseError(i, message);
                Log2.warn("a", "response code : " + i + ", msg : " + message);
                SmpPreferences preferences = (SmpPreferences) settings;
                synchronized (preferences) {
                    failCount = preferences.getInt(0, "upload_fail_count");
                }
                // Example: a 404 raises the count but schedules nothing, while a 503, or an
                // internal 1008 or 1015 from execute, is at least 500 and is retried.
                int newFailCount = failCount + 1;
                preferences.setUploadFailCount(newFailCount);
                // client errors (4xx) are not retried
                if (i < 400 || i >= 500) {
                    scheduleRetry(newFailCount);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onResponseSuccess(SessionRequest sessionRequest, String response) {
        switch (mode) {
            case 0:
                // The first upload time is written only once: initsts is read from the response
                // only when no time is stored yet.
                if (((SmpPreferences) settings).getFirstUploadTime() <= 0) {
                    try {
                        long firstUploadTime = new JSONObject(response).getLong("initsts");
                        SmpPreferences preferences = (SmpPreferences) settings;
                        synchronized (preferences) {
                            preferences.putLong("smp_first_upload_time", firstUploadTime);
                        }
                    } catch (Exception e) {
                        // A response without a numeric initsts stops here, so neither
                        // handleResponse nor complete runs for it.
                        ErrorCodeHelpers.logError(
                                e,
                                new StringBuilder("invalid server response. "),
                                "a");
                        ViewUtils.notifyError(context, "SMP_0502", "Invalid server response");
                        return;
                    }
                } else {
                    Log2.debug("a", "already have first upload time. skip setting firstUploadTime");
                }
                handleResponse(response);
                complete(sessionRequest);
                ViewUtils.notifyResult(context, true);
                return;
            default:
                handleResponse(response);
                complete(sessionRequest);
                return;
        }
    }

    @Override
    public final boolean execute() {
        boolean z = false;
        switch (mode) {
            case 0: {
                String appId = (String) this.appId;
                if (TextUtils.isEmpty(appId)) {
                    Log2.error("a", "request fail. appid null");
                    ViewUtils.notifyError(context, "SMP_0401", "Internal error");
                } else {
                    boolean sppPushApp = DeviceInfo.isSppPushApp(context);
                    String smpId = (String) this.smpId;
                    // Breaking out of this block skips issuance. SPP push apps skip only when the
                    // random_smpid_generated flag is set, even if an smpid is stored; other apps
                    // skip whenever an smpid is present.
                    generation: {
                        if (sppPushApp) {
                            SmpPreferences instance =
                                    SmpPreferences.getInstance(context);
                            boolean generated;
                            synchronized (instance) {
                                generated = instance.getBoolean("random_smpid_generated");
                            }
                            if (generated) {
                                Log2.debug("a", "already have random smpid. skip generation");
                                break generation;
                            }
                        } else if (!TextUtils.isEmpty(smpId)) {
                            Log2.debug("a", "already have smpid. skip generation");
                            break generation;
                        }
                        String seed;
                        // SPP push apps must supply the stored deviceid as the seed; other apps
                        // send no seed, so the payload omits did.
                        if (sppPushApp) {
                            seed = ParcelReader.getString(context, "deviceid");
                            if (TextUtils.isEmpty(seed)) {
                                Log2.error("a", "request fail. seed null");
                                ViewUtils.notifyError(
                                        context,
                                        "SMP_0102",
                                        "Fail to create smp id. Device Id is not available");
                                return false;
                            }
                        } else {
                            seed = null;
                        }
                        // The app id fills the request's path segment and the issued id is null,
                        // so the payload carries only did, if any.
                        SmpRequest request = new SmpRequest(appId, seed, null);
                        StatusInfo responseInfo = ServerHelper.fetchBaseUrlAndSend(
                                context, request, 30);
                        if (!responseInfo.success) {
                            onResponseError(responseInfo.code, responseInfo.body);
                            return false;
                        }
                        String response = responseInfo.body;
                        try {
                            JSONObject jSONObject = new JSONObject(response);
                            // For SPP push apps the response must carry a non-empty deviceid,
                            // which is stored before the smpid; getString throws on a missing key,
                            // and the catch then reports SMP_0502.
                            if (DeviceInfo.isSppPushApp(context)) {
                                String deviceId = jSONObject.getString("deviceid");
                                if (TextUtils.isEmpty(deviceId)) {
                                    Log2.error("a", "invalid server response. sps deviceid null");
                                    ViewUtils.notifyError(context, "SMP_0502", "Invalid server response");
                                    return false;
                                }
                                if (!ParcelReader.setDeviceId(context, deviceId)) {
                                    Log2.error("a", "fail to set sps deviceid");
                                    ViewUtils.notifyError(context, "SMP_0401", "Internal error");
                                    return false;
                                }
                            }
                            String newSmpId = jSONObject.getString("smpid");
                            if (TextUtils.isEmpty(newSmpId)) {
                                Log2.error("a", "invalid server response. smpid is null");
                                ViewUtils.notifyError(context, "SMP_0502", "Invalid server response");
                                return false;
                            }
                            // The new smpid is saved to preferences and to this.smpId for the rest
                            // of the task; webid is optional, and optString gives an empty string
                            // when it is absent.
                            SmpPreferences preferences = (SmpPreferences) settings;
                            synchronized (preferences) {
                                preferences.putString("smpid", newSmpId);
                            }
                            this.smpId = newSmpId;
                            String webId = jSONObject.optString("webid");
                            if (!TextUtils.isEmpty(webId)) {
                                synchronized (preferences) {
                                    preferences.putString("webid", webId);
                                }
                            }
                        } catch (Exception e) {
                            ErrorCodeHelpers.logError(
                                    e,
                                    new StringBuilder("invalid server response. "),
                                    "a");
                            ViewUtils.notifyError(context, "SMP_0502", "Invalid server response");
                            return false;
                        }
                    }
                    z = true;
                }
                return z;
            }
            default: {
                Context context = this.context;
                // An existing webid ends this step at once with true.
                SmpPreferences preferences = (SmpPreferences) settings;
                String webid = preferences.getWebid();
                if (TextUtils.isEmpty(webid)) {
                    Log2.debug("a", "webid is empty. request to issue");
                    String appId = (String) this.appId;
                    String smpId = (String) this.smpId;
                    if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(smpId)) {
                        // 1008 is at least 500, so onResponseError counts this failure and
                        // schedules a retry.
                        onResponseError(1008, "webid request fail. appid/smpid is empty");
                        return z;
                    }
                    String seed = null;
                    if (DeviceInfo.isSppPushApp(context)) {
                        seed = ParcelReader.getString(context, "deviceid");
                        if (TextUtils.isEmpty(seed)) {
                            onResponseError(1008, "webid request fail. sps seed is empty");
                            return z;
                        }
                    }
                    StatusInfo responseInfo = ServerHelper.fetchBaseUrlAndSend(
                            context, new SmpRequest(appId, seed, smpId), 30);
                    String response = responseInfo.body;
                    if (!responseInfo.success) {
                        onResponseError(responseInfo.code, response);
                        return z;
                    }
                    try {
                        // An empty or missing webid is not stored, yet the method still returns
                        // true.
                        String webId = new JSONObject(response).optString("webid");
                        if (!TextUtils.isEmpty(webId)) {
                            synchronized (preferences) {
                                preferences.putString("webid", webId);
                            }
                        }
                    } catch (Exception e) {
                        ErrorCodeHelpers.logError(
                                e,
                                new StringBuilder("invalid server response. "),
                                "a");
                        // A body that is not valid JSON is reported as 1015, which this mode
                        // retries.
                        onResponseError(1015, "server response error");
                        return z;
                    }
                }
                return true;
            }
        }
    }

    /**
     * Schedules the next attempt by passing an absolute time to T.L. While waiting feedbacks
     * exist, the delay is ((i-1)%7+1) steps of RETRY_STEP_MILLIS, so i=9 gives 8%7+1=2 steps and
     * i=7 gives 7 steps; otherwise the fixed RETRY_DELAY_MILLIS delay is used, and only for the
     * first three failures.
     */
    public void scheduleRetry(int i) {
        // touches FeedbackSender so that its class is initialized
        HashSet hashSet = FeedbackSender.pendingIds;
        Context context = this.context;
        MarketingDatabase database = MarketingDatabase.open(context);
        // If the database cannot be opened, the fixed-delay rule applies.
        if (database != null) {
            HashMap feedbackMap = database.getWaitingFeedbacks();
            // The database is closed before the size check, so it is not held open while the next
            // attempt is scheduled.
            database.close();
            if (feedbackMap.size() > 0) {
                // the delay grows with the failure count, cycling through seven steps
                long uploadInterval = ((i - 1) % 7 + 1) * TimeConstants.RETRY_STEP_MILLIS;

                T.L(
                        context,
                        System.currentTimeMillis() + uploadInterval);
                return;
            }
        }
        if (i <= 3) {
            T.L(
                    context,
                    System.currentTimeMillis() + TimeConstants.RETRY_DELAY_MILLIS);
        }
    }
}
