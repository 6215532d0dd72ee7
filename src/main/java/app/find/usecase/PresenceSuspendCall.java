/*
 * A continuation that calls GeofenceRegistrar.registerGeofence again when the coroutine resumes,
 * passing null first and itself as the continuation. COROUTINE_SUSPENDED passes through, and any
 * other value is wrapped in a ResultWrapper.
 */
package app.find.usecase;

import fc.ResultWrapper;
import kc.CoroutineSingletons;
import lc.ContinuationImpl;

public final class PresenceSuspendCall extends ContinuationImpl {
    public int label;
    public Object suspendResult;
    public final GeofenceRegistrar target;

    public PresenceSuspendCall(GeofenceRegistrar geofenceRegistrar, ContinuationImpl completion) {
        super(completion);
        target = geofenceRegistrar;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        suspendResult = obj;
        // OR with Integer.MIN_VALUE sets the sign bit and keeps the lower bits, so label 2 becomes
        // 0x80000002.
        this.label |= Integer.MIN_VALUE;
        Object objRegisterGeofence = target.registerGeofence(null, this);
        return objRegisterGeofence == CoroutineSingletons.COROUTINE_SUSPENDED ? objRegisterGeofence : new ResultWrapper<>(objRegisterGeofence);
    }
}
