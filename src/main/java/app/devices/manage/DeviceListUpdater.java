/*
 * Pushes a list handed to this block into one of the owner fragment's two adapters, picked by
 * caseIndex. invoke never runs the body on itself: create builds a new instance with the same
 * owner and caseIndex and puts the list in items, and invokeSuspend on that instance reads items
 * back. The adapter fields are read from the fragment each time the body runs.
 */
package app.devices.manage;

import androidx.recyclerview.widget.P_2;
import app.find.async.TaskRunnable;
import java.util.List;

// Coroutine body with two variants: 0 submits the item list, 1 submits the device list
public final class DeviceListUpdater extends lc.i implements tc.c_2 {
    /**
     * Holds the list passed to create and is read back in invokeSuspend, so it is set only on
     * instances that create returns.
     */
    public Object items;
    public final int caseIndex;
    public final ManageDataFragment owner;

    public DeviceListUpdater(ManageDataFragment manageDataFragment, jc.c_2 continuation, int caseIndex) {
        super(2, continuation);
        this.caseIndex = caseIndex;
        this.owner = manageDataFragment;
    }

    @Override
    public final jc.c_2 create(Object items, jc.c_2 continuation) {
        // Any caseIndex other than 0 takes the default branch and yields a variant 1 instance.
        switch (caseIndex) {
            case 0:
                DeviceListUpdater updaterItems = new DeviceListUpdater(this.owner, continuation, 0);
                updaterItems.items = items;
                return updaterItems;
            default:
                DeviceListUpdater updaterDevices = new DeviceListUpdater(this.owner, continuation, 1);
                updaterDevices.items = items;
                return updaterDevices;
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int caseIndex = this.caseIndex;
        List list = (List) p1;
        jc.c_2 continuation = (jc.c_2) p2;
        switch (caseIndex) {
            case 0:
                DeviceListUpdater updater = (DeviceListUpdater) create(list, continuation);
                fc.y_2 result = fc.y_2.a;
                // The value invokeSuspend returns is dropped and unit is returned in its place.
                updater.invokeSuspend(result);
                return result;
            default:
                DeviceListUpdater updater2 = (DeviceListUpdater) create(list, continuation);
                fc.y_2 result2 = fc.y_2.a;
                updater2.invokeSuspend(result2);
                return result2;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int caseIndex = this.caseIndex;
        fc.y_2 unit = fc.y_2.a;
        ManageDataFragment fragment = this.owner;
        switch (caseIndex) {
            case 0:
                kc.a expected = kc.a.COROUTINE_SUSPENDED;
                s3.b_2.a0(result);
                List items = (List) this.items;
                // Read when the body runs, so it sees whichever adapter the fragment holds at that
                // moment; if it is still null, this branch ends by throwing instead of returning.
                P_2 adapter = fragment.itemListAdapter;
                if (adapter != null) {
                    adapter.s(gc.l_2.w1(items));
                    return unit;
                }
                uc.k_2.m("itemListAdapter");
                throw null;
            default:
                kc.a expected2 = kc.a.COROUTINE_SUSPENDED;
                s3.b_2.a0(result);
                List devices = (List) this.items;
                P_2 adapter2 = fragment.deviceAdapter;
                if (adapter2 != null) {
                    // Like case 0, but through t, which also takes a TaskRunnable bound to the
                    // fragment.
                    adapter2.t(gc.l_2.w1(devices), new TaskRunnable(fragment, 8));
                    return unit;
                }
                uc.k_2.m("deviceAdapter");
                throw null;
        }
    }
}
