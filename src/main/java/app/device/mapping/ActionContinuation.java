/*
 * Keeps an action string and an s_2 context, along with the result and label, while a call to
 * s_2.l is suspended; on resume it records the result, sets the label's sign bit and calls l again
 * with null arguments and itself.
 */
package app.device.mapping;

import androidx.appcompat.app.s_2;

import lc.ContinuationImpl;

public final class ActionContinuation extends lc.ContinuationImpl {
    public String action;
    public s_2 context;
    public Object result;
    public int label;
    public final s_2 this$0;

    public ActionContinuation(s_2 serverCommunicator, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = serverCommunicator;
    }

    @Override // lc.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.l(null, null, this);
    }
}
