/*
 * Holds the state of RequestLocationUseCase.failPendingRequests across suspensions: a device id,
 * the request source, a z0 and an fc.j are kept alongside the resume point and the resumed value.
 */
package app.location2;

import Od.z0;
import com.samsung.android.app.find.core.model.location.LatLng;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.CancellableContinuation;

import java.util.Collection;
import java.util.Map;

public final class RequestContinuation extends ContinuationImpl {
    public String deviceId;
    public String requestFrom;
    public z0 request;
    public Object result;
    public fc.j session;
    public int label;
    public final RequestLocationUseCase this$0;

    public RequestContinuation(RequestLocationUseCase requestLocationUseCase, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = requestLocationUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // All six arguments are null; with label flagged, the method picks up the state saved in
        // this object, and its return value passes through unchanged.
        return this.this$0.failPendingRequests((Map<String, ? extends Collection<CancellableContinuation<LatLng>>>) null, (Collection<String>) null, (String) null, (String) null, (Integer) null, (String) null, this);
    }
}
