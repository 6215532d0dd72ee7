/*
 * Chooses every request property by kind, and the payload's type must match it: a path string for
 * kind 0, a dcc string for kind 1, and a NudgeRequest for kind 2 or any other value. getTitle
 * returns null for kinds 0 and 2 when no base url is stored, while kind 1 always yields one of two
 * fixed lookup urls. requiresUpdate and buildPayload give false and null for every kind, so none
 * of these requests carries a JSON body.
 */
package app.notification2;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import app.attrs.SdkUtils;
import app.dispatch.NudgeRequest;
import app.log.Logger2;
import app.pool.StringUtil;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

/**
 * Builds request urls for external feedback paths, the base url lookup and nudges.
 */
public final class PushUrl extends SdkUtils {
    public final int kind; // 0: feedback path appended to the base url, 1: dcc for the base url lookup, 2: nudge dispatcher

    public final Object payload;

    public PushUrl(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public int getPriority() {
        // Only the kind-0 feedback path request gets priority 1; the lookup and the nudge get 0.
        switch (kind) {
            case 0: {
                return 1;
            }
            case 1:
            case 2:
            default:
                return 0;
        }
    }

    @Override
    public boolean requiresUpdate() {
        switch (kind) {
            default:
            case 0:
                return false;
            case 1:
                return false;
            case 2:
                return false;
        }
    }

    @Override
    public String getTitle(Context context) {
        switch (kind) {
            case 0: {
                String url = SdkUtils.getBaseUrl(context);
                Uri baseUri = TextUtils.isEmpty(url) ? null : Uri.parse(url);
                // The path is added as raw text rather than through appendPath, so it is not
                // encoded and must carry its own separator and any query.
                return (baseUri != null) ? StringUtil.toBuilder(baseUri.buildUpon().toString())
                        .append((String) payload).toString() : null;
            }
            case 1: {
                Uri baseUri;
                // isServerStaging picks the staging lookup url over the production one, and the
                // dcc value is added as an encoded query parameter.
                if (SdkUtils.isServerStaging(context)) {
                    Logger2.verbose("b", "request to stg server");
                    baseUri = Uri.parse("https://sdk.stg.messaging.example/baseUrl");
                } else {
                    baseUri = Uri.parse("https://sdk.messaging.example/baseUrl");
                }
                return baseUri.buildUpon().appendQueryParameter("dcc", (String) payload).toString();
            }
            case 2:
            default: {
                // For kind 2 and any unknown kind, the payload must be a NudgeRequest or this cast
                // throws.
                NudgeRequest nudgeRequest = (NudgeRequest) payload;
                String url = SdkUtils.getBaseUrl(context);
                Uri baseUri = TextUtils.isEmpty(url) ? null : Uri.parse(url);
                String res_base_url = null;
                if (baseUri != null) {
                    // The nudge url is the base url plus a "nudge" segment with mid and uid taken
                    // from the request's messageId and userId.
                    Uri.Builder builder = baseUri.buildUpon().appendPath("nudge");
                    builder.appendQueryParameter("mid", (String) nudgeRequest.messageId).appendQueryParameter("uid", (String) nudgeRequest.userId);
                    for(Map.Entry entry : (Set<Map.Entry>) Collections.EMPTY_MAP.entrySet()) {
                        builder.appendQueryParameter((String) entry.getKey(), (String) entry.getValue());
                    }
                    res_base_url = builder.toString();
                }
                return res_base_url;
            }
        }
    }

    @Override
    public JSONObject buildPayload() {
        switch (kind) {
            default:
            case 0:
                return null;
            case 1:
                return null;
            case 2:
                return null;
        }
    }

}
