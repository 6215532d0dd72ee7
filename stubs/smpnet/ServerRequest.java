// Stand-in for the maker's push SDK (SMP, not served): the base of its requests to the marketing server (the
// first commit's PushUrl extends it under the R8 merge host app/attrs/SdkUtils, which stays out). getPriority is
// the HTTP method (0 GET, 1 POST, as Volley numbers them), getTitle the url, buildPayload the JSON body or null.
// The base url is the setting "baseUrl" of SmpPreferences (SdkUtils.getBaseUrl reads the same key); runs and tests
// point it at this machine.
package smpnet;

import android.content.Context;
import android.os.Bundle;

import org.json.JSONObject;

import app.preferences.SmpPreferences;

public abstract class ServerRequest {
    private static Boolean serverStaging;

    public abstract int getPriority();

    public abstract String getTitle(Context context);

    public abstract boolean requiresUpdate();

    public abstract JSONObject buildPayload() throws app.error2.ParseException2;

    public static String getBaseUrl(Context context) {
        SmpPreferences preferences = SmpPreferences.getInstance(context);
        synchronized (preferences) {
            return preferences.getString("baseUrl", null);
        }
    }

    /** SdkUtils.buildApplicationsUri: <base url>/v3/applications, or null without a base url. */
    public static android.net.Uri buildApplicationsUri(Context context) {
        String baseUrl = getBaseUrl(context);
        if (baseUrl == null || baseUrl.isEmpty()) {
            return null;
        }
        return android.net.Uri.parse(baseUrl + "/v3/applications");
    }

    /** The app's meta-data flag com.samsung.android.sdk.smp.sdkserverstg, read once. */
    public static boolean isServerStaging(Context context) {
        if (serverStaging == null) {
            boolean staging = false;
            try {
                Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                        android.content.pm.PackageManager.GET_META_DATA).metaData;
                staging = metaData != null && metaData.getBoolean("com.samsung.android.sdk.smp.sdkserverstg", false);
            } catch (Exception e) {
                staging = false;
            }
            serverStaging = staging;
        }
        return serverStaging;
    }
}
