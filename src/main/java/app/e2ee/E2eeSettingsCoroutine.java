/*
 * Collects two streams for E2eeSettingsFragment, chosen by kind: kind 0 receives each list of
 * items and kind 1 each LoadingState event. invoke builds a fresh instance through create for
 * every value, stores the value in its result field and runs invokeSuspend once, so one object
 * handles exactly one emission. A list marks the fragment binding as loaded and goes to the
 * adapter. An unhandled event carrying true and an item builds a confirmation dialog, whose
 * positive button and DeviceRemoveDismissListener share one r_2 flag.
 */
package app.e2ee;

import java.util.List;

import app.devicedetail.DialogDismissListener;
import app.device.ui.TagE2eeUiData;
import app.nearby.ui.ClickHandler;
import app.ui.binding.ListLayoutBinding;
import app.ui.binding.PinResetBinding;
import app.util.LoadingState;

import androidx.appcompat.app.c_2;

import fc.Pair;
import fc.Unit;

import jc.Continuation;

import kc.CoroutineSingletons;

import lc.SuspendLambda;

import tc.Function2;

import uc.Intrinsics;
import uc.r_2;

import com.samsung.android.app.find.ui.settings.e2ee.E2eeSettingsFragment;

public final class E2eeSettingsCoroutine extends SuspendLambda implements Function2 {
    public final E2eeSettingsFragment fragment;
    public final int kind;
    public Object result;

    public E2eeSettingsCoroutine(E2eeSettingsFragment e2eeSettingsFragment, Continuation continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.fragment = e2eeSettingsFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The copy keeps this kind so it takes the same branch. Its result is the emitted value,
        // not anything left from an earlier run.
        switch (this.kind) {
            case 0:
                E2eeSettingsCoroutine e2eeSettingsCoroutine = new E2eeSettingsCoroutine(this.fragment, continuation, 0);
                e2eeSettingsCoroutine.result = obj;
                return e2eeSettingsCoroutine;
            default:
                E2eeSettingsCoroutine e2eeSettingsCoroutine2 = new E2eeSettingsCoroutine(this.fragment, continuation, 1);
                e2eeSettingsCoroutine2.result = obj;
                return e2eeSettingsCoroutine2;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // Every call works on a new copy, so emissions never share the result field. The
                // copy's return value is dropped and Unit is returned instead.
                E2eeSettingsCoroutine e2eeSettingsCoroutine = (E2eeSettingsCoroutine) create((List) obj, (Continuation) obj2);
                Unit unit = Unit.a;
                e2eeSettingsCoroutine.invokeSuspend(unit);
                return unit;
            default:
                E2eeSettingsCoroutine e2eeSettingsCoroutine2 = (E2eeSettingsCoroutine) create((LoadingState) obj, (Continuation) obj2);
                Unit unit2 = Unit.a;
                e2eeSettingsCoroutine2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int kind2 = this.kind;
        Object obj2 = null;
        switch (kind2) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                s3.b_2.a0(obj);
                List list = (List) this.result;
                ListLayoutBinding listBinding = this.fragment.binding;
                Intrinsics.c(listBinding);
                Boolean bool = Boolean.TRUE;
                // The fragment binding is used as a PinResetBinding. listLoaded becomes true for
                // every list, including an empty one.
                PinResetBinding pinResetBinding = (PinResetBinding) listBinding;
                pinResetBinding.listLoaded = bool;
                // Dirty bit 2 is set under the binding's lock so the listLoaded change is included
                // in the next refresh.
                synchronized (pinResetBinding) {
                    pinResetBinding.dirtyFlags |= 2L;
                }
                pinResetBinding.b(12);
                pinResetBinding.q();
                E2eeSettingsAdapter e2eeSettingsAdapter = this.fragment.adapter;
                // If no adapter has been set, the "adapter" name is reported and the method
                // throws, so the adapter must exist before the first list is collected.
                if (e2eeSettingsAdapter != null) {
                    e2eeSettingsAdapter.s(list);
                    return Unit.a;
                }
                Intrinsics.m("adapter");
                throw null;
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                s3.b_2.a0(obj);
                LoadingState loadingState = (LoadingState) this.result;
                // A LoadingState is consumed at most once: the first pass flips handled and takes
                // content; any later delivery of the same state leaves obj2 null.
                if (!loadingState.handled) {
                    loadingState.handled = true;
                    obj2 = loadingState.content;
                }
                // A null pair, from an already handled state or an empty content, skips the dialog
                // entirely.
                Pair pair = (Pair) obj2;
                if (pair != null) {
                    E2eeSettingsFragment e2eeSettingsFragment = this.fragment;
                    // Only a pair whose first element is true and whose second is a non-null item
                    // builds a dialog; false or a missing item leaves the screen as it is.
                    if (((Boolean) pair.a).booleanValue()) {
                        TagE2eeUiData tagE2eeUiData = (TagE2eeUiData) pair.b;
                        if (tagE2eeUiData != null) {
                            J3.c_2 alertDialogBuilder = new J3.c_2(e2eeSettingsFragment.a0());
                            // This single flag object is handed both to the positive-button
                            // handler and to the dismiss listener, which reads it when the dialog
                            // closes.
                            r_2 confirmed = new r_2();
                            // The title is one string resource formatted with a second string
                            // resource as its argument.
                            String title = e2eeSettingsFragment.t(2131887206, e2eeSettingsFragment.s(2131886397));
                            c_2 params = (c_2) alertDialogBuilder.c;
                            params.d = title;
                            params.f = e2eeSettingsFragment.s(2131887131);
                            params.k = true;
                            alertDialogBuilder.q(e2eeSettingsFragment.s(2131887203), new ClickHandler(confirmed, 11));
                            alertDialogBuilder.o(e2eeSettingsFragment.s(2131886235), new DialogDismissListener(6));
                            // The dismiss listener is stored on the builder's params, so it runs
                            // on every close of the dialog, after whichever button handler ran.
                            params.m = new DeviceRemoveDismissListener(tagE2eeUiData, confirmed, e2eeSettingsFragment);
                            alertDialogBuilder.s();
                        }
                    }
                }
                return Unit.a;
        }
    }
}
