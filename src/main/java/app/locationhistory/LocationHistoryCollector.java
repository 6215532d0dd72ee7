/*
 * Runs one emission of a flow collected by LocationHistoryFragment, with the work chosen by kind.
 * Each emission goes through invoke, which calls create to build a fresh collector of the same
 * kind holding the emitted value in input, then runs invokeSuspend on it straight away; no branch
 * suspends, so invoke always returns Unit. The view-state branch reveals a binding view, and the
 * history-event branch starts work on the fragment's view model. The pin-request branch shows or
 * rebinds a single E2eeInputPinDialog, using the fragment's pendingDate field as shared state.
 */
package app.locationhistory;

import androidx.lifecycle.a0_2;

import com.samsung.android.app.find.core.model.items.ItemHistoryEvent;

import Bc.KProperty;
import Od.C_2;
import account.ActionContinuation;
import app.attrs.SdkUtils;
import app.e2ee.E2eeInputPinDialog;
import app.find.coroutine.SyncStateCoroutine;
import app.find.coroutine2.SuspendBlock;
import app.finddevice.model.FindLocation;
import app.history2.CodeHistoryEvent;
import app.history2.LocationHistoryEvent;
import app.log.Logger2;
import app.find.repository.DeviceIdMasker;
import text.StringFormatter;
import fc.Unit;
import jc.Continuation;
import kc.CoroutineSingletons;
import lc.SuspendLambda;
import tc.Function2;
import uc.Intrinsics;
import session.SessionListener;

// Collects the fragment's flows; kind 0 handles the view state, 1 history events, 2 pin requests.
public final class LocationHistoryCollector extends SuspendLambda implements Function2 {
    public final int kind;
    public final LocationHistoryFragment fragment;
    /**
     * The emitted value for this run, set only by create; invokeSuspend casts it to the type its
     * kind expects.
     */
    public Object input;

