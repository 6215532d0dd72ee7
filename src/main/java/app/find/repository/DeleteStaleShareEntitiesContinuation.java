package app.find.repository;

/**
 * Keeps the intermediate value, so deleteStaleShareEntities can continue after a suspension.
 */
public final class DeleteStaleShareEntitiesContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public final DeviceShareRepositoryImpl this$0;
    public Object value;

    public DeleteStaleShareEntitiesContinuation(DeviceShareRepositoryImpl deviceShareRepositoryImpl, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.this$0 = deviceShareRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The null argument is a placeholder; the resumed call reads its state here.
        return this.this$0.deleteStaleShareEntities(null, this);
    }
}
