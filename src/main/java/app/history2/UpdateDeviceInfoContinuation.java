/*
 * Resumable state for the owner's updateDeviceInfo call. Resuming saves the delivered value and
 * flags label, then re-enters updateDeviceInfo with two null arguments and itself as continuation.
 */
package app.history2;

import app.find.sharing.FindDataRequest;
import coroutines.Continuation;

public final class UpdateDeviceInfoContinuation extends Continuation {
    public int label;
    public Object result;
    public final FindDataRequest owner;

    public UpdateDeviceInfoContinuation(FindDataRequest owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.updateDeviceInfo(null, null, this);
    }
}
