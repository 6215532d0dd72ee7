package app.find.network;

import com.samsung.android.app.find.core.network.model.FindServerErrorBody;
import com.samsung.android.app.find.core.network.model.ServerErrorResponse;
import app.log.Logger2;

/**
 * Wraps a call's callback so every HTTP outcome reaches the delegate as a successful response
 * holding a result value. Errors are carried inside that value rather than reported through
 * failure.
 */
public final class ObtaZoResponseCall implements Ge.h_2 {
    public final Ge.h_2 delegate;
    public final DelegatingCall callback;

    public ObtaZoResponseCall(Ge.h_2 delegate, DelegatingCall callback) {
        this.delegate = delegate;
        this.callback = callback;
    }

    @Override
    public final void I(Ge.e_2 call, Ge.P_2 response) {
        String requestId;
        uc.k_2.f(call, "call");
        Object body = response.b;
        he.B_2 rawResponse = response.a_2;
        int code = rawResponse.d;
        requestId = rawResponse.f.a("x-amzn-RequestId");
        boolean successful = rawResponse.q;
        String errorCode = null;
        // Only a successful 200 with a non-null body counts as success; a 204 or any empty body
        // takes the error path too.
        if (!successful || code != 200 || body == null) {
            try {
                he.E_2 errorBody = response.c;
                Object parsed = null;
                // A missing or empty error body leaves parsed null, so errorResponse ends up null
                // and the code-based mapping sees a null code.
                if (null != errorBody) {
                    String errorText = errorBody.i();
                    if (null != errorText) {
                        ee.c_2 json = (ee.s_2) callback.json;
                        parsed = (FindServerErrorBody) json.a(FindServerErrorBody.Companion.serializer(), errorText);
                    }
                }

                body = parsed;
            } catch (Throwable e) {
                body = s3.b_2.g(e);
            }

            FindServerErrorBody errorResponse;
            // A captured parse failure is treated the same as no error body at all.
            if (body instanceof fc.k_2) {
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
            // 400 and 404 are mapped by server code, for example 404 with FIND404N002 becomes
            // FsNoTargetDeviceInfo. Every other status becomes UnknownError.
            if (code != 400) {
                if (code != 404) {
                    // errorCode is still null on this path, so an unparsed body gives
                    // UnknownError(null).
                    failure = new ServerErrorResponse.UnknownError(errorResponse != null ? errorResponse.getErrorResponse() : errorCode);
                } else {
                    if (errorResponse != null) {
                        errorCode = errorResponse.getCode();
                    }

                    if (uc.k_2.a(errorCode, "FIND404N002")) {
                        failure = ServerErrorResponse.FsNoTargetDeviceInfo.INSTANCE;
                    } else if (uc.k_2.a(errorCode, "FIND404N101")) {
                        failure = ServerErrorResponse.FsNoTargetUserInfo.INSTANCE;
                    } else {
                        failure = new ServerErrorResponse.NotFound(errorCode);
                    }
                }
            } else {
                if (null != errorResponse) {
                    errorCode = errorResponse.getCode();
                }

                if (uc.k_2.a(errorCode, "FIND400N201")) {
                    failure = ServerErrorResponse.FsOperationFailed.INSTANCE;
                } else if (uc.k_2.a(errorCode, "FIND400N202")) {
                    failure = ServerErrorResponse.FsNoTargetUserInfo.INSTANCE;
                } else {
                    failure = new ServerErrorResponse.BadRequestErrorCode(errorCode);
                }
            }

            // The HTTP status goes in the exception message, for example "404", with the mapped
            // failure as its cause.
            fc.k_2 failureResult = s3.b_2.g(new Exception(String.valueOf(code), failure));
            // The failure goes out as a successful response, so the delegate must inspect the
            // result value to see the error.
            delegate.I(callback, Ge.P_2.b(new fc.l_2<>(failureResult)));
        } else {
            Logger2.logInfo("ObtaZoOpResponseCall", "onResponse", "x-amzn-RequestId:" + requestId + ", code:" + code);
            Ge.h_2 target = delegate;
            // The original status code is kept and the body is wrapped as a successful result
            // value.
            target.I(callback, Ge.P_2.a(code, new fc.l_2<>(body)));
        }
    }

    @Override
    public final void d(Ge.e_2 call, Throwable error) {
        Logger2.logWarning("ObtaZoOpResponseCall", "onFailure", String.valueOf(error));

        // Network or transport errors are also delivered through the delegate's response path,
        // with the same failure shape the error branch uses.
        fc.k_2 failure = s3.b_2.g(error);
        Ge.P_2 failedResponse = Ge.P_2.b(
                new fc.l_2<>(failure)
        );

        delegate.I(callback, failedResponse);
    }
}
