/*
 * Carries the suspended state of the static RequestLocationUseCase.requestLocation, which takes
 * the use case as its first argument. A Serializable payload, a MapType, a flag, key and value
 * slots and an Od.m_2 survive between suspensions. invokeSuspend records the resumed value in
 * result2, flags label and re-enters that method.
 */
package app.location2;

import address.MapType;
import com.samsung.android.app.find.core.model.location.LatLng;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.io.Serializable;

public final class DecryptContinuation extends ContinuationImpl {
    public Serializable payload;
    public MapType cipherData;
    public boolean enabled;
    public Object result2;
    public Object key;
    public Object value;
    public Od.m_2 operation;
    public int label;
    public final RequestLocationUseCase this$0;

    public DecryptContinuation(RequestLocationUseCase requestLocationUseCase, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = requestLocationUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result2 = obj;
        this.label |= Integer.MIN_VALUE;
        Object requestLocation = RequestLocationUseCase.requestLocation(this.this$0, (LatLng) null, (String) null, (String) null, false, (String) null, (Continuation) null, this);
        // The suspension marker goes back up as it is; only a finished result is put in a new
        // fc.l_2.
        if (requestLocation == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return requestLocation;
        }
        return new fc.l_2<>(requestLocation);
    }
}
