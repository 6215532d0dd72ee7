// Stand-in for the maker's push SDK (SMP, not served): its request sender (the first commit calls it
// ServerHelper.fetchBaseUrlAndSend, a member that the R8 host app/util3/ServerHelper.kt does not have; that file's
// isSupportedModelForWideImages is its body, sent through Volley). Here one plain HTTP request to the url the
// request gives, with its method and JSON body, and the SDK's result codes: 200 and the body on success, the HTTP
// status on an error reply, 1008 invalid params, 1015 no base url stored (the SDK's base-url lookup goes to the
// maker's fixed address, which is not called here), 1003 timeout, 1002 connection error.
package smpnet;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

import app.server.StatusInfo;

public final class SmpHttp {
    private static final String TAG = "SmpHttp";

    private SmpHttp() {
    }

    public static StatusInfo fetchBaseUrlAndSend(Context context, ServerRequest request, int timeoutSeconds) {
        if (context == null || timeoutSeconds < 0) {
            Log.w(TAG, "request fail. invalid params");
            return new StatusInfo(false, 1008, null);
        }
        String url = request.getTitle(context);
        if (TextUtils.isEmpty(url)) {
            Log.w(TAG, "request fail. no base url");
            return new StatusInfo(false, 1015, null);
        }
        HttpURLConnection connection = null;
        try {
            JSONObject payload = request.buildPayload();
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(timeoutSeconds * 1000);
            connection.setReadTimeout(timeoutSeconds * 1000);
            connection.setRequestMethod(request.getPriority() == 1 ? "POST" : "GET");
            if (payload != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(payload.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            int code = connection.getResponseCode();
            InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            String body = in == null ? null : read(in);
            Log.i(TAG, "request " + url + ": " + code);
            return new StatusInfo(code >= 200 && code < 300, code, body);
        } catch (SocketTimeoutException e) {
            Log.w(TAG, "request fail. timeout");
            return new StatusInfo(false, 1003, null);
        } catch (Exception e) {
            Log.w(TAG, "request fail. " + e);
            return new StatusInfo(false, 1002, null);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static String read(InputStream in) throws java.io.IOException {
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = stream.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        }
    }
}
