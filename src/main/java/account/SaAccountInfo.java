/*
 * Holds one account's token state: ids, token, token error, issue time and lifetime, server URLs,
 * country codes, region MCC and two age flags. equals and hashCode both cover all fourteen fields,
 * so two instances are equal only when every field matches. toString masks the identifying fields
 * before they can reach a log line.
 */
package account;

import app.pool.StringUtil;

import app.util.DeviceIdMasker;

import kotlin.jvm.internal.Intrinsics;

public final class SaAccountInfo {
    public int regionMcc;
    public long tokenExpiresIn;
    public long tokenIssueTime;
    /**
     * String fields start as empty strings rather than null; hashCode calls userId.hashCode()
     * directly, so userId must never be set to null.
     */
    public String userId = "";
    public String token = "";
    public String tokenErrorCode = "";
    public String tokenErrorMessage = "";
    public String loginId = "";
    /**
     * Final and initialised to the empty string, so it is empty on every instance, yet it still
     * takes part in equals, hashCode and toString.
     */
    public final String serverUrl = "";
    public  String authServerUrl = "";
    public  String cc = "";
    public  String mcc = "";
    public  boolean isChildAccount = false;
    public  boolean isUnder14 = false;

    /**
     * Sets the two token times and the region to zero, the same values the fields would hold by
     * default, so a fresh instance carries no token timing.
     */
    public SaAccountInfo() {
        long zero = 0;
        this.tokenIssueTime = zero;
        this.tokenExpiresIn = zero;
        this.regionMcc = 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SaAccountInfo)) {
            return false;
        }
        SaAccountInfo that = (SaAccountInfo) other;
        if (!Intrinsics.areEqual(this.userId, that.userId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.token, that.token)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tokenErrorCode, that.tokenErrorCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tokenErrorMessage, that.tokenErrorMessage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.loginId, that.loginId)) {
            return false;
        }
        if (this.tokenIssueTime != that.tokenIssueTime) {
            return false;
        }
        if (this.tokenExpiresIn != that.tokenExpiresIn) {
            return false;
        }
        if (!Intrinsics.areEqual(this.serverUrl, that.serverUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.authServerUrl, that.authServerUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cc, that.cc)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mcc, that.mcc)) {
            return false;
        }
        if (this.regionMcc != that.regionMcc) {
            return false;
        }
        if (this.isChildAccount != that.isChildAccount) {
            return false;
        }
        if (this.isUnder14 != that.isUnder14) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds eleven fields left to right, starting from userId's hash times 31: token, error
        // code, error message, loginId, the two longs, then the two URLs, cc and mcc. Each helper
        // call combines the running value, the multiplier 31 and the next field.
        int hash = StringUtil.hashWithString(StringUtil.hashWithString(StringUtil.hashWithString(StringUtil.hashWithString(StringUtil.hashWithLong(StringUtil.hashWithLong(StringUtil.hashWithString(StringUtil.hashWithString(StringUtil.hashWithString(StringUtil.hashWithString(this.userId.hashCode() * 31, 31, this.token), 31, this.tokenErrorCode), 31, this.tokenErrorMessage), 31, this.loginId), 31, this.tokenIssueTime), 31, this.tokenExpiresIn), 31, this.serverUrl), 31, this.authServerUrl), 31, this.cc), 31, this.mcc);
        // regionMcc and then isChildAccount are folded into the running hash.
        int withFlag = StringUtil.hashWithBoolean(StringUtil.hashWithInt(this.regionMcc, hash, 31), 31, this.isChildAccount);
        // isUnder14 is added last with no further multiply, so flipping only that flag changes the
        // result by exactly the difference of the two Boolean hashes.
        return Boolean.hashCode(this.isUnder14) + withFlag;
    }

    @Override
    public final String toString() {
        // userId, token, loginId and both URLs are passed through the masker; the error code and
        // message, times, cc, mcc, region and flags are printed unmasked.
        String userId2 = DeviceIdMasker.mask(this.userId, true);
        String maskedToken = DeviceIdMasker.mask(this.token, true);
        String errorCode = this.tokenErrorCode;
        String errorMessage = this.tokenErrorMessage;
        String maskedLoginId = DeviceIdMasker.mask(this.loginId, true);
        long issueTime = this.tokenIssueTime;
        long expiresIn = this.tokenExpiresIn;
        String maskedServerUrl = DeviceIdMasker.mask(this.serverUrl, true);
        String maskedAuthServerUrl = DeviceIdMasker.mask(this.authServerUrl, true);
        String countryCode = this.cc;
        String mobileCountryCode = this.mcc;
        int region = this.regionMcc;
        boolean childAccount = this.isChildAccount;
        boolean under14 = this.isUnder14;
        // Each label literal already carries the next field's name, so the output reads
        // "SAInfo(userId=…, token=…, tokenErrorCode=…" and ends with the isUnder14 value and ")".
        StringBuilder builder = StringUtil.startFormat("SAInfo(userId=", userId2, ", token=", maskedToken, ", tokenErrorCode=");
        StringUtil.appendAll(builder, errorCode, ", tokenErrorMessage=", errorMessage, ", loginId=");
        StringUtil.appendStringsAndLong(builder, maskedLoginId, ", tokenIssueTime=", issueTime);
        StringUtil.appendLongBetween(builder, ", tokenExpiresIn=", expiresIn, ", serverUrl=");
        StringUtil.appendAll(builder, maskedServerUrl, ", authServerUrl=", maskedAuthServerUrl, ", cc=");
        StringUtil.appendAll(builder, countryCode, ", mcc=", mobileCountryCode, ", regionMcc=");
        return StringUtil.endFormat(builder.append(region).append(", isChildAccount=").append(childAccount).append(", isUnder14="), under14, ")");
    }
}
