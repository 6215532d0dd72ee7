/*
 * OkHttp interceptor that logs each request with a shared tag, the x-sec-tab-name header and its
 * path, with UUID-like segments masked. It forwards the request and then logs the response's
 * x-amzn-RequestId. It also logs the tab, user id, country code and auth token headers, masking
 * the user id and token. It returns a rebuilt response that carries the same body.
 */
package app.find.network;

import app.log.Logger2;
import app.util.DeviceIdMasker;


public final class FindApiInterceptor implements okhttp3.Interceptor {
   /**
    * Matches five runs of lowercase letters or digits joined by hyphens; a segment with uppercase
    * letters does not match and is logged unmasked.
    */
   public static final kotlin.text.Regex uuidPattern = new kotlin.text.Regex("([0-9a-z]+-[0-9a-z]+-[0-9a-z]+-[0-9a-z]+-[0-9a-z]+)");
   /**
    * Mutable static tag shared by every interceptor instance; it reads "NOT_INIT" until something
    * assigns it.
    */
   public static String requestTag = "NOT_INIT";

   @Override
   public final okhttp3.Response intercept(okhttp3.Interceptor.Chain chain) throws java.io.IOException {
      okhttp3.Request request = chain.request();
      okhttp3.HttpUrl url = request.url();
      okhttp3.Headers headers = request.headers();
      String path = url.encodedPath();
      StringBuilder maskedPathBuilder = new StringBuilder();
      // Drops the leading slash so the split does not produce an empty first segment; for
      // "/v1/ab1-c2-d3-e4-f5/info" the segments are "v1", "ab1-c2-d3-e4-f5" and "info".
      String relativePath = path.substring(1);

      // UUID-like path segments are masked before the path is logged.
      for (String segment : kotlin.text.StringsKt.split(relativePath, new String[]{"/"}, false, 0)) {
         // Puts back the slash removed before each segment, so the masked path has the same shape
         // as the original.
         maskedPathBuilder.append("/");
         // matches() requires the whole segment to fit the pattern; a segment that only contains a
         // UUID inside other text stays as it is.
         if (FindApiInterceptor.uuidPattern.matches(segment)) {
            segment = DeviceIdMasker.mask(segment, false);
         }
         maskedPathBuilder.append(segment);
      }

      String maskedPath = maskedPathBuilder.toString();
      Logger2.logInfo("FindApiService", "intercept",
              new StringBuilder("request - ").append(FindApiInterceptor.requestTag).append(" ")
              .append(headers.get("x-sec-tab-name")).append(" ").append(maskedPath).toString());
      okhttp3.Response response = chain.proceed(request);
      Logger2.logInfo("FindApiService", "intercept", "x-amzn-RequestId for " + maskedPath + " is " + response.header("x-amzn-RequestId"));
      String tabName = headers.get("x-sec-tab-name");
      String userId = headers.get("x-sec-sa-userid");
      if (userId != null) {
         userId = DeviceIdMasker.mask(userId, false);
      } else {
         userId = null;
      }

      String countryCode = headers.get("x-sec-sa-countrycode");
      String authToken = headers.get("x-sec-sa-authtoken");
      if (authToken != null) {
         authToken = DeviceIdMasker.mask(authToken, false);
      } else {
         authToken = null;
      }

      Logger2.logInfo("FindApiService",
              new StringBuilder("x-sec-tab-name : ").append(tabName)
              .append("\nx-sec-sa-userid : ").append(userId).append("\nx-sec-sa-countrycode : ").append(countryCode).append("\nx-sec-sa-authtoken : ").append(authToken).append("\n").toString(),
              ">> HIT <<");
      // The response is rebuilt with its own body, so the caller still receives the unread body.
      okhttp3.Response.Builder responseBuilder = response.newBuilder();
      responseBuilder.body(response.body());
      return responseBuilder.build();
   }
}
