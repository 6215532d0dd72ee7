package com.samsung.scsp.error;

import android.util.Log;

/**
 * Stand-in for the maker's SCSP SDK fault barrier (not served): runs a block and keeps anything it
 * throws from escaping; get() hands back the block's value, or the given default when it throws.
 */
public final class FaultBarrier {
    private static final String TAG = "FaultBarrier";

    public interface ThrowableRunnable {
        void run() throws Throwable;
    }

    public interface ThrowableSupplier<T> {
        T get() throws Throwable;
    }

    /** The value a get() call produced. */
    public static final class ObjectReference<T> {
        public final T obj;

        ObjectReference(T obj) {
            this.obj = obj;
        }
    }

    private FaultBarrier() {
    }

    public static void run(ThrowableRunnable runnable) {
        try {
            runnable.run();
        } catch (Throwable t) {
            Log.e(TAG, "run", t);
        }
    }

    public static <T> ObjectReference<T> get(ThrowableSupplier<T> supplier, T defaultValue) {
        try {
            return new ObjectReference<>(supplier.get());
        } catch (Throwable t) {
            Log.e(TAG, "get", t);
            return new ObjectReference<>(defaultValue);
        }
    }
}
