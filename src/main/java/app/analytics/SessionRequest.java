/*
 * Describes one upload of collected analytics for a single app and client. The constructor
 * captures the pieces, getTitle builds the request path under the base applications URI, and
 * buildPayload assembles the pieces into one JSON object stamped with the current time. Optional
 * sections that are empty or absent are left out of the payload, and a JSON failure surfaces as
 * ParseException2. requiresUpdate reports the public completed flag, and stripVolatileFields is a
 * standalone helper that rewrites a config JSON string.
 */
package app.analytics;

import app.error2.ParseException2;

import app.attrs.SdkUtils;

import app.device2.DeviceInfo;

import app.log.Logger2;

import android.content.Context;
import android.net.Uri;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SessionRequest extends SdkUtils {
    public static final int DEFAULT = 0;
    public final Context context;
    public final String appId;
    public final String clientId;
    public final JSONObject basic;
    public JSONObject appFilter;
    public final JSONArray appReferrers;
    public final JSONArray appStarts;
    public final JSONArray sessions;
    public final JSONArray marketing;
    public final JSONObject testData;

    /**
     * Returned unchanged by requiresUpdate; it is public and starts false.
     */
    public boolean completed;

    public SessionRequest(
            Context context,
            String appId,
            String clientId,
            JSONObject basic,
            JSONObject appFilter,
            JSONArray appReferrers,
            JSONArray appStarts,
            JSONArray session,
            JSONArray marketing,
            JSONObject testData) {

        this.context = context;
        this.appId = appId;
        this.clientId = clientId;
        this.basic = basic;
        this.appFilter = appFilter;
        this.appReferrers = appReferrers;
        this.appStarts = appStarts;
        this.sessions = session;
        this.marketing = marketing;
        this.testData = testData;
    }

    @Override
    public int getPriority() {
        return 1;
    }

    @Override
    public String getTitle(Context someApplicationContext) {
        // Returns null when no base URI is available; otherwise it appends three segments, so
        // appId "A" and clientId "C" give base/A/clients/C.
        Uri uri = SdkUtils.buildApplicationsUri(someApplicationContext);
        if (uri == null) {
            return null;
        }
        return uri.buildUpon().appendPath(this.appId).appendPath("clients")
                .appendPath(this.clientId).toString();
    }

    @Override
    public boolean requiresUpdate() {
        return this.completed;
    }

    /**
     * Parses the string and drops initsts and confv, and also sdkv and appv when
     * DeviceInfo.isSppPushApp is true, then reserializes; any exception, including malformed JSON,
     * returns the input unchanged.
     */
    public final String stripVolatileFields(String sdkConfigStr) {
        try {
            JSONObject sdkConfig = new JSONObject(sdkConfigStr);
            sdkConfig.remove("initsts");
            sdkConfig.remove("confv");
            if (DeviceInfo.isSppPushApp(this.context)) {
                sdkConfig.remove("sdkv");
                sdkConfig.remove("appv");
            }
            return sdkConfig.toString();
        } catch (Exception e) {
            return sdkConfigStr;
        }
    }

    @Override
    public JSONObject buildPayload() throws ParseException2 {
        JSONArray marketing = this.marketing;
        JSONArray sessions = this.sessions;
        JSONArray appStarts = this.appStarts;
        JSONArray appReferrers = this.appReferrers;

        try {
            JSONObject payload2 = new JSONObject();
            // currentdts is wall-clock milliseconds at build time, so building the same request
            // twice yields different timestamps.
            payload2.put("currentdts", System.currentTimeMillis());
            payload2.put("basic", this.basic);
            // appFilter has no null check, so it must be set before building; an empty object is
            // simply omitted.
            if (!(this.appFilter.length() == 0)) {
                payload2.put("appfilter", this.appFilter);
            }
            // Each array is added only when it is non-empty, so empty sections
            // never reach the server.
            if (!(appReferrers == null || appReferrers.length() == 0)) {
                payload2.put("appReferrerKey", appReferrers);
            }
            if (!(appStarts == null || appStarts.length() == 0)) {
                payload2.put("appstart", appStarts);
            }
            if (!(sessions == null || sessions.length() == 0)) {
                payload2.put("session", sessions);
            }
            if (!(marketing == null || marketing.length() == 0)) {
                payload2.put("marketing", marketing);
            }

            JSONObject jSONObject2 = this.testData;
            // Test data is added, and logged, only when it is present and non-empty.
            if (!(jSONObject2 == null || jSONObject2.length() == 0)) {
                Logger2.info("b", "test device : " + this.testData);
                payload2.put("test", this.testData);
            }

            return payload2;

        } catch (JSONException e) {
            // Any JSONException is logged and replaced by ParseException2, so callers never
            // receive a partly built payload.
            Logger2.error("b", e.toString());
            throw new ParseException2();
        }
    }
}
