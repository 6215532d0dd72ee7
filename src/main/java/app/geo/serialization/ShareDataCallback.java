package app.geo.serialization;

import retrofit2.Response;

import java.util.List;

import app.log.Logger2;
import app.util2.HelperUtils;

public final class ShareDataCallback implements com.google.android.gms.tasks.OnFailureListener, retrofit2.Callback {
    public final kotlin.coroutines.SafeContinuation continuation;

    public ShareDataCallback(kotlin.coroutines.SafeContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public void onResponse(retrofit2.Call call, Response response) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(call, "call");
        Logger2 logger = Logger2.INSTANCE;
        Logger2.logInfoSafe("ShareNetworkDataSource", "fetchShareData", "response = " + response);
        int code = response.code();
        // A non-200 status or a null body resumes with kotlin.collections.EmptyList.INSTANCE instead of failing.
        if (code != 200) {
            response = null;
        }
        kotlin.coroutines.SafeContinuation continuation = this.continuation;
        if (response != null) {
            List list = (List) response.body();
            if (list != null) {
                Logger2.logInfo("ShareNetworkDataSource", "fetchShareData", "it = " + list);
                continuation.resumeWith(list);
                return;
            }
        }
        Logger2.logError("ShareNetworkDataSource", "fetchShareData", "Response code is " + code + ".");
        continuation.resumeWith(kotlin.collections.EmptyList.INSTANCE);
    }

    @Override
    public void onFailure(Exception exc) {
        // A task failure resumes with null rather than an error.
        this.continuation.resumeWith(null);
    }

    @Override
    public void onFailure(retrofit2.Call call, Throwable th) {
        Logger2 logger = Logger2.INSTANCE;
        Logger2.logError("ShareNetworkDataSource", "fetchShareData", "onFailure. = " + th.getLocalizedMessage());
        // Network failures resume with a failed result carrying a fixed message.
        this.continuation.resumeWith(HelperUtils.failedTask("Failed to fetchShareData"));
    }
}
