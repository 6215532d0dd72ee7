/*
 * Coroutine bodies for ItemsFragment, chosen by caseIndex, each fed one value that create stores
 * in result. Case 0 applies a new item list: it logs counts, updates the count text, tags each row
 * with header and corner state, submits the list to the adapter and asks the list view model for
 * locations of the user's own items. Case 1 turns an AppAvailability value into either the list or
 * an empty screen with a message and an action button. The default case opens FinderActivity for a
 * device id. invoke runs a fresh instance and always returns unit.
 */
package app.find.items;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.PermissionGroupInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.samsung.android.app.find.domain.model.ui.ItemUiModel;
import com.samsung.android.app.find.ui.main.detail.searchnearby2.FinderActivity;

import app.find.async.TaskRunnable;
import app.devicedetail.ItemsCallback;
import app.devices.DeviceSyncLambda;
import errors.IllegalEnumValue;
import app.finddevice.model.FindLocation;
import app.log.Logger2;
import app.obtazo.ui.MainViewModel;
import app.obtazo.ui.MapViewModel;
import app.nearby.ui.SwitchRunnable;
import app.task.DispatchRunnable;

import java.util.ArrayList;
import java.util.List;

public final class ItemsUpdateSuspendLambda extends lc.i implements tc.c_2 {
    public final int caseIndex;
    /**
     * Holds the value handed to create. invokeSuspend casts it per case to fc.o_2, AppAvailability
     * or fc.j, so a value of the wrong type fails with ClassCastException.
     */
    public Object result;
    public final ItemsFragment fragment;

    public ItemsUpdateSuspendLambda(ItemsFragment itemsFragment, jc.c_2 continuation, int caseIndex) {
        super(2, continuation);
        this.caseIndex = caseIndex;
        this.fragment = itemsFragment;
    }

    @Override
    public final jc.c_2 create(Object value, jc.c_2 continuation) {
        switch (this.caseIndex) {
            case 0:
                ItemsUpdateSuspendLambda itemsUpdateSuspendLambda = new ItemsUpdateSuspendLambda(this.fragment, continuation, 0);
                itemsUpdateSuspendLambda.result = value;
                return itemsUpdateSuspendLambda;
            case 1:
                ItemsUpdateSuspendLambda itemsUpdateSuspendLambda2 = new ItemsUpdateSuspendLambda(this.fragment, continuation, 1);
                itemsUpdateSuspendLambda2.result = value;
                return itemsUpdateSuspendLambda2;
            default:
                ItemsUpdateSuspendLambda itemsUpdateSuspendLambda3 = new ItemsUpdateSuspendLambda(this.fragment, continuation, 2);
                itemsUpdateSuspendLambda3.result = value;
                return itemsUpdateSuspendLambda3;
        }
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        switch (this.caseIndex) {
            case 0:
                ItemsUpdateSuspendLambda itemsUpdateSuspendLambda = (ItemsUpdateSuspendLambda) create((fc.o_2) value, (jc.c_2) continuation);
                fc.y_2 unit = fc.y_2.a;
                itemsUpdateSuspendLambda.invokeSuspend(unit);
                return unit;
            case 1:
                ItemsUpdateSuspendLambda itemsUpdateSuspendLambda2 = (ItemsUpdateSuspendLambda) create((AppAvailability) value, (jc.c_2) continuation);
                fc.y_2 unit2 = fc.y_2.a;
                itemsUpdateSuspendLambda2.invokeSuspend(unit2);
                return unit2;
            default:
                ItemsUpdateSuspendLambda itemsUpdateSuspendLambda3 = (ItemsUpdateSuspendLambda) create((fc.j) value, (jc.c_2) continuation);
                fc.y_2 unit3 = fc.y_2.a;
                itemsUpdateSuspendLambda3.invokeSuspend(unit3);
                return unit3;
        }
    }

