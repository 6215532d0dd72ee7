/*
 * Retrofit callback that resumes a coroutine continuation exactly once per callback with a boxed
 * result. A 200 response with a body resumes with the raw ResponseBody. Any other response resumes
 * with HelperUtils.failedTask, given either the server code FIND400N101 or the HTTP status as
 * text. Transport failures resume with a failure carrying an OperationFailure label. Error bodies
 * are parsed with the repository's Json.
 */
package app.find.network;

import app.log.Logger2;
import app.util2.HelperUtils;
import com.samsung.android.app.find.core.model.usecase.UseCaseResult;
import com.samsung.android.app.find.core.network.model.FindServerErrorBody;
import kotlin.jvm.internal.Intrinsics;

import java.net.UnknownHostException;

public final class ShareResponseCallback implements retrofit2.Callback<okhttp3.ResponseBody> {

   public final kotlin.coroutines.Continuation continuation;
   public final FindApiRepository repository;

   public ShareResponseCallback(kotlin.coroutines.Continuation continuation, FindApiRepository repository) {
      this.continuation = continuation;
      this.repository = repository;
   }

   @Override
   public final void onResponse(retrofit2.Call<okhttp3.ResponseBody> call, retrofit2.Response<okhttp3.ResponseBody> response) {
      Logger2.logInfoSafe("ShareNetworkDataSource", "operatePeopleSharing", "response = " + response);
      int code = response.raw().code();
      retrofit2.Response<okhttp3.ResponseBody> successResponse;
      // Only 200 counts; a 200 with a null body falls through to the failure path, where the error
      // body is null, and reports "200".
      if (code == 200) {
         successResponse = response;
      } else {
         successResponse = null;
      }

      kotlin.coroutines.Continuation continuation = this.continuation;
      if (successResponse != null) {
         okhttp3.ResponseBody body = successResponse.body();
         if (body != null) {
            continuation.resumeWith(ResultCallAdapterFactoryKt.boxResult(body));
            // Returning here keeps the continuation from being resumed a second time by the
            // failure path below.
            return;
         }
      }

      FindApiRepository repository = this.repository;
      okhttp3.ResponseBody errorBody = response.errorBody();
      FindServerErrorBody serverErrorBody = null;
      if (errorBody != null) {
         String errorText = null;
         try {
            // If reading the body fails, errorText stays null and the status code is reported
            // instead.
            errorText = errorBody.string();
         } catch (java.io.IOException e) {
         }
         if (errorText != null) {
            try {
               kotlinx.serialization.json.Json json = repository.json;
               // A body that does not parse leaves serverErrorBody null, so the status code is
               // reported; for example a 409 yields "409".
               serverErrorBody = json.decodeFromString(FindServerErrorBody.Companion.serializer(), errorText);
            } catch (Exception e) {
            }
         }
      }

      // FIND400N101 is reported as is; any other failure reports the HTTP status code.
      continuation.resumeWith(ResultCallAdapterFactoryKt.boxResult(HelperUtils.failedTask(Intrinsics.areEqual((serverErrorBody != null) ? serverErrorBody.getCode() : null, "FIND400N101") ? serverErrorBody.getCode() : String.valueOf(code))));
   }

   @Override
   public final void onFailure(retrofit2.Call<okhttp3.ResponseBody> call, Throwable throwable) {
      HelperUtils.logPair("onFailure = ", throwable.getLocalizedMessage(), "ShareNetworkDataSource", "operatePeopleSharing");
      // UnknownHostException is tested first because it is itself an Exception. Other Exceptions
      // give "exception", and a Throwable that is not an Exception gives "req failed".
      Object failure = kotlin.ResultKt.createFailure(new UseCaseResult.OperationFailure(throwable instanceof UnknownHostException ? "unknown_host" : (throwable instanceof Exception ? "exception" : "req failed")));
      this.continuation.resumeWith(ResultCallAdapterFactoryKt.boxResult(failure));
   }
}
