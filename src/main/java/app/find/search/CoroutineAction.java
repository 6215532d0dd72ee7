/*
 * One suspend lambda class with six behaviours selected by kind. Kind 0 toggles and labels a map
 * search bar; kind 1 reports a share result; kind 2 moves the map camera to the group holding the
 * focused device; kind 3 selects the focused item or stores a pending focus. Kind 4 sets a menu
 * badge, and any other kind rolls back the left-behind alert UI state after a failure. invoke
 * always builds a fresh instance through create and then runs invokeSuspend once with Unit. No
 * branch suspends, so the work finishes within the invoke call.
 */
package app.find.search;

import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import app.attrs.SdkUtils;

import app.device.ui.DeviceSingleUiData;
import app.device.ui.ShareFail;
import app.device.ui.ShareNone;
import app.device.ui.ShareResult;

import app.obtazo.ui.FocusItem;
import app.obtazo.ui.MapViewModel;

import app.find.items.ItemsDetailFragment;
import app.find.lba.LeftBehindAlertMainViewModel;
import app.find.lba.LeftBehindAlertUiState;

import app.geo.ServiceAreas;

import app.log.Logger2;

import collections.ViewUtils;

import com.google.android.gms.internal.measurement.MapCameraHelpers;
import com.samsung.android.app.find.ui.main.SheetContentFragment;
import com.samsung.android.app.find.ui.main.detail.placesearch.MapSearchFragment;

import core.Unit;

import coroutineintrinsics.CoroutineSingletons;

import coroutinejvm.SuspendLambda;

import coroutines.Continuation;

import errors.IllegalEnumValue;

import flows.MutableStateFlow;

import functions.Function2;

import geo.model.Geolocation;

import map.MapObject;
import map.MapObjectGroup;

import mapview.MapController;

import menu.MenuEntry;

import reflection.KProperty;

import scopes.CoroutineScope;

import java.util.Iterator;
import java.util.List;

public final class CoroutineAction extends SuspendLambda implements Function2 {
    /**
     * Kinds 0 to 4 have their own branches; any other value takes the default branch, and create
     * rebuilds such an instance with kind 5.
     */
    public final int kind;
    public final Object target;
    public final Object payload;
    /**
     * Not final because the kind 4 path in create overwrites it with the Boolean passed to invoke.
     */
    public boolean flag;

    /**
     * The two general constructors differ only in whether flag comes before or after payload. Both
     * store the same three captured values.
     */
    public CoroutineAction(Object target, Object payload, boolean flag, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.flag = flag;
    }

