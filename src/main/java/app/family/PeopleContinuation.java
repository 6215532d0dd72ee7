/*
 * Saves the state of KidDeviceIdsLoader.loadKidDeviceIds across a suspension: a list, an iterator
 * and a second list, plus the resumed value. invokeSuspend sets label's sign bit and re-enters
 * that method with this frame.
 */
package app.family;

import continuation.ContinuationImpl;

import java.util.Iterator;
import java.util.List;

public final class PeopleContinuation extends ContinuationImpl {
    public List L$0;
    public Iterator L$1;
    public List L$2;
    public Object result;
    public int label;
    public final KidDeviceIdsLoader this$0;

    public PeopleContinuation(KidDeviceIdsLoader kidDeviceIdsLoader, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = kidDeviceIdsLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadKidDeviceIds(this);
    }
}
