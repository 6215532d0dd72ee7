/*
 * UiState for a failure that carries a Throwable. equality uses areEqual on the throwable.
 * Throwable does not override equals, so two instances are equal only when they share the same
 * Throwable object. toString prints under the name "Error", not the class name.
 */
package app.device.ui;

import kotlin.jvm.internal.Intrinsics;

public final class ShareError extends UiState {
    public final Throwable error;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShareError)) {
            return false;
        }
        ShareError shareError = (ShareError) obj;
        if (!Intrinsics.areEqual(this.error, shareError.error)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.error.hashCode();
    }

    @Override
    public final String toString() {
        return "Error(error=" + this.error + ")";
    }

    public ShareError(Throwable error) {
        this.error = error;
    }
}
