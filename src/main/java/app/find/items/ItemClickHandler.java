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
import app.find.sharing.Fragments;
import app.device.ui.Navigation;
import nearby.InactiveTagClickListener;
import app.permission.FragmentNavigator;
import app.popover.PopOverUtil;
import app.data.prefs.AccountProvider;
import app.util.DeviceIdMasker;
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

/**
 * One handler class for the items screen's callbacks, with type choosing the behaviour. 0
 * refreshes a location, 1 navigates, 2 opens history, 3 pushes a location update, 4 shows the
 * inactive-tag dialog, 5 handles a map marker click, 6 sets a pending request, 7 refreshes all
 * locations, 8 handles a launch action, 9 starts onboarding, 10 handles a row click, and any other
 * value starts a search.
 */
public final class ItemClickHandler implements kotlin.jvm.functions.Function1 {
    public final int type;
    public final ItemsFragment fragment;

    public ItemClickHandler(ItemsFragment itemsFragment, int type) {
        this.type = type;
        this.fragment = itemsFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        ItemsFragment itemsFragment = this.fragment;
        switch (this.type) {
            case 0:
                ItemUiModel itemUiModel = (ItemUiModel) obj;
                int i = ItemsFragment.ACTIVITY_REQUEST_CODE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(itemUiModel, "item");
                Logger2.INSTANCE.getClass();
                Logger2.d("ItemsFragment", "listItem.onRefreshButtonListener", ">> HIT <<");
                // The location result comes back through a type 3 handler, which forwards it to
                // the location view model.
                itemsFragment.getViewModel().requestLocation(itemUiModel, new ItemClickHandler(itemsFragment, 3));
                // Items shared by others also need their detail fetched again. The user's own
                // items do not.
                if (!itemUiModel.isMine()) {
                    itemsFragment.getViewModel().requestDeviceDetail(itemUiModel.getDeviceId(), true);
                }
                return unit;
            case 1:
                ItemUiModel itemUiModel2 = (ItemUiModel) obj;
                int i2 = ItemsFragment.ACTIVITY_REQUEST_CODE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(itemUiModel2, "it");
                Logger2.INSTANCE.getClass();
                Logger2.d("ItemsFragment", "listItem.onNavigateButtonListener", ">> HIT <<");
                ItemListViewModel viewModel = itemsFragment.getViewModel();
                Context navContext = itemsFragment.a0();
                androidx.fragment.app.FragmentManager supportFragmentManager = itemsFragment.Y().p();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
                Navigation navigation = viewModel.syncState;
                String addressText = "";
                // without a usable navigation app the user is asked to pick one first
                if (navigation.mapType == AccountProvider.NONE || !Fragments.isAppInstalled(navContext, navigation)) {
                    NavigationAppFragment navigationAppFragment = new NavigationAppFragment();
                    FragmentNavigator fragmentNavigator = FragmentNavigator.INSTANCE;
                    fragmentNavigator.showNavigationAppDialog(supportFragmentManager, navigationAppFragment);
                } else {
                    String latitude = itemUiModel2.getLatitude();
                    // A missing coordinate becomes 0.0. A value that is present but not numeric
                    // makes parseDouble throw NumberFormatException.
                    double parseDouble = latitude != null ? Double.parseDouble(latitude) : 0.0d;
                    String longitude = itemUiModel2.getLongitude();
                    Geolocation geolocation = new Geolocation(parseDouble, longitude != null ? Double.parseDouble(longitude) : 0.0d);
                    String address = itemUiModel2.getAddress();
                    if (address != null) {
                        addressText = address;
                    }
                    Fragments.launchNavigation(navContext, geolocation, addressText, navigation);
                }
                return unit;
            case 2:
                ItemUiModel itemUiModel3 = (ItemUiModel) obj;
                int i3 = ItemsFragment.ACTIVITY_REQUEST_CODE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(itemUiModel3, "it");
                Logger2.INSTANCE.getClass();
                Logger2.d("ItemsFragment", "listItem.onHistoryButtonClick", ">> HIT <<");
                Context context = itemsFragment.Y();
                String deviceId = itemUiModel3.getDeviceId();
                String name = itemUiModel3.getName();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(deviceId, "deviceId");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "deviceName");
                Intent intent = new Intent("com.samsung.android.app.find.ITEM_LOCATION_HISTORY");
                // Setting the package limits the history intent to this app's own activity.
                intent.setPackage(context.getPackageName());
                intent.putExtra("extra_depth_in_item_history", androidx.core.os.BundleKt.bundleOf(new kotlin.Pair[]{new kotlin.Pair("deviceId", deviceId), new kotlin.Pair("deviceName", name)}));
                boolean popOverSupported = PopOverUtil.isSupported;
                Bundle options = PopOverUtil.createActivityOptions(context, true);
                // When pop-over options are unavailable the activity starts normally. Otherwise it
                // opens with the pop-over options.
                if (options == null) {
                    context.startActivity(intent);
                } else {
                    context.startActivity(intent, options);
                }
                return unit;
            case 3:
                ItemUiModel itemUiModel4 = (ItemUiModel) obj;
                int i4 = ItemsFragment.ACTIVITY_REQUEST_CODE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(itemUiModel4, "it");
                itemsFragment.getLocationViewModel().onLocationUpdated(itemUiModel4);
                return unit;
            case 4:
                kotlin.Pair pair = (kotlin.Pair) obj;
                int i5 = ItemsFragment.ACTIVITY_REQUEST_CODE;
                boolean booleanValue = (Boolean) pair.getFirst();
                String tagDeviceId = (String) pair.getSecond();
                Logger2.INSTANCE.getClass();
                Logger2.d("ItemsFragment", "invalidTagStatus.observe", "invalid: " + booleanValue + " " + DeviceIdMasker.mask(tagDeviceId, false));
                // Only one inactive-tag dialog is ever kept. A second invalid status while one
                // exists is logged and ignored.
                if (booleanValue) {
                    Logger2.d("ItemsFragment", "createInactiveTagDialog", ">> HIT <<");
                    if (itemsFragment.dialog != null) {
                        Logger2.w("ItemsFragment", "createInactiveTagDialog", "inactiveTagDialog is already created.");
                    } else {
                        androidx.appcompat.app.i activity = itemsFragment.Y();
                        J3.c_2 builder = new J3.c_2(activity);
                        androidx.appcompat.app.c_2 alertParams = (androidx.appcompat.app.c_2) builder.c;
                        View inflate = activity.getLayoutInflater().inflate((int) R.layout.inactive_tag_message, null);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
                        ((TextView) inflate.findViewById(R.id.messageTextView)).setText(activity.getString(R.string.inactive_tag_detail, activity.getString(R.string.post_smartthings_unauthorized)));
                        alertParams.r = inflate;
                        builder.q(activity.getString(R.string.inactive_tag_unregister_button), new InactiveTagClickListener(7, itemsFragment, tagDeviceId));
                        // The dialog cannot be cancelled. The dismiss listener runs when it
                        // closes.
                        alertParams.k = false;
                        alertParams.m = new DialogDismissListener(1, itemsFragment);
                        androidx.appcompat.app.AlertDialog dialog = builder.b();
                        // The dialog is created before it is stored and shown.
                        dialog.i();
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
                    itemListAdapter.selectAndScrollTo((ItemUiModel) mapObject.getObject());
                    return unit;
                }
                // Reaching here means the adapter was never set. This reports the uninitialized
                // property and always throws.
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            case 6:
                int i7 = ItemsFragment.ACTIVITY_REQUEST_CODE;
                itemsFragment.pendingRequest = new ItemsActionFunction(itemsFragment, 1);
                return unit;
            case 7:
                kotlin.Unit unit2 = (kotlin.Unit) obj;
                int i8 = ItemsFragment.ACTIVITY_REQUEST_CODE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(unit2, "it");
                // A list sync is requested first. Locations are then requested using the rows
                // currently shown.
                itemsFragment.getViewModel().syncItemList(true);
                ItemListAdapter itemListAdapter2 = itemsFragment.adapter;
                if (itemListAdapter2 != null) {
                    // items are grouped by owner so each owner's locations are requested together
                    LinkedHashMap linkedHashMap = new LinkedHashMap();
                    Iterator<Object> it = itemListAdapter2.d.f.iterator();
                    while (it.hasNext()) {
                        Object next = it.next();
                        String userId = ((ItemUiModel) next).getUserId();
                        Object obj2 = linkedHashMap.get(userId);
                        if (obj2 == null) {
                            obj2 = new ArrayList();
                            linkedHashMap.put(userId, obj2);
                        }
                        ((List) obj2).add(next);
                    }
                    Logger2.INSTANCE.getClass();
                    Logger2.i("ItemsFragment", "refreshItemLocation.observe", linkedHashMap.size() + " groups");
                    for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
                        List<ItemUiModel> items = (List) entry.getValue();
                        itemsFragment.getViewModel().requestLocations(items);
                    }
                    return unit;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            case 8:
                LaunchActionState launchActionState = (LaunchActionState) obj;
                int i9 = ItemsFragment.ACTIVITY_REQUEST_CODE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(launchActionState, "it");
                Logger2.INSTANCE.getClass();
                String launchDeviceId = launchActionState.id;
                String mask = DeviceIdMasker.mask(launchDeviceId, false);
                LaunchActionType launchActionType = launchActionState.action;
                Logger2.i("ItemsFragment", "launchItem", "id:" + mask + ", action:" + launchActionType);
                ItemListAdapter itemListAdapter3 = itemsFragment.adapter;
                if (itemListAdapter3 != null) {
                    // The launch target is looked up by device id among the rows shown. When it is
                    // absent, a not-found toast is shown instead.
                    Iterator<Object> it2 = itemListAdapter3.d.f.iterator();
                    while (true) {
                        if (!it2.hasNext()) {
                            obj = null;
                            break;
                        }
                        obj = it2.next();
                        if (kotlin.jvm.internal.Intrinsics.areEqual(((ItemUiModel) obj).getDeviceId(), launchDeviceId)) {
                            break;
                        }
                    }
                    ItemUiModel itemUiModel5 = (ItemUiModel) obj;
                    boolean notShown = true;
                    String deviceName = "";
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
                                if (kotlin.jvm.internal.Intrinsics.areEqual(((ItemUiModel) obj).getDeviceId(), launchDeviceId)) {
                                    break;
                                }
                            }
                            ItemUiModel itemUiModel6 = (ItemUiModel) obj;
                            if (itemUiModel6 != null) {
                                ItemListAdapter itemListAdapter5 = itemsFragment.adapter;
                                if (itemListAdapter5 == null) {
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                    throw null;
                                }
                                itemListAdapter5.selectItem(itemUiModel6, false);
                                // The delayed follow-up gives the selection rebind time to run
                                // first.
                                new Handler(Looper.getMainLooper()).postDelayed(new DispatchRunnable(11, itemsFragment, itemUiModel6), 100L);
                            }
                        } else {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            throw null;
                        }
                        // A ring launch opens the ring dialog for the same device after it is
                        // selected.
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
                                    if (kotlin.jvm.internal.Intrinsics.areEqual(((ItemUiModel) obj).getDeviceId(), launchDeviceId)) {
                                        break;
                                    }
                                }
                                ItemUiModel itemUiModel7 = (ItemUiModel) obj;
                                if (itemUiModel7 != null) {
                                    Logger2.INSTANCE.getClass();
                                    Logger2.d("ItemsFragment", "startRingAction", "launch ring dialog");
                                    androidx.fragment.app.FragmentManager fragmentManager = itemsFragment.q();
                                    ItemRingDialogFragment itemRingDialogFragment = new ItemRingDialogFragment();
                                    boolean ring = itemUiModel7.getRing();
                                    String name2 = itemUiModel7.getName();
                                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(launchDeviceId, "deviceId");
                                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name2, "name");
                                    // The tag check prevents stacking a second ring dialog. If one
                                    // is already showing, nothing new is opened.
                                    if (fragmentManager.F("ItemRingDialogFragment") != null) {
                                        notShown = false;
                                    }
                                    if (notShown) {
                                        Bundle args = new Bundle();
                                        args.putString("deviceId", launchDeviceId);
                                        // The ring type follows the item's ring flag: ring
                                        // capability gives "RING", otherwise "LED".
                                        args.putString("ringType", ring ? "RING" : "LED");
                                        args.putString("name", name2);
                                        itemRingDialogFragment.f0(args);
                                        itemRingDialogFragment.n0(fragmentManager, "ItemRingDialogFragment");
                                    }
                                }
                            } else {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                throw null;
                            }
                        }
                        LaunchActionHolder.Companion.getClass();
                        // The launch action is cleared on both paths, so it is handled only once.
                        LaunchActionHolder.clearLaunchAction();
                    } else {
                        Context toastContext = itemsFragment.a0();
                        Resources resources = itemsFragment.r();
                        // For the toast, the name is taken from the view model's full item list.
                        // If the device is unknown there too, an empty name is shown.
                        List<ItemModel> list = itemsFragment.getViewModel().itemList;
                        Iterator it5 = list.iterator();
                        while (true) {
                            if (!it5.hasNext()) {
                                obj = null;
                                break;
                            }
                            obj = it5.next();
                            if (kotlin.jvm.internal.Intrinsics.areEqual(((ItemModel) obj).getDeviceId(), launchDeviceId)) {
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
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            case 9:
                kotlin.Pair pair2 = (kotlin.Pair) obj;
                int i11 = ItemsFragment.ACTIVITY_REQUEST_CODE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pair2, "it");
                Object setupIdValue = pair2.getSecond();
                Object mnIdValue = pair2.getFirst();
                CharSequence mnIdText = (CharSequence) mnIdValue;
                // Onboarding starts only when both ids are non-empty. Otherwise the event is
                // ignored.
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
                                Context fragmentContext = itemsFragment.o();
                                // The fallback is skipped when the fragment has no context, for
                                // example when it is detached.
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
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(itemUiModel8, "it");
                Logger2 logger2 = Logger2.INSTANCE;
                String deviceId2 = itemUiModel8.getDeviceId();
                logger2.getClass();
                Logger2.d("ItemsFragment", "listItem.onClick", "did: " + DeviceIdMasker.mask(deviceId2, false) + " hasFeature: " + itemUiModel8.getHasFeature() + " connected: " + itemUiModel8.getConnected());
                boolean hasFeature = itemUiModel8.getHasFeature();
                // Items without the feature get a detail request. Own items with the feature
                // instead get a connection-state check.
                if (!hasFeature) {
                    itemsFragment.getViewModel().requestDeviceDetail(itemUiModel8.getDeviceId(), false);
                } else if (itemUiModel8.isMine()) {
                    ItemListViewModel viewModel2 = itemsFragment.getViewModel();
                    String deviceId3 = itemUiModel8.getDeviceId();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(deviceId3, "deviceId");
                    Logger2.d("ItemListViewModel", "requestConnectionState", "deviceId: " + DeviceIdMasker.mask(deviceId3, false));
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel2), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SmpPushHandlerCoroutine(viewModel2, deviceId3, null, 6));
                }
                // Own items that are not connected are also checked for dirty-tag status. This is
                // independent of the branch above.
                if (itemUiModel8.isMine() && !itemUiModel8.getConnected()) {
                    ItemListViewModel viewModel3 = itemsFragment.getViewModel();
                    String deviceId4 = itemUiModel8.getDeviceId();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(deviceId4, "deviceId");
                    Logger2.d("ItemListViewModel", "getDirtyTagStatus", "deviceId: " + DeviceIdMasker.mask(deviceId4, false));
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel3), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DirtyTagCoroutine(viewModel3, deviceId4, null, 0));
                }
                FindLocation location = itemUiModel8.getLocation();
                // Rows without a location do not move the map.
                if (location != null) {
                    // An encrypted location is decrypted before it is shown. Plain locations go
                    // straight to the location view model.
                    if (itemUiModel8.getEncrypted()) {
                        ItemUiUpdateAction itemUiUpdateAction = new ItemUiUpdateAction(itemsFragment, itemUiModel8, 1);
                        Logger2.d("ItemsFragment", "decryptLocation", ">> HIT <<");
                        ItemListViewModel viewModel4 = itemsFragment.getViewModel();
                        String userId2 = itemUiModel8.getUserId();
                        String deviceId5 = itemUiModel8.getDeviceId();
                        MultiTask action = new MultiTask(itemUiUpdateAction, itemsFragment, itemUiModel8, 5);
                        TabSelectAction tabSelectAction = new TabSelectAction(itemsFragment, itemUiModel8, location, itemUiUpdateAction, 2);
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userId2, "userId");
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(deviceId5, "deviceId");
                        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel4), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DeviceActionCoroutine(viewModel4, userId2, deviceId5, location, action, tabSelectAction, null));
                    } else {
                        itemsFragment.getLocationViewModel().showItem(itemUiModel8);
                    }
                }
                return unit;
            default:
                ItemUiModel itemUiModel9 = (ItemUiModel) obj;
                int i13 = ItemsFragment.ACTIVITY_REQUEST_CODE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(itemUiModel9, "it");
                Logger2.INSTANCE.getClass();
                Logger2.d("ItemsFragment", "listItem.onSearchButtonClick", ">> HIT <<");
                itemsFragment.getViewModel().stateStore.startSearch(itemsFragment.Y(), androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(itemsFragment.u()), itemUiModel9.getDeviceId(), 0);
                return unit;
        }
    }
}
