/*
 * Immutable four-string record of a user id, a token, an error code and an error message, held by
 * AccountInfo.accessToken. All four fields take part in equals and hashCode, in declaration order.
 * toString renders them as AccessToken(userId=…, token=…, errorCode=…, errorMessage=…), so the
 * token value shows up in any printed form.
 */
package app.account2;

import app.pool.StringUtil;

import kotlin.jvm.internal.Intrinsics;

import app.format.StringFormatter;


public final class DeviceIdState {
    public final String userId;
    public final String token;
    public final String errorCode;
    public final String errorMessage;

    /**
     * No null checks; hashCode later dereferences userId and errorMessage directly, so a record
     * built with either one null cannot be hashed.
     */
    public DeviceIdState(String userId, String token, String errorCode, String errorMessage) {
        this.userId = userId;
        this.token = token;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeviceIdState)) {
            return false;
        }
        DeviceIdState deviceAccessTokenRequest = (DeviceIdState) obj;
        if (!Intrinsics.areEqual(this.userId, deviceAccessTokenRequest.userId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.token, deviceAccessTokenRequest.token)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.errorCode, deviceAccessTokenRequest.errorCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.errorMessage, deviceAccessTokenRequest.errorMessage)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.errorMessage.hashCode() + StringUtil.combineHash(StringUtil.combineHash(this.userId.hashCode() * 31, 31, this.token), 31, this.errorCode);
    }

    @Override
    public final String toString() {
        return StringFormatter.appendAndBuild(StringUtil.startFormat("AccessToken(userId=", this.userId, ", token=", this.token, ", errorCode="), this.errorCode, ", errorMessage=", this.errorMessage, ")");
    }
}
