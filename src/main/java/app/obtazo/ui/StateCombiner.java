/*
 * Acts as a four-argument suspend lambda that combines three flow values. invoke builds a fresh
 * copy bound to the given continuation, stores the values in that copy's fields and runs
 * invokeSuspend at once. Kind 0 finds the ring dialog's device and its detail by id, and returns a
 * RingUiData, or null when the device is not in the list. Kind 1 updates the left behind alert
 * flag for the current tab, then returns the safe places, sorted and marked as selected or not,
 * followed by one add entry.
 */
package app.obtazo.ui;

import androidx.lifecycle.ViewModel;

import app.attrs.SdkUtils;
import app.device.ui.RingUiData;
import app.device.ui.SafePlaceUiData;
import app.find.lba.AddItem;
import app.find.lba.LeftBehindAlertMainViewModel;
import app.find.lba.LeftBehindAlertUiState;
import app.find.lba.PlaceItem;
import app.find.people.ItemComparator;
import app.log.Logger2;
import async.CoroutineScope;
import checks.Intrinsics;
import collections.ListUtils;
import com.samsung.android.app.find.core.model.device.DeviceDetailModel;
import com.samsung.android.app.find.core.model.device.DeviceModel;
import com.samsung.android.app.find.core.model.device.LbaDeviceModel;
import com.samsung.android.app.find.core.model.device.RingState;
import com.samsung.android.app.find.core.model.place.SafePlaceModel;
import com.samsung.android.app.find.core.model.type.DeviceSubType;
import com.samsung.android.app.find.core.model.type.DeviceType;
import com.samsung.android.app.find.core.model.type.ListType;
import continuations.SuspendLambda;
import coroutines.Continuation;
import flow.MutableStateFlow;
import flow.ReadOnlyStateFlow;
import functions.Function4;
import stdlib.Pair;
import stdlib.Unit;
import suspension.CoroutineSingletons;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

// Combines flows into the ring dialog state (kind 0) or the left behind alert place list (kind 1).
public final class StateCombiner extends SuspendLambda implements Function4 {
    public final int kind;
    public final ViewModel viewModel;
    /**
     * For kind 0 this list holds the device models; for kind 1 it holds pairs that are compared
     * against the device id and the user id.
     */
    public List firstList;
    /**
     * Holds the ring state list for kind 0, and the LbaDeviceModel for kind 1, which may be null.
     */
    public Object extra;
    /**
     * Holds the device details for kind 0 and the safe place models for kind 1.
     */
    public List secondList;
    public final CoroutineScope scope;

