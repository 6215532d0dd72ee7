/*
 * Routes one kind of ItemsFragment event to its handling, chosen by the type passed at
 * construction. f casts its argument to the type that branch expects and acts on the fragment, its
 * view models and its list adapter. Types 0, 1, 2, 10 and any value not listed handle list-row
 * actions: refresh, navigate, history, row click and search. Type 3 feeds location results back, 5
 * selects a map marker's item, 4 and 7 react to observed values, 6 stores a pending request, 8
 * handles a launch action and 9 starts onboarding. Type 0 creates a type-3 handler as its
 * callback, so one instance's output becomes another's input. Every branch that returns gives back
 * the unit value read at the top.
 */
package app.find.items;

import account.MultiTask;
import app.find.coroutine2.TabSelectAction;
import app.devicedetail.SmpPushHandlerCoroutine;
import geo.model.Geolocation;
import launch.action.LaunchActionHolder;
import launch.action.LaunchActionState;
import launch.action.LaunchActionType;
import app.finddevice.model.FindLocation;
import app.log.Logger2;
import map.MapObject;
import nav.Fragments;
import app.device.ui.Navigation;
import nearby.InactiveTagClickListener;
import app.permission.FragmentNavigator;
import app.popover.PopOverUtil;
import prefs.NavigationAppType;
import privacy.DeviceIdMasker;
import app.find.search.DialogDismissListener;
import app.task.DispatchRunnable;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.samsung.android.app.find.R;
import com.samsung.android.app.find.domain.model.ItemModel;
import com.samsung.android.app.find.domain.model.ui.ItemUiModel;
import com.samsung.android.app.find.ui.settings.navigationapp.NavigationAppFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ItemClickHandler implements tc.b_2 {
    public final int type;
    public final ItemsFragment fragment;

    public ItemClickHandler(ItemsFragment itemsFragment, int type) {
        this.type = type;
        this.fragment = itemsFragment;
    }

    @Override // tc.b_2
    public final Object f(Object obj) {
        fc.y_2 unit = fc.y_2.a;
        ItemsFragment itemsFragment = this.fragment;
        // The type fixed at construction picks the branch, and each branch casts obj to its own
        // expected type, so a value of another type throws ClassCastException.
        switch (this.type) {
            case 0:
                ItemUiModel itemUiModel = (ItemUiModel) obj;
                int i = ItemsFragment.ACTIVITY_REQUEST_CODE;
                uc.k_2.f(itemUiModel, "item");
                Logger2.INSTANCE.getClass();
                Logger2.d("ItemsFragment", "listItem.onRefreshButtonListener", ">> HIT <<");
                // The handler built here with type 3 receives the located item, and case 3
                // forwards it to the location view model.
                itemsFragment.getViewModel().requestLocation(itemUiModel, new ItemClickHandler(itemsFragment, 3));
                // Only items shared by someone else also re-request device details, with true as
                // the second argument, while a row click (type 10) passes false.
                if (!itemUiModel.isMine()) {
                    itemsFragment.getViewModel().requestDeviceDetail(itemUiModel.getDeviceId(), true);
                }
                return unit;
            case 1:
                ItemUiModel itemUiModel2 = (ItemUiModel) obj;
                int i2 = ItemsFragment.ACTIVITY_REQUEST_CODE;
                uc.k_2.f(itemUiModel2, "it");
                Logger2.INSTANCE.getClass();
                Logger2.d("ItemsFragment", "listItem.onNavigateButtonListener", ">> HIT <<");
                ItemListViewModel viewModel = itemsFragment.getViewModel();
                Context navContext = itemsFragment.a0();
                // The fragment manager is fetched on every call but is only used on the picker
                // path below.
                androidx.fragment.app.a0_2 supportFragmentManager = itemsFragment.Y().p();
                uc.k_2.e(supportFragmentManager, "getSupportFragmentManager(...)");
                Navigation navigation = viewModel.syncState;
                String addressText = "";
                // without a usable navigation app the user is asked to pick one first
                if (navigation.appType == NavigationAppType.NONE || !Fragments.isAvailable(navContext, navigation)) {
                    NavigationAppFragment navigationAppFragment = new NavigationAppFragment();
                    FragmentNavigator fragmentNavigator = FragmentNavigator.INSTANCE;
                    fragmentNavigator.showNavigationAppDialog(supportFragmentManager, navigationAppFragment);
                } else {
                    String latitude = itemUiModel2.getLatitude();
                    // A missing latitude or longitude becomes 0.0, but a non-numeric string makes
                    // Double.parseDouble throw NumberFormatException, which is not caught here.
                    double parseDouble = latitude != null ? Double.parseDouble(latitude) : 0.0d;
                    String longitude = itemUiModel2.getLongitude();
                    Geolocation geolocation = new Geolocation(parseDouble, longitude != null ? Double.parseDouble(longitude) : 0.0d);
                    String address = itemUiModel2.getAddress();
                    // A null address is passed on as the empty string set above.
                    if (address != null) {
                        addressText = address;
                    }
                    Fragments.startNavigation(navContext, geolocation, addressText, navigation);
                }
                return unit;
            case 2:
                ItemUiModel itemUiModel3 = (ItemUiModel) obj;
                int i3 = ItemsFragment.ACTIVITY_REQUEST_CODE;
                uc.k_2.f(itemUiModel3, "it");
                Logger2.INSTANCE.getClass();
                Logger2.d("ItemsFragment", "listItem.onHistoryButtonClick", ">> HIT <<");
                Context context = itemsFragment.Y();
                String deviceId = itemUiModel3.getDeviceId();
                String name = itemUiModel3.getName();
                uc.k_2.f(deviceId, "deviceId");
                uc.k_2.f(name, "deviceName");
                Intent intent = new Intent("com.samsung.android.app.find.ITEM_LOCATION_HISTORY");
                // Setting the package keeps this action from resolving to components of other
                // apps.
                intent.setPackage(context.getPackageName());
                // The extra carries a value built from the device id and name, keyed as deviceId
                // and deviceName.
                intent.putExtra("extra_depth_in_item_history", Bc.F_2.j(new fc.j[]{new fc.j("deviceId", deviceId), new fc.j("deviceName", name)}));
                boolean popOverSupported = PopOverUtil.isSupported;
                Bundle options = PopOverUtil.createActivityOptions(context, true);
                // When no pop-over options are returned the activity starts normally, otherwise it
                // starts with those options.
                if (options == null) {
                    context.startActivity(intent);
                } else {
                    context.startActivity(intent, options);
                }
                return unit;
            case 3:
                ItemUiModel itemUiModel4 = (ItemUiModel) obj;
                int i4 = ItemsFragment.ACTIVITY_REQUEST_CODE;
                uc.k_2.f(itemUiModel4, "it");
                // Receives the item passed back by the location request started in case 0 and
                // hands it to the location view model.
                itemsFragment.getLocationViewModel().onLocationUpdated(itemUiModel4);
                return unit;
            case 4:
                fc.j pair = (fc.j) obj;
                int i5 = ItemsFragment.ACTIVITY_REQUEST_CODE;
                // The pair holds the invalid flag first and the tag's device id second, and a
                // false flag only logs.
                boolean booleanValue = (Boolean) pair.a;
                String tagDeviceId = (String) pair.b;
                Logger2.INSTANCE.getClass();
                Logger2.d("ItemsFragment", "invalidTagStatus.observe", "invalid: " + booleanValue + " " + DeviceIdMasker.mask(tagDeviceId, false));
                if (booleanValue) {
                    Logger2.d("ItemsFragment", "createInactiveTagDialog", ">> HIT <<");
                    // Only one inactive-tag dialog is kept in itemsFragment.dialog, and while it
                    // is set, further invalid reports are logged and ignored.
                    if (itemsFragment.dialog != null) {
                        Logger2.w("ItemsFragment", "createInactiveTagDialog", "inactiveTagDialog is already created.");
                    } else {
                        androidx.appcompat.app.i activity = itemsFragment.Y();
                        J3.c_2 builder = new J3.c_2(activity);
                        androidx.appcompat.app.c_2 alertParams = (androidx.appcompat.app.c_2) builder.c;
                        View inflate = activity.getLayoutInflater().inflate((int) R.layout.inactive_tag_message, null);
                        uc.k_2.e(inflate, "inflate(...)");
                        ((TextView) inflate.findViewById(R.id.messageTextView)).setText(activity.getString(R.string.inactive_tag_detail, activity.getString(R.string.post_smartthings_unauthorized)));
                        alertParams.r = inflate;
                        // The unregister button's listener captures the tag's device id, so the
                        // dialog acts on the tag that triggered it.
                        builder.q(activity.getString(R.string.inactive_tag_unregister_button), new InactiveTagClickListener(7, itemsFragment, tagDeviceId));
                        alertParams.k = false;
                        // The dismiss listener receives the fragment, which is the object holding
                        // the dialog reference.
                        alertParams.m = new DialogDismissListener(1, itemsFragment);
                        androidx.appcompat.app.g_2 dialog = builder.b();
                        dialog.i();
                        // The dialog is stored before it is shown, so a report arriving while it
                        // is visible hits the guard above.
                        itemsFragment.dialog = dialog;
                        dialog.show();
                    }
                }
                return unit;
            case 5:
                MapObject mapObject = (MapObject) obj;
                int i6 = ItemsFragment.ACTIVITY_REQUEST_CODE;
                Logger2.INSTANCE.getClass();
                Logger2.d("ItemsFragment", "mapViewModel.onItemMarkerClick", ">> HIT <<");
                ItemListAdapter itemListAdapter = itemsFragment.adapter;
                if (itemListAdapter != null) {
                    // The marker's payload is cast to ItemUiModel, and the adapter matches it by
                    // device id, so it need not be the same instance as the list entry.
                    itemListAdapter.selectAndScrollTo((ItemUiModel) mapObject.getObject());
                    return unit;
                }
                // Reached only when the adapter field is null, and the branch then ends by
                // throwing instead of returning, as do the other adapter checks below.
                uc.k_2.m("adapter");
                throw null;
            case 6:
                int i7 = ItemsFragment.ACTIVITY_REQUEST_CODE;
                // Nothing runs now: the request is stored on the fragment for later, replacing any
                // one already pending.
                itemsFragment.pendingRequest = new ItemsActionFunction(itemsFragment, 1);
                return unit;
            case 7:
                fc.y_2 unit2 = (fc.y_2) obj;
                int i8 = ItemsFragment.ACTIVITY_REQUEST_CODE;
                uc.k_2.f(unit2, "it");
                // The grouping below reads the adapter's list as it stands when this branch runs.
                itemsFragment.getViewModel().syncItemList(true);
                ItemListAdapter itemListAdapter2 = itemsFragment.adapter;
                if (itemListAdapter2 != null) {
                    // items are grouped by owner so each owner's locations are requested together
                    LinkedHashMap linkedHashMap = new LinkedHashMap();
                    Iterator<Object> it = itemListAdapter2.d.f.iterator();
                    while (it.hasNext()) {
                        Object next = it.next();
                        String userId = ((ItemUiModel) next).getUserId();
                        // A null user id is a valid LinkedHashMap key, so rows without an owner id
                        // share one group.
                        Object obj2 = linkedHashMap.get(userId);
                        if (obj2 == null) {
                            obj2 = new ArrayList();
                            linkedHashMap.put(userId, obj2);
                        }
                        ((List) obj2).add(next);
                    }
                    Logger2.INSTANCE.getClass();
                    Logger2.i("ItemsFragment", "refreshItemLocation.observe", linkedHashMap.size() + " groups");
                    // One request goes out per owner, in first-seen order: rows a(u1), b(u2),
                    // c(u1) give u1 -> [a, c] then u2 -> [b], so requestLocations runs twice.
                    for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
                        List<ItemUiModel> items = (List) entry.getValue();
                        itemsFragment.getViewModel().requestLocations(items);
                    }
                    return unit;
                }
                uc.k_2.m("adapter");
                throw null;
            case 8:
                LaunchActionState launchActionState = (LaunchActionState) obj;
                int i9 = ItemsFragment.ACTIVITY_REQUEST_CODE;
                uc.k_2.f(launchActionState, "it");
                Logger2.INSTANCE.getClass();
                // The launch state names a device id and an action, and only RING gets extra
                // handling beyond selecting the row.
                String launchDeviceId = launchActionState.id;
                String mask = DeviceIdMasker.mask(launchDeviceId, false);
                LaunchActionType launchActionType = launchActionState.action;
                Logger2.i("ItemsFragment", "launchItem", "id:" + mask + ", action:" + launchActionType);
                ItemListAdapter itemListAdapter3 = itemsFragment.adapter;
                if (itemListAdapter3 != null) {
                    // The target is looked up in the adapter's list by device id, with obj reused
                    // as the search result, so it is null when nothing matches.
                    Iterator<Object> it2 = itemListAdapter3.d.f.iterator();
                    while (true) {
                        if (!it2.hasNext()) {
                            obj = null;
                            break;
                        }
                        obj = it2.next();
                        if (uc.k_2.a(((ItemUiModel) obj).getDeviceId(), launchDeviceId)) {
                            break;
                        }
                    }
                    ItemUiModel itemUiModel5 = (ItemUiModel) obj;
                    boolean notShown = true;
                    String deviceName = "";
                    // When the device is not in the adapter's list, the else branch shows a
                    // not-found toast instead of selecting anything.
                    if (itemUiModel5 != null) {
                        Logger2.INSTANCE.getClass();
                        Logger2.d("ItemsFragment", "selectItemInAdapter", ">> HIT <<");
                        ItemListAdapter itemListAdapter4 = itemsFragment.adapter;
                        if (itemListAdapter4 != null) {
                            Iterator<Object> it3 = itemListAdapter4.d.f.iterator();
                            while (true) {
                                if (!it3.hasNext()) {
                                    obj = null;
                                    break;
                                }
                                obj = it3.next();
                                if (uc.k_2.a(((ItemUiModel) obj).getDeviceId(), launchDeviceId)) {
                                    break;
                                }
                            }
                            ItemUiModel itemUiModel6 = (ItemUiModel) obj;
                            if (itemUiModel6 != null) {
                                ItemListAdapter itemListAdapter5 = itemsFragment.adapter;
                                if (itemListAdapter5 == null) {
                                    uc.k_2.m("adapter");
                                    throw null;
                                }
                                // keepSelected is false, so if this item is already the selection,
                                // selectItem clears it instead of keeping it.
                                itemListAdapter5.selectItem(itemUiModel6, false);
                                // A DispatchRunnable for the item is posted to the main looper to
                                // run 100 ms later, after the selection change above.
                                new Handler(Looper.getMainLooper()).postDelayed(new DispatchRunnable(11, itemsFragment, itemUiModel6), 100L);
                            }
                        } else {
                            uc.k_2.m("adapter");
                            throw null;
                        }
                        // RING opens the ring dialog for the same device, which is looked up again
                        // in the adapter's list.
                        if (launchActionType == LaunchActionType.RING) {
                            Logger2.INSTANCE.getClass();
                            Logger2.d("ItemsFragment", "startRingAction", ">> HIT <<");
                            ItemListAdapter itemListAdapter6 = itemsFragment.adapter;
                            if (itemListAdapter6 != null) {
                                Iterator<ItemUiModel> it4 = itemListAdapter6.d.f.iterator();
                                while (true) {
                                    if (!it4.hasNext()) {
                                        obj = null;
                                        break;
                                    }
                                    obj = it4.next();
                                    if (uc.k_2.a(((ItemUiModel) obj).getDeviceId(), launchDeviceId)) {
                                        break;
                                    }
                                }
                                ItemUiModel itemUiModel7 = (ItemUiModel) obj;
                                if (itemUiModel7 != null) {
                                    Logger2.INSTANCE.getClass();
                                    Logger2.d("ItemsFragment", "startRingAction", "launch ring dialog");
                                    androidx.fragment.app.a0_2 fragmentManager = itemsFragment.q();
                                    ItemRingDialogFragment itemRingDialogFragment = new ItemRingDialogFragment();
                                    boolean ring = itemUiModel7.getRing();
                                    String name2 = itemUiModel7.getName();
                                    uc.k_2.f(launchDeviceId, "deviceId");
                                    uc.k_2.f(name2, "name");
                                    // If the fragment manager already holds a fragment under this
                                    // tag, no second ring dialog is added, and the same tag string
                                    // is used when showing it.
                                    if (fragmentManager.F("ItemRingDialogFragment") != null) {
                                        notShown = false;
                                    }
                                    if (notShown) {
                                        Bundle args = new Bundle();
                                        args.putString("deviceId", launchDeviceId);
                                        // ringType is RING when the item's ring flag is set and
                                        // LED otherwise.
                                        args.putString("ringType", ring ? "RING" : "LED");
                                        args.putString("name", name2);
                                        itemRingDialogFragment.f0(args);
                                        itemRingDialogFragment.n0(fragmentManager, "ItemRingDialogFragment");
                                    }
                                }
                            } else {
                                uc.k_2.m("adapter");
                                throw null;
                            }
                        }
                        LaunchActionHolder.Companion.getClass();
                        // The stored launch action is cleared on both the found and not-found
                        // paths, so each launch action is handled once.
                        LaunchActionHolder.clearLaunchAction();
                    } else {
                        Context toastContext = itemsFragment.a0();
                        Resources resources = itemsFragment.r();
                        // The name comes from the view model's item list, not the adapter's, and
                        // stays empty when the device is missing there too, in which case the
                        // toast shows an empty name.
                        List<ItemModel> list = itemsFragment.getViewModel().itemList;
                        Iterator it5 = list.iterator();
                        while (true) {
                            if (!it5.hasNext()) {
                                obj = null;
                                break;
                            }
                            obj = it5.next();
                            if (uc.k_2.a(((ItemModel) obj).getDeviceId(), launchDeviceId)) {
                                break;
                            }
                        }
                        ItemModel itemModel = (ItemModel) obj;
                        if (itemModel != null) {
                            String name3 = itemModel.getName();
                            if (name3 != null) {
                                deviceName = name3;
                            }
                        }
                        Toast.makeText(toastContext, resources.getString(R.string.item_tracker_not_found, deviceName), 0).show();
                        LaunchActionHolder.Companion.getClass();
                        LaunchActionHolder.clearLaunchAction();
                    }
                    return unit;
                }
                uc.k_2.m("adapter");
                throw null;
            case 9:
                fc.j pair2 = (fc.j) obj;
                int i11 = ItemsFragment.ACTIVITY_REQUEST_CODE;
                uc.k_2.f(pair2, "it");
                // The pair holds mnId first and setupId second, and the onboarding intent is only
                // built when both are non-null and non-empty.
                Object setupIdValue = pair2.b;
                Object mnIdValue = pair2.a;
                CharSequence mnIdText = (CharSequence) mnIdValue;
                if (mnIdText != null && mnIdText.length() != 0) {
                    CharSequence setupIdText = (CharSequence) setupIdValue;
                    if (setupIdText != null && setupIdText.length() != 0) {
                        Uri build = new Uri.Builder().scheme("onboarding").build();
                        Intent intent2 = new Intent("com.samsung.android.oneconnect.action.OUTER_APP_POPUP_ONBOARDING", build);
                        String mnId = (String) mnIdValue;
                        intent2.putExtra("mnId", mnId);
                        String setupId = (String) setupIdValue;
                        intent2.putExtra("setupId", setupId);
                        try {
                            // Only ActivityNotFoundException leads to the fallback, and any other
                            // exception is caught with nothing further done.
                            itemsFragment.activityLauncher.a(intent2);
                        } catch (Exception e) {
                            // fall back to the regular onboarding screen when the popup one is missing
                            if (e instanceof ActivityNotFoundException) {
                                Logger2.INSTANCE.getClass();
                                Logger2.w("ItemsFragment", "popupOnboardingLauncher", "exception: " + e);
                                Uri build2 = new Uri.Builder().scheme("onboarding").build();
                                Intent intent3 = new Intent("com.samsung.android.oneconnect.action.ONBOARDING", build2);
                                intent3.putExtra("mnId", mnId);
                                intent3.putExtra("setupId", setupId);
                                // The fallback starts through the fragment's context and is
                                // skipped when none is returned.
                                Context fragmentContext = itemsFragment.o();
                                if (fragmentContext != null) {
                                    fragmentContext.startActivity(intent3);
                                }
                            }
                        }
                    }
                }
                return unit;
            case 10:
                ItemUiModel itemUiModel8 = (ItemUiModel) obj;
                int i12 = ItemsFragment.ACTIVITY_REQUEST_CODE;
                uc.k_2.f(itemUiModel8, "it");
                Logger2 logger2 = Logger2.INSTANCE;
                String deviceId2 = itemUiModel8.getDeviceId();
                logger2.getClass();
                Logger2.d("ItemsFragment", "listItem.onClick", "did: " + DeviceIdMasker.mask(deviceId2, false) + " hasFeature: " + itemUiModel8.getHasFeature() + " connected: " + itemUiModel8.getConnected());
                boolean hasFeature = itemUiModel8.getHasFeature();
                // Without the feature, device details are requested (false here, unlike the
                // refresh branch), and with it, only owned items request their connection state.
                if (!hasFeature) {
                    itemsFragment.getViewModel().requestDeviceDetail(itemUiModel8.getDeviceId(), false);
                } else if (itemUiModel8.isMine()) {
                    ItemListViewModel viewModel2 = itemsFragment.getViewModel();
                    String deviceId3 = itemUiModel8.getDeviceId();
                    uc.k_2.f(deviceId3, "deviceId");
                    Logger2.d("ItemListViewModel", "requestConnectionState", "deviceId: " + DeviceIdMasker.mask(deviceId3, false));
                    Od.C_2.u(androidx.lifecycle.a0_2.i(viewModel2), null, null, new SmpPushHandlerCoroutine(viewModel2, deviceId3, null, 6), 3);
                }
                // Checked independently of the branch above: an owned, disconnected item also asks
                // for its dirty-tag status. For example, an owned item with the feature that is
                // disconnected triggers both the connection-state and dirty-tag requests, while a
                // shared item without the feature triggers only the detail request.
                if (itemUiModel8.isMine() && !itemUiModel8.getConnected()) {
                    ItemListViewModel viewModel3 = itemsFragment.getViewModel();
                    String deviceId4 = itemUiModel8.getDeviceId();
                    uc.k_2.f(deviceId4, "deviceId");
                    Logger2.d("ItemListViewModel", "getDirtyTagStatus", "deviceId: " + DeviceIdMasker.mask(deviceId4, false));
                    Od.C_2.u(androidx.lifecycle.a0_2.i(viewModel3), null, null, new DirtyTagCoroutine(viewModel3, deviceId4, null, 0), 3);
                }
                FindLocation location = itemUiModel8.getLocation();
                // Without a location the map is not updated; an encrypted location is decrypted
                // first, and a plain one is shown directly.
                if (location != null) {
                    if (itemUiModel8.getEncrypted()) {
                        // The same update action is given both to the MultiTask and to the
                        // TabSelectAction, which also carries the encrypted location.
                        ItemUiUpdateAction itemUiUpdateAction = new ItemUiUpdateAction(itemsFragment, itemUiModel8, 1);
                        Logger2.d("ItemsFragment", "decryptLocation", ">> HIT <<");
                        ItemListViewModel viewModel4 = itemsFragment.getViewModel();
                        String userId2 = itemUiModel8.getUserId();
                        String deviceId5 = itemUiModel8.getDeviceId();
                        MultiTask action = new MultiTask(itemUiUpdateAction, itemsFragment, itemUiModel8, 5);
                        TabSelectAction tabSelectAction = new TabSelectAction(itemsFragment, itemUiModel8, location, itemUiUpdateAction, 2);
                        uc.k_2.f(userId2, "userId");
                        uc.k_2.f(deviceId5, "deviceId");
                        // Both callbacks are handed to DeviceActionCoroutine along with the user
                        // id, device id and location, and this branch returns without reading
                        // their results.
                        Od.C_2.u(androidx.lifecycle.a0_2.i(viewModel4), null, null, new DeviceActionCoroutine(viewModel4, userId2, deviceId5, location, action, tabSelectAction, null), 3);
                    } else {
                        itemsFragment.getLocationViewModel().showItem(itemUiModel8);
                    }
                }
                return unit;
            default:
                // Any type not matched above, including negative values, runs the search action
                // for the item's device id.
                ItemUiModel itemUiModel9 = (ItemUiModel) obj;
                int i13 = ItemsFragment.ACTIVITY_REQUEST_CODE;
                uc.k_2.f(itemUiModel9, "it");
                Logger2.INSTANCE.getClass();
                Logger2.d("ItemsFragment", "listItem.onSearchButtonClick", ">> HIT <<");
                itemsFragment.getViewModel().stateStore.startSearch(itemsFragment.Y(), androidx.lifecycle.a0_2.g(itemsFragment.u()), itemUiModel9.getDeviceId(), 0);
                return unit;
        }
    }
}