    public LocationHistoryCollector(LocationHistoryFragment fragment, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object input, Continuation continuation) {
        // Each call builds a new instance, so a run never sees the value of an earlier emission.
        switch (kind) {
            case 0: {
                LocationHistoryCollector collector = new LocationHistoryCollector(this.fragment, continuation, 0);
                collector.input = input;
                return collector;
            }
            case 1: {
                LocationHistoryCollector collector = new LocationHistoryCollector(this.fragment, continuation, 1);
                collector.input = input;
                return collector;
            }
            default: {
                LocationHistoryCollector collector = new LocationHistoryCollector(this.fragment, continuation, 2);
                collector.input = input;
                return collector;
            }
        }
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (kind) {
            case 0: {
                // The cast follows kind, so an emission of the wrong type fails here with a
                // ClassCastException.
                LocationHistoryCollector collector = (LocationHistoryCollector) create((ViewState) o, (Continuation) o1);
                Unit unit = Unit.a;
                collector.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                LocationHistoryCollector collector = (LocationHistoryCollector) create((ItemHistoryEvent) o, (Continuation) o1);
                Unit unit = Unit.a;
                collector.invokeSuspend(unit);
                return unit;
            }
            default: {
                LocationHistoryCollector collector = (LocationHistoryCollector) create((FindLocation) o, (Continuation) o1);
                Unit unit = Unit.a;
                collector.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object o) {
        int kind = this.kind;
        LocationHistoryFragment fragment = this.fragment;
        Unit unit = Unit.a;
        switch (kind) {
            case 0: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                SdkUtils.throwIfFailed(o);
                ViewState state = (ViewState) this.input;
                Logger2 logger = Logger2.INSTANCE;
                Logger2.logDebug("LocationHistoryFragment", "state.collect", String.valueOf(state));
                // Ordinals 0, 4 and 5 all make y.e visible (0 is View.VISIBLE); any other state
                // leaves its visibility as it was. The no-history branch of
                // LocationHistoryFlagCollector is where y.e gets hidden.
                int ordinal = state.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 4) {
                        if (ordinal == 5) {
                            KProperty[] properties = LocationHistoryFragment.bindingProperties;
                            fragment.getBinding4().y.e.setVisibility(0);
                        }
                    } else {
                        KProperty[] properties = LocationHistoryFragment.bindingProperties;
                        fragment.getBinding4().y.e.setVisibility(0);
                    }
                } else {
                    KProperty[] properties = LocationHistoryFragment.bindingProperties;
                    fragment.getBinding4().y.e.setVisibility(0);
                }
                return unit;
            }
            case 1: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                SdkUtils.throwIfFailed(o);
                ItemHistoryEvent event = (ItemHistoryEvent) this.input;
                // Events of any type other than these two are dropped without logging.
                if (event instanceof CodeHistoryEvent) {
                    Logger2 logger = Logger2.INSTANCE;
                    Logger2.logDebug("LocationHistoryFragment", "historyEvent.collect", "ItemHistorySyncProgressEvent received");
                    KProperty[] properties = LocationHistoryFragment.bindingProperties;
                    LocationHistoryViewModel viewModel = fragment.getViewModel();
                    String deviceId = fragment.deviceId;
                    int code = ((CodeHistoryEvent) event).code;
                    int defaultIndex = LocationHistoryViewModel.DEFAULT_INDEX;
                    // deviceId must be non-null before it goes into the SyncStateCoroutine
                    // together with the event code and the view model; that coroutine is handed to
                    // C_2.u, and this collector returns without waiting for it.
                    Intrinsics.f(deviceId, "deviceId");
                    C_2.u(a0_2.i(viewModel), null, null, new SyncStateCoroutine(viewModel, code, deviceId, null), 3);
                } else if (event instanceof LocationHistoryEvent) {
                    Logger2 logger = Logger2.INSTANCE;
                    Logger2.logDebug("LocationHistoryFragment", "historyEvent.collect", "ItemPinRequestEvent received");
                    KProperty[] properties = LocationHistoryFragment.bindingProperties;
                    LocationHistoryViewModel viewModel = fragment.getViewModel();
                    FindLocation location = ((LocationHistoryEvent) event).location;
                    // Same pattern for a pin request: the event's location, after a null check,
                    // goes into an ActionContinuation built with the view model and the constant
                    // 29.
                    Intrinsics.f(location, "location");
                    C_2.u(a0_2.i(viewModel), null, null, new ActionContinuation(viewModel, location, null, 29), 3);
                }
                return unit;
            }
            default: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                SdkUtils.throwIfFailed(o);
                FindLocation location = (FindLocation) this.input;
                LocationHistoryFragment fragment1 = this.fragment;
                androidx.fragment.app.z_2 fragment2 = fragment1.Y().p().F("E2eeInputPinDialog");
                // dialog is non-null only when the lookup under the tag E2eeInputPinDialog yields
                // an E2eeInputPinDialog; any other result counts as no dialog.
                E2eeInputPinDialog dialog = fragment2 instanceof E2eeInputPinDialog ? (E2eeInputPinDialog) fragment2 : null;
                boolean isRefreshing = fragment1.getViewModel().isRefreshing;
                Logger2 logger = Logger2.INSTANCE;
                boolean pinDialogMissing = fragment1.pendingDate == null;
                boolean e2eeMissing = dialog == null;
                String maskedLatitude = DeviceIdMasker.mask(location.latitude);
                String maskedLongitude = DeviceIdMasker.mask(location.longitude);
                // The logged flags are isRefreshing, whether pendingDate is null and whether no
                // tagged dialog was found, followed by the masked latitude and longitude.
                Logger2.logInfo("LocationHistoryFragment", "createPinDialog.collect", StringFormatter.buildFlags(isRefreshing, "isDecrypt: ", " pinDialog?: ", " e2eePopup?: ", pinDialogMissing).append(e2eeMissing).append(" wd:").append(maskedLatitude).append(", kd:").append(maskedLongitude).toString());
                // No new dialog is created while the view model refreshes, or while either a
                // pending dialog or a tagged dialog exists. Only a tagged dialog that was found
                // gets rebound to this location and a fresh callback, so its next action uses the
                // newest location. A pending dialog that the lookup misses keeps its old binding.
                if (isRefreshing || fragment1.pendingDate != null || dialog != null) {
                    Logger2.logError("LocationHistoryFragment", "createPinDialog.collect", "pinDialog is already created.");
                    if (dialog != null) {
                        dialog.viewModel = new SuspendBlock(dialog, fragment1, location, null, 5);
                        dialog.callback = new FragmentActionFunction(fragment1, 0);
                    }
                } else {
                    E2eeInputPinDialog newDialog = SessionListener.newPinDialog(3, null);
                    // Storing the dialog in pendingDate before showing it makes the next emission
                    // take the branch above through the pendingDate check, whatever the tag lookup
                    // returns then.
                    fragment1.pendingDate = newDialog;
                    newDialog.viewModel = new SuspendBlock(newDialog, fragment1, location, null, 5);
                    newDialog.callback = new FragmentActionFunction(fragment1, 0);
                    E2eeInputPinDialog dialogInstance = newDialog;
                    dialogInstance.n0(fragment1.Y().p(), "E2eeInputPinDialog");
                }
                return unit;
            }
        }
    }
}
