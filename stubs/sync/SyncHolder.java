// Stand-in for the maker's Find SDK registration holder (not served; R8 merged it, kind 6 is the one
// FindApplication builds). It makes the SDK register its activity-lifecycle callbacks only once per
// process: registered is flipped by the first caller, which also records the SDK instance id.
package sync;

import java.util.concurrent.atomic.AtomicBoolean;

import synchronizer.Synchronizer;

public final class SyncHolder {
    public final int kind;
    public final AtomicBoolean registered = new AtomicBoolean(false);
    public final Synchronizer lifecycleCallbacks = new Synchronizer();
    public String syncId;

    public SyncHolder(int kind) {
        this.kind = kind;
    }
}
