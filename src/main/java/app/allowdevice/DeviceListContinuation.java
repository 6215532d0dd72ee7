/*
 * Resumption state for TurnOnFindingOptionViewModel.observeDevices. On resume it stores the
 * result, marks label and re-enters observeDevices, then always returns the suspended marker.
 */
package app.allowdevice;

public final class DeviceListContinuation extends lc.c_2 {
    public Object result;
    public int label;
    public final TurnOnFindingOptionViewModel owner;

    public DeviceListContinuation(TurnOnFindingOptionViewModel deviceSharingViewModel, lc.c_2 continuation) {
        super(continuation);
        owner = deviceSharingViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Sets only the top bit; label 1 becomes 0x80000001.
        label |= Integer.MIN_VALUE;
        owner.observeDevices(this);
        return kc.a.COROUTINE_SUSPENDED;
    }
}
