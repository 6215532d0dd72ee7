/*
 * Completes the continuation of a Retrofit call that returns share data as a List. A 200 with a
 * body resumes with that list, other HTTP outcomes fall back to an empty list, and a Retrofit
 * failure resumes with HelperUtils.failedTask; all three go through boxResult. A Play services
 * task failure resumes with plain null.
 */
package app.geo.serialization;

import retrofit2.Response;

import java.util.List;

import app.log.Logger2;
import app.util2.HelperUtils;

public final class ShareDataCallback implements com.google.android.gms.tasks.OnFailureListener, retrofit2.Callback<java.util.List<com.samsung.android.app.find.core.network.model.NetworkShareData>> {
    public final kotlin.coroutines.Continuation continuation;

    public ShareDataCallback(kotlin.coroutines.Continuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public void onResponse(retrofit2.Call<java.util.List<com.samsung.android.app.find.core.network.model.NetworkShareData>> call, Response<java.util.List<com.samsung.android.app.find.core.network.model.NetworkShareData>> response) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(call, "call");
        Logger2 logger = Logger2.INSTANCE;
        Logger2.logInfoSafe("ShareNetworkDataSource", "fetchShareData", "response = " + response);
        int code = response.code();
        // A non-200 status or a null body resumes with kotlin.collections.EmptyList.INSTANCE instead of failing.
        if (code != 200) {
            response = null;
        }
        kotlin.coroutines.Continuation continuation = this.continuation;
        if (response != null) {
            List list = (List) response.body();
            if (list != null) {
                Logger2.logInfo("ShareNetworkDataSource", "fetchShareData", "it = " + list);
                // An empty list from the server also resumes here, so callers cannot tell it apart
                // from the EmptyList fallback.
                continuation.resumeWith(app.find.network.ResultCallAdapterFactoryKt.boxResult(list));
                return;
            }
        }
        // A code of 200 in this log means the body was null.
        Logger2.logError("ShareNetworkDataSource", "fetchShareData", "Response code is " + code + ".");
        continuation.resumeWith(app.find.network.ResultCallAdapterFactoryKt.boxResult(kotlin.collections.EmptyList.INSTANCE));
    }

    @Override
    public void onFailure(Exception exc) {
        // Unlike the other paths, null is passed on without boxResult.
        this.continuation.resumeWith(null);
    }

    @Override
    public void onFailure(retrofit2.Call<java.util.List<com.samsung.android.app.find.core.network.model.NetworkShareData>> call, Throwable th) {
        Logger2 logger = Logger2.INSTANCE;
        Logger2.logError("ShareNetworkDataSource", "fetchShareData", "onFailure. = " + th.getLocalizedMessage());
        // The throwable is only logged; the resumed value carries the fixed text "Failed to
        // fetchShareData", not its message.
        this.continuation.resumeWith(app.find.network.ResultCallAdapterFactoryKt.boxResult(HelperUtils.failedTask("Failed to fetchShareData")));
    }
}
