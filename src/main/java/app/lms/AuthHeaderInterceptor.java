package app.lms;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Adds bearer authorization, app id and user id headers to each outgoing request. If building or
 * sending fails, it returns a local 500 response with a plain-text body instead of throwing.
 */
public final class AuthHeaderInterceptor implements Interceptor {
    public final String token;
    public final String userId;

    public AuthHeaderInterceptor(String token, String userId) {
        this.token = token;
        this.userId = userId;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) {
        Request request = chain.request();
        // Both the header build and chain.proceed are inside the try, so a failure from the downstream
        // call also becomes the synthetic 500.
        try {
            Request.Builder builder = request.newBuilder();
            // A null token is concatenated as the text "null", so the header is still sent.
            builder.addHeader("authorization", "Bearer ".concat(token));
            builder.addHeader("x-osp-appId", "YOUR_APP_ID");
            builder.addHeader("x-osp-userId", userId);
            return chain.proceed(builder.build());
        } catch (Exception e) {
            String message = "An error occurred: " + e.getMessage();
            MediaType mediaType = null;
            // If the media type cannot be parsed, mediaType stays null and the body is built
            // without one.
            try {
                mediaType = MediaType.get("text/plain");
            } catch (IllegalArgumentException unused) {
            }
            ResponseBody body = ResponseBody.create(message, mediaType);
            // Synthetic 500 response returned when the request could not be built
            return new Response.Builder().request(request).protocol(Protocol.HTTP_2).message("An error occurred").code(500).body(body).build();
        }
    }
}
