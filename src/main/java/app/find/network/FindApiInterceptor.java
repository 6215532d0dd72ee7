package app.find.network;

import app.log.Logger2;
import app.privacy.DeviceIdMasker;
import app.text.StringFormatter;

import java.util.List;

public final class FindApiInterceptor implements he.q_2 {
   /**
    * Matches five dash-separated groups of lowercase letters and digits, so segments with
    * uppercase characters are not masked.
    */
   public static final Ld.Regex uuidPattern = new Ld.Regex("([0-9a-z]+-[0-9a-z]+-[0-9a-z]+-[0-9a-z]+-[0-9a-z]+)");
   /**
    * Stays "NOT_INIT" in the log line until another class assigns a tag.
    */
   public static String requestTag = "NOT_INIT";

   @Override
   public final he.B_2 a(me.g_2 chain) {
      w2.z0 request = chain.e;
      he.p_2 url = (he.p_2) request.b;
      he.n_2 headers = (he.n_2) request.d;
      String path = url.b();
      StringBuilder maskedPathBuilder = new StringBuilder();
      // Drops the leading slash so splitting does not produce an empty first segment; each segment
      // gets its slash back in the loop.
      String relativePath = path.substring(1);

      // UUID-like path segments are masked before the path is logged.
      for (String segment : (List<String>) Ld.m_2.u0(relativePath, new String[]{"/"})) {
         maskedPathBuilder.append("/");
         if (FindApiInterceptor.uuidPattern.d(segment)) {
            segment = DeviceIdMasker.mask(segment, false);
         }
         maskedPathBuilder.append(segment);
      }

      String maskedPath = maskedPathBuilder.toString();
      Logger logger = Logger2.INSTANCE;
      Logger2.logInfo("FindApiService", "intercept",
              org.apache.commons.math3.optim.nonlinear.scalar.noderiv.a.o("request - ", FindApiInterceptor.requestTag, " ",
              headers.a("x-sec-tab-name"), " ").append(maskedPath).toString());
      // The request goes on unchanged; only the log lines use masked values.
      he.B_2 response = chain.b(request);
      Logger2.logInfo("FindApiService", "intercept", "x-amzn-RequestId for " + maskedPath + " is " + response.f.e("x-amzn-RequestId"));
      String tabName = headers.a("x-sec-tab-name");
      // The user id and auth token are masked before logging, while the tab name and country code
      // are logged as they are.
      String userId = headers.a("x-sec-sa-userid");
      if (userId != null) {
         userId = DeviceIdMasker.mask(userId, false);
      } else {
         userId = null;
      }

      String countryCode = headers.a("x-sec-sa-countrycode");
      String authToken = headers.a("x-sec-sa-authtoken");
      if (authToken != null) {
         authToken = DeviceIdMasker.mask(authToken, false);
      } else {
         authToken = null;
      }

      Logger2.logInfo("FindApiService",
              StringFormatter.appendAll(org.apache.commons.math3.optim.nonlinear.scalar.noderiv.a.o("x-sec-tab-name : ", tabName,
              "\nx-sec-sa-userid : ", userId, "\nx-sec-sa-countrycode : "), countryCode, "\nx-sec-sa-authtoken : ", authToken, "\n"),
              ">> HIT <<");
      // Rebuilds the response with the same body, so callers receive the content that came back
      // from the chain.
      he.A_2 responseBuilder = response.c();
      he.E_2 body = response.g;
      responseBuilder.g = body;
      return responseBuilder.a();
   }
}
