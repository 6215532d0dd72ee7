/*
 * Runs one of two bodies chosen by caseIndex, each on a fresh instance that create builds with the
 * same owner fragment and with the argument stored in items. Variant 0 treats items as a list and
 * passes it unchanged to the fragment's peopleAdapter. Variant 1 treats items as a coroutine scope
 * and starts two ManagePeopleCollectJob blocks in it for the same fragment, with indices 0 and 1.
 */
package app.devices.manage;

import androidx.recyclerview.widget.P_2;
import java.util.List;

// Coroutine body with two variants: 0 submits the people list, 1 launches the two collector jobs
public final class PeopleListUpdater extends lc.i implements tc.c_2 {
    /**
     * Typed Object because variant 0 stores a List here and variant 1 stores a scope.
     */
    public Object items;
    public final int caseIndex;
    public final ManagePeopleFragment owner;

    public PeopleListUpdater(ManagePeopleFragment manageFragment, jc.c_2 continuation, int caseIndex) {
        super(2, continuation);
        this.caseIndex = caseIndex;
        this.owner = manageFragment;
    }

    @Override
    public final jc.c_2 create(Object items, jc.c_2 continuation) {
        switch (caseIndex) {
            case 0:
                PeopleListUpdater updaterSubmit = new PeopleListUpdater(this.owner, continuation, 0);
                updaterSubmit.items = items;
                return updaterSubmit;
            default:
                PeopleListUpdater updaterLaunch = new PeopleListUpdater(this.owner, continuation, 1);
                updaterLaunch.items = items;
                return updaterLaunch;
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (caseIndex) {
            case 0:
                PeopleListUpdater updater = (PeopleListUpdater) create((List) p1, (jc.c_2) p2);
                fc.y_2 result = fc.y_2.a;
                updater.invokeSuspend(result);
                return result;
            default:
                // In variant 1 the first argument is cast to a scope rather than a list, which
                // matches what invokeSuspend later reads from items.
                PeopleListUpdater updater2 = (PeopleListUpdater) create((Od.A_2) p1, (jc.c_2) p2);
                fc.y_2 result2 = fc.y_2.a;
                updater2.invokeSuspend(result2);
                return result2;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int caseIndex = this.caseIndex;
        fc.y_2 unit = fc.y_2.a;
        ManagePeopleFragment fragment = this.owner;
        switch (caseIndex) {
            case 0:
                kc.a expected = kc.a.COROUTINE_SUSPENDED;
                s3.b_2.a0(result);
                List<? extends Object> items = (List<? extends Object>) this.items;
                P_2 adapter = fragment.peopleAdapter;
                if (adapter != null) {
                    // Unlike DeviceListUpdater, the list is passed as is, with no gc.l_2.w1 call;
                    // if the adapter is null, the branch ends by throwing.
                    adapter.s(items);
                    return unit;
                }
                uc.k_2.m("peopleAdapter");
                throw null;
            default:
                kc.a expected2 = kc.a.COROUTINE_SUSPENDED;
                s3.b_2.a0(result);
                Od.A_2 scope = (Od.A_2) this.items;
                // The two calls differ only in the job's index, and the body returns unit after
                // both.
                Od.C_2.u(scope, null, null, new ManagePeopleCollectJob(fragment, null, 0), 3);
                Od.C_2.u(scope, null, null, new ManagePeopleCollectJob(fragment, null, 1), 3);
                return unit;
        }
    }
}
