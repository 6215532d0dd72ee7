/*
 * One suspend-lambda class serving two jobs for an ItemsDetailViewModel: variant 0 handles an
 * incoming Pair and variant 1 handles an AccountProvider. invoke goes through create, which puts
 * the argument into a fresh instance of the same variant. It then runs invokeSuspend directly and
 * returns Unit, and neither branch suspends. Variant 0 forwards a non-null pair to refreshEvents
 * and, on the first such pair only, sends false to dialogEvents. Variant 1 replaces deviceUiState
 * with a Navigation built from the provider.
 */
package app.find.items;

import app.data.prefs.AccountProvider;
import app.device.ui.Navigation;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ItemUpdateSuspendLambda extends SuspendLambda implements Function2 {
    /**
     * The argument of the current call, set by create; read as a Pair or an AccountProvider
     * depending on variant.
     */
    public Object value;
    public final int variant;
    public final ItemsDetailViewModel owner;

    public ItemUpdateSuspendLambda(ItemsDetailViewModel itemsDetailViewModel, Continuation continuation, int _variant) {
        super(2, continuation);
        this.variant = _variant;
        this.owner = itemsDetailViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (variant) {
            case 0:
                ItemUpdateSuspendLambda itemUpdateSuspendLambda = new ItemUpdateSuspendLambda(owner, continuation, 0);
                itemUpdateSuspendLambda.value = obj;
                return itemUpdateSuspendLambda;
            // Any non-zero variant creates variant 1, so values of 2 and above behave like 1.
            default:
                ItemUpdateSuspendLambda itemUpdateSuspendLambda2 = new ItemUpdateSuspendLambda(owner, continuation, 1);
                itemUpdateSuspendLambda2.value = obj;
                return itemUpdateSuspendLambda2;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (variant) {
            case 0:
                // The cast checks the argument type; an argument of the wrong type throws
                // ClassCastException before any state changes.
                ItemUpdateSuspendLambda itemUpdateSuspendLambda = (ItemUpdateSuspendLambda) create((Pair) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                itemUpdateSuspendLambda.invokeSuspend(unit);
                return unit;
            default:
                ItemUpdateSuspendLambda itemUpdateSuspendLambda2 = (ItemUpdateSuspendLambda) create((AccountProvider) obj, (Continuation) obj2);
                Unit unit2 = Unit.INSTANCE;
                itemUpdateSuspendLambda2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = variant;
        Unit unit = Unit.INSTANCE;
        ItemsDetailViewModel itemsDetailViewModel = owner;
        switch (i) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                Pair pair = (Pair) value;
                // A null pair is ignored entirely and leaves isFirstLoad true, so the dialog event
                // waits for the first non-null pair.
                if (pair != null) {
                    itemsDetailViewModel.refreshEvents.i(pair);
                    if (itemsDetailViewModel.isFirstLoad) {
                        itemsDetailViewModel.dialogEvents.i(Boolean.FALSE);
                        // Cleared after the send, so later pairs only reach refreshEvents.
                        itemsDetailViewModel.isFirstLoad = false;
                    }
                }
                return unit;
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                AccountProvider value = (AccountProvider) this.value;
                // Builds a new Navigation on every call, even for the same provider.
                itemsDetailViewModel.deviceUiState = new Navigation(value);
                return unit;
        }
    }
}
