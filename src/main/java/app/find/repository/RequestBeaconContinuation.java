/*
 * Resumes DeviceRepositoryImpl.requestBeacon with three nulls and itself after recording the
 * result and setting the sign bit of label; beaconKey, beaconType and deviceId are not written
 * here.
 */
package app.find.repository;

public final class RequestBeaconContinuation extends lc.c_2 {
    public String beaconKey;
    public String beaconType;
    public String deviceId;
    public int label;
    public Object result;
    public final DeviceRepositoryImpl this$0;

    public RequestBeaconContinuation(DeviceRepositoryImpl deviceRepositoryImpl, lc.c_2 completion) {
        super(completion);
        this.this$0 = deviceRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.requestBeacon(null, null, null, this);
    }
}
