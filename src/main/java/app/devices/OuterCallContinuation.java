/*
 * Carries DeviceListFragment.collectDevices's state across a suspension: the saved filter, the
 * label and the resumed value. On resume it sets label's top bit and calls collectDevices again
 * with null arguments and this frame.
 */
package app.devices;

import app.filter.DeviceFilter;

/**
 * Continuation frame for {@link DeviceListFragment#collectDevices}.
 */
public final class OuterCallContinuation extends lc.c_2 {

    public DeviceFilter filter;

    public Object result;
    public int label;

    public final DeviceListFragment owner;

    public OuterCallContinuation(DeviceListFragment owner, lc.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return DeviceListFragment.collectDevices(owner, null, null, this);
    }
}
