/*
 * Immutable triple of an authorization code, the auth server URL and an error code, with
 * value-based equals, hashCode and toString. Every constructor ends in the three-string one, which
 * rejects a null code or authServerUrl.
 */
package app.account2;


import app.pool.StringUtil;

import kotlin.jvm.internal.Intrinsics;


public final class AuthCode {
    public final String code;
    public final String authServerUrl;
    public final String errorCode;

    /**
     * Bit 1 of mask replaces code with an empty string, and bit 2 does the same for authServerUrl;
     * errorCode is always empty here. Example: mask 3 ignores both arguments and gives the same
     * fields as the no-argument constructor.
     */
    public AuthCode(String code, String authServerUrl, int mask) {
        this((mask & 1) != 0 ? "" : code, (mask & 2) != 0 ? "" : authServerUrl, "");
    }

    /** An empty result: no code, no server, no error. */
    public AuthCode() {
        this("", "", "");
    }

    public AuthCode(String code, String authServerUrl) {
        this(code, authServerUrl, "");
    }

    public AuthCode(String code, String authServerUrl, String str) {
        Intrinsics.checkNotNullParameter(code, "code");
        Intrinsics.checkNotNullParameter(authServerUrl, "authServerUrl");
        this.code = code;
        this.authServerUrl = authServerUrl;
        this.errorCode = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AuthCode)) {
            return false;
        }
        AuthCode authCode = (AuthCode) obj;
        if (!Intrinsics.areEqual(this.code, authCode.code)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.authServerUrl, authCode.authServerUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.errorCode, authCode.errorCode)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // errorCode is not null-checked at construction but is dereferenced here, so a null
        // errorCode makes hashing throw.
        int hash = StringUtil.combineHash(this.code.hashCode() * 31, 31, this.authServerUrl);
        return this.errorCode.hashCode() + hash;
    }

    @Override
    public final String toString() {
        return StringUtil.appendAndBuild(StringUtil.startFormat("AuthCode(code=", this.code, ", authServerUrl=", this.authServerUrl, ", errorCode="), this.errorCode, ")");
    }
}
