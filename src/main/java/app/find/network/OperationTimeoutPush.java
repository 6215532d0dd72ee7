package app.find.network;

import com.samsung.android.app.find.core.model.push.OperationPushData;
import com.samsung.android.app.find.core.model.push.OperationResult;

/**
 * One-argument suspend block that reports a TIMEOUT result for one operation to the callback.
 */
public final class OperationTimeoutPush extends lc.i implements tc.b_2 {
    public final tc.b_2 callback;
    public final String deviceId;
    public final String operationId;
    public final String operationName;

    public OperationTimeoutPush(
            tc.b_2 callback,
            String operationId,
            String deviceId,
            String operationName,
            jc.c_2 completion
    ) {
        super(1, completion);
        this.callback = callback;
        this.operationId = operationId;
        this.deviceId = deviceId;
        this.operationName = operationName;
    }

    @Override
    public final Object f(Object obj) {
        jc.c_2 completion = (jc.c_2) obj;
        // Each call builds a fresh instance bound to the given completion, then runs it at once
        // and returns unit.
        OperationTimeoutPush push = new OperationTimeoutPush(callback, operationId, deviceId, operationName, completion);
        fc.y_2 unit = fc.y_2.a;
        push.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Checks the incoming result first, so a failure passed in stops here before the callback
        // runs.
        s3.b_2.a0(result);

        // With no callback the timeout is dropped silently and unit is still returned.
        if (callback != null) {
            callback.f(new OperationPushData(
                    operationId,
                    deviceId,
                    operationName,
                    OperationResult.TIMEOUT,
                    null,
                    null,
                    null,
                    0L,
                    240,
                    null
            ));
        }

        return fc.y_2.a;
    }
}
