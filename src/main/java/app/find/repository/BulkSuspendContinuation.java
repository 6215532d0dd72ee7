/*
 * Keeps the paused state of DeviceRepositoryImpl.fetchMyDevices: two object slots, two collections
 * with an iterator, twelve string slots, the resume label and the last result. Each resume
 * re-enters fetchMyDevices with this object. Unless the method pauses again, the finished value is
 * boxed in a kotlin Result before it is returned.
 */
package app.find.repository;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;
import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BulkSuspendContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public String L$10;
    public String L$11;
    public String L$12;
    public String L$13;
    public String L$14;
    public String L$15;
    public String L$16;
    public Collection L$2;
    public Iterator L$3;
    public Collection L$4;
    public String L$5;
    public String L$6;
    public String L$7;
    public String L$8;
    public String L$9;
    public int label;
    public /* synthetic */ Object result;
    public final /* synthetic */ DeviceRepositoryImpl this$0;

    public BulkSuspendContinuation(DeviceRepositoryImpl deviceRepositoryImpl, ContinuationImpl completion) {
        super(completion);
        this.this$0 = deviceRepositoryImpl;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label flags this call as a resume, so fetchMyDevices continues
        // from the saved slots instead of starting a new run.
        this.label |= Integer.MIN_VALUE;
        Serializable fetchMyDevices = this.this$0.fetchMyDevices(null, this);
        if (fetchMyDevices == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return fetchMyDevices;
        }
        return new Result<>(fetchMyDevices);
    }
}
