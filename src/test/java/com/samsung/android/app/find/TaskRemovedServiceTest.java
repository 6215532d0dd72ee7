/*
 * Checks that TaskRemovedService.onTaskRemoved cancels the unique work named "SyncWorkName". The
 * test sets up WorkManager on one background thread and puts a PendingWorker, delayed by an hour,
 * under that name. It waits until the work is stored, creates the service and calls onTaskRemoved
 * directly. It then idles the main looper and expects exactly one work info under the name, in the
 * CANCELLED state.
 */
package com.samsung.android.app.find;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.work.Configuration;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class TaskRemovedServiceTest {
    /** Only stands for the sync work's place in the unique-work queue; it is never run. */
    public static class PendingWorker extends Worker {
        public PendingWorker(@NonNull Context context, @NonNull WorkerParameters params) {
            super(context, params);
        }

        @NonNull
        @Override
        public Result doWork() {
            // Not reached in this test: the hour's initial delay keeps the work enqueued until it
            // is cancelled.
            return Result.success();
        }
    }

    @Test
    public void removingTheTaskCancelsTheSyncWork() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // WorkManager keeps its queue in a Room database, which it may not touch on the main thread.
        Executor background = Executors.newSingleThreadExecutor();
        // The same executor runs WorkManager's work and its internal tasks.
        WorkManager.initialize(context, new Configuration.Builder()
                .setExecutor(background).setTaskExecutor(background).build());
        WorkManager workManager = WorkManager.getInstance(context);
        // getResult().get() blocks until the enqueue is stored, so the cancellation finds the work
        // already there.
        workManager.enqueueUniqueWork("SyncWorkName", ExistingWorkPolicy.REPLACE,
                new OneTimeWorkRequest.Builder(PendingWorker.class).setInitialDelay(1, TimeUnit.HOURS).build()).getResult().get();

        // create() runs the service's onCreate before onTaskRemoved is called with an empty
        // intent.
        Robolectric.buildService(TaskRemovedService.class).create().get().onTaskRemoved(new Intent());

        // Runs anything the service posted to the main looper before the queue is read.
        ShadowLooper.idleMainLooper();
        List<WorkInfo> infos = workManager.getWorkInfosForUniqueWork("SyncWorkName").get();
        // REPLACE keeps at most one work under the name, so one entry is expected.
        assertEquals(1, infos.size());
        assertEquals(WorkInfo.State.CANCELLED, infos.get(0).getState());
    }
}
