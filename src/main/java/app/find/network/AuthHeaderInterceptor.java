package app.find.network;

import android.os.Build;

/**
 * Adds the same fixed set of client headers to every outgoing request before passing it down the
 * chain.
 */
public final class AuthHeaderInterceptor implements he.q_2 {
    public final String appId;
    public final String appVersion;
    public final String token;
    public AuthHeaderInterceptor(String token, String appId, String appVersion) {
        // appId and appVersion are checked for null here, so later header values are never null;
        // token is not checked.
        uc.k_2.f(appId, "appId");
        uc.k_2.f(appVersion, "appVersion");
        this.appId = appId;
        this.appVersion = appVersion;
        this.token = token;
    }

    @Override
    public final he.B_2 a(me.g_2 chain) {
        ta.k_2 builder = chain.e.a0();
        builder.a("Content-Type", "application/json");
        builder.a("Authorization", "Bearer " + token);
        // Sends the numeric API level, for example "Android 34".
        builder.a("x-osp-clientosversion", "Android " + Build.VERSION.SDK_INT);
        String model = Build.MODEL;
        uc.k_2.e(model, "MODEL");
        builder.a("x-osp-clientmodel", model);
        builder.a("x-osp-packagename", appId);
        builder.a("x-osp-packageversion", appVersion);
        builder.a("x-osp-appId", "YOUR_APP_ID");
        // The request is rebuilt from the builder, so the headers reach only this request and the
        // ones after it in the chain.
        return chain.b(new w2.z0(builder));
    }
}
