/*
 * Immutable value holding a user id, token issue and expiry numbers, a nested DeviceIdState, a
 * login id, an auth server URL, country and mobile-country codes, and two age flags. equals,
 * hashCode and toString each read all eleven fields in the same declaration order. A field added
 * later must go into all three, or equal objects may hash differently. The constructor stores its
 * arguments unchecked, so hashCode needs userId and accessToken to be non-null.
 */
package app.account2;

import app.pool.StringUtil;

import kotlin.jvm.internal.Intrinsics;

import app.util2.HelperUtils;

public final class AccountInfo {
    public final DeviceIdState accessToken;
    public final String authServerUrl;
    public final String countryCode;
    public final boolean isChildAccount;
    public final boolean isUnder14;
    public final String loginId;
    public final String mcc;
    public final int regionMcc;
    public final long tokenExpiresIn;
    public final long tokenIssueTime;
    public final String userId;

    /**
     * Stores every argument as given, null strings included; a null userId or accessToken only
     * fails later, when hashCode dereferences it.
     */
    public AccountInfo(String userId, long tokenIssueTime, long tokenExpiresIn, DeviceIdState accessToken, String loginId, String authServerUrl, String countryCode, String mcc, int regionMcc, boolean isChildAccount, boolean isUnder14) {
        this.userId = userId;
        this.tokenIssueTime = tokenIssueTime;
        this.tokenExpiresIn = tokenExpiresIn;
        this.accessToken = accessToken;
        this.loginId = loginId;
        this.authServerUrl = authServerUrl;
        this.countryCode = countryCode;
        this.mcc = mcc;
        this.regionMcc = regionMcc;
        this.isChildAccount = isChildAccount;
        this.isUnder14 = isUnder14;
    }

    /**
     * Compares field by field and returns at the first difference. Intrinsics.areEqual treats two
     * nulls as equal. accessToken goes through DeviceIdState.equals, so two separate token records
     * with the same four strings still match.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AccountInfo)) {
            return false;
        }
        AccountInfo userInfo = (AccountInfo) obj;
        if (!Intrinsics.areEqual(this.userId, userInfo.userId)) {
            return false;
        }
        if (this.tokenIssueTime != userInfo.tokenIssueTime) {
            return false;
        }
        if (this.tokenExpiresIn != userInfo.tokenExpiresIn) {
            return false;
        }
        if (!Intrinsics.areEqual(this.accessToken, userInfo.accessToken)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.loginId, userInfo.loginId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.authServerUrl, userInfo.authServerUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.countryCode, userInfo.countryCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mcc, userInfo.mcc)) {
            return false;
        }
        if (this.regionMcc != userInfo.regionMcc) {
            return false;
        }
        if (this.isChildAccount != userInfo.isChildAccount) {
            return false;
        }
        return this.isUnder14 == userInfo.isUnder14;
    }

    @Override
    public final int hashCode() {
        // Starts from userId's hash times 31, then passes the two longs through helpers with 31 as
        // the factor; this running value seeds the string stage on the next line.
        int hash = HelperUtils.combineHashLong(HelperUtils.combineHashLong(this.userId.hashCode() * 31, 31, this.tokenIssueTime), 31, this.tokenExpiresIn);
        int stringsHash = StringUtil.combineHash(StringUtil.combineHash(StringUtil.combineHash(StringUtil.combineHash((this.accessToken.hashCode() + hash) * 31, 31, this.loginId), 31, this.authServerUrl), 31, this.countryCode), 31, this.mcc);
        int flagsHash = HelperUtils.combineHashBoolean(StringUtil.combineHashInt(this.regionMcc, stringsHash, 31), 31, this.isChildAccount);
        // isUnder14 comes last and is added without a further multiply, closing the chain in the
        // same field order that equals checks.
        return Boolean.hashCode(this.isUnder14) + flagsHash;
    }

    @Override
    public final String toString() {
        // Produces AccountInfo(userId=…, …, isUnder14=…) with every field labelled. The
        // accessToken part is DeviceIdState's own text, so its token and error strings appear in
        // this output too.
        StringBuilder sb = new StringBuilder("AccountInfo(userId=");
        sb.append(this.userId);
        sb.append(", tokenIssueTime=");
        sb.append(this.tokenIssueTime);
        HelperUtils.appendWithLong(sb, ", tokenExpiresIn=", this.tokenExpiresIn, ", accessToken=");
        sb.append(this.accessToken);
        sb.append(", loginId=");
        sb.append(this.loginId);
        sb.append(", authServerUrl=");
        StringUtil.appendPairs(sb, this.authServerUrl, ", countryCode=", this.countryCode, ", mcc=");
        sb.append(this.mcc);
        sb.append(", regionMcc=");
        sb.append(this.regionMcc);
        sb.append(", isChildAccount=");
        sb.append(this.isChildAccount);
        sb.append(", isUnder14=");
        sb.append(this.isUnder14);
        sb.append(")");
        return sb.toString();
    }
}
