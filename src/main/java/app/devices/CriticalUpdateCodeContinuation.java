/*
 * Runs one of three three-argument suspend bodies, chosen by kind and each bound to a different
 * owner. Kind 0 rebuilds an ItemListViewModel's device rows for its adapter. Kind 1 turns
 * notification models plus (userId, action) pairs into NotificationUiData with accepted and
 * rejected flags. Any other kind decides from a fetch flag, a device id and the account's saId
 * whether to answer true. invoke makes a fresh instance with the same owner and kind, stores its
 * first two arguments in input and extra, and then runs invokeSuspend, which reads them back; no
 * body ever returns COROUTINE_SUSPENDED.
 */
package app.devices;

import account.SAManager;
import app.account.AccountManager2;
import app.callback.ListCommitCallback;
import app.device.ui.BaseUiItem;
import app.device.ui.BasicData;
import app.device.ui.ComponentData;
import app.device.ui.DeviceListUiData;
import app.device.ui.DeviceTabUiData;
import app.device.ui.DeviceUiState;
import app.device.ui.ExpandableUiItem;
import app.device.ui.NotificationUiData;
import app.device.ui.UiItem;
import app.log.Logger2;
import app.nearby.ui.QueuedTaskRunnable;
import app.privacy.DeviceIdMasker;
import app.util.ResultUtils;
import com.samsung.android.app.find.core.model.type.DeviceOwnerType;
import com.samsung.android.app.find.core.model.type.DeviceType;
import com.samsung.android.app.find.core.model.type.ListOwnerType;
import com.samsung.android.app.find.domain.model.ui.NotificationUiModel;
import com.samsung.android.app.find.domain.usecase.settings.DeviceStatusUseCase;
import ui.notifications.NotificationsViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The 3 handed to the superclass matches the three parameters of invoke, and kind is fixed at
 * construction and steers both invoke and invokeSuspend.
 */
public final class CriticalUpdateCodeContinuation extends lc.SuspendLambda implements tc.Function3 {
    public final int kind;

    /**
     * owner must be an ItemListViewModel for kind 0, a NotificationsViewModel for kind 1 and a
     * DeviceStatusUseCase otherwise; the casts below throw ClassCastException on a mismatch.
     */
    public final Object owner;
    /**
     * input and extra carry invoke's first and second arguments into invokeSuspend: list and tab
     * data, models and actions, or fetch flag and device id, depending on kind.
     */
    public Object input;
    public Object extra;

