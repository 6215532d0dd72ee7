/*
 * Client that switches smart tag support on and off through the support service client. initialize
 * sets the initialized flag and dispatches ENABLE_ACTION onto the IO dispatcher, so that binder
 * call runs off the caller's thread. terminate clears the flag and runs DISABLE_ACTION directly on
 * the calling thread. In both methods the flag changes before the service call is made.
 */
package app.smarttag;

import app.log.Logger2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import app.concurrent.ConcurrentMapWrapper;
import kotlinx.coroutines.Dispatchers;

import java.util.concurrent.atomic.AtomicBoolean;
import client.SmartTagClient;
import sdklog.SmartTagSdkLogTag;
import support.ApiClient;
import kotlin.coroutines.EmptyCoroutineContext;

public final class SmartTagClientLifecycleManager extends ConcurrentMapWrapper implements SmartTagClient {

    public final ApiClient client;
    /**
     * Atomic so initialize and terminate may run on different threads; it reflects the last call
     * made, not whether the service call succeeded.
     */
    public final AtomicBoolean initialized = new AtomicBoolean(false);

    public SmartTagClientLifecycleManager(ApiClient smartTagSupportServiceClient) {
        super(smartTagSupportServiceClient);
        Intrinsics.checkNotNullParameter(smartTagSupportServiceClient, "smartTagSupportServiceClient");
        client = smartTagSupportServiceClient;
    }

    @Override
    public final void initialize() {
        String logTag = SmartTagSdkLogTag.tag;
        Logger2.i("SmartTagClientLifecycleManager", "initialize", "");

        initialized.set(true);

        // The enable call is queued and may run after initialize has returned.
        Dispatchers.getIO().dispatch(EmptyCoroutineContext.INSTANCE, () -> useSafeSmartTagSupportService(Unit.INSTANCE, SmartTagServiceAction.ENABLE_ACTION));
    }

        @Override
        public final void terminate() {
            String logTag = SmartTagSdkLogTag.tag;
            Logger2.i("SmartTagClientLifecycleManager", "terminate", "");

            initialized.set(false);

            // Unlike initialize, this call blocks the caller until the service action finishes.
            useSafeSmartTagSupportService(Unit.INSTANCE, SmartTagServiceAction.DISABLE_ACTION);
        }


    @Override
    public final String getLogTag() {
        return "SmartTagClientLifecycleManager";
    }
}
