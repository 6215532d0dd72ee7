// Stand-in for the maker's push SDK (SMP, not served): its Volley request queue, made once on the application
// context, and its mapping of a failed Volley request to the SDK's result codes (1003 timeout, 1014 interrupted,
// 1011 auth, 1002 no connection, 1010 network, 1004 disk full, the HTTP status for a server error, 1100 the rest).
// The first commit reaches both through the R8 host app/util3/ServerHelper.kt (requestQueue = its cachedService,
// toErrorResult = its toErrorResult), which stays out. Called members only.
package smpnet;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.RequestQueue;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeoutException;

import android.util.Log;

import app.network.DiskFullError;
import app.server.StatusInfo;

public final class SmpVolley {
    public static RequestQueue requestQueue;

    private SmpVolley() {
    }

    public static StatusInfo toErrorResult(Exception e) {
        Log.w("SmpVolley", "request fail. " + e);
        if (e instanceof InterruptedException) {
            return new StatusInfo(false, 1014, null);
        }
        if (e instanceof TimeoutException || e instanceof TimeoutError) {
            return new StatusInfo(false, 1003, null);
        }
        if (e instanceof ExecutionException) {
            Throwable cause = e.getCause();
            if (cause instanceof TimeoutError) {
                return new StatusInfo(false, 1003, null);
            }
            if (cause instanceof AuthFailureError) {
                return new StatusInfo(false, 1011, null);
            }
            if (cause instanceof NoConnectionError) {
                return new StatusInfo(false, 1002, null);
            }
            if (cause instanceof NetworkError) {
                return new StatusInfo(false, 1010, null);
            }
            if (cause instanceof ServerError && ((ServerError) cause).networkResponse != null) {
                return new StatusInfo(false, ((ServerError) cause).networkResponse.statusCode, null);
            }
            if (cause instanceof DiskFullError) {
                return new StatusInfo(false, 1004, null);
            }
        }
        return new StatusInfo(false, 1100, null);
    }
}
