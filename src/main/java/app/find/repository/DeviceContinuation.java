/*
 * Keeps the paused state of DeviceRepositoryImpl.handleShareOperation: a tc.c_2 value, an untyped
 * object and a DeviceModel. A resume records the result, sets the sign bit of label to flag the
 * resume, and re-enters that method with this object.
 */
package app.find.repository;

import com.samsung.android.app.find.core.model.device.DeviceModel;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DeviceContinuation extends ContinuationImpl {
    public tc.c_2 L$0;
    public Object L$1;
    public DeviceModel L$2;
    public int label;
    public /* synthetic */ Object result;
    public final /* synthetic */ DeviceRepositoryImpl this$0;

    public DeviceContinuation(DeviceRepositoryImpl deviceRepositoryImpl, ContinuationImpl completion) {
        super(completion);
        this.this$0 = deviceRepositoryImpl;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.handleShareOperation(null, null, this);
    }
}
