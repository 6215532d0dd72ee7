/*
 * ShareResult for a failure, holding a public, mutable and nullable cause string. equals and
 * hashCode read cause at the moment they are called. An instance whose cause changes can therefore
 * stop matching its earlier hash.
 */
package app.device.ui;

import app.error.ErrorCodeHelpers;
import kotlin.jvm.internal.Intrinsics;

public final class ShareFail extends ShareResult {
    public String cause;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShareFail)) {
            return false;
        }
        ShareFail shareFail = (ShareFail) obj;
        if (!Intrinsics.areEqual(this.cause, shareFail.cause)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Returns 0 while cause is still null, consistent with equals, which accepts a null
        // cause.
        return this.cause == null ? 0 : this.cause.hashCode();
    }

    @Override
    public final String toString() {
        return ErrorCodeHelpers.concatThree("ShareFail(cause=", this.cause, ")");
    }
}
