/*
 * Runs one of three coroutine bodies against the notifications list fragment, chosen by lambdaId.
 * Id 0 shows a new notification list, id 1 reacts to a share result, and any other id starts two
 * state collectors in the given scope. invoke builds a fresh instance through create with the same
 * id, stores the first argument as receiver and runs invokeSuspend at once, so each call has its
 * own receiver. No body suspends; each returns Unit.
 */
package ui.notifications;

import continuation.Continuation;
import suspension.SuspendLambda;
import functions.Function2;

import app.attrs.SdkUtils;
import app.device.ui.NotificationUiData;
import app.log.Logger2;
import app.locationhistory.SuspendBlock;
import app.pool.StringUtil;
import app.ui.binding.MainScreenBaseBinding;
import masking.DeviceIdMasker;
import text.ranges.StringUtils;
import coroutinestate.CoroutineSingletons;
import types.Unit;
import intrinsics.Intrinsics;
import scope.CoroutineLauncher;
import scope.CoroutineScope;

import android.view.View;

import androidx.lifecycle.a0_2;
import androidx.recyclerview.widget.P_2;

import java.util.List;

public final class NotificationsUpdateLambda extends SuspendLambda implements Function2 {

    /**
     * Set by create from the first invoke argument: a List for id 0, a ShareResult for id 1, a
     * CoroutineScope otherwise.
     */
    public Object receiver;
    public final int lambdaId;
    public final NotificationsListFragment fragment;

    public NotificationsUpdateLambda(NotificationsListFragment notificationsListFragment, Continuation continuation, int lambdaId) {
        // The 2 is the lambda's arity, matching invoke's two arguments.
        super(2, continuation);
        this.lambdaId = lambdaId;
        this.fragment = notificationsListFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Any id other than 0 or 1 becomes 2, which invokeSuspend handles in its default branch.
        switch (lambdaId) {
            case 0:
                NotificationsUpdateLambda notificationsUpdateLambda = new NotificationsUpdateLambda(fragment, continuation, 0);
                notificationsUpdateLambda.receiver = obj;
                return notificationsUpdateLambda;
            case 1:
                NotificationsUpdateLambda notificationsUpdateLambda2 = new NotificationsUpdateLambda(fragment, continuation, 1);
                notificationsUpdateLambda2.receiver = obj;
                return notificationsUpdateLambda2;
            default:
                NotificationsUpdateLambda notificationsUpdateLambda3 = new NotificationsUpdateLambda(fragment, continuation, 2);
                notificationsUpdateLambda3.receiver = obj;
                return notificationsUpdateLambda3;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (lambdaId) {
            case 0:
                // The first argument must match the id's type, or the cast throws
                // ClassCastException.
                return ((NotificationsUpdateLambda) create((List) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((NotificationsUpdateLambda) create((ShareResult) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((NotificationsUpdateLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = lambdaId;
        Unit unit = Unit.INSTANCE;
        NotificationsListFragment notificationsListFragment = fragment;
        switch (i) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                SdkUtils.throwIfFailed(obj);
                List<NotificationUiData> list = (List) receiver;
                // The fragment's binding must be non-null, so this body may run only while the
                // fragment's view exists.
                MainScreenBaseBinding mainScreenBaseBinding = notificationsListFragment.binding;
                Intrinsics.checkNotNull(mainScreenBaseBinding);
                View listView = mainScreenBaseBinding.list;
                Intrinsics.checkNotNullExpressionValue(listView, "notificationList");
                // Exactly one of the two views is visible. An empty list hides the list and shows
                // emptyView; any other list does the reverse.
                listView.setVisibility(!list.isEmpty() ? View.VISIBLE : View.GONE);
                MainScreenBaseBinding mainScreenBaseBinding2 = notificationsListFragment.binding;
                Intrinsics.checkNotNull(mainScreenBaseBinding2);
                View view = mainScreenBaseBinding2.content;
                Intrinsics.checkNotNullExpressionValue(view, "emptyView");
                view.setVisibility(!list.isEmpty() ? View.GONE : View.VISIBLE);
                P_2 listAdapter = notificationsListFragment.adapter;
                // adapter must be assigned before the first list arrives, or this throws an
                // uninitialized-property error naming adapter.
                if (listAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                listAdapter.s(list);
                return unit;
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                SdkUtils.throwIfFailed(obj);
                ShareResult shareResult = (ShareResult) receiver;
                Logger2 logger2 = Logger2.INSTANCE;
                // The user id is masked before it is logged; the result string is logged as is.
                Logger2.logInfo("NotificationsListFragment", "shareResult", StringUtil.concat("- [", shareResult.result, ", ", DeviceIdMasker.mask(shareResult.userId, false), "]"));
                // A blank result stops here. Otherwise a SuspendBlock carrying the fragment and
                // the result is launched in the scope returned by a0_2.g for the fragment.
                if (!StringUtils.isBlank(shareResult.result)) {
                    CoroutineLauncher.launch(a0_2.g(notificationsListFragment), null, null, new SuspendBlock(notificationsListFragment, shareResult, null, 29), 3);
                }
                return unit;
            default:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                SdkUtils.throwIfFailed(obj);
                CoroutineScope coroutineScope = (CoroutineScope) receiver;
                // The two collectors, with ids 0 and 1, are launched one after the other without
                // waiting, so both run in the receiving scope.
                CoroutineLauncher.launch(coroutineScope, null, null, new FragmentStateCollector(notificationsListFragment, null, 0), 3);
                CoroutineLauncher.launch(coroutineScope, null, null, new FragmentStateCollector(notificationsListFragment, null, 1), 3);
                return unit;
        }
    }
}
