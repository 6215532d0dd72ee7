/*
 * Builds the request for one marketing: getTitle appends appId, "marketings" and marketingId to
 * the applications uri, getPriority reports 1, requiresUpdate reports false, and buildPayload
 * supplies the JSON body.
 */
package app.notification2;

import android.content.Context;
import android.net.Uri;

import app.attrs.SdkUtils;
import app.error2.ParseException2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Url of a single marketing: applications uri / appId / marketings / marketingId
 */
public final class MarketingUrl extends SdkUtils {
    public final String marketingId;

    public final String appId;

    public MarketingUrl(String marketingId, String appId) {
        this.marketingId = marketingId;
        this.appId = appId;
    }

    @Override
    public int getPriority() {
        return 1;
    }

    @Override
    public boolean requiresUpdate() {
        return false;
    }

    @Override
    public String getTitle(Context context) {
        // When buildApplicationsUri yields null, getTitle returns null instead of a url;
        // appendPath encodes each segment.
        Uri baseUri = SdkUtils.buildApplicationsUri(context);
        return (baseUri == null) ? null :
                baseUri.buildUpon().appendPath(appId).appendPath("marketings")
                        .appendPath(marketingId).toString();
    }

    @Override
    public JSONObject buildPayload() throws ParseException2 {
        try {
            JSONObject json = new JSONObject();
            // In org.json, put with a null value removes the name, so the returned object is
            // empty.
            json.put("uid", null);
            return json;
        } catch (JSONException e) {
            throw new ParseException2();
        }
    }

}
