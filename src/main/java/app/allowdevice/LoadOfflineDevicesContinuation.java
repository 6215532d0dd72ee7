/*
 * Resumption state for OfflineFindingViewModel.loadOfflineDevices. On resume it stores the result,
 * sets the top bit of label and re-enters the function, returning whatever that call returns.
 */
package app.allowdevice;

public final class LoadOfflineDevicesContinuation extends lc.c_2 {
    public Object result;
    public int label;
    public final OfflineFindingViewModel owner;
    public boolean flag;

    public LoadOfflineDevicesContinuation(OfflineFindingViewModel deviceSharingViewModel, lc.c_2 continuation) {
        super(continuation);
        owner = deviceSharingViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        return owner.loadOfflineDevices(false, this);
    }
}
