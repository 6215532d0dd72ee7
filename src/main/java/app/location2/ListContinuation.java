/*
 * Keeps the state of FetchLastKnownLocationUseCase.buildComponentLocations across suspensions. A
 * DeviceDetailRepository, a key and a list survive, label holds the resume point, and result2
 * holds the resumed value.
 */
package app.location2;

import app.sharing3.DeviceDetailRepository;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.List;
import java.util.Map;

public final class ListContinuation extends ContinuationImpl {
    public DeviceDetailRepository config;
    public String key;
    public int label;
    public List items;
    public Object result;
    public Object result2;
    public final FetchLastKnownLocationUseCase this$0;

    public ListContinuation(FetchLastKnownLocationUseCase fetchLastKnownLocationUseCase, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = fetchLastKnownLocationUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result2 = obj;
        // With the sign bit set, the method resumes from this object's saved fields rather than
        // from the null list, map and string passed below.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.buildComponentLocations((List) null, (Map<String, ? extends List<DeviceDetailRepository>>) null, (String) null, this);
    }
}
