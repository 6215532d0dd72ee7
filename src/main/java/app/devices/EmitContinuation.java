/*
 * Saves emit's resume point in label, keeps the collector across the suspension, and stores the
 * value it resumed with. invokeSuspend records that value, sets label's top bit, and calls emit
 * again with a null value and this frame.
 */
package app.devices;

/** Continuation frame for {@link ListMappingCollector#emit}. */
public final class EmitContinuation extends lc.c_2 {

    public int label;
    public Rd.i collector;
    public Object result;

    public final ListMappingCollector owner;

    public EmitContinuation(ListMappingCollector owner, jc.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return owner.emit(null, this);
    }
}
