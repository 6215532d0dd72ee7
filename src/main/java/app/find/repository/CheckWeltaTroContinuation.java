package app.find.repository;

/**
 * Keeps the consent, share data, target id and device id, so checkWeltaTroAndCancelIfExist
 * can resume after a suspension.
 */
public final class CheckWeltaTroContinuation extends lc.c_2 {
    public Object consent;
    public int label;
    public Object result;
    public Object shareData;
    public final DeviceShareRepositoryImpl this$0;
    public Object targetId;
    public Object deviceId;

    public CheckWeltaTroContinuation(DeviceShareRepositoryImpl deviceShareRepositoryImpl, lc.c_2 completion) {
        super(completion);
        this.this$0 = deviceShareRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The null arguments are placeholders for the values stored here.
        return this.this$0.checkWeltaTroAndCancelIfExist(null, this, null);
    }
}
