/*
 * Continuation for DetailRepositoryImpl.fetchDeviceModel that also carries state and extra fields.
 * On resume it stores the value, sets the sign bit of label and calls fetchDeviceModel again with
 * itself. The suspension marker is returned unchanged; anything else is wrapped in a new fc.l_2.
 */
package app.find.repository;

public final class ContinuationWrapper extends lc.c_2 {
    public Object state;
    public Object extra;
    public Object result;
    public int label;
    public final DetailRepositoryImpl owner;

    public ContinuationWrapper(DetailRepositoryImpl detailRepositoryImpl, lc.c_2 continuation) {
        super(continuation);
        this.owner = detailRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object value = this.owner.fetchDeviceModel(null, null, this);
        if (value == kc.a.COROUTINE_SUSPENDED) {
            return value;
        }
        return new fc.l_2<>(value);
    }
}
