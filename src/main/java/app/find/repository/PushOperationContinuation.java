/*
 * Suspended state for DetailRepositoryImpl.fetchDeviceDetail. It keeps an id, a name, an
 * OperationResult, two uc.t_2 values and input across suspension. Here the resumed value is stored
 * in value rather than input before the method is re-entered with this frame.
 */
package app.find.repository;

import com.samsung.android.app.find.core.model.push.OperationResult;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PushOperationContinuation extends ContinuationImpl {
    public String id;
    public OperationResult result;
    public uc.t_2 flow;
    public Object input;
    public String name;
    public uc.t_2 flow2;
    public Object value;
    public final DetailRepositoryImpl parent;
    public int stateFlags;

    public PushOperationContinuation(DetailRepositoryImpl repository, ContinuationImpl continuation) {
        super(continuation);
        parent = repository;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        value = o;
        stateFlags |= Integer.MIN_VALUE;
        return parent.fetchDeviceDetail(null, null, null, null, null, this);
    }
}
