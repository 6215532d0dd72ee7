package app.device;

import kotlin.Result;

public final class ResultContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public Object value;
    public String token;
    public String name;
    public String sessionId;
    public Object response;
    public final DeviceLocationRepository owner;
    public Object result;
    public int label;

    public ResultContinuation(DeviceLocationRepository deviceLocationRepository,
                              kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = deviceLocationRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object obj2 = this.owner.refreshLocation(null, null, this);
        return obj2 == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED
                ? obj2
                : new Result<>(obj2);
    }
}
