/*
 * Two coroutine bodies that LostModeBaseFragment uses to react to incoming values. Each value
 * passed to invoke goes to create, which copies the collector with the value stored in item, and
 * invokeSuspend then runs on that copy. On the set-state path, the first success goes to the
 * fragment. Later successes may turn on notify-me, close the consent dialog and navigate back. A
 * DefaultDispatcher state shows the dialog with a message, and a ShareError hides it.
 */
package app.devicedetail;

import android.view.View;
import android.widget.TextView;

import app.attrs.SdkUtils;
import app.consent.ui.ConsentDialog;
import app.detail.DetailSupportState;
import app.detail.DeviceDetailViewModel;
import app.device.ui.DefaultDispatcher;
import app.device.ui.DeviceUiData;
import app.device.ui.ShareError;
import app.device.ui.SuccessState;
import app.device.ui.UiState;
import app.find.sharing.Fragments;
import app.log.Logger2;
import app.reflect2.Intrinsics;
import app.ui.actions.NavigationController;
import com.samsung.android.app.find.core.model.device.ComponentType;
import com.samsung.android.app.find.core.model.device.DetailDataNotifyMe;
import com.samsung.android.app.find.core.model.device.DeviceDetailModel;
import com.samsung.android.app.find.core.model.lostmode.LostModeModel;
import com.samsung.android.app.find.core.model.type.DeviceType;
import coroutines.Continuation;
import lang.Unit;
import intrinsics.CoroutineSingletons;
import lambdas.SuspendLambda;
import functions.Function2;
import builders.CoroutineLauncher;

// kind 0 collects the selected device data, any other kind collects the lost mode set state
public final class LostModeStateCollector extends SuspendLambda implements Function2 {
    /**
     * Holds the value passed to create. invokeSuspend reads it as a DeviceUiData for kind 0 and as
     * a UiState for any other kind.
     */
    public Object item;
    public final int kind;
    public final LostModeBaseFragment fragment;

