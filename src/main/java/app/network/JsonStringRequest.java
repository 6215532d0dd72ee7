/*
 * Sends a request whose body is a UTF-8 JSON string and delivers the response decoded as text.
 * Volley pulls the body through getBody or getPostBody and sends the fixed JSON headers. It then
 * turns the raw bytes into a String in parseNetworkResponse and passes that String to
 * deliverResponse, which reads the listener under the lock.
 */
package app.network;

import com.android.volley.NetworkResponse;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyLog;

import com.android.volley.toolbox.HttpHeaderParser;

import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

public final class JsonStringRequest extends Request {
    public final Response.Listener listener;
    public final Object lock = new Object();
    public final String body;

    public JsonStringRequest(int method, String url, String requestBody, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
        this.body = requestBody;
    }

    @Override
    protected final void deliverResponse(Object response) {
        Response.Listener currentListener;
        synchronized (this.lock) {
            currentListener = this.listener;
        }
        if (currentListener != null) {
            currentListener.onResponse(response);
        }
    }

    @Override
    public final byte[] getBody() {
        String str = this.body;
        if (str == null) {
            // A null body string means no request body is produced.
            return null;
        }
        try {
            return str.getBytes("utf-8");
        } catch (UnsupportedEncodingException e) {
            // Java guarantees UTF-8 support, so this branch is not expected to run. If it does, it
            // logs the failure and produces no body.
            VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", str, "utf-8");
            return null;
        }
    }

    @Override
    public final String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    public final Map getHeaders() {
        HashMap hashMap = new HashMap();
        // The map replaces the base headers and holds only Content-Type.
        hashMap.put("Content-Type", "application/json");
        return hashMap;
    }

    @Override
    public final byte[] getPostBody() {
        // Returns the same bytes as getBody for callers that use the older post-body method.
        return getBody();
    }

    @Override
    protected final Response parseNetworkResponse(NetworkResponse response) {
        String str;
        Map map = response.headers;
        try {
            // If the header names an unsupported charset, decoding falls back to the platform
            // default charset.
            str = new String(response.data, HttpHeaderParser.parseCharset(map));
        } catch (UnsupportedEncodingException e) {
            str = new String(response.data);
        }
        return Response.success(str, HttpHeaderParser.parseCacheHeaders(response));
    }
}
