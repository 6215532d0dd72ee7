/*
 * Holds one people-sharing entry: the user's own name, the recipient's name, a sharing time and a
 * user key, all in final fields. The constructor copies each argument into two fields. equals,
 * hashCode and toString read only the cached copies, so two entries compare by the values given at
 * construction.
 */
package app.sharing2;

import app.pool.StringUtil;

import kotlin.jvm.internal.Intrinsics;

public final class PeopleSharingData {
    public final String myName;
    public final String toUserName;
    public final String sharingTime;
    public final String userKey;
    public final String cachedMyName;
    public final String cachedToUserName;
    public final String cachedSharingTime;
    public final String cachedUserKey;

    public PeopleSharingData(String myName, String toUserName, String sharingTime, String userKey) {
        // myName and toUserName must be non-null. sharingTime and userKey may be null.
        Intrinsics.checkNotNullParameter(myName, "myName");
        Intrinsics.checkNotNullParameter(toUserName, "toUserName");
        this.myName = myName;
        this.toUserName = toUserName;
        this.sharingTime = sharingTime;
        this.userKey = userKey;
        this.cachedMyName = myName;
        this.cachedToUserName = toUserName;
        this.cachedSharingTime = sharingTime;
        this.cachedUserKey = userKey;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PeopleSharingData)) {
            return false;
        }
        PeopleSharingData peopleSharingData = (PeopleSharingData) obj;
        // All four cached fields are compared null-aware, so entries with null sharing times and
        // null keys are equal when their names match.
        if (!Intrinsics.areEqual(this.cachedMyName, peopleSharingData.cachedMyName) || !Intrinsics.areEqual(this.cachedToUserName, peopleSharingData.cachedToUserName) || !Intrinsics.areEqual(this.cachedSharingTime, peopleSharingData.cachedSharingTime) || !Intrinsics.areEqual(this.cachedUserKey, peopleSharingData.cachedUserKey)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // A null cachedUserKey adds 0. cachedMyName is dereferenced directly, which the
        // constructor's non-null check allows, and the other two strings go through the helper
        // with factor 31.
        return (this.cachedUserKey == null ? 0 : this.cachedUserKey.hashCode()) + StringUtil.accumulateHash(StringUtil.accumulateHash(this.cachedMyName.hashCode() * 31, 31, this.cachedToUserName), 31, this.cachedSharingTime);
    }

    public final String toString() {
        return StringUtil.appendAndBuild(StringUtil.startFormat("PeopleSharingData(myName=", this.cachedMyName, ", toUserName=", this.cachedToUserName, ", sharingTime="), this.cachedSharingTime, ", userKey=", this.cachedUserKey, ")");
    }
}
