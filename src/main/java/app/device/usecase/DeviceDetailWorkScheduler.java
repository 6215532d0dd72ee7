package app.device.usecase;

import android.content.Context;

import com.samsung.android.app.find.workers.device.FetchMyDevicesDetailWorker;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import t1.v_2;

import app.sync2.l_2;
import app.sync2.p_2;

/**
 * Queues the single detail-fetch request as unique work named "FetchMyDevicesDetailWorker".
 */
public final class DeviceDetailWorkScheduler {

    public final Context context;

    public DeviceDetailWorkScheduler(Context context) {
        this.context = context;
    }

    public final void enqueueWork() {
        v_2 request = FetchMyDevicesDetailWorker.REQUEST;
        p_2 workManager = p_2.Y(context);
        v_2 workRequest = FetchMyDevicesDetailWorker.REQUEST;
        Intrinsics.checkNotNullParameter(workRequest, "request");
        // The request is wrapped in a list because unique work takes a list of requests; an empty
        // list is rejected just below.
        List list = com.bumptech.glide.d_2.T(workRequest);
        if (list.isEmpty()) {
            throw new IllegalArgumentException("beginUniqueWork needs at least one OneTimeWorkRequest.");
        }
        // The policy argument 2 decides what happens to an already queued run under the same name;
        // L() performs the enqueue.
        new l_2(workManager, "FetchMyDevicesDetailWorker", 2, list, null).L();
    }
}
