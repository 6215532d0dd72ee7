package app.scheduler;

import kotlin.jvm.internal.Intrinsics;

/**
 * Named unit of work that can belong to a {@link GattCallbackStub}.
 */
public abstract class DelayedTask {
    public final boolean ready = true;

    public long deadline = -1L;

    public GattCallbackStub owner;

    public final String name;

    public DelayedTask(String name) {
        // A null name fails here with an exception, so toString always has a name to return.
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
    }

    /** Runs the task and returns the delay until its next run, or -1. */
    public abstract long process();

    @Override
    public final String toString() {
        return this.name;
    }
}
