/*
 * Groups a SaServiceConnection, a pending CancellableContinuation and an int index, all final and
 * set once by the constructor; its private methods each take a Bundle, an index and a boolean.
 */
package account;

import android.os.Bundle;


public final class StateBundleWriter {
    public final int index;
    public final SaServiceConnection repository;
    /**
     * A CancellableContinuation can be resumed only once, so whatever completes callback must do
     * so a single time; it may also be cancelled before that.
     */
    public final kotlinx.coroutines.CancellableContinuation callback;

    public StateBundleWriter(SaServiceConnection repository, kotlinx.coroutines.CancellableContinuation callback, int index) {
        this.index = index;
        this.repository = repository;
        this.callback = callback;
    }

    private final void writeFlagsA(Bundle bundle, int index, boolean selected) {
    }

    private final void writeFlagsB(Bundle bundle, int index, boolean selected) {
    }

    private final void writeFlagsC(Bundle bundle, int index, boolean selected) {
    }

    private final void writeFlagsD(Bundle bundle, int index, boolean selected) {
    }

    private final void writeFlagsE(Bundle bundle, int index, boolean selected) {
    }

    private final void writeFlagsF(Bundle bundle, int index, boolean selected) {
    }
}
