/*
 * Suspension state for DeviceTypeMapper.emit. Label and result persist while suspended, and
 * resuming calls back into that emit.
 */
package app.data.prefs;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SeventhEmitContinuation extends ContinuationImpl {
    int label;
    Object result;
    final DeviceTypeMapper this$0;

    public SeventhEmitContinuation(DeviceTypeMapper deviceTypeMapper, Continuation continuation) {
        super(continuation);
        this.this$0 = deviceTypeMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the re-entered emit call as a resume.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
