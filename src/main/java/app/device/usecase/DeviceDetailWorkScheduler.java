/*
 * Schedules the shared FetchMyDevicesDetailWorker one-time request through WorkManager as unique
 * work named FetchMyDevicesDetailWorker. Calling enqueueWork repeatedly while that work is pending
 * or running does not add more copies.
 */
package app.device.usecase;

import android.content.Context;

import com.samsung.android.app.find.workers.device.FetchMyDevicesDetailWorker;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

public final class DeviceDetailWorkScheduler {

    public final Context context;

    public DeviceDetailWorkScheduler(Context context) {
        this.context = context;
    }

    public final void enqueueWork() {
        OneTimeWorkRequest request = FetchMyDevicesDetailWorker.listener;
        WorkManager workManager = WorkManager.getInstance(context);
        OneTimeWorkRequest workRequest = FetchMyDevicesDetailWorker.listener;
        // Throws before anything is enqueued if the worker's shared listener request is null.
        Intrinsics.checkNotNullParameter(workRequest, "request");
        List list = java.util.Collections.singletonList(workRequest);
        // The singleton list holds exactly one element, so this mirrors WorkManager's own
        // precondition.
        if (list.isEmpty()) {
            throw new IllegalArgumentException("beginUniqueWork needs at least one OneTimeWorkRequest.");
        }
        // ExistingWorkPolicy.KEEP keeps existing unfinished work with this name and drops the new
        // request. A new request only runs once the earlier one has finished.
        workManager.beginUniqueWork("FetchMyDevicesDetailWorker", ExistingWorkPolicy.KEEP, list).enqueue();
    }
}
