/*
 * Resumes a suspended emit call. invokeSuspend records the value it was resumed with, flags state,
 * then calls MappedCollector.emit again with a null value and this continuation.
 */
package app.permission;

import coroutineimpl.ContinuationImpl;
import coroutines.Continuation;

// Continuation for MappedCollector.emit.
public final class EmitContinuation extends ContinuationImpl {

    public final MappedCollector emitter;
    public int state;
    public Object result;

    public EmitContinuation(MappedCollector emitter, Continuation completion) {
        super(completion);
        this.emitter = emitter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the top bit (Integer.MIN_VALUE) is set, so the lower bits of state are kept for
        // emit to read.
        this.state |= Integer.MIN_VALUE;
        return this.emitter.emit(null, this);
    }
}
