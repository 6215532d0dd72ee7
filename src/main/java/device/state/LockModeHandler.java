package device.state;

import kotlinx.coroutines.CoroutineScope;

import com.samsung.android.app.find.core.model.lostmode.LockModeModel;

import handler.BaseStateHandler;

import java.util.LinkedHashMap;

import app.geo.serialization.ContinuationResumer;

import app.find.repository.RequestRegistry;

import kotlin.jvm.internal.Intrinsics;

public final class LockModeHandler extends BaseStateHandler {
    public final LinkedHashMap<String, LockModeModel> lockModes;
    public final RequestRegistry lostModeRepository;

    public LockModeHandler(RequestRegistry lostModeRepository, CoroutineScope appScope) {
        super("LockModeHandler", appScope);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lostModeRepository, "lostModeRepository");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appScope, "appScope");
        this.lostModeRepository = lostModeRepository;
        this.lockModes = new LinkedHashMap<>();
    }

    @Override
    public final Object update(Object obj, kotlin.coroutines.Continuation handlerContinuation) {
        LockModeModel lockModeModel = (LockModeModel) obj;
        kotlin.coroutines.SafeContinuation pending = new kotlin.coroutines.SafeContinuation(kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted(handlerContinuation));
        this.lockModes.put(lockModeModel.getDeviceId(), lockModeModel);
        ContinuationResumer locationResultCallback2 = new ContinuationResumer(pending, 3);
        RequestRegistry requestRegistry = this.lostModeRepository;
        requestRegistry.getClass();
        // Launched in a new scope on kotlinx.coroutines.scheduling.DefaultIoScheduler.INSTANCE; the callback resumes the pending continuation with
        // the result.
        kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.scheduling.DefaultIoScheduler.INSTANCE), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LockRequestBlock(requestRegistry, lockModeModel, locationResultCallback2));
        // Returns the result at once if it is already there, otherwise the suspended marker.
        Object result = pending.getOrThrow();
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        return result;
    }
}
