/*
 * Carries the loop state of the static RequestLocationUseCase.buildPushLocations between
 * suspensions. It keeps the current RequestData, a collection and its iterator, an index, a
 * pending collection, a LatLng, and the device id, operation id and request source being
 * processed. lastResult receives each resumed value before the method is re-entered with label
 * flagged.
 */
package app.location2;

import com.samsung.android.app.find.core.model.location.LatLng;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Collection;
import java.util.Iterator;

public final class LocationListContinuation extends ContinuationImpl {
    public RequestData item;
    public Collection collection;
    public String deviceId;
    public Iterator iterator;
    public Object lastResult;
    public LatLng location;
    public String operationId;
    public int index;
    public Object result;
    public Collection pending;
    public int label;
    public final RequestLocationUseCase this$0;
    public String requestFrom;

    public LocationListContinuation(RequestLocationUseCase requestLocationUseCase, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = requestLocationUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.lastResult = obj;
        this.label |= Integer.MIN_VALUE;
        return RequestLocationUseCase.buildPushLocations(this.this$0, (Collection) null, null, null, this);
    }
}
