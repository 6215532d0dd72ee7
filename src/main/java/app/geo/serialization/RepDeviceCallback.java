package app.geo.serialization;

import Ge.P_2;
import app.log.Logger2;
import app.attrs.SdkUtils;

public final class RepDeviceCallback implements B3.e_2, Ge.h_2 {
    public final kotlin.coroutines.SafeContinuation continuation;

    public RepDeviceCallback(kotlin.coroutines.SafeContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public void I(Ge.e_2 call, P_2 response) {
        he.E_2 body;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(call, "call");
        Logger2.INSTANCE.logInfoSafe("RepDeviceDataSource", "setRepDevice", "onResponse - " + response);
        int code = response.a_2.d;
        // Any status other than 200 is treated like a missing body and fails with the code as its
        // message.
        if (code != 200) {
            response = null;
        }
        kotlin.coroutines.SafeContinuation continuation = this.continuation;
        if (response != null && (body = (he.E_2) response.b) != null) {
            continuation.resumeWith(body);
        } else {
            androidx.recyclerview.widget.y_2.w(SdkUtils.toFailure(new Exception(String.valueOf(code))), continuation);
        }
    }

    @Override
    public void P(Exception exc) {
        // Task failures resume the continuation with the exception as a failure.
        Logger2.logError("FindLocationServiceImpl", "getCurrentLocation", "Fail getCurrentLocation");
        kotlin.coroutines.SafeContinuation continuation = this.continuation;
        androidx.recyclerview.widget.y_2.w(SdkUtils.toFailure(exc), continuation);
    }

    @Override
    public void d(Ge.e_2 call, Throwable th) {
        kotlin.coroutines.SafeContinuation continuation = this.continuation;
        androidx.recyclerview.widget.y_2.w(SdkUtils.toFailure(new Exception(th.getLocalizedMessage())), continuation);
    }
}
