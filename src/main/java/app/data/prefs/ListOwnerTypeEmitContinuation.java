/*
 * Suspension state for ListOwnerTypeCollector.emit. On resumption it records the value in result,
 * sets the sign bit of label and calls emit again with this object.
 */
package app.data.prefs;

public final class ListOwnerTypeEmitContinuation extends lc.c_2 {
    int label;
    Object result;
final ListOwnerTypeCollector outer;


    public ListOwnerTypeEmitContinuation(ListOwnerTypeCollector listOwnerTypeCollector, jc.c_2 continuation) {
        super(continuation);
        this.outer = listOwnerTypeCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.outer.emit(null, this);
    }
}
