/*
 * One-argument suspend lambda that reports a TIMEOUT for one operation. It builds an
 * OperationPushData from the captured operation id, device id and operation name, and passes it to
 * the callback. It never suspends: invokeSuspend finishes in one step and returns Unit.
 */
package app.find.network;

import com.samsung.android.app.find.core.model.push.OperationPushData;
import com.samsung.android.app.find.core.model.push.OperationResult;

public final class OperationTimeoutPush extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function1<Object, Object> {
    public final kotlin.jvm.functions.Function1 callback;
    public final String deviceId;
    public final String operationId;
    public final String operationName;

    /**
     * The constructor takes operationId before deviceId, the same order OperationPushData receives
     * them.
     */
    public OperationTimeoutPush(
            kotlin.jvm.functions.Function1 callback,
            String operationId,
            String deviceId,
            String operationName,
            kotlin.coroutines.Continuation completion
    ) {
        super(1, completion);
        this.callback = callback;
        this.operationId = operationId;
        this.deviceId = deviceId;
        this.operationName = operationName;
    }

    @Override
    public final Object invoke(Object obj) {
        kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation) obj;
        // A fresh instance bound to the given completion runs at once, so this instance's state is
        // untouched; its return value is discarded and Unit returned.
        OperationTimeoutPush push = new OperationTimeoutPush(callback, operationId, deviceId, operationName, completion);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        push.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failure resume value is rethrown before anything is sent.
        kotlin.ResultKt.throwOnFailure(result);

        // With a null callback the lambda does nothing.
        if (callback != null) {
            callback.invoke(new OperationPushData(
                    operationId,
                    deviceId,
                    operationName,
                    OperationResult.TIMEOUT,
                    OperationPushData.RequestType.NORMAL,
                    null,
                    null,
                    0L
            ));
        }

        return kotlin.Unit.INSTANCE;
    }
}
