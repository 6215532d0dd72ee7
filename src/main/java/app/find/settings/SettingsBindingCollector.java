/*
 * Three flow collectors for the settings list screen, combined in one SuspendLambda with a fixed
 * kind. Kind 0 receives DeviceUiData and shows the device label, kind 1 receives a store result
 * type and toggles a red dot, and every other kind receives a Navigation map type and shows its
 * title. Each value goes through create into a fresh instance, and invokeSuspend then writes
 * straight to the fragment's listBinding. That binding must be non-null at that moment, or
 * checkNotNull throws.
 */
package app.find.settings;

import app.data.prefs.AccountProvider;
import app.device.ui.DeviceUiData;
import app.device.ui.Navigation;
import app.log.Logger2;
import app.ui.binding.SettingsListBinding;

import maps.Fragments;

import android.view.View;


import com.samsung.android.app.find.R;
import com.samsung.android.app.find.core.model.device.DeviceModel;
import com.samsung.android.app.find.core.model.type.DeviceType;
import com.samsung.android.app.find.core.model.type.GalaxyStoreResultType;
import com.samsung.android.app.find.ui.settings.SettingsListFragment;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class SettingsBindingCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int kind;
    public final SettingsListFragment fragment;
    /**
     * Latest emitted value, stored by create and read back with a cast that depends on kind.
     */
    public Object value;

    public SettingsBindingCollector(SettingsListFragment settingsListFragment, kotlin.coroutines.Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.fragment = settingsListFragment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        int kind = this.kind;
        SettingsListFragment settingsListFragment = this.fragment;
        switch (kind) {
            case 0:
                SettingsBindingCollector settingsBindingCollector = new SettingsBindingCollector(settingsListFragment, continuation, 0);
                settingsBindingCollector.value = value;
                return settingsBindingCollector;
            case 1:
                SettingsBindingCollector settingsBindingCollector2 = new SettingsBindingCollector(settingsListFragment, continuation, 1);
                settingsBindingCollector2.value = value;
                return settingsBindingCollector2;
            default:
                SettingsBindingCollector settingsBindingCollector3 = new SettingsBindingCollector(settingsListFragment, continuation, 2);
                settingsBindingCollector3.value = value;
                return settingsBindingCollector3;
        }
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        switch (this.kind) {
            case 0:
                SettingsBindingCollector settingsBindingCollector = (SettingsBindingCollector) create((DeviceUiData) value, (kotlin.coroutines.Continuation) continuation);
                Unit unit = Unit.INSTANCE;
                settingsBindingCollector.invokeSuspend(unit);
                return unit;
            case 1:
                SettingsBindingCollector settingsBindingCollector2 = (SettingsBindingCollector) create((GalaxyStoreResultType) value, (kotlin.coroutines.Continuation) continuation);
                Unit unit2 = Unit.INSTANCE;
                settingsBindingCollector2.invokeSuspend(unit2);
                return unit2;
            default:
                SettingsBindingCollector settingsBindingCollector3 = (SettingsBindingCollector) create((Navigation) value, (kotlin.coroutines.Continuation) continuation);
                Unit unit3 = Unit.INSTANCE;
                settingsBindingCollector3.invokeSuspend(unit3);
                return unit3;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        SettingsListFragment settingsListFragment = this.fragment;
        switch (kind) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(result);
                DeviceUiData deviceUiData = (DeviceUiData) this.value;
                String string;
                // A null device gets the generic current-device label.
                if (deviceUiData == null) {
                    string = settingsListFragment.getString(R.string.current_device);
                } else {
                    boolean isCurrent = deviceUiData.isCurrent;
                    DeviceModel deviceModel = deviceUiData.deviceModel;
                    // Only the current device gets a phone or tablet phrase. A current device of
                    // another type, or any device that is not current, shows the model name. For
                    // example, a current TAB shows find_current_tablet, while a non-current PHONE
                    // shows its model name.
                    if (isCurrent && deviceModel.getDeviceType() == DeviceType.PHONE) {
                        string = settingsListFragment.getString(R.string.find_current_phone);
                    } else if (isCurrent && deviceModel.getDeviceType() == DeviceType.TAB) {
                        string = settingsListFragment.getString(R.string.find_current_tablet);
                    } else {
                        string = deviceModel.getModelName();
                    }
                }
                // Fails here if getModelName returned null, before the text is set.
                Intrinsics.checkNotNull(string);
                SettingsListBinding settingsListBinding = settingsListFragment.listBinding;
                Intrinsics.checkNotNull(settingsListBinding);
                settingsListBinding.seventhTopText.mTextView.setText(string);
                return unit;
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(result);
                GalaxyStoreResultType galaxyStoreResultType = (GalaxyStoreResultType) this.value;
                SettingsListBinding settingsListBinding2 = settingsListFragment.listBinding;
                Intrinsics.checkNotNull(settingsListBinding2);
                View redDot = settingsListBinding2.topSubText.secondaryText;
                Intrinsics.checkNotNullExpressionValue(redDot, "redDot");
                // Only NOT_UPDATE hides the red dot. Any other value, including null, shows it.
                redDot.setVisibility(galaxyStoreResultType != GalaxyStoreResultType.NOT_UPDATE ? View.VISIBLE : View.GONE);
                return unit;
            default:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(result);
                Navigation navigation = (Navigation) this.value;
                Logger2 logger = Logger2.INSTANCE;
                // Logs each map type as it arrives, before the title is resolved.
                Logger2.logInfo("SettingsListFragment", "initBinding", "mapType : " + navigation);
                SettingsListBinding settingsListBinding3 = settingsListFragment.listBinding;
                Intrinsics.checkNotNull(settingsListBinding3);
                // Sets the title for the incoming map type first, so a supported type needs no
                // further work.
                settingsListBinding3.fourthSubText.secondaryText.setText(Fragments.getMapTitle(settingsListFragment.requireContext(), navigation));
                if (!Fragments.isMapSupported(settingsListFragment.requireContext(), navigation)) {
                    // Fall back to no map type when the current one is not supported
                    SettingsViewModel viewModel = settingsListFragment.getViewModel();
                    // Stores NONE in the view model, then sets the title built from a new
                    // Navigation wrapping NONE. The row then agrees with the stored setting.
                    AccountProvider mapType = AccountProvider.NONE;
                    Intrinsics.checkNotNullParameter(mapType, "mapType");
                    viewModel.setMapType(mapType);
                    SettingsListBinding settingsListBinding4 = settingsListFragment.listBinding;
                    Intrinsics.checkNotNull(settingsListBinding4);
                    settingsListBinding4.fourthSubText.secondaryText.setText(Fragments.getMapTitle(settingsListFragment.requireContext(), new Navigation(mapType)));
                }
                return unit;
        }
    }
}
