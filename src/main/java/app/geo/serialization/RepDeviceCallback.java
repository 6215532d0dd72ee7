/*
 * Completes the continuation of a Retrofit ResponseBody call logged as setRepDevice. The Retrofit
 * outcomes go through ResultCallAdapterFactoryKt.boxResult, while a Play services task failure
 * resumes with a raw createFailure of the given exception.
 */
package app.geo.serialization;

import retrofit2.Response;
import app.log.Logger2;

public final class RepDeviceCallback implements com.google.android.gms.tasks.OnFailureListener, retrofit2.Callback<okhttp3.ResponseBody> {
    public final kotlin.coroutines.Continuation continuation;

    public RepDeviceCallback(kotlin.coroutines.Continuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public void onResponse(retrofit2.Call<okhttp3.ResponseBody> call, Response<okhttp3.ResponseBody> response) {
        okhttp3.ResponseBody body;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(call, "call");
        Logger2.INSTANCE.logInfoSafe("RepDeviceDataSource", "setRepDevice", "onResponse - " + response);
        int code = response.code();
        // The code is kept after the response is dropped, so a 500 gives Exception("500") and a
        // 200 with a null body gives Exception("200").
        if (code != 200) {
            response = null;
        }
        kotlin.coroutines.Continuation continuation = this.continuation;
        // setRepDevice's continuation takes a kotlin.Result: the body, or a failure with the code.
        if (response != null && (body = response.body()) != null) {
            continuation.resumeWith(app.find.network.ResultCallAdapterFactoryKt.boxResult(body));
        } else {
            continuation.resumeWith(app.find.network.ResultCallAdapterFactoryKt.boxResult(kotlin.ResultKt.createFailure(new Exception(String.valueOf(code)))));
        }
    }

    @Override
    public void onFailure(Exception exc) {
        // Logged under the getCurrentLocation tags and resumed without boxResult, unlike the
        // Retrofit paths.
        Logger2.logError("FindLocationServiceImpl", "getCurrentLocation", "Fail getCurrentLocation");
        this.continuation.resumeWith(kotlin.ResultKt.createFailure(exc));
    }

    @Override
    public void onFailure(retrofit2.Call<okhttp3.ResponseBody> call, Throwable th) {
        // The failure message is the throwable's localized message, which can be null.
        this.continuation.resumeWith(app.find.network.ResultCallAdapterFactoryKt.boxResult(kotlin.ResultKt.createFailure(new Exception(th.getLocalizedMessage()))));
    }
}
