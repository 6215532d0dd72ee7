/*
 * Bridges a Retrofit callback to a suspended coroutine by resuming its SafeContinuation. Kind 0
 * serves a keyword place search whose body is a PlacesSearchResponse, and any other kind serves a
 * role update whose body is a raw okhttp ResponseBody. A 200 response with a non-null body resumes
 * with the body, and anything else resumes with a failure. Every path through both methods resumes
 * the continuation once.
 */
package app.places;

import app.log.Logger2;

// One callback middleman used for multiple API responses
public final class NetworkCallback implements retrofit2.Callback {
    /**
     * Selects the branch in both callbacks: 0 for the place search, any other value for the role
     * update.
     */
    public final int kind;
    public final kotlin.coroutines.SafeContinuation continuation;

    public NetworkCallback(kotlin.coroutines.SafeContinuation continuation, int kind) {
        this.kind = kind;
        this.continuation = continuation;
    }

    @Override
    public final void onResponse(retrofit2.Call call, retrofit2.Response response) {
        int kind = this.kind;
        kotlin.coroutines.SafeContinuation continuation = this.continuation;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(call, "call");
        switch (kind) {
            case 0: {
                Logger2 logger = Logger2.INSTANCE;

                Logger2.logInfo(
                        "SpcNetworkDataSource",
                        "searchPlacesWithKeyword",
                        String.valueOf(response));

                int code = response.code();

                // Any status other than 200 is turned into a missing response, so it falls through
                // to the failure path. For example, a 404 resumes with an exception whose message
                // is "404".
                if (code != 200) {
                    response = null;
                }

                // SUCCESS TRUE CASE
                if (response != null) {
                    PlacesSearchResponse body =
                            (PlacesSearchResponse) response.body();

                    // A 200 with a null body also reaches the failure path, giving an exception
                    // message of "200".
                    if (body != null) {
                        Logger2.logInfoSafe(
                                "SpcNetworkDataSource",
                                "searchPlacesWithKeyword",
                                "onResponse = " + body);

                        continuation.resumeWith(body);
                        return;
                    }
                }

                // SUCCESS FALSE CASE
                Throwable exception =
                        new Exception(String.valueOf(code));

                continuation.resumeWith(kotlin.ResultKt.createFailure(exception));
                return;
            }
            default: {
                Logger2 logger = Logger2.INSTANCE;

                Logger2.logInfo(
                        "NetworkDataSource",
                        "updateMyRole",
                        "updateMyRole : onResponse. response = " + response);

                int code = response.code();

                // Same rule as the search branch: only status 200 with a non-null body succeeds.
                if (code != 200) {
                    response = null;
                }

                if (response != null) {
                    okhttp3.ResponseBody body =
                            (okhttp3.ResponseBody) response.body();

                    if (body != null) {
                        // The raw ResponseBody is handed to the coroutine as is, without being
                        // read here.
                        continuation.resumeWith(body);
                        return;
                    }
                }

                Throwable exception =
                        new Exception(String.valueOf(code));

                continuation.resumeWith(kotlin.ResultKt.createFailure(exception));
                return;
            }
        }
    }

    @Override
    public final void onFailure(retrofit2.Call call, Throwable throwable) {
        int kind = this.kind;
        kotlin.coroutines.SafeContinuation continuation = this.continuation;
        switch (kind) {
            case 0: {
                Logger2 logger = Logger2.INSTANCE;
                Logger2.logError("SpcNetworkDataSource", "searchPlacesWithKeyword", String.valueOf(throwable));

                // The search branch logs the error and wraps getMessage. The default branch wraps
                // getLocalizedMessage without logging.
                continuation.resumeWith(kotlin.ResultKt.createFailure(new Exception(throwable.getMessage())));
                return;
            }
            default: {
                Throwable exception;
                exception = new Exception(throwable.getLocalizedMessage());
                continuation.resumeWith(kotlin.ResultKt.createFailure(exception));
                return;
            }
        }
    }
}
