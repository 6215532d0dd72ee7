/*
 * Completes a suspended places search from a Retrofit call. A 200 response with a
 * PlacesSearchResponse body resumes as success; any other status, or a null body, resumes with a
 * failure whose message is the status code. A network failure resumes with a failure carrying the
 * throwable's message, and cancellation of a Play services task resumes with null.
 */
package app.geo.serialization;

import retrofit2.Response;

import app.places.PlacesSearchResponse;
import app.log.Logger2;

public final class PlacesSearchCallback implements com.google.android.gms.tasks.OnCanceledListener, retrofit2.Callback {
    public final kotlin.coroutines.SafeContinuation continuation;

    public PlacesSearchCallback(kotlin.coroutines.SafeContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public void onResponse(retrofit2.Call call, Response response) {
        PlacesSearchResponse placesSearchResponse;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(call, "call");
        Logger2.INSTANCE.logInfo("SpcNetworkDataSource", "searchPlaces", String.valueOf(response));
        int i = response.code();
        if (i == 200) {
            i = 200;
        } else {
            // Dropping the response sends every non-200 status to the failure path, e.g. 404
            // becomes Exception("404").
            response = null;
        }
        kotlin.coroutines.SafeContinuation continuation = this.continuation;
        if (response != null && (placesSearchResponse = (PlacesSearchResponse) response.body()) != null) {
            Logger2.logInfoSafe("SpcNetworkDataSource", "searchPlaces", "onResponse = " + placesSearchResponse);
            // An empty results list is only logged; it still resumes as success.
            if (placesSearchResponse.results.isEmpty()) {
                Logger2.logError("SpcNetworkDataSource", "searchPlaces", "onResponse = no result");
            }
            continuation.resumeWith(placesSearchResponse);
            return;
        }
        continuation.resumeWith(kotlin.ResultKt.createFailure(new Exception(String.valueOf(i))));
    }

    @Override
    public void onFailure(retrofit2.Call call, Throwable th) {
        Logger2 logger = Logger2.INSTANCE;
        Logger2.logError("SpcNetworkDataSource", "searchPlaces", String.valueOf(th));
        this.continuation.resumeWith(kotlin.ResultKt.createFailure(new Exception(th.getMessage())));
    }

    @Override
    public void onCanceled() {
        // Null resumes as a successful null value, not as a failure.
        this.continuation.resumeWith(null);
    }
}
