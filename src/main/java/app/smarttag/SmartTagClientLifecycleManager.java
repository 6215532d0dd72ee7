package app.smarttag;

import com.google.android.gms.internal.measurement.H1_2;

import app.common.Intrinsics;
import app.common.Unit;
import app.concurrent.ConcurrentMapWrapper;
import app.coroutine.CoroutineContextKey;
import app.coroutine.CoroutineDispatchers;
import app.coroutine.CoroutineLauncher;
import app.coroutine.Dispatchers;
import app.detail.SuspendTask;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Keeps an initialized flag for the service client; initialize starts work in the background and
 * terminate disables the service.
 */
public final class SmartTagClientLifecycleManager extends ConcurrentMapWrapper implements SmartTagClient {

    public final ApiClient client;
    public final AtomicBoolean initialized = new AtomicBoolean(false);

    public SmartTagClientLifecycleManager(ApiClient smartTagSupportServiceClient) {
        super(smartTagSupportServiceClient);
        Intrinsics.checkNotNullParameter(smartTagSupportServiceClient, "smartTagSupportServiceClient");
        client = smartTagSupportServiceClient;
    }

    @Override
    public final void initialize() {
        String logTag = SmartTagSdkLogTag.TAG;
        H1_2.r("SmartTagClientLifecycleManager", "initialize", "");

        // Set before launching so work started by the task already sees the client as initialized.
        initialized.set(true);

        CoroutineContextKey defaultDispatcher = Dispatchers.DEFAULT;
        // Fire-and-forget: initialize returns before the task runs, and its failures do not reach
        // the caller.
        CoroutineLauncher.launch(CoroutineLauncher.createScope(CoroutineDispatchers.INSTANCE), null,null, new SuspendTask(this, null,  15), 3);
    }

        @Override
        public final void terminate() {
            String logTag = SmartTagSdkLogTag.TAG;
            H1_2.r("SmartTagClientLifecycleManager", "terminate", "");

            // Cleared before disabling so in-flight work sees termination right away.
            initialized.set(false);

            useSafeSmartTagSupportService(Unit.INSTANCE, SmartTagServiceAction.DISABLE_ACTION);
        }


    @Override
    public final String getTag() {
        return "SmartTagClientLifecycleManager";
    }
}
