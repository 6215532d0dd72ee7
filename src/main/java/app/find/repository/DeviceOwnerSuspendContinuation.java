/*
 * Keeps the paused state of DeviceRepositoryImpl.fetchDevices: a Serializable slot and a
 * DeviceOwnerType. A resume records the incoming result, sets the sign bit of label so the method
 * knows it is continuing, and re-enters fetchDevices with this object.
 */
package app.find.repository;

import com.samsung.android.app.find.core.model.type.DeviceOwnerType;

import java.io.Serializable;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DeviceOwnerSuspendContinuation extends ContinuationImpl {
    public Serializable L$0;
    public DeviceOwnerType L$1;
    public int label;
    public /* synthetic */ Object result;
    public final /* synthetic */ DeviceRepositoryImpl this$0;

    public DeviceOwnerSuspendContinuation(DeviceRepositoryImpl deviceRepositoryImpl, ContinuationImpl completion) {
        super(completion);
        this.this$0 = deviceRepositoryImpl;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchDevices(null, null, this);
    }
}
