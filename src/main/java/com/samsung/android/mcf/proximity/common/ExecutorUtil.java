/*
 * Runs tasks on two single-thread pools. The main pool is built once in the static initializer,
 * and shutdown() leaves it running. The callback pool is built by start() and torn down by
 * shutdown(). Every task is wrapped so that a Throwable is logged instead of escaping the worker.
 * executeOnCallback refuses work until start() has run, so callers must start before posting
 * callbacks; a start after shutdown builds a fresh pool.
 */
package com.samsung.android.mcf.proximity.common;

import android.annotation.SuppressLint;

import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Executor utility.
 */
public class ExecutorUtil {

    private static final String TAG = "ExecutorUtil";

    private static final int NUM_MAIN_THREAD = 1;
    private static final int NUM_CALLBACK_THREAD = 1;

    private static final ThreadPoolExecutor sExecutorMain;
    private static ThreadPoolExecutor sExecutorCallback;

    /**
     * Returns false only when the pool rejects the task, for example after shutdownNow. Failures
     * thrown inside the task are caught by the wrapper and never reach this caller.
     */
    public static boolean execute(ThreadPoolExecutor executor, Runnable task) {
        try {
            executor.execute(new ThrowExceptionRunnable(task));
            return true;
        } catch (RejectedExecutionException e) {
            DLog.w(TAG, "execute", e.getMessage());
            return false;
        }
    }

    public static boolean executeOnMain(Runnable task) {
        return execute(sExecutorMain, task);
    }

    /**
     * Set by start and cleared by shutdown. Together with the null check, it gates
     * executeOnCallback.
     */
    private static boolean sIsStarted;

    public static boolean executeOnCallback(Runnable task) {
        if (!sIsStarted || sExecutorCallback == null) {
            DLog.w(TAG, "executeOnCallback", "fail to execute: " + sIsStarted + ", " + (sExecutorCallback != null));
            return false;
        }
        return execute(sExecutorCallback, task);
    }

    /**
     * Core and maximum sizes are equal and the queue is unbounded, so while the pool is running
     * extra tasks wait in order instead of being rejected. With allowCoreThreadTimeOut true, an
     * idle thread exits after 60 seconds and is recreated on demand.
     */
    private static ThreadPoolExecutor getThreadPoolExecutor(String prefix, int numThread, boolean allowCoreThreadTimeOut) {
        ThreadPoolExecutor tpe = new ThreadPoolExecutor(
                numThread,
                numThread,
                60L,
                TimeUnit.SECONDS,
                new LinkedBlockingQueue<>(),
                runnable -> createThread(prefix, runnable)
        );
        tpe.allowCoreThreadTimeOut(allowCoreThreadTimeOut);
        return tpe;
    }

    /**
     * Repeated calls are harmless: only the first one after a start stops the pool.
     */
    public static void shutdown() {
        DLog.i(TAG, "shutdown", "started: " + sIsStarted);

        if (sIsStarted) {
            if (sExecutorCallback != null) {
                shutdownNow(sExecutorCallback);
            }
            sIsStarted = false;
        }
    }

    /**
     * shutdownNow interrupts the running task and hands back the tasks still queued. Those tasks
     * are only logged and are dropped, not run.
     */
    private static void shutdownNow(ThreadPoolExecutor threadPoolExecutor) {
        List<Runnable> list = threadPoolExecutor.shutdownNow();
        if (list != null) {
            for (Runnable runnable : list) {
                DLog.d(TAG, "shutdownNow", "shutdown, but not executed " + runnable);
            }
        }
    }

    public static void start() {
        DLog.i(TAG, "start", "started: " + sIsStarted);

        // Guards against building a second callback pool while one is already active.
        if (!sIsStarted) {
            sExecutorCallback = getThreadPoolExecutor("ExecutorCallback: ", NUM_CALLBACK_THREAD, true);
            sIsStarted = true;
        }
    }

    static {
        // Created at class load, so executeOnMain works before start() and after shutdown().
        sExecutorMain = getThreadPoolExecutor("ExecutorMain: ", NUM_MAIN_THREAD, false);
    }

    /**
     * Wraps each submitted task so that an exception is logged with the thread name and does not
     * kill the worker thread.
     */
    public static class ThrowExceptionRunnable implements Runnable {
        private final Runnable mTask;

        private ThrowExceptionRunnable(Runnable task) {
            mTask = task;
        }

        @SuppressLint("GenericThrowableCatch")
        @Override
        public void run() {
            try {
                mTask.run();
            } catch (Throwable e) {
                String threadName = Thread.currentThread().getName();
                DLog.w(TAG, "run", "Error in running " + mTask.toString() + " on " + threadName + ", " + e.getMessage());
                e.printStackTrace();
            }
        }
    }

    /**
     * Daemon threads do not keep the process's JVM alive. Priority 4 is one below the normal
     * priority of 5. The name is the prefix plus the thread id, e.g. "ExecutorMain: 12".
     */
    private static Thread createThread(String prefix, Runnable task) {
        Thread thread = new Thread(task);
        thread.setPriority(4);
        thread.setDaemon(true);
        thread.setName(prefix + thread.getId());
        return thread;
    }
}
