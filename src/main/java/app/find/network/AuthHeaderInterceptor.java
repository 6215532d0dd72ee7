/*
 * OkHttp interceptor that copies each outgoing request and adds fixed headers before passing it
 * down the chain. The headers are a JSON content type, a bearer token, the Android SDK level, the
 * device model, and the given package name and version.
 */
package app.find.network;

import android.os.Build;

public final class AuthHeaderInterceptor implements okhttp3.Interceptor {
    public final String appId;
    public final String appVersion;
    public final String token;
    public AuthHeaderInterceptor(String token, String appId, String appVersion) {
        // Only appId and appVersion are null-checked; token is stored without a check.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appId, "appId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appVersion, "appVersion");
        this.appId = appId;
        this.appVersion = appVersion;
        this.token = token;
    }

    @Override
    public final okhttp3.Response intercept(okhttp3.Interceptor.Chain chain) throws java.io.IOException {
        okhttp3.Request.Builder builder = chain.request().newBuilder();
        // addHeader appends rather than replaces, so a header the request already carries is sent
        // twice.
        builder.addHeader("Content-Type", "application/json");
        builder.addHeader("Authorization", "Bearer " + token);
        builder.addHeader("x-osp-clientosversion", "Android " + Build.VERSION.SDK_INT);
        String model = Build.MODEL;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(model, "MODEL");
        builder.addHeader("x-osp-clientmodel", model);
        builder.addHeader("x-osp-packagename", appId);
        builder.addHeader("x-osp-packageversion", appVersion);
        builder.addHeader("x-osp-appId", "YOUR_APP_ID");
        return chain.proceed(builder.build());
    }
}
