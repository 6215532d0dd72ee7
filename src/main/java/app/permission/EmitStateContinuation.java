/*
 * Holds the resume state of a suspended MappedCollector emit. On resumption it stores the incoming
 * value in result, marks state, and re-enters emit with a null value and itself.
 */
package app.permission;

import coroutineimpl.ContinuationImpl;
import coroutines.Continuation;

// Continuation for MappedCollector.emit.
public final class EmitStateContinuation extends ContinuationImpl {

    public final MappedCollector emitter;
    public int state;
    public Object result;

    public EmitStateContinuation(MappedCollector emitter, Continuation completion) {
        super(completion);
        this.emitter = emitter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing in Integer.MIN_VALUE sets the sign bit and keeps the lower bits of state
        // unchanged.
        this.state |= Integer.MIN_VALUE;
        return this.emitter.emit(null, this);
    }
}
