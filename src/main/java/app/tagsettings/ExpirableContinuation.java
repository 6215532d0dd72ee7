/*
 * Suspended-call state for GetItemDetailUseCase.invoke, with a name field kept across suspension.
 * On resume it saves the result, sets the sign bit of label and calls invoke again with null,
 * false and itself.
 */
package app.tagsettings;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ExpirableContinuation extends ContinuationImpl {
    public String name;
    public Object result;
    public int label;
    public final GetItemDetailUseCase owner;

    public ExpirableContinuation(GetItemDetailUseCase getItemDetailUseCase, ContinuationImpl continuation) {
        super(continuation);
        this.owner = getItemDetailUseCase;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.invoke(null, false, this);
    }
}
