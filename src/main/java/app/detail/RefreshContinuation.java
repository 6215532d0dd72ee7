/*
 * Resumption frame for DeviceDetailViewModel.isAllComponentsSupported, with fields for a
 * DeviceUiData, two collections and an iterator. invokeSuspend stores the result, sets the sign
 * bit of label without touching its low bits, and calls the static method again with two nulls and
 * itself.
 */
package app.detail;

import java.util.Collection;
import java.util.Iterator;

import app.device.ui.DeviceUiData;

public final class RefreshContinuation extends lc.c_2 {
    public DeviceUiData source;
    public Collection collected;
    public Iterator iterator;
    public Collection items;
    public Object result;
    public int label;
    public final DeviceDetailViewModel owner;

    public RefreshContinuation(DeviceDetailViewModel deviceDetailViewModel, lc.c_2 continuation) {
        super(continuation);
        this.owner = deviceDetailViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return DeviceDetailViewModel.isAllComponentsSupported(this.owner, null, null, this);
    }
}
