/*
 * Serves detail queries keyed by a DeviceUserKey by launching DetailFetchBlock on the IO scheduler
 * and suspending the caller until that block resumes the continuation it is given. The block
 * receives this handler, the key and that continuation, and its result becomes the query's result.
 */
package device.state;

import kotlinx.coroutines.CoroutineScope;


import app.sharing3.DeviceDetailRepository;


import handler.BaseStateHandler;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class DeviceDetailHandler extends BaseStateHandler {
    public final DeviceDetailRepository detailRepository;

    public DeviceDetailHandler(DeviceDetailRepository detailRepository, CoroutineScope appScope) {
        // Takes the handler name from the class.
        super(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(DeviceDetailHandler.class).getSimpleName(), appScope);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(detailRepository, "detailRepository");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appScope, "appScope");
        this.detailRepository = detailRepository;
    }

    @Override
    public final Object query(Object obj, kotlin.coroutines.Continuation handlerContinuation) {
        // Any argument that is not a DeviceUserKey throws ClassCastException.
        DeviceUserKey deviceUserKey = (DeviceUserKey) obj;
        // SafeContinuation lets the launched block resume the caller exactly once, even if it
        // finishes before getOrThrow runs; a second resume throws IllegalStateException.
        kotlin.coroutines.SafeContinuation pending = new kotlin.coroutines.SafeContinuation(kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted(handlerContinuation));
        // Starts the detail fetch in a new scope on kotlinx.coroutines.scheduling.DefaultIoScheduler.INSTANCE and suspends until it resumes
        // pending.
        kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.scheduling.DefaultIoScheduler.INSTANCE), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DetailFetchBlock(this, deviceUserKey, pending));
        // getOrThrow returns the result at once if the block already resumed, rethrows its
        // exception if it failed, or returns COROUTINE_SUSPENDED so the caller waits. The launch
        // scope made here has its own Job, so cancelling the caller does not cancel the fetch.
        Object result = pending.getOrThrow();
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        return result;
    }
}