    public CriticalUpdateCodeContinuation(Object owner, jc.Continuation continuation, int kind) {
        super(3, continuation);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        // Every branch builds a new instance instead of filling this one, so repeated calls never
        // share input and extra.
        switch (this.kind) {
            case 0: {
                List list = (List) first;
                DeviceTabUiData deviceTabUiData = (DeviceTabUiData) second;
                jc.Continuation continuation = (jc.Continuation) third;
                CriticalUpdateCodeContinuation criticalUpdateCodeContinuation = new CriticalUpdateCodeContinuation((ItemListViewModel) this.owner, (jc.Continuation) continuation, 0);
                criticalUpdateCodeContinuation.input = list;
                criticalUpdateCodeContinuation.extra = deviceTabUiData;
                fc.Unit unit = fc.Unit.INSTANCE;
                // Kind 0 drops invokeSuspend's result and returns Unit, while the other two kinds
                // pass their body's result back to the caller.
                criticalUpdateCodeContinuation.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                List models = (List) first;
                List actions = (List) second;
                jc.Continuation continuation = (jc.Continuation) third;
                CriticalUpdateCodeContinuation criticalUpdateCodeContinuation = new CriticalUpdateCodeContinuation((NotificationsViewModel) this.owner, continuation, 1);
                criticalUpdateCodeContinuation.input = models;
                criticalUpdateCodeContinuation.extra = actions;
                return criticalUpdateCodeContinuation.invokeSuspend(fc.Unit.INSTANCE);
            }
            default: {
                Boolean fetched = (Boolean) first;
                String deviceId = (String) second;
                jc.Continuation continuation = (jc.Continuation) third;
                CriticalUpdateCodeContinuation criticalUpdateCodeContinuation = new CriticalUpdateCodeContinuation((DeviceStatusUseCase) this.owner, continuation, 2);
                criticalUpdateCodeContinuation.input = fetched;
                criticalUpdateCodeContinuation.extra = deviceId;
                return criticalUpdateCodeContinuation.invokeSuspend(fc.Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        int kind = this.kind;
        Object owner = this.owner;
        // defaultValue is only read by the last branch's return.
        boolean defaultValue = false;
        switch (kind) {
            case 0: {
                kc.CoroutineSingletons coroutineSingletons = kc.CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(outcome);
                List list = (List) this.input;
                DeviceTabUiData deviceTabUiData = (DeviceTabUiData) this.extra;
                ItemListViewModel itemListViewModel = (ItemListViewModel) owner;
                int companionId = ItemListViewModel.COMPANION_ID;
                // found ends as null when every device is owned by ME or is already shown. When
                // the adapter's current list is empty, the first non-ME device wins. Example:
                // [A(ME), B(other, shown), C(other, not shown)] yields C.
                Iterator it = list.iterator();
                Object found;
                // First device not owned by me whose id is not yet in the adapter's current list
                search:
                while (true) {
                    if (!it.hasNext()) {
                        found = null;
                        break;
                    }
                    found = it.next();
                    DeviceListUiData candidate = (DeviceListUiData) found;
                    if (candidate.basicData.ownerType == DeviceOwnerType.ME) {
                        continue;
                    }
                    androidx.recyclerview.widget.P_2 currentAdapter = itemListViewModel.adapter;
                    // A null adapter ends the call here with a throw instead of a result.
                    if (currentAdapter == null) {
                        uc.Intrinsics.m("adapter");
                        throw null;
                    }
                    // This reads the list the adapter holds before adapter.t below is called, so
                    // new means absent from the rows shown before this update.
                    List currentList = currentAdapter.d.f;
                    uc.Intrinsics.e(currentList, "getCurrentList(...)");
                    // With nothing shown yet, the candidate counts as new without any id
                    // comparison.
                    if (currentList.isEmpty()) {
                        break;
                    }
                    Iterator currentIterator = currentList.iterator();
                    while (currentIterator.hasNext()) {
                        // Matching is by deviceId alone, so a shown row with the same id skips
                        // this candidate even if its other data differs.
                        if (uc.Intrinsics.areEqual(((BaseUiItem) currentIterator.next()).getBasicData().deviceId, candidate.basicData.deviceId)) {
                            continue search;
                        }
                    }
                    // No shown row carried this id, so the candidate stays in found.
                    break;
                }
                DeviceListUiData deviceListUiData = (DeviceListUiData) found;
                androidx.recyclerview.widget.P_2 adapter = itemListViewModel.adapter;
                if (adapter == null) {
                    uc.Intrinsics.m("adapter");
                    throw null;
                }
                // Only the MY tab type sets isMyTab below; every other tab passes false.
                ListOwnerType listOwnerType = (ListOwnerType) itemListViewModel.viewModel().tabType.state.getValue();
                // The commit callback receives the full list, the tab data and the device found
                // above, which may be null.
                ListCommitCallback commitCallback = new ListCommitCallback(itemListViewModel, list, deviceTabUiData, deviceListUiData, 1);
                uc.Intrinsics.f(deviceTabUiData, "tabInfo");
                // expandedItem is compared with a (deviceId, component type) pair for each row,
                // and only an equal pair gets the expanded flag.
                fc.Pair expandedItem = deviceTabUiData.expandedItem;
                uc.Intrinsics.f(listOwnerType, "tabType");
                ArrayList arrayList = new ArrayList();
                boolean isMyTab = listOwnerType == ListOwnerType.MY;
                for (DeviceListUiData device : (Iterable<DeviceListUiData>) list) {
                    List displayList = device.displayList;
                    BasicData basicData = device.basicData;
                    String deviceId = basicData.deviceId;
                    // Each ComponentData in a device's displayList becomes one UiItem sharing that
                    // device's BasicData.
                    ArrayList items = new ArrayList(gc.n_2.D0(displayList, 10));
                    for (ComponentData componentData : (Iterable<ComponentData>) displayList) {
                        items.add(new UiItem(basicData, new DeviceUiState(0, false, false, new fc.Pair(deviceId, componentData.type).equals(expandedItem)), componentData));
                    }
                    // BUDS devices with two or more display entries collapse into one
                    // ExpandableUiItem that holds all their UiItems, and everything else is added
                    // flat. Example: BUDS with 3 components gives 1 row, BUDS with 1 gives 1
                    // UiItem, and a non-BUDS device with 2 gives 2 UiItems.
                    if (basicData.deviceType != DeviceType.BUDS || device.displayList.size() <= 1) {
                        arrayList.addAll(items);
                    } else {
                        // The group's expanded flag uses basicData.getComponentType() rather than
                        // a child's type, and its data is the itemData.second of the item
                        // gc.l_2.P0 returns from items.
                        arrayList.add(new ExpandableUiItem(basicData, new DeviceUiState(0, false, false, new fc.Pair(deviceId, basicData.getComponentType()).equals(expandedItem)), ((UiItem) gc.l_2.P0(items)).itemData.second, items));
                    }
                }
                // The flat rows and the tab flag go through DeviceListAdapter2.buildDisplayItems,
                // and its output is what the adapter receives.
                List displayItems = DeviceListAdapter2.buildDisplayItems(arrayList, isMyTab);
                QueuedTaskRunnable queuedTaskRunnable = new QueuedTaskRunnable(commitCallback, adapter, deviceTabUiData, 1);
                // adapter.t gets the display items together with a QueuedTaskRunnable wrapping the
                // commit callback, the adapter and the tab data.
                adapter.t(displayItems, queuedTaskRunnable);
                return fc.Unit.INSTANCE;
            }
            case 1: {
                kc.CoroutineSingletons coroutineSingletons = kc.CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(outcome);
                List models = (List) this.input;
                List<fc.Pair> actions = (List) this.extra;
                // The output keeps the order and count of models, with one NotificationUiData per
                // model.
                ArrayList result = new ArrayList(gc.n_2.D0(models, 10));
                for (NotificationUiModel notificationUiModel : (Iterable<NotificationUiModel>) models) {
                    boolean accepted = false;
                    // A model is accepted when some pair's first equals its userId, that pair's
                    // second is SHARE_ACCEPT, and the model's data type is share, so family_share
                    // models are never marked accepted here. Empty actions leave the flag false.
                    if (actions == null || !actions.isEmpty()) {
                        for (fc.Pair action : actions) {
                            if (uc.Intrinsics.areEqual(action.first, notificationUiModel.getUserId()) && uc.Intrinsics.areEqual(action.second, "SHARE_ACCEPT") && uc.Intrinsics.areEqual(notificationUiModel.getDataType(), "share")) {
                                accepted = true;
                                break;
                            }
                        }
                    }
                    boolean rejected = false;
                    // rejected also matches on userId but ties the action to the data type:
                    // SHARE_REJECT counts only for share and FAMILY_SHARE_REJECT only for
                    // family_share. Example: actions [(u1, FAMILY_SHARE_REJECT)] with a share
                    // model for u1 gives rejected false.
                    if (actions == null || !actions.isEmpty()) {
                        for (fc.Pair action : actions) {
                            Object userIdValue = action.first;
                            Object actionValue = action.second;
                            if (uc.Intrinsics.areEqual(userIdValue, notificationUiModel.getUserId()) && ((uc.Intrinsics.areEqual(actionValue, "SHARE_REJECT") && uc.Intrinsics.areEqual(notificationUiModel.getDataType(), "share")) || (uc.Intrinsics.areEqual(actionValue, "FAMILY_SHARE_REJECT") && uc.Intrinsics.areEqual(notificationUiModel.getDataType(), "family_share")))) {
                                rejected = true;
                                break;
                            }
                        }
                    }
                    String userId = notificationUiModel.getUserId();
                    String name = notificationUiModel.getName();
                    long createdTime = notificationUiModel.getCreatedTime();
                    long expireTime = notificationUiModel.getExpireTime();
                    int notificationId = notificationUiModel.getNotificationId();
                    boolean suppressNoti = notificationUiModel.getSuppressNoti();
                    String dataType = notificationUiModel.getDataType();
                    uc.Intrinsics.f(userId, "userId");
                    uc.Intrinsics.f(name, "name");
                    uc.Intrinsics.f(dataType, "dataType");
                    // Both flags can be true together when actions hold a SHARE_ACCEPT and a
                    // SHARE_REJECT for the same share user.
                    result.add(new NotificationUiData(userId, name, createdTime, expireTime, notificationId, suppressNoti, dataType, accepted, rejected));
                }
                return result;
            }
            default: {
                kc.CoroutineSingletons coroutineSingletons = kc.CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(outcome);
                Boolean fetched = (Boolean) this.input;
                String currentDid = (String) this.extra;
                Logger2 logger2 = Logger2.INSTANCE;
                // The device id and saId are masked only for the log line, and the unmasked values
                // drive the decision below.
                String maskedDid = DeviceIdMasker.mask(currentDid, false);
                AccountManager2 accountManager2 = ((DeviceStatusUseCase) owner).userRepository;
                String maskedSaId = DeviceIdMasker.mask(((SAManager) accountManager2).buildAccountInfo().saId, false);
                StringBuilder sb = new StringBuilder("fetchDeviceList: ");
                sb.append(fetched);
                sb.append(", currentDid: ");
                sb.append(maskedDid);
                sb.append(", saId: ");
                sb.append(maskedSaId);
                sb.append(" ");
                Logger2.logInfo("IsInvalidServiceUseCase", "invoke", sb.toString());
                // A null fetched counts as false.
                boolean isFetched = fetched != null ? fetched.booleanValue() : false;
                SAManager saManager = (SAManager) accountManager2;
                // The result is true only when the fetch flag is true and either the device id or
                // the account's saId is empty; otherwise it is defaultValue, which is false.
                // Example: fetched true with currentDid "" gives true, fetched true with both
                // non-empty gives false, and fetched false gives false.
                return isFetched && (currentDid.length() == 0 || saManager.buildAccountInfo().saId.length() == 0) ? true : defaultValue;
            }
        }
    }
}
