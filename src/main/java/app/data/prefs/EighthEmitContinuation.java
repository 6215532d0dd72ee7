/*
 * Keeps the suspension state of CurrentDeviceIdMapper.emit. Label and result survive between
 * suspend and resume, and resuming re-enters that emit.
 */
package app.data.prefs;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EighthEmitContinuation extends ContinuationImpl {
    int label;
    Object result;
    final CurrentDeviceIdMapper this$0;

    public EighthEmitContinuation(CurrentDeviceIdMapper currentDeviceIdMapper, Continuation continuation) {
        super(continuation);
        this.this$0 = currentDeviceIdMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the next emit call as a resume rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
