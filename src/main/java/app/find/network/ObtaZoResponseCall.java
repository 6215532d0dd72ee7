/*
 * Retrofit callback that turns every outcome into a successful Response whose body is a boxed
 * Kotlin Result, so callers branch on the result instead of on HTTP status. A 200 with a body is
 * forwarded as success. Any other status, or an empty body, is parsed as a FindServerErrorBody and
 * logged with the request-id header. It is then mapped to a ServerErrorResponse and wrapped in an
 * Exception inside a failure result. Transport failures take the same route, and the delegate
 * always sees the DelegatingCall as the call.
 */
package app.find.network;

import com.samsung.android.app.find.core.network.model.FindServerErrorBody;
import com.samsung.android.app.find.core.network.model.ServerErrorResponse;
import app.log.Logger2;
import kotlin.ResultKt;
import kotlinx.serialization.json.Json;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ObtaZoResponseCall implements Callback {
    /**
     * Outcomes reach it only through onResponse; onFailure here forwards a failure value, never
     * calls the delegate's onFailure.
     */
    public final Callback delegate;
    /**
     * Handed to the delegate in place of the underlying call; its executor field is cast to Json
     * to decode error bodies.
     */
    public final DelegatingCall callback;

    public ObtaZoResponseCall(Callback delegate, DelegatingCall callback) {
        this.delegate = delegate;
        this.callback = callback;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        String requestId;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(call, "call");
        Object body = response.body();
        okhttp3.Response rawResponse = response.raw();
        int code = rawResponse.code();
        // This header is null when the server sends none, and is then logged as "null".
        requestId = rawResponse.headers().get("x-amzn-RequestId");
        boolean successful = rawResponse.isSuccessful();
        String errorCode = null;
        // A 2xx other than 200, such as 204, or a 200 with a null body is also handled as an error
        // here.
        if (!successful || code != 200 || body == null) {
            try {
                okhttp3.ResponseBody errorBody = response.errorBody();
                Object parsed = null;
                if (null != errorBody) {
                    // string() consumes the body, so it can be read only once.
                    String errorText = errorBody.string();
                    if (null != errorText) {
                        Json json = (Json) callback.executor;
                        parsed = json.decodeFromString(FindServerErrorBody.Companion.serializer(), errorText);
                    }
                }

                body = parsed;
            } catch (Throwable e) {
                body = ResultKt.createFailure(e);
            }

            FindServerErrorBody errorResponse;
            if (body instanceof kotlin.Result.Failure) {
                errorResponse = null;
            } else {
                errorResponse = (FindServerErrorBody) body;
            }

            StringBuilder message = new StringBuilder();
            message.append("x-amzn-RequestId:");
            message.append(requestId);
            message.append(", code:");
            message.append(code);
            message.append(" - ");
            message.append(errorResponse);
            Logger2.logWarning("ObtaZoOpResponseCall", "onResponse", message.toString());
            ServerErrorResponse failure;
            // Only 400 and 404 look at the server's error code; any other status, such as 500,
            // becomes UnknownError carrying the parsed error response or null.
            if (code != 400) {
                if (code != 404) {
                    failure = new ServerErrorResponse.UnknownError(errorResponse != null ? errorResponse.getErrorResponse() : errorCode);
                } else {
                    if (errorResponse != null) {
                        errorCode = errorResponse.getCode();
                    }

                    // On 404 a missing or unlisted code yields NotFound with that code, which may
                    // be null.
                    if (kotlin.jvm.internal.Intrinsics.areEqual(errorCode, "FIND404N002")) {
                        failure = ServerErrorResponse.FsNoTargetDeviceInfo.INSTANCE;
                    } else if (kotlin.jvm.internal.Intrinsics.areEqual(errorCode, "FIND404N101")) {
                        failure = ServerErrorResponse.FsNoTargetUserInfo.INSTANCE;
                    } else {
                        failure = new ServerErrorResponse.NotFound(errorCode);
                    }
                }
            } else {
                if (null != errorResponse) {
                    errorCode = errorResponse.getCode();
                }

                // On 400 a missing or unlisted code yields BadRequestErrorCode; FIND400N202 maps
                // to the same FsNoTargetUserInfo as FIND404N101 does on 404.
                if (kotlin.jvm.internal.Intrinsics.areEqual(errorCode, "FIND400N201")) {
                    failure = ServerErrorResponse.FsOperationFailed.INSTANCE;
                } else if (kotlin.jvm.internal.Intrinsics.areEqual(errorCode, "FIND400N202")) {
                    failure = ServerErrorResponse.FsNoTargetUserInfo.INSTANCE;
                } else {
                    failure = new ServerErrorResponse.BadRequestErrorCode(errorCode);
                }
            }

            // The HTTP status becomes the exception message, for example "404", and the mapped
            // ServerErrorResponse its cause.
            Object failureResult = ResultKt.createFailure(new Exception(String.valueOf(code), failure));
            // Response.success without a code reports 200, unlike the success branch, which keeps
            // the real code.
            delegate.onResponse(callback, Response.success(ResultCallAdapterFactoryKt.boxResult(failureResult)));
        } else {
            Logger2.logInfo("ObtaZoOpResponseCall", "onResponse", "x-amzn-RequestId:" + requestId + ", code:" + code);
            Callback target = delegate;
            target.onResponse(callback, Response.success(code, ResultCallAdapterFactoryKt.boxResult(body)));
        }
    }

    @Override
    public final void onFailure(Call call, Throwable error) {
        Logger2.logWarning("ObtaZoOpResponseCall", "onFailure", String.valueOf(error));

        // Transport errors such as an IOException become a failure result, delivered like HTTP
        // errors inside a success response.
        Object failure = ResultKt.createFailure(error);
        Response failedResponse = Response.success(
                ResultCallAdapterFactoryKt.boxResult(failure)
        );

        delegate.onResponse(callback, failedResponse);
    }
}
