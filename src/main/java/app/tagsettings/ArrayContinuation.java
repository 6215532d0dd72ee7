/*
 * Suspended-call state for ItemListLoader.loadAll. It holds the two argument arrays, a flag,
 * labels and the latest result. On resume it stores the result, sets the sign bit of label2 and
 * calls loadAll again with this object.
 */
package app.tagsettings;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ArrayContinuation extends ContinuationImpl {
    public boolean flag;
    public Object[] argsA;
    public Object[] argsB;
    public int label;
    public Object result;
    public int label2;
    public final ItemListLoader owner;

    public ArrayContinuation(ItemListLoader itemListLoader, ContinuationImpl continuation) {
        super(continuation);
        this.owner = itemListLoader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label2 |= Integer.MIN_VALUE;
        return this.owner.loadAll(false, this);
    }
}
