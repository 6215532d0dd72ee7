/*
 * Suspended state for SAGroupRepository.updateMyRole, with two strings kept across suspension.
 * Resuming stores the incoming value in input and calls updateMyRole again with this frame,
 * returning its result.
 */
package app.find.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StringPairContinuation extends ContinuationImpl {
    public Object input;
    public String first;
    public int stateFlags;
    public String second;
    public final SAGroupRepository parent;

    public StringPairContinuation(SAGroupRepository repository, ContinuationImpl continuation) {
        super(continuation);
        parent = repository;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        input = o;
        stateFlags |= Integer.MIN_VALUE;
        return parent.updateMyRole(null, null, this);
    }
}
