/*
 * Immutable value holding a share outcome string together with the user id and name it concerns,
 * with value-based equality, hashing and text form.
 */
package ui.notifications;

import app.pool.StringUtil;
import kotlin.jvm.internal.Intrinsics;

public final class ShareResult {

    public final java.lang.String result;
    public final java.lang.String userId;
    public final java.lang.String userName;

    public ShareResult() {
        // All three fields default to empty strings.
        this("", "", "");
    }

    public ShareResult(java.lang.String result, java.lang.String userId, java.lang.String userName) {
        // userId and userName are checked and throw on null at construction; result is not
        // checked.
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(userName, "userName");
        this.result = result;
        this.userId = userId;
        this.userName = userName;
    }

    @Override
    public final boolean equals(java.lang.Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShareResult)) {
            return false;
        }
        ShareResult shareResult = (ShareResult) obj;
        // Fields are compared null-safely in declaration order, and the first difference returns
        // false.
        if (!Intrinsics.areEqual(result, shareResult.result)) {
            return false;
        }
        if (!Intrinsics.areEqual(userId, shareResult.userId)) {
            return false;
        }
        if (!Intrinsics.areEqual(userName, shareResult.userName)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The three field hashes are combined in declaration order, so hashing needs a non-null
        // result.
        int partial = StringUtil.hashWith(result.hashCode() * 31, 31, userId);
        return userName.hashCode() + partial;
    }

    @Override
    public final java.lang.String toString() {
        // Produces the form ShareResult(result=…, userId=…, userName=…).
        return StringUtil.endFormat(StringUtil.startFormat("ShareResult(result=", result,
                ", userId=", userId, ", userName="), userName, ")");
    }
}
