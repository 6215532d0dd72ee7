/*
 * Sends control back into RepDeviceRepository.fetchRepDeviceWithFeatures with a null first
 * argument and this object once invokeSuspend records the result and flags label; holder is not
 * written here.
 */
package app.find.repository;

public final class FetchRepDeviceWithFeaturesContinuation extends lc.c_2 {
    public int label;
    public Object result;
    public final RepDeviceRepository this$0;
    public uc.t_2 holder;

    public FetchRepDeviceWithFeaturesContinuation(RepDeviceRepository repDeviceRepository, lc.c_2 completion) {
        super(completion);
        this.this$0 = repDeviceRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchRepDeviceWithFeatures(null, this);
    }
}
