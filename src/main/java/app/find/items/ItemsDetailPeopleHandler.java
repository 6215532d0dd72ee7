/*
 * Two-argument callback for ItemsDetailFragment, with kind choosing the action. Kind 0 handles a
 * click on a person in the item's share list: it logs masked user details, opens a confirmation
 * dialog whose positive button runs a DialogClickAction carrying that person, and records an
 * analytics event. Kind 1 and every other kind take the same path: they read a share result and a
 * flag and launch a CoroutineAction for the fragment on the main dispatcher.
 */
package app.find.items;

import analytics.AnalyticsEvent;
import analytics.AnalyticsLogger;
import analytics.AnalyticsScreen;
import app.devicedetail.DialogDismissListener;
import dialogactions.DialogClickAction;
import dialogs.AlertDialogBuilder;
import logging.Logger2;
import privacy.DeviceIdMasker;
import share.PeopleItem;
import app.find.search.CoroutineAction;
import app.device.ui.ShareResult;

import com.samsung.android.app.find.domain.model.ui.PeopleUiModel;

public final class ItemsDetailPeopleHandler implements functions.Function2 {
    public final int kind;
    public final ItemsDetailFragment fragment;

    public ItemsDetailPeopleHandler(ItemsDetailFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int intValue;
        String str;
        int i = this.kind;
        basics.Unit unit = basics.Unit.INSTANCE;
        ItemsDetailFragment fragment = this.fragment;
        switch (i) {
            case 0:
                // obj is the clicked position, used only in the log line; obj2 is the person item.
                intValue = ((Integer) obj).intValue();
                PeopleItem peopleItem = (PeopleItem) obj2;
                jvminternal.Intrinsics.checkNotNullParameter(peopleItem, "peopleItem");
                PeopleUiModel peopleUiModel = peopleItem.peopleUiModel;
                Logger2 logger = Logger2.INSTANCE;
                // User id and display name go through DeviceIdMasker before logging; a null
                // peopleUiModel passes null to the masker for both.
                Logger2.logInfo("ItemsDetailFragment", "onPeopleItemClickListener", org.apache.commons.math3.optim.nonlinear.scalar.noderiv.a.o("userId: ", DeviceIdMasker.mask(peopleUiModel != null ? peopleUiModel.getUserId() : null, false), " name: ", DeviceIdMasker.mask(peopleUiModel != null ? peopleUiModel.getDisplayName() : null, false), " pos: ").append(intValue).toString());
                Logger2.logDebug("ItemsDetailFragment", "showFinishShareTagDialog", ">> HIT <<");
                AlertDialogBuilder builder = new AlertDialogBuilder(fragment.requireContext());
                androidx.appcompat.app.c_2 params = (androidx.appcompat.app.c_2) builder.alertParams;
                // A missing model or display name leaves the dialog title with an empty name
                // instead of failing.
                if (peopleUiModel == null || (str = peopleUiModel.getDisplayName()) == null) {
                    str = "";
                }
                params.d = fragment.getString(2131886348, str);
                // The message names the item from the view model's current nameFlow value.
                String message = fragment.getString(2131886347, fragment.getViewModel().nameFlow.stateFlow.getValue());
                jvminternal.Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                params.f = com.bumptech.glide.c_2.U(message);
                // Only the positive button acts on the person; the negative button just gets a
                // DialogDismissListener.
                builder.setPositiveButton(2131886290, new DialogClickAction(5, fragment, peopleItem));
                builder.setNegativeButton(2131886235, new DialogDismissListener(6));
                builder.show();
                boolean isUserBuild = AnalyticsLogger.isUserBuild;
                // Sent when the dialog is shown, before and whatever the user then chooses.
                AnalyticsLogger.sendEventDefaults(AnalyticsScreen.ITEM_DETAIL, AnalyticsEvent.DEVICE_DETAIL_DELETE_PEOPLE, null, 12);
                return unit;
            case 1:
                ShareResult shareResult = (ShareResult) obj;
                boolean booleanValue = ((Boolean) obj2).booleanValue();
                jvminternal.Intrinsics.checkNotNullParameter(shareResult, "result");
                scheduling.CoroutineContextKey defaultDispatcher = concurrency.Dispatchers.Default;
                // The coroutine gets a scope built from the main dispatcher rather than one of the
                // fragment's lifecycle scopes.
                concurrency.CoroutineLauncher.launch(concurrency.CoroutineLauncher.scopeOf(dispatch.MainDispatcherHolder.dispatcher), null, null, new CoroutineAction(fragment, shareResult, booleanValue, null, 1), 3);
                return unit;
            default:
                ShareResult shareResult2 = (ShareResult) obj;
                boolean booleanValue2 = ((Boolean) obj2).booleanValue();
                jvminternal.Intrinsics.checkNotNullParameter(shareResult2, "result");
                scheduling.CoroutineContextKey defaultDispatcher2 = concurrency.Dispatchers.Default;
                concurrency.CoroutineLauncher.launch(concurrency.CoroutineLauncher.scopeOf(dispatch.MainDispatcherHolder.dispatcher), null, null, new CoroutineAction(fragment, shareResult2, booleanValue2, null, 1), 3);
                return unit;
        }
    }
}