    public CoroutineAction(Object target, boolean flag, Object payload, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.target = target;
        this.flag = flag;
        this.payload = payload;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (kind) {
            case 0:
                return new CoroutineAction((MapSearchFragment) target, flag, (String) payload, continuation, 0);
            case 1:
                return new CoroutineAction((ItemsDetailFragment) target, (ShareResult) payload, flag, continuation, 1);
            case 2:
                return new CoroutineAction((MapViewModel) target, (List) payload, flag, continuation, 2);
            case 3:
                return new CoroutineAction((MapViewModel) target, flag, (FocusItem) payload, continuation, 3);
            case 4:
                CoroutineAction coroutineAction = new CoroutineAction((Menu) target, (SheetContentFragment) payload, continuation);
                // The emitted Boolean becomes the flag: invoke(true, c) yields a copy whose flag
                // is true, which shows the badge.
                coroutineAction.flag = ((Boolean) obj).booleanValue();
                return coroutineAction;
            default:
                return new CoroutineAction((LeftBehindAlertMainViewModel) target, (Throwable) payload, flag, continuation, 5);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String badgeText = null;
        Unit unit = Unit.INSTANCE;
        int currentKind = kind;
        Object host = target;
        Object argument = payload;
        switch (currentKind) {
            case 0: {
                String keyword = (String) argument;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                SdkUtils.throwIfFailed(obj);
                MapSearchFragment mapSearchFragment = (MapSearchFragment) host;
                KProperty[] properties = MapSearchFragment.bindingProperties;
                // When flag is true the bar is enabled and the icon and text use alpha 1.0; when
                // false the bar is disabled and both are dimmed to 0.4.
                mapSearchFragment.getBinding().searchBar.setEnabled(this.flag);
                mapSearchFragment.getBinding().searchIcon.setAlpha(this.flag ? 1.0f : 0.4f);
                mapSearchFragment.getBinding().searchText.setAlpha(this.flag ? 1.0f : 0.4f);
                // The hint replaces the text when the keyword is null or empty, and also whenever
                // the bar is disabled, even if the keyword is non-empty. The tablet feature check
                // picks which of two hint strings to show.
                if (keyword == null || keyword.length() == 0 || !this.flag) {
                    mapSearchFragment.getBinding().searchText.setText(mapSearchFragment.requireContext().getPackageManager().hasSystemFeature("com.samsung.feature.device_category_tablet") ? mapSearchFragment.getString(2131886878) : mapSearchFragment.getString(2131886877));
                    mapSearchFragment.getBinding().searchText.setTextColor(mapSearchFragment.requireContext().getColor(2131035852));
                } else {
                    mapSearchFragment.getBinding().searchText.setText(keyword);
                    mapSearchFragment.getBinding().searchText.setTextColor(mapSearchFragment.requireContext().getColor(2131035312));
                }
                return unit;
            }
            case 1: {
                boolean showToast = this.flag;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                SdkUtils.throwIfFailed(obj);
                ItemsDetailFragment itemsDetailFragment = (ItemsDetailFragment) host;
                // The list is hidden before the outcome is checked, so it is hidden on both
                // success and failure.
                itemsDetailFragment.setListVisible(false);
                ShareResult shareResult = (ShareResult) argument;
                // ShareNone is handled as success and ShareFail as failure. Any other ShareResult
                // type throws IllegalEnumValue after the list is already hidden.
                if (shareResult instanceof ShareNone) {
                    Logger2.INSTANCE.d("ItemsDetailFragment", "showShareResult", "success");
                    // flag controls only the toast, which uses duration 0 (LENGTH_SHORT). Logging
                    // happens either way.
                    if (showToast) {
                        Toast.makeText(itemsDetailFragment.getContext(), itemsDetailFragment.getString(2131886559), 0).show();
                    }
                } else {
                    if (!(shareResult instanceof ShareFail)) {
                        throw new IllegalEnumValue(0);
                    }
                    Logger2.INSTANCE.w("ItemsDetailFragment", "showShareResult", "failed cause: ".concat(((ShareFail) shareResult).cause));
                    if (showToast) {
                        Toast.makeText(itemsDetailFragment.getContext(), itemsDetailFragment.getString(2131886276), 0).show();
                    }
                }
                return unit;
            }
            case 2: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                SdkUtils.throwIfFailed(obj);
                MapViewModel mapViewModel = (MapViewModel) host;
                List list = (List) argument;
                boolean focusFlag = this.flag;
                KProperty[] properties = MapViewModel.mapProperties;
                // focusedDevice may be null; the matcher is then called with null device data for
                // every item.
                MapObject focusedDevice = mapViewModel.getFocusedDevice(focusFlag);
                Iterator it = list.iterator();
                MapObjectGroup mapObjectGroup;
                // Find the first group that contains the focused device
                groups:
                while (true) {
                    if (!it.hasNext()) {
                        mapObjectGroup = null;
                        break;
                    }
                    mapObjectGroup = (MapObjectGroup) it.next();
                    List items = mapObjectGroup.items;
                    // A group with an empty item list is skipped and cannot be selected.
                    if (items != null && items.isEmpty()) {
                        continue;
                    }
                    Iterator itemIterator = items.iterator();
                    // Items are scanned until one matches the focused device. If a group is
                    // exhausted, the search moves to the next group. The first match ends the
                    // outer loop with that group, so earlier groups win when a device matches
                    // several.
                    do {
                        if (!itemIterator.hasNext()) {
                            continue groups;
                        }
                    } while (!ViewUtils.matches((MapObject) itemIterator.next(), focusedDevice != null ? (DeviceSingleUiData) focusedDevice.getObject() : null));
                    break;
                }
                if (mapObjectGroup != null) {
                    Geolocation geolocation = mapObjectGroup.geolocation;
                    // changeMap receives whether the group's coordinate lies in a service area.
                    // The camera moves to the group at zoom 12 only when changeMap returns false.
                    if (!mapViewModel.changeMap(ServiceAreas.containsCoordinate(geolocation.latitude, geolocation.longitude))) {
                        MapController mapController = mapViewModel.getMap();
                        if (mapController != null) {
                            MapCameraHelpers.moveCamera(mapController, geolocation.latitude, geolocation.longitude, 12);
                        }
                    }
                    return unit;
                }
                // If no group matches, the result is null rather than Unit. invoke passes this
                // value straight through for kind 2 only.
                return null;
            }
            case 3: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                SdkUtils.throwIfFailed(obj);
                MapViewModel mapViewModel = (MapViewModel) host;
                boolean focusFlag = this.flag;
                KProperty[] properties = MapViewModel.mapProperties;
                MapObject focusedItem = mapViewModel.getFocusedItem(focusFlag);
                if (focusedItem != null) {
                    // An existing focused item is published at once; otherwise the FocusItem is
                    // kept through setPendingFocus.
                    mapViewModel.rawSelection.setValue(focusedItem);
                } else {
                    MapViewModel.setPendingFocus(mapViewModel, (FocusItem) argument);
                }
                return unit;
            }
            case 4: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                SdkUtils.throwIfFailed(obj);
                boolean showBadge = this.flag;
                MenuItem findItem = ((Menu) host).findItem(2131231635);
                if (findItem != null) {
                    ((SheetContentFragment) argument).requireContext();
                    // The found menu item must be a MenuEntry, or this cast throws.
                    MenuEntry menuEntry = (MenuEntry) findItem;
                    if (showBadge) {
                        // A true flag sets an empty badge text; a false flag passes null to
                        // setBadgeText.
                        badgeText = "";
                    }
                    menuEntry.setBadgeText(badgeText);
                }
                return unit;
            }
            default: {
                Throwable error = (Throwable) argument;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                SdkUtils.throwIfFailed(obj);
                LeftBehindAlertMainViewModel leftBehindAlertMainViewModel = (LeftBehindAlertMainViewModel) host;
                MutableStateFlow mutableUiState = leftBehindAlertMainViewModel.mutableUiState;
                boolean enabled = this.flag;
                Object value;
                // Restore the previous on/off state after the failed update
                do {
                    // The compare-and-set loop retries whenever another writer changed the state
                    // between the read and the write. The written value is built from
                    // uiState.source, not from the value just read; the read serves only as the
                    // compare-and-set expectation. With enabled true, the written copy carries
                    // false as its on/off argument.
                    value = mutableUiState.getValue();
                } while (!mutableUiState.compareAndSet(value, LeftBehindAlertUiState.copy((LeftBehindAlertUiState) leftBehindAlertMainViewModel.uiState.source.getValue(), false, !enabled, 5)));
                // The log records the failure's message and its cause next to the rolled-back
                // state.
                Logger2.INSTANCE.i("LeftBehindAlertMainViewModel", "setLeftBehindAlertOnOff", "Fail : " + error.getMessage() + ", " + error.getCause());
                return unit;
            }
        }
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        // Each call gets its own instance from create, so a captured flag change in one run does
        // not leak into another.
        switch (kind) {
            case 0: {
                CoroutineAction coroutineAction = (CoroutineAction) create((CoroutineScope) obj, (Continuation) continuation);
                Unit unit = Unit.INSTANCE;
                coroutineAction.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                CoroutineAction coroutineAction = (CoroutineAction) create((CoroutineScope) obj, (Continuation) continuation);
                Unit unit = Unit.INSTANCE;
                coroutineAction.invokeSuspend(unit);
                return unit;
            }
            case 2:
                return ((CoroutineAction) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 3: {
                CoroutineAction coroutineAction = (CoroutineAction) create((CoroutineScope) obj, (Continuation) continuation);
                Unit unit = Unit.INSTANCE;
                coroutineAction.invokeSuspend(unit);
                return unit;
            }
            case 4: {
                // Kind 4 is invoked with a Boolean value instead of a CoroutineScope. The value is
                // unboxed and then boxed again for create.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                CoroutineAction coroutineAction = (CoroutineAction) create(Boolean.valueOf(booleanValue), (Continuation) continuation);
                Unit unit = Unit.INSTANCE;
                coroutineAction.invokeSuspend(unit);
                return unit;
            }
            default: {
                CoroutineAction coroutineAction = (CoroutineAction) create((CoroutineScope) obj, (Continuation) continuation);
                Unit unit = Unit.INSTANCE;
                coroutineAction.invokeSuspend(unit);
                return unit;
            }
        }
    }

    /**
     * Used by create for kind 4; flag stays false here until create assigns the emitted value.
     */
    public CoroutineAction(Menu menu, SheetContentFragment sheetContentFragment, Continuation continuation) {
        super(2, continuation);
        this.kind = 4;
        this.target = menu;
        this.payload = sheetContentFragment;
    }
}
