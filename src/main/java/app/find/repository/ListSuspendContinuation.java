/*
 * Keeps the paused state of DeviceRepositoryImpl.fetchChildDevices: a list, an iterator and a
 * second list, so a loop can resume at its current element. A resume stores the result, flags
 * label with its sign bit, and re-enters fetchChildDevices with this object.
 */
package app.find.repository;

import java.util.Iterator;
import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ListSuspendContinuation extends ContinuationImpl {
    public List L$0;
    public Iterator L$1;
    public List L$2;
    public int label;
    public /* synthetic */ Object result;
    public final /* synthetic */ DeviceRepositoryImpl this$0;

    public ListSuspendContinuation(DeviceRepositoryImpl deviceRepositoryImpl, ContinuationImpl completion) {
        super(completion);
        this.this$0 = deviceRepositoryImpl;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchChildDevices(this);
    }
}
