/*
 * Feeds each resumed result back into DeviceShareRepositoryImpl.deleteStaleShareEntities by
 * storing it, flagging label and calling that method with a null first argument and this object;
 * value is not written here.
 */
package app.find.repository;

public final class DeleteStaleShareEntitiesContinuation extends lc.c_2 {
    public int label;
    public Object result;
    public final DeviceShareRepositoryImpl this$0;
    public Object value;

    public DeleteStaleShareEntitiesContinuation(DeviceShareRepositoryImpl deviceShareRepositoryImpl, lc.c_2 completion) {
        super(completion);
        this.this$0 = deviceShareRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.deleteStaleShareEntities(null, this);
    }
}
