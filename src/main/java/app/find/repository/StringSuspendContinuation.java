/*
 * Keeps the paused state of LostModeRepository.fetchLostMode, which is one string. A resume saves
 * the incoming result, ORs the sign bit into label to mark a continuation, and re-enters
 * fetchLostMode with this object.
 */
package app.find.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StringSuspendContinuation extends ContinuationImpl {
    public String L$0;
    public int label;
    public /* synthetic */ Object result;
    public final /* synthetic */ LostModeRepository this$0;

    public StringSuspendContinuation(LostModeRepository lostModeRepository, ContinuationImpl completion) {
        super(completion);
        this.this$0 = lostModeRepository;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchLostMode(null, this);
    }
}
