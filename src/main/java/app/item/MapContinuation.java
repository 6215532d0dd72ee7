/*
 * Holds the suspended state of SwitchCollector.emit, keeping the downstream FlowCollector and a
 * map across suspensions. invokeSuspend stores the resumed value and calls that emit again with
 * this continuation.
 */
package app.item;

import continuations.ContinuationImpl;
import coroutines.Continuation;
import app.devices.SwitchCollector;
import flow.FlowCollector;
import java.util.Map;

public final class MapContinuation extends ContinuationImpl {
    public final SwitchCollector collector;
    public FlowCollector flowCollector;
    public Object result;
    /**
     * Step index of emit's state machine, with the high bit added on resume.
     */
    public int label;
    public Map map;

    public MapContinuation(SwitchCollector switchCollector, Continuation continuation) {
        super(continuation);
        this.collector = switchCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the state machine as resumed
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