    @Override
    public final Object invokeSuspend(Object input) {
        PackageManager packageManager;
        boolean enabled = true;
        fc.y_2 unit = fc.y_2.a;
        ItemsFragment itemsFragment = this.fragment;
        PermissionGroupInfo permissionGroupInfo = null;
        switch (this.caseIndex) {
            case 0:
                kc.a coroutineSingletons = kc.a.COROUTINE_SUSPENDED;
                s3.b_2.a0(input);
                // The triple carries the total item count in b and the displayed items in c. The
                // total can differ from the list size, which the log calls favoriteSize.
                fc.o_2 listTriple = (fc.o_2) this.result;
                int intValue = ((Number) listTriple.b).intValue();
                List items = (List) listTriple.c;
                Logger2 logger2 = Logger2.INSTANCE;
                int size = items.size();
                boolean first = itemsFragment.isFirstLaunch;
                boolean resumed = itemsFragment.initialized;
                StringBuilder sb = new StringBuilder("totalSize: ");
                sb.append(intValue);
                sb.append(" favoriteSize: ");
                sb.append(size);
                sb.append(" first:");
                sb.append(first);
                sb.append(" resumed:");
                sb.append(resumed);
                Logger2.logDebug("ItemsFragment", "applyViewModel.itemList", sb.toString());
                // Marks that a list has arrived. The main view model then records whether the
                // total is above 0 while the list is visible.
                itemsFragment.isListLoaded = true;
                ((MainViewModel) itemsFragment.deviceViewModel.getValue()).isFirstLaunch = intValue > 0 && itemsFragment.isVisible;
                // The first string is used when the total is non-zero or the child account check
                // returns true. Only a zero total for a non-child account gets the second string.
                itemsFragment.getBinding().countText.setText((intValue != 0 || itemsFragment.getViewModel().checkChildAccountUseCase.invoke()) ? itemsFragment.s(2131886755) : itemsFragment.s(2131887179));
                // A zero delay still queues DispatchRunnable behind the current main-thread
                // message instead of running it inline.
                new Handler(Looper.getMainLooper()).postDelayed(new DispatchRunnable(itemsFragment, items), 0L);
                ItemListAdapter itemListAdapter = itemsFragment.adapter;
                if (itemListAdapter != null) {
                    List<ItemUiModel> mutableList = gc.l_2.w1(items);
                    int size2 = mutableList.size();
                    // each sender group gets a header and rounded corners at its first and last item
                    for (int i = 0; i < size2; i++) {
                        // A row starts a group at index 0, or when its sender name differs from
                        // the previous row's. For senders A, A, B, rows 0 and 2 start groups and
                        // row 1 does not.
                        boolean groupStart = !(i != 0 && uc.k_2.a(mutableList.get(i).getFromUserName(), mutableList.get(i - 1).getFromUserName()));
                        boolean isGroupEnd = ItemListAdapter.isGroupEnd(i, mutableList);
                        // Corner flags add up: 3 for a group start and 12 for a group end as
                        // reported by ItemListAdapter.isGroupEnd. So a one-row group gets 15, a
                        // middle row gets 0, and a closing row gets 12.
                        int corners = 0;
                        if (groupStart) {
                            corners = 3;
                        }
                        if (isGroupEnd) {
                            corners += 12;
                        }
                        // Headers go only on group starts of items the user does not own. The last
                        // flag is true only for the final index.
                        mutableList.get(i).getListState().setHeader(!mutableList.get(i).isMine() && groupStart);
                        mutableList.get(i).getListState().setRoundedCorner(corners);
                        mutableList.get(i).getListState().setLast(i == mutableList.size() - 1);
                    }
                    // The adapter receives the annotated list and a TaskRunnable wrapping
                    // SwitchRunnable case 5 for this fragment and the original items.
                    itemListAdapter.t(mutableList, new TaskRunnable(new SwitchRunnable(5, itemsFragment, items), 2));
                    MapViewModel locationViewModel = itemsFragment.getLocationViewModel();
                    // Starts DeviceSyncLambda through Od.C_2.u with the items, the location view
                    // model and ItemsCallback case 7. This body does not wait for it.
                    Od.C_2.u(androidx.lifecycle.a0_2.i(locationViewModel), Od.N_2.a, null, new DeviceSyncLambda(items, locationViewModel, new ItemsCallback(7), null), 2);
                    ArrayList offlineItems = null;
                    // An empty list skips every location request below.
                    if (!items.isEmpty()) {
                        ArrayList refreshItems = new ArrayList();
                        for (Object element : items) {
                            ItemUiModel model = (ItemUiModel) element;
                            boolean firstLaunch = itemsFragment.isFirstLaunch;
                            // On first launch every item qualifies. After a resume, only items
                            // with an empty timestamp or a connected state qualify, and with
                            // neither flag set no item does.
                            if (firstLaunch || (itemsFragment.initialized && (uc.k_2.a(model.getTimestamp(), "") || model.getConnected()))) {
                                refreshItems.add(element);
                            }
                        }
                        Logger2 logger22 = Logger2.INSTANCE;
                        Logger2.logDebug("ItemsFragment", "applyViewModel.itemList", "first or resumed");
                        // Clearing both flags makes the broad refresh above happen once per launch
                        // or resume, not on every list update.
                        itemsFragment.isFirstLaunch = false;
                        itemsFragment.initialized = false;
                        ItemListViewModel viewModel = itemsFragment.getViewModel();
                        ArrayList ownItems = new ArrayList();
                        for (Object element : refreshItems) {
                            if (((ItemUiModel) element).isMine()) {
                                ownItems.add(element);
                            }
                        }
                        // Only items the user owns are sent, even when shared items passed the
                        // filter; an empty list is still passed on.
                        viewModel.requestLocations(ownItems);
                        if (itemsFragment.isFirstLaunch || itemsFragment.initialized) {
                            items = null;
                        }
                        if (items != null) {
                            ArrayList offlineFound = new ArrayList();
                            // Picks the user's own connected items whose location source is 2; a
                            // null location counts as source 0 and is skipped. A second
                            // requestLocations happens only when at least one item matches.
                            for (Object element : items) {
                                ItemUiModel model = (ItemUiModel) element;
                                if (model.isMine() && model.getConnected()) {
                                    FindLocation location = model.getLocation();
                                    if ((location != null ? location.source : 0) == 2) {
                                        offlineFound.add(element);
                                    }
                                }
                            }
                            if (!offlineFound.isEmpty()) {
                                offlineItems = offlineFound;
                            }
                            if (offlineItems != null) {
                                Logger2 logger23 = Logger2.INSTANCE;
                                Logger2.logDebug("ItemsFragment", "applyViewModel.itemList", "offline finding => connected");
                                itemsFragment.getViewModel().requestLocations(offlineItems);
                            }
                        }
                    }
                    // A pending device id is focused once and then reset to empty, so later list
                    // updates do not focus it again.
                    if (itemsFragment.pendingDeviceId.length() > 0) {
                        Logger2 logger24 = Logger2.INSTANCE;
                        Logger2.logDebug("ItemsFragment", "applyViewModel.itemList", "Focus found item");
                        itemsFragment.focusDevice(itemsFragment.pendingDeviceId);
                        itemsFragment.pendingDeviceId = "";
                    }
                } else {
                    // With no adapter, uc.k_2.m is called and throw null raises
                    // NullPointerException, so the adapter must exist before a list arrives.
                    uc.k_2.m("adapter");
                    throw null;
                }
                return unit;
            case 1:
                kc.a coroutineSingletons2 = kc.a.COROUTINE_SUSPENDED;
                s3.b_2.a0(input);
                AppAvailability appAvailability = (AppAvailability) this.result;
                Logger2 logger25 = Logger2.INSTANCE;
                Logger2.logDebug("ItemsFragment", "stAppAvailability.observe", "stAppAvailability: " + appAvailability);
                // Ordinal 0 shows the list. Ordinals 1, 2 and 3 each show the empty screen with
                // their own message, button text and ItemClickListener case (0, 2 and 1). Any
                // other ordinal throws IllegalEnumValue.
                int ordinal = appAvailability.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            if (ordinal == 3) {
                                int requestCode = ItemsFragment.ACTIVITY_REQUEST_CODE;
                                // Visibility 0 is View.VISIBLE. With isVisible false, the checks
                                // below keep the list hidden and clear the main view model flag.
                                itemsFragment.getBinding().emptyContainer.setVisibility(0);
                                itemsFragment.isVisible = false;
                                itemsFragment.getBinding().emptyMessage.setText(itemsFragment.t(2131887194, itemsFragment.s(2131886141)));
                                itemsFragment.getBinding().emptyButton.setText(itemsFragment.s(2131887213));
                                itemsFragment.getBinding().emptyButton.setOnClickListener(new ItemClickListener(itemsFragment, 1));
                            } else {
                                throw new IllegalEnumValue(0);
                            }
                        } else {
                            int requestCode = ItemsFragment.ACTIVITY_REQUEST_CODE;
                            itemsFragment.getBinding().emptyContainer.setVisibility(0);
                            itemsFragment.isVisible = false;
                            TextView messageView = itemsFragment.getBinding().emptyMessage;
                            // Above API level 30 the message names the nearby devices permission
                            // group, otherwise the location group. With no context, or a failed
                            // lookup, the label argument stays null.
                            if (Build.VERSION.SDK_INT > 30) {
                                if (itemsFragment.m() != null) {
                                    try {
                                        Context context = itemsFragment.m();
                                        if (context != null && (packageManager = context.getPackageManager()) != null) {
                                            permissionGroupInfo = packageManager.getPermissionGroupInfo("android.permission-group.NEARBY_DEVICES", 0);
                                        }
                                    } catch (PackageManager.NameNotFoundException ignored) {
                                        // the message is shown without the group label
                                    }
                                }
                            } else if (itemsFragment.m() != null) {
                                try {
                                    Context context = itemsFragment.m();
                                    if (context != null && (packageManager = context.getPackageManager()) != null) {
                                        permissionGroupInfo = packageManager.getPermissionGroupInfo("android.permission-group.LOCATION", 0);
                                    }
                                } catch (PackageManager.NameNotFoundException ignored) {
                                    // the message is shown without the group label
                                }
                            }
                            messageView.setText(itemsFragment.t(2131887193, permissionGroupInfo == null ? null : itemsFragment.s(permissionGroupInfo.labelRes), itemsFragment.s(2131886141)));
                            itemsFragment.getBinding().emptyButton.setText(itemsFragment.s(2131886232));
                            itemsFragment.getBinding().emptyButton.setOnClickListener(new ItemClickListener(itemsFragment, 2));
                        }
                    } else {
                        int requestCode = ItemsFragment.ACTIVITY_REQUEST_CODE;
                        itemsFragment.getBinding().emptyContainer.setVisibility(0);
                        itemsFragment.isVisible = false;
                        TextView messageView = itemsFragment.getBinding().emptyMessage;
                        String message = itemsFragment.t(2131887192, itemsFragment.s(2131886141));
                        uc.k_2.e(message, "getString(...)");
                        // This case passes its formatted message through com.bumptech.glide.c_2.U
                        // before display; the other cases set their text directly.
                        messageView.setText(com.bumptech.glide.c_2.U(message));
                        itemsFragment.getBinding().emptyButton.setText(itemsFragment.s(2131886237));
                        itemsFragment.getBinding().emptyButton.setOnClickListener(new ItemClickListener(itemsFragment, 0));
                    }
                } else {
                    int requestCode = ItemsFragment.ACTIVITY_REQUEST_CODE;
                    // Visibility 8 is View.GONE: the empty screen is hidden and the fragment
                    // counts as visible.
                    itemsFragment.getBinding().emptyContainer.setVisibility(8);
                    itemsFragment.isVisible = true;
                }
                // The main view model flag is true only when the latest total in itemLocationsFlow
                // is above 0 and the list is visible. A total of 0 gives false even when the list
                // is visible.
                if (((Number) ((fc.o_2) itemsFragment.getViewModel().itemLocationsFlow.getValue()).b).intValue() <= 0 || !itemsFragment.isVisible) {
                    enabled = false;
                }
                ((MainViewModel) itemsFragment.deviceViewModel.getValue()).isFirstLaunch = enabled;
                View view = itemsFragment.getBinding().recyclerContainer;
                ItemListAdapter listAdapter = itemsFragment.adapter;
                if (listAdapter == null) {
                    uc.k_2.m("adapter");
                    throw null;
                }
                // The recycler container is shown (0) only when listAdapter.d.f is non-empty and
                // isVisible holds; otherwise it is gone (8).
                view.setVisibility((listAdapter.d.f.isEmpty() || !itemsFragment.isVisible) ? 8 : 0);
                return unit;
            default:
                kc.a coroutineSingletons3 = kc.a.COROUTINE_SUSPENDED;
                s3.b_2.a0(input);
                // The pair's first component is the device id, cast to String.
                String deviceId = (String) ((fc.j) this.result).a;
                Intent intent = new Intent(itemsFragment.o(), FinderActivity.class);
                // The id travels under the search_nearby_device_id extra, and the intent is then
                // passed to itemsFragment.h0.
                intent.putExtra("search_nearby_device_id", deviceId);
                itemsFragment.h0(intent);
                return unit;
        }
    }
}
