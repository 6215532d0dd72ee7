package app.devices;

/** Continuation frame for {@link ListMappingCollector#emit}. */
public final class EmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public int label;
    public kotlinx.coroutines.flow.FlowCollector collector;
    public Object result;

    public final ListMappingCollector owner;

    public EmitContinuation(ListMappingCollector owner, kotlin.coroutines.Continuation completion) {
        this.owner = owner;
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks the frame as resumed; emit reads the stored result and label instead
        // of the null argument.
        label |= 0x80000000;
        return owner.emit(null, this);
    }
}
