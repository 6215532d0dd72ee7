/*
 * Decides whether a stored token should be refreshed by comparing its issue time plus its lifetime
 * against now plus one hour, all in seconds.
 */
package app.session;

import android.text.TextUtils;

import store.TokenStore;
import token.TokenInfo;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public final class TokenExpiryChecker {
    public static final long EXPIRY_SECONDS = TimeUnit.HOURS.toSeconds(1L);
    public static final Pattern TOKEN_PATTERN = Pattern.compile("\\AA[\\w-]{38}\\z");
    public static TokenExpiryChecker instance;
    public final TokenStore store;

    public TokenExpiryChecker(TokenStore store) {
        this.store = store;
    }

    // True when the token is missing or expires within the buffer window.
    public final boolean needsRefresh(TokenInfo tokenInfo) {
        // E.g. a token issued at 1000 s with expiresIn 3000 s expires at 4000; at now 1000 s, 4000
        // < 1000 + 3600, so a refresh is needed.
        return TextUtils.isEmpty(tokenInfo.token) || tokenInfo.issuedTime + tokenInfo.expiresIn < TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) + EXPIRY_SECONDS;
    }
}
