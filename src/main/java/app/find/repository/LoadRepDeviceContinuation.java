/*
 * Calls RepDeviceRepository.loadRepDevice again with this object alone, after storing the resumed
 * result and flagging label; the MigrationMarker field is not written here.
 */
package app.find.repository;

import app.data.local.MigrationMarker;

public final class LoadRepDeviceContinuation extends lc.c_2 {
    public int label;
    public MigrationMarker marker;
    public Object result;
    public final RepDeviceRepository this$0;

    public LoadRepDeviceContinuation(RepDeviceRepository repDeviceRepository, lc.c_2 completion) {
        super(completion);
        this.this$0 = repDeviceRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadRepDevice(this);
    }
}
