package app.find.network;

import account.AccountManager2;
import app.account2.AccountInfo;

/**
 * The find server's auth interceptor: each request carries the signed-in account's user id,
 * access token and country code (the x-sec-sa-* headers FindApiInterceptor logs masked).
 */
public final class Settings implements okhttp3.Interceptor {
    public final AccountManager2 accountManager;

    public Settings(AccountManager2 accountManager) {
        this.accountManager = accountManager;
    }

    @Override
    public final okhttp3.Response intercept(okhttp3.Interceptor.Chain chain) throws java.io.IOException {
        okhttp3.Request.Builder builder = chain.request().newBuilder();
        if (accountManager.isSignedIn()) {
            AccountInfo account = accountManager.buildAccountInfo();
            addHeader(builder, "x-sec-sa-userid", account.userId);
            addHeader(builder, "x-sec-sa-authtoken", account.accessToken != null ? account.accessToken.token : null);
            addHeader(builder, "x-sec-sa-countrycode", account.countryCode);
        }
        return chain.proceed(builder.build());
    }

    private static void addHeader(okhttp3.Request.Builder builder, String name, String value) {
        if (value != null) {
            builder.header(name, value);
        }
    }
}
