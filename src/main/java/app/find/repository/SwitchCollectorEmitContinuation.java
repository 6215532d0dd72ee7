/*
 * Calls SwitchCollector.emit with a null value and this object after saving the resumed result and
 * flagging label; collector and items are public and not written here.
 */
package app.find.repository;

import java.util.List;

import app.devices.SwitchCollector;

public final class SwitchCollectorEmitContinuation extends lc.c_2 {
    public Rd.i collector;
    public List items;
    public int label;
    public Object result;
    public final SwitchCollector this$0;

    public SwitchCollectorEmitContinuation(SwitchCollector switchCollector, jc.c_2 completion) {
        super(completion);
        this.this$0 = switchCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
