/*
 * Holds the state of FetchLastKnownLocationUseCase.decryptLocation while it is suspended. A device
 * id, a LocationModel and an untyped value are kept, and each resume stores the incoming value in
 * result2, flags label and calls decryptLocation again with this object.
 */
package app.location2;

import com.samsung.android.app.find.core.model.location.LocationModel;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.List;

public final class LocationContinuation extends ContinuationImpl {
    public String deviceId;
    public LocationModel location;
    public Object value;
    public Object result2;
    public int label;
    public final FetchLastKnownLocationUseCase this$0;

    public LocationContinuation(FetchLastKnownLocationUseCase fetchLastKnownLocationUseCase, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = fetchLastKnownLocationUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result2 = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.decryptLocation((List) null, (LocationLogEntry) null, this);
    }
}
