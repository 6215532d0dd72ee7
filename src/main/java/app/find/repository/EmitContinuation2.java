/*
 * Saves each value given to invokeSuspend in result, then re-enters ResultCollector.emit with null
 * first and itself last, and holds a saved collector, iterator, current item and key.
 */
package app.find.repository;

import app.devicedetail.ResultCollector;

import java.util.Iterator;

public final class EmitContinuation2 extends lc.ContinuationImpl {

    public Object result;
    public int label;
    /**
     * These saved slots start as null because this class never assigns them.
     */
    public Rd.FlowCollector collector;
    public Iterator iterator;
    public Object current;
    public String key;
    public final ResultCollector owner;

    public EmitContinuation2(ResultCollector resultCollector, jc.Continuation continuation) {
        super(continuation);
        owner = resultCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return owner.emit(null, this);
    }
}
