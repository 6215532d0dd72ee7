/*
 * Describes one of two server requests, picked by which constructor ran and recorded in mode. Mode
 * 0 issues an SMP id: its path is base/{smpId field}/smpid/issue, and its payload carries the
 * optional device id as did and the optional issued id as smpid. Mode 1 sends acknowledgements:
 * its path is base/{smpId field}/ack, and its payload holds ptype and pushtoken read from
 * SmpPreferences plus a data array that entryToJson builds from the AckRecord list. Both modes
 * report priority 1 and never require an update.
 */
package app.analytics;

import app.error2.ParseException2;

import app.attrs.SdkUtils;

import app.preferences.SmpPreferences;

import app.ack.AckRecord;

import app.log.Logger2;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SmpRequest extends SdkUtils {

    public final int mode;
    /**
     * Holds a String device id in mode 0 and a Context in mode 1; buildPayload casts it according
     * to mode, so the field and the mode must stay paired.
     */
    public final Object deviceOrContext;
    public final String smpId;
    /**
     * Holds a String issued id in mode 0 or an ArrayList of AckRecord in mode 1.
     */
    public final Serializable payload;

    public SmpRequest(
            final String smpId,
            final String deviceOrSeed,
            final String issuedSmpId) {

        this.mode = 0;
        // UploadTask passes the app id as the first argument, so in mode 0 the smpId field holds
        // the app id that forms the path segment.
        this.smpId = smpId;
        this.deviceOrContext = deviceOrSeed;
        this.payload = issuedSmpId;
    }

    public SmpRequest(
            final Context context,
            final String pushToken,
            final ArrayList log) {

        this.mode = 1;
        this.deviceOrContext = context;
        // The push token here only names the path segment; the payload's pushtoken is read from
        // preferences instead.
        smpId = pushToken;
        payload = log;
    }

    @Override
    public int getPriority() {
        final int i = mode;

        switch (i) {
            case 0:
                return 1;
            default:
                return 1;
        }
    }

    @Override
    public String getTitle(final Context context) {

        final int i = mode;
        Uri uri;

        switch (i) {

            case 0:
                uri = SdkUtils.buildApplicationsUri(context);
                // Both branches return null when no base URI can be built.
                if (uri == null) {
                    return null;
                }

                return uri.buildUpon()
                        .appendPath(this.smpId)
                        .appendPath("smpid")
                        .appendPath("issue")
                        .toString();

            default:
                uri = SdkUtils.buildApplicationsUri(context);
                if (uri == null) {
                    return null;
                }

                return uri.buildUpon()
                        .appendPath(this.smpId)
                        .appendPath("ack")
                        .toString();
        }
    }

    @Override
    public boolean requiresUpdate() {
        switch (this.mode) {

            case 0:
                return false;
            default:
                return false;
        }
    }

    /**
     * requestID and timestamp are always written, with a null requestId written as an empty
     * string; errorCode and errorMsg are written only when non-empty. Example: an AckRecord with a
     * null id and an empty error code gives {requestID:"", timestamp:t}.
     */
    public static JSONObject entryToJson(final AckRecord ackRecord) throws JSONException {
        String str;
        final JSONObject json = new JSONObject();
        final String requestId = ackRecord.requestId;
        final String errorMsg = ackRecord.errorMessage;
        final String errorCode = ackRecord.errorCode;

        if (requestId == null) {
            str = "";
        } else {
            str = requestId;
        }
        json.put("requestID", str);
        json.put("timestamp", ackRecord.timestamp);
        if (!TextUtils.isEmpty(errorCode)) {
            json.put("errorCode", errorCode);
        }
        if (!TextUtils.isEmpty(errorMsg)) {
            json.put("errorMsg", errorMsg);
        }
        return json;
    }

    @Override
    public JSONObject buildPayload() throws ParseException2 {
        final int mode = this.mode;
        final Serializable smpReqContext = this.payload;
        final Object deviceOrContext = this.deviceOrContext;
        JSONObject payload;

        switch (mode) {
            case 0:

                final String smpId = (String) smpReqContext;
                final String deviceId = (String) deviceOrContext;
                try {

                    payload = new JSONObject();
                    // Empty or null values are omitted, so a first issue with a null issued id
                    // sends only did, and a request with no seed and no issued id sends {}.
                    if (!TextUtils.isEmpty(deviceId)) {
                        payload.put("did", deviceId);
                    }
                    if (!TextUtils.isEmpty(smpId)) {
                        payload.put("smpid", smpId);
                    }
                    return payload;

                } catch (JSONException e) {
                    throw new ParseException2();
                }

            default: // ack

                // deviceOrContext must be a Context here; a null pid or ptype is sent as an empty
                // string rather than omitted.
                final Context context = (Context) deviceOrContext;
                final SmpPreferences preferences = SmpPreferences.getInstance(context);
                final String pid = preferences.getPid();
                final String ptype = preferences.getPtype();
                payload = new JSONObject();
                try {
                    String pTypeStr = "";
                    if (ptype != null) {
                        pTypeStr = ptype;
                    }
                    payload.put("ptype", pTypeStr);
                    String pidStr = "";
                    if (pid != null) {
                        pidStr = pid;
                    }
                    payload.put("pushtoken", pidStr);
                    JSONArray jSONArray = new JSONArray();
                    final ArrayList array = (ArrayList) smpReqContext;
                    // The list is read unchecked, so every element must be an AckRecord or the
                    // loop throws ClassCastException.
                    for (final AckRecord record : (ArrayList<AckRecord>) array) {
                        jSONArray.put(entryToJson(record));
                    }
                    payload.put("data", jSONArray);

                } catch (JSONException e) {
                    Logger2.error("c", e.toString());
                    throw new ParseException2();
                }

                return payload;
        }
    }
}
