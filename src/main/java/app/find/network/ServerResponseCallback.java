/*
 * Sits between a Retrofit call and a delegate callback and always reports to the delegate through
 * onResponse. The body is a boxed Result. A plain 200 with a body becomes a success. Any other
 * status, and any transport failure, becomes a failure. For HTTP errors the failure is an
 * Exception whose message is the status code and whose cause is a ServerErrorResponse decoded from
 * the error body, or null. The Json used for decoding is read from the DelegatingCall.
 */
package app.find.network;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.log.Logger2;
import com.samsung.android.app.find.core.network.model.DpcServerErrorBody;
import com.samsung.android.app.find.core.network.model.ErrorBody;
import com.samsung.android.app.find.core.network.model.ErrorData;
import com.samsung.android.app.find.core.network.model.ErrorResponse;
import com.samsung.android.app.find.core.network.model.FindServerErrorBody;
import com.samsung.android.app.find.core.network.model.ServerErrorResponse;
import kotlinx.serialization.json.Json;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps the server response into a result and maps known server error codes
 * to {@link ServerErrorResponse} causes.
 */
public final class ServerResponseCallback implements Callback {

   public final Callback delegate;
   public final DelegatingCall context;

   public ServerResponseCallback(Callback delegate, DelegatingCall context) {
      this.delegate = delegate;
      this.context = context;
   }

   @Override
   public final void onResponse(Call call, Response response) {
      DelegatingCall context = this.context;
      // The DelegatingCall's executor field carries the Json instance used to parse error bodies.
      Json json = (Json) context.executor;
      Object body = response.body();
      okhttp3.Response rawResponse = response.raw();
      int code = rawResponse.code();
      String requestId = rawResponse.headers().get("x-amzn-RequestId");
      Response result;
      // Only status 200 with a non-null body counts as success; a 204 has no body and goes to the
      // error branch, producing a failure with message "204" and a null cause.
      if (rawResponse.isSuccessful() && code == 200 && body != null) {
         Logger2.logInfo("FindServerResponseCall", "onResponse", "x-amzn-RequestId:" + requestId + ", code:" + code);
         result = Response.success(code, ResultCallAdapterFactoryKt.boxResult(body));
      } else {
         okhttp3.ResponseBody errorBody = response.errorBody();
         String errorText;
         if (errorBody != null) {
            try {
               // Reading the error body can fail; the text is then treated as absent, so no cause
               // can be decoded.
               errorText = errorBody.string();
            } catch (java.io.IOException e) {
               errorText = null;
            }
         } else {
            errorText = null;
         }

         Logger2.logWarning("FindServerResponseCall", "onResponse", "x-amzn-RequestId:" + requestId + ", code:" + code + " - " + errorText);
         ServerErrorResponse data = null;
         // The label lets a recognised 400 code leave both nested switches at once, skipping the
         // owner-mismatch fallback.
         label50:
         switch (code) {
            // A 400 whose body code is FIND400N101 to FIND400N105 yields BadRequestErrorCode with
            // that code. Any other 400 with error text falls through to the mismatch. A 400 with
            // no text leaves the cause null.
            case 400:
               if (errorText != null) {
                  FindServerErrorBody errBody = null;

                  try {
                     // Decoding failures are swallowed; errBody stays null, so the code check
                     // below is skipped.
                     errBody = json.decodeFromString(FindServerErrorBody.Companion.serializer(), errorText);
                  } catch (Exception ignored) {
                  }

                  String errorCode = null;
                  if (errBody != null) {
                     errorCode = errBody.getCode();
                  }

                  if (errorCode != null) {
                     switch (errorCode) {
                        case "FIND400N101":
                        case "FIND400N102":
                        case "FIND400N103":
                        case "FIND400N104":
                        case "FIND400N105":
                           data = new ServerErrorResponse.BadRequestErrorCode(errBody.getCode());
                           break label50;
                        default:
                           break;
                     }
                  }

                  // Any other bad request is treated as an owner mismatch.
                  data = ServerErrorResponse.DeviceOwnerNotMatch.INSTANCE;
               }
               break;
            // A 500 maps to DeviceOwnerNotMatch only when the body decodes as DpcServerErrorBody
            // with errorResponse status 404 and data.error.code "NotFoundError"; every other 500
            // keeps a null cause.
            case 500:
               if (errorText != null) {
                  DpcServerErrorBody dpcBody = null;

                  try {
                     dpcBody = json.decodeFromString(DpcServerErrorBody.Companion.serializer(), errorText);
                  } catch (Exception ignored) {
                  }

                  if (dpcBody != null) {
                     ErrorResponse errorResponse = dpcBody.getErrorResponse();
                     if (errorResponse != null && errorResponse.getStatus() == 404) {
                        errorResponse = dpcBody.getErrorResponse();
                        String errorCode = null;
                        if (errorResponse != null) {
                           ErrorData errorData = errorResponse.getData();
                           if (errorData != null) {
                              ErrorBody error = errorData.getError();
                              if (error != null) {
                                 errorCode = error.getCode();
                              }
                           }
                        }

                        // areEqual is null-safe, so a missing code at any level simply leaves the
                        // cause null.
                        if (Intrinsics.areEqual(errorCode, "NotFoundError")) {
                           data = ServerErrorResponse.DeviceOwnerNotMatch.INSTANCE;
                        }
                     }
                  }
               }
               break;
            // Covers every status other than 400 and 500. The FIND404 codes are matched on the
            // body code, not the HTTP status, so a 403 carrying FIND404N002 still yields
            // TokenNotFound.
            default:
               if (errorText != null) {
                  FindServerErrorBody errBody = null;

                  try {
                     errBody = json.decodeFromString(FindServerErrorBody.Companion.serializer(), errorText);
                  } catch (Exception ignored) {
                  }

                  String errorCode;
                  if (errBody != null) {
                     errorCode = errBody.getCode();
                  } else {
                     errorCode = null;
                  }

                  if (errorCode != null) {
                     switch (errorCode) {
                        case "FIND404N001":
                           data = new ServerErrorResponse.NotFound(errBody.getCode());
                           break;
                        case "FIND404N002":
                           data = ServerErrorResponse.TokenNotFound.INSTANCE;
                           break;
                        case "FIND404N003":
                           data = ServerErrorResponse.OptInNotFound.INSTANCE;
                           break;
                        default:
                           break;
                     }
                  }
               }
         }

         // The status code becomes the exception message, for example "404", with the decoded
         // cause attached, or null if nothing matched.
         Object failure = ResultKt.createFailure(new Exception(String.valueOf(code), data));
         // The failure travels as a successful Retrofit response, so the delegate never sees
         // onFailure and must inspect the boxed Result.
         result = Response.success(ResultCallAdapterFactoryKt.boxResult(failure));
      }

      // The delegate receives the DelegatingCall stored in this callback, not the call passed in.
      this.delegate.onResponse(context, result);
   }

   @Override
   public final void onFailure(Call call, Throwable throwable) {
      Logger2.logWarning("FindServerResponseCall", "onFailure", String.valueOf(throwable));
      // Transport errors become a failure Result carrying the original throwable, without a
      // status-code exception.
      Object failure = ResultKt.createFailure(throwable);
      Response result = Response.success(ResultCallAdapterFactoryKt.boxResult(failure));
      this.delegate.onResponse(this.context, result);
   }
}