    public LostModeStateCollector(LostModeBaseFragment fragment, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object item, Continuation continuation) {
        switch (this.kind) {
            case 0: {
                LostModeStateCollector copy = new LostModeStateCollector(this.fragment, continuation, 0);
                copy.item = item;
                return copy;
            }
            default: {
                LostModeStateCollector copy = new LostModeStateCollector(this.fragment, continuation, 1);
                copy.item = item;
                return copy;
            }
        }
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        switch (this.kind) {
            case 0: {
                LostModeStateCollector collector = (LostModeStateCollector) create((DeviceUiData) value, (Continuation) continuation);
                Unit unit = Unit.INSTANCE;
                collector.invokeSuspend(unit);
                return unit;
            }
            default: {
                LostModeStateCollector collector = (LostModeStateCollector) create((UiState) value, (Continuation) continuation);
                Unit unit = Unit.INSTANCE;
                collector.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        TextView textView = null;
        LostModeBaseFragment fragment = this.fragment;
        switch (i) {
            case 0: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // The resume result goes through SdkUtils.throwIfFailed before the item is read.
                SdkUtils.throwIfFailed(result);
                DeviceUiData data = (DeviceUiData) this.item;
                LostModeViewModel viewModel = fragment.getLostModeViewModel();
                // The brand name is stored in pendingName on the lost mode view model before the
                // launch below.
                viewModel.pendingName = data.deviceModel.getBrandName();
                // Starts ObserverCoroutine kind 3 through CoroutineLauncher on a scope obtained
                // from the fragment. Nothing here waits for it.
                CoroutineLauncher.launch(androidx.lifecycle.a0_2.g(fragment.u()), null, null, new ObserverCoroutine(fragment, null, 3), 3);
                return unit;
            }
            default: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                SdkUtils.throwIfFailed(result);
                UiState state = (UiState) this.item;
                if (state instanceof SuccessState) {
                    // The first success, seen while the view model still has no LostModeModel,
                    // goes to onLostModeModelReady. Later successes take the update path below.
                    if (fragment.getLostModeViewModel().lostModeModel == null) {
                        fragment.onLostModeModelReady((LostModeModel) ((SuccessState) state).data);
                    } else {
                        Logger2 logger = Logger2.INSTANCE;
                        Logger2.logInfo("LostModeBaseFragment", "updateLostModeSetState", "success");
                        DeviceDetailViewModel detailViewModel = (DeviceDetailViewModel) fragment.sharedViewModel.getValue();
                        SuccessState successState = (SuccessState) state;
                        // Support for notify-me-when-found is read once here, from the detail view
                        // model's current ui state.
                        boolean supportNotifyMeWhenFound = ((DetailSupportState) detailViewModel.uiStateFlow.state.getValue()).supportNotifyWhenItsFound;
                        DeviceUiData deviceUiData = (DeviceUiData) detailViewModel.selectedDeviceFlow.state.getValue();
                        DeviceDetailModel deviceDetailModel;
                        DetailDataNotifyMe notifyMeWhenFound;
                        boolean currentSetting;
                        // currentSetting is true only when the selected device has notify-me data
                        // with status on and units equal to the expected component name: LRC for
                        // BUDS with findCradle, LR for BUDS without it, and Normal for every other
                        // device type. For example, a BUDS device without findCradle whose units
                        // read "LR" counts as already on.
                        if (deviceUiData != null && (deviceDetailModel = deviceUiData.detailModel) != null && (notifyMeWhenFound = deviceDetailModel.getNotifyMeWhenFound()) != null && notifyMeWhenFound.getStatus() && Intrinsics.areEqual(notifyMeWhenFound.getUnits(), (deviceUiData.deviceModel.getDeviceType() == DeviceType.BUDS ? deviceDetailModel != null && deviceDetailModel.getFindCradle() ? ComponentType.LRC : ComponentType.LR : ComponentType.Normal).name())) {
                            currentSetting = true;
                        } else {
                            currentSetting = false;
                        }
                        Logger2.logInfo("DeviceDetailViewModel", "tryTurnOnNotifyMeFound", "support: " + supportNotifyMeWhenFound + ", currentSetting: " + currentSetting);
                        // The notify-me popup is requested only when lost mode is now enabled, the
                        // feature is supported and the setting is not already on.
                        if (((LostModeModel) successState.data).getEnabled() && supportNotifyMeWhenFound && !currentSetting) {
                            Logger2.logInfo("DeviceDetailViewModel", "tryNotifyMeFoundTurnOn", "setNotifyMeToggle set on");
                            detailViewModel.updateNotifyMePopup(true);
                        }
                        // The consent dialog is then hidden and the navigation stack is popped
                        // back to a fixed destination id. Destination listeners are notified only
                        // if popBackStackInternal returned true.
                        ConsentDialog consentDialog = fragment.lostModeHelper;
                        if (consentDialog != null) {
                            consentDialog.setDialogVisible(false);
                        }
                        NavigationController navigator = Fragments.findNavController(fragment).controller;
                        if (navigator.popBackStackInternal(2131231123, false, false)) {
                            navigator.dispatchOnDestinationChanged();
                        }
                    }
                } else if (state instanceof DefaultDispatcher) {
                    LostModeModel lostModeModel = fragment.getLostModeViewModel().lostModeModel;
                    // The message resource depends on whether the current LostModeModel is
                    // enabled. A null model picks the same message as a disabled one.
                    String message = fragment.s(lostModeModel != null && lostModeModel.getEnabled() ? 2131887208 : 2131887207);
                    ConsentDialog consentDialog = fragment.lostModeHelper;
                    // With no dialog, nothing happens. With a dialog, it is shown first, and the
                    // message is set only if its content view holds a TextView under the fixed id.
                    if (consentDialog != null) {
                        consentDialog.setDialogVisible(true);
                        View contentView = consentDialog.contentView;
                        if (contentView != null) {
                            View view = contentView.findViewById(2131231833);
                            if (view != null) {
                                if (view instanceof TextView) {
                                    textView = (TextView) view;
                                }
                                if (textView != null) {
                                    textView.setText(message);
                                }
                            }
                        }
                    }
                } else if (state instanceof ShareError) {
                    // An error only hides the consent dialog. Any other UiState is ignored.
                    ConsentDialog consentDialog = fragment.lostModeHelper;
                    if (consentDialog != null) {
                        consentDialog.setDialogVisible(false);
                    }
                }
                return unit;
            }
        }
    }
}
