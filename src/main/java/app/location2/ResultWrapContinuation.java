/*
 * Carries the state of RequestLocationUseCase.requestLocationForDevice between suspensions. Two
 * Serializable slots, a MapType, a name and an untyped result survive, label marks the resume
 * point, and value receives the delivered value.
 */
package app.location2;

import address.MapType;
import app.sharing3.DeviceDetailRepository;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.io.Serializable;

public final class ResultWrapContinuation extends ContinuationImpl {
    public Serializable extra;
    public MapType cipherData;
    public String name;
    public Serializable payload;
    public Object result;
    public Object value;
    public int label;
    public final RequestLocationUseCase this$0;

    public ResultWrapContinuation(RequestLocationUseCase requestLocationUseCase, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = requestLocationUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        Object requestLocationForDevice = this.this$0.requestLocationForDevice((DeviceDetailRepository) null, (LocationContext) null, (String) null, (LocationListenerType) null, this);
        // Only a value that is not the suspension marker is returned inside a new fc.l_2; the
        // marker itself goes up unchanged so the caller suspends too.
        if (requestLocationForDevice == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return requestLocationForDevice;
        }
        return new fc.l_2<>(requestLocationForDevice);
    }
}
