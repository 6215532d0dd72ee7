package device.state;

import kotlinx.coroutines.CoroutineScope;

import com.google.android.gms.internal.measurement.H1_2;

import app.sharing3.DeviceDetailRepository;

import app.family.SuspendTaskCoroutine;

import handler.BaseStateHandler;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class DeviceDetailHandler extends BaseStateHandler {
    public final DeviceDetailRepository detailRepository;

    public DeviceDetailHandler(DeviceDetailRepository detailRepository, CoroutineScope appScope) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(detailRepository, "detailRepository");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appScope, "appScope");
        // Takes the handler name from the class; Intrinsics.c fails fast if the name resolves to null.
        String name = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(DeviceDetailHandler.class).l();
        kotlin.jvm.internal.Intrinsics.checkNotNull(name);
        super(name, appScope);
        this.detailRepository = detailRepository;
    }

    @Override
    public final Object query(Object obj, kotlin.coroutines.Continuation handlerContinuation) {
        DeviceUserKey deviceUserKey = (DeviceUserKey) obj;
        kotlin.coroutines.SafeContinuation pending = new kotlin.coroutines.SafeContinuation(H1_2.s(handlerContinuation));
        // Starts the detail fetch in a new scope on kotlinx.coroutines.scheduling.DefaultIoScheduler.INSTANCE and suspends until it resumes
        // pending.
        kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.scheduling.DefaultIoScheduler.INSTANCE), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SuspendTaskCoroutine(this, deviceUserKey, pending, null, 11));
        Object result = pending.getOrThrow();
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        return result;
    }
}
