/*
 * Saves the state of RequestLocationUseCase.determineComponentType across a suspension, keeping a
 * string key and a DeviceDetailRepository. invokeSuspend stores the resumed value, flags label and
 * calls the method again. Its return value, including a suspension marker, passes through as it
 * is.
 */
package app.location2;

import app.sharing3.DeviceDetailRepository;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DetailContinuation extends ContinuationImpl {
    public String key;
    public DeviceDetailRepository request;
    public Object result;
    public int label;
    public final RequestLocationUseCase this$0;

    public DetailContinuation(RequestLocationUseCase requestLocationUseCase, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = requestLocationUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.determineComponentType((DeviceDetailRepository) null, this);
    }
}
