/*
 * Keeps the state of FetchLastKnownLocationUseCase.fillWithFusedLocation while it is suspended: a
 * device id and two untyped slots, with resumeState as the resume point. On resume the value goes
 * into result2, resumeState gets its sign bit set, and the method is re-entered with this object.
 */
package app.location2;

import address.MapType;
import com.samsung.android.app.find.core.model.location.LocationModel;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DeviceContinuation extends ContinuationImpl {
    public Object first;
    public Object result;
    public Object result2;
    public String deviceId;
    public int resumeState;
    public final FetchLastKnownLocationUseCase this$0;

    public DeviceContinuation(FetchLastKnownLocationUseCase fetchLastKnownLocationUseCase, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = fetchLastKnownLocationUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result2 = obj;
        this.resumeState |= Integer.MIN_VALUE;
        return this.this$0.fillWithFusedLocation((LocationModel) null, (String) null, (MapType) null, this);
    }
}
