package app.network;

import Ja.d_2;

import T1.j;
import T1.k_2;
import T1.q_2;

import U1.f;

import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

public final class JsonStringRequest extends j {
    public final f listener;
    public final Object lock = new Object();
    public final String body;

    public JsonStringRequest(int method, String url, String requestBody, f listener, f errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
        this.body = requestBody;
    }

    @Override
    public final void b(Object response) {
        f currentListener;
        // Reads the listener under the lock so delivery sees a consistent reference.
        synchronized (this.lock) {
            currentListener = this.listener;
        }
        if (currentListener != null) {
            currentListener.c(response);
        }
    }

    @Override
    public final byte[] d() {
        String str = this.body;
        // A null body sends no request body.
        if (str == null) {
            return null;
        }
        try {
            return str.getBytes("utf-8");
        } catch (UnsupportedEncodingException e) {
            // Logs instead of throwing; the request then goes out with no body.
            Log.wtf("Volley", q_2.a("Unsupported Encoding while trying to get the bytes of %s using %s", str, "utf-8"));
            return null;
        }
    }

    @Override
    public final String e() {
        return "application/json; charset=utf-8";
    }

    @Override
    public final Map g() {
        HashMap hashMap = new HashMap();
        // Header sends "application/json" without a charset, while the body content type adds
        // "charset=utf-8".
        hashMap.put("Content-Type", "application/json");
        return hashMap;
    }

    @Override
    public final byte[] h() {
        // Same bytes as d(), the UTF-8 body or null.
        return d();
    }

    @Override
    public final k_2 m(d_2 response) {
        String str;
        Map map = (Map) response.d;
        try {
            str = new String((byte[]) response.c, Fb.b_2.N(map));
        } catch (UnsupportedEncodingException e) {
            // On an unknown charset from the headers, falls back to the platform default charset.
            str = new String((byte[]) response.c);
        }
        return new k_2(str, Fb.b_2.M(response));
    }
}