    public StateCombiner(ViewModel viewModel, CoroutineScope coroutineScope, Continuation continuation, int kind) {
        // The arity passed up is 4: three flow values plus the continuation.
        super(4, continuation);
        this.kind = kind;
        this.viewModel = viewModel;
        this.scope = coroutineScope;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object owner = this.viewModel;
        int kind = this.kind;
        switch (kind) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // throwIfFailed rethrows when the resumed result carries a failure. The body has
                // no suspension point, so one call runs it through to its return.
                SdkUtils.throwIfFailed(result);
                Iterable devices = this.firstList;
                Iterable details = this.secondList;
                List ringStates = (List) this.extra;
                RingDialogViewModel ringDialogViewModel = (RingDialogViewModel) owner;
                // A linear search finds the first device whose id equals the dialog's device id.
                // When no device matches, the branch returns null and skips the detail lookup.
                Iterator iterator = devices.iterator();
                Object foundDevice = null;
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    if (Intrinsics.areEqual(((DeviceModel) next).getDeviceId(), ringDialogViewModel.getDeviceId())) {
                        foundDevice = next;
                        break;
                    }
                }
                DeviceModel deviceModel = (DeviceModel) foundDevice;
                if (deviceModel == null) {
                    return null;
                }
                // A missing detail is allowed; ringOnWear then falls back to false.
                Iterator detailIterator = details.iterator();
                Object foundDetail = null;
                while (detailIterator.hasNext()) {
                    Object next2 = detailIterator.next();
                    if (Intrinsics.areEqual(((DeviceDetailModel) next2).getDeviceId(), ringDialogViewModel.getDeviceId())) {
                        foundDetail = next2;
                        break;
                    }
                }
                DeviceDetailModel deviceDetailModel = (DeviceDetailModel) foundDetail;
                Logger2 logger2 = Logger2.INSTANCE;
                ReadOnlyStateFlow deviceStateFlow = ringDialogViewModel.deviceStateFlow;
                Object initState = null;
                // The current state is read only to log its init flag. A null state logs null.
                RingUiData current = (RingUiData) deviceStateFlow.delegate.getValue();
                if (current != null) {
                    initState = current.isInitUiState;
                }
                Logger2.logInfo("RingDialogViewModel", "combine ", "initState : " + initState + ", " + ringStates);
                // When a state already exists, its identity fields (id, type, subtype, name,
                // online, owner, shared) are carried over. Only the ring states, ringOnWear and
                // the init flag are refreshed. The device model found above then serves only as a
                // presence check.
                RingUiData previous = (RingUiData) deviceStateFlow.delegate.getValue();
                if (previous != null) {
                    boolean ringOnWear = deviceDetailModel != null ? deviceDetailModel.getRingOnWear() : false;
                    RingUiData latest = (RingUiData) deviceStateFlow.delegate.getValue();
                    // The init flag stays true only while the previous state was initial and the
                    // new states include READY. Once it turns false it cannot come back on this
                    // path. For example, a previous true flag with states [RINGING] gives false.
                    boolean isInitUiState = latest != null && latest.isInitUiState && ringStates.contains(RingState.READY);
                    String deviceId = previous.deviceId;
                    DeviceType type = previous.type;
                    DeviceSubType subType = previous.subType;
                    String name = previous.name;
                    boolean isOnline = previous.isOnline;
                    boolean isOwner = previous.isOwner;
                    boolean isShared = previous.isShared;
                    Intrinsics.checkNotNullParameter(type, "type");
                    Intrinsics.checkNotNullParameter(name, "name");
                    Intrinsics.checkNotNullParameter(ringStates, "ringState");
                    return new RingUiData(deviceId, type, subType, name, isOnline, isOwner, ringStates, ringOnWear, isInitUiState, isShared);
                }
                // With no state yet, buildUiState builds the whole state from the device, the
                // detail, which may be null, and the ring states.
                return RingDialogViewModel.buildUiState(ringDialogViewModel, deviceModel, deviceDetailModel, ringStates);
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                SdkUtils.throwIfFailed(result);
                LbaDeviceModel lbaDeviceModel = (LbaDeviceModel) this.extra;
                Iterable iterable = this.firstList;
                List safePlaceList = this.secondList;
                ArrayList arrayList = new ArrayList<>();
                LeftBehindAlertMainViewModel leftBehindAlertMainViewModel = (LeftBehindAlertMainViewModel) owner;
                MutableStateFlow mutableStateFlow = leftBehindAlertMainViewModel.mutableUiState;
                ReadOnlyStateFlow readOnlyStateFlow = leftBehindAlertMainViewModel.uiState;
                // Only the Devices and Items tabs change the alert flag; any other tab leaves the
                // state as it is. On the Devices tab the flag is simply whether an LbaDeviceModel
                // is present.
                if (leftBehindAlertMainViewModel.getTabType() == ListType.Devices) {
                    Object value;
                    // compareAndSet retries until no other writer has changed the value between
                    // the read and the write. The copy starts from uiState's current value rather
                    // than from the value just read.
                    do {
                        value = mutableStateFlow.getValue();
                    } while (!mutableStateFlow.compareAndSet(value, LeftBehindAlertUiState.copy((LeftBehindAlertUiState) readOnlyStateFlow.delegate.getValue(), false, lbaDeviceModel != null, 5)));
                } else if (leftBehindAlertMainViewModel.getTabType() == ListType.Items) {
                    // On the Items tab the flag is true only when some pair matches both the
                    // device id and the analytics user id. For example, a pair with the right
                    // device but another user leaves the flag false.
                    Iterator it2 = iterable.iterator();
                    Object foundPair = null;
                    while (it2.hasNext()) {
                        Object next3 = it2.next();
                        Pair pair = (Pair) next3;
                        if (Intrinsics.areEqual(pair.first, leftBehindAlertMainViewModel.getDeviceId()) && Intrinsics.areEqual(pair.second, leftBehindAlertMainViewModel.analytics.getUserId())) {
                            foundPair = next3;
                            break;
                        }
                    }
                    if (((Pair) foundPair) != null) {
                        Object value3;
                        do {
                            value3 = mutableStateFlow.getValue();
                        } while (!mutableStateFlow.compareAndSet(value3, LeftBehindAlertUiState.copy((LeftBehindAlertUiState) readOnlyStateFlow.delegate.getValue(), false, true, 5)));
                    } else {
                        Object value2;
                        do {
                            value2 = mutableStateFlow.getValue();
                        } while (!mutableStateFlow.compareAndSet(value2, LeftBehindAlertUiState.copy((LeftBehindAlertUiState) readOnlyStateFlow.delegate.getValue(), false, false, 5)));
                    }
                }
                Logger2 logger22 = Logger2.INSTANCE;
                // The flag is logged after the update, so the log shows the value that the place
                // items below receive.
                Logger2.logInfo("LeftBehindAlertMainViewModel", "getSafePlaceAndLbaState", "notifyWhenLeftBehind : " + ((LeftBehindAlertUiState) readOnlyStateFlow.delegate.getValue()).notifyWhenLeftBehind);
                // The places are sorted with ItemComparator(20) before they are mapped, so the
                // output order comes from that comparator and not from the input list.
                for (SafePlaceModel safePlaceModel : (List<SafePlaceModel>) ListUtils.sortedWith(safePlaceList, new ItemComparator(20))) {
                    PlaceItem placeItem = new PlaceItem(new SafePlaceUiData(safePlaceModel, leftBehindAlertMainViewModel.getDeviceId(), false));
                    boolean selected = false;
                    // A place is selected when its id appears in the model's safe place ids. With
                    // no model or no id list, nothing is selected. For example, ids [a, c] and
                    // places a, b, c mark a and c.
                    if (lbaDeviceModel != null) {
                        Iterable<String> safePlaces = lbaDeviceModel.getSafePlaces();
                        if (safePlaces != null) {
                            for (String safePlaceId : safePlaces) {
                                if (Intrinsics.areEqual(safePlaceModel.getId(), safePlaceId)) {
                                    selected = safePlaceId != null;
                                    break;
                                }
                            }
                        }
                    }
                    placeItem.selected = selected;
                    // Every place item is enabled only while notifyWhenLeftBehind is on, read from
                    // the state after the update above.
                    placeItem.enabled = ((LeftBehindAlertUiState) readOnlyStateFlow.delegate.getValue()).notifyWhenLeftBehind;
                    arrayList.add(placeItem);
                }
                // The add entry always comes last and gets the same flag, so the returned list has
                // one more entry than there are safe places.
                arrayList.add(new AddItem(((LeftBehindAlertUiState) readOnlyStateFlow.delegate.getValue()).notifyWhenLeftBehind));
                return ListUtils.toList(arrayList);
        }
    }

    @Override // functions.Function4
    public final Object invoke(Object first, Object second, Object third, Object continuation) {
        // Each call builds a new instance, so separate emissions never share the list and extra
        // fields.
        switch (this.kind) {
            case 0:
                StateCombiner stateCombiner = new StateCombiner((RingDialogViewModel) this.viewModel, this.scope, (Continuation) continuation, 0);
                stateCombiner.firstList = (List) first;
                stateCombiner.secondList = (List) second;
                // The argument order differs by kind: extra is the third value for kind 0 and the
                // first value for kind 1.
                stateCombiner.extra = (List) third;
                return stateCombiner.invokeSuspend(Unit.INSTANCE);
            default:
                StateCombiner stateCombiner2 = new StateCombiner((LeftBehindAlertMainViewModel) this.viewModel, this.scope, (Continuation) continuation, 1);
                stateCombiner2.extra = (LbaDeviceModel) first;
                stateCombiner2.firstList = (List) second;
                stateCombiner2.secondList = (List) third;
                return stateCombiner2.invokeSuspend(Unit.INSTANCE);
        }
    }
}
