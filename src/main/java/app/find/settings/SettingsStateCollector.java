/*
 * Three boolean flow collectors for the settings list screen, combined in one SuspendLambda with a
 * fixed kind. Kind 0 fills in the account login id, kind 1 mirrors the analytics switch, and any
 * other kind enables or dims one clickable row. create unboxes each emitted Boolean into a fresh
 * instance, and invokeSuspend applies it to the fragment's listBinding, which must be non-null at
 * that point.
 */
package app.find.settings;


import app.permission.WindowUtils;
import app.ui.binding.BaseClickBinding;
import app.ui.binding.SettingsListBinding;

import com.samsung.android.app.find.ui.settings.SettingsListFragment;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int kind;
    public final SettingsListFragment fragment;
    /**
     * Unboxed emission. A null Boolean would throw NullPointerException in create.
     */
    public boolean enabled;

    public SettingsStateCollector(SettingsListFragment settingsListFragment, kotlin.coroutines.Continuation continuation, int kind) {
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
                SettingsStateCollector settingsStateCollector = new SettingsStateCollector(settingsListFragment, continuation, 0);
                settingsStateCollector.enabled = ((Boolean) value).booleanValue();
                return settingsStateCollector;
            case 1:
                SettingsStateCollector settingsStateCollector2 = new SettingsStateCollector(settingsListFragment, continuation, 1);
                settingsStateCollector2.enabled = ((Boolean) value).booleanValue();
                return settingsStateCollector2;
            default:
                SettingsStateCollector settingsStateCollector3 = new SettingsStateCollector(settingsListFragment, continuation, 2);
                settingsStateCollector3.enabled = ((Boolean) value).booleanValue();
                return settingsStateCollector3;
        }
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        switch (this.kind) {
            case 0:
                SettingsStateCollector settingsStateCollector = (SettingsStateCollector) create(((Boolean) value).booleanValue(), (kotlin.coroutines.Continuation) continuation);
                Unit unit = Unit.INSTANCE;
                settingsStateCollector.invokeSuspend(unit);
                return unit;
            case 1:
                SettingsStateCollector settingsStateCollector2 = (SettingsStateCollector) create(((Boolean) value).booleanValue(), (kotlin.coroutines.Continuation) continuation);
                Unit unit2 = Unit.INSTANCE;
                settingsStateCollector2.invokeSuspend(unit2);
                return unit2;
            default:
                SettingsStateCollector settingsStateCollector3 = (SettingsStateCollector) create(((Boolean) value).booleanValue(), (kotlin.coroutines.Continuation) continuation);
                Unit unit3 = Unit.INSTANCE;
                settingsStateCollector3.invokeSuspend(unit3);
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
                // A false value leaves the text as it was, so a previously shown login id stays
                // visible.
                if (this.enabled) {
                    SettingsListBinding settingsListBinding = settingsListFragment.listBinding;
                    Intrinsics.checkNotNull(settingsListBinding);
                    // Reads the login id fresh from the account manager on each true emission,
                    // rather than caching it.
                    settingsListBinding.sixthText.mTextView.setText(settingsListFragment.getViewModel().getAccountManager().buildAccountInfo().loginId);
                }
                return unit;
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(result);
                boolean checked = this.enabled;
                SettingsListBinding settingsListBinding2 = settingsListFragment.listBinding;
                Intrinsics.checkNotNull(settingsListBinding2);
                // The switch is updated before the false check, so it reflects the value even on
                // the exit path.
                settingsListBinding2.mAnalyticsSwitchList.setSwitchChecked(checked);
                // A false value makes WindowUtils.exitApp run with the fragment's context.
                if (!checked) {
                    WindowUtils.exitApp(settingsListFragment.requireContext());
                    throw null;
                }
                return unit;
            default:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(result);
                boolean itemEnabled = this.enabled;
                SettingsListBinding settingsListBinding3 = settingsListFragment.listBinding;
                Intrinsics.checkNotNull(settingsListBinding3);
                // Kind 2 drives both the clickability and the look of the fifthSubText row.
                BaseClickBinding baseClickBinding = settingsListBinding3.fifthSubText;
                baseClickBinding.containerLayout.setEnabled(itemEnabled);
                float alpha = 1.0f;
                // The enabled row is fully opaque; the disabled row drops both texts to 0.4 alpha
                // while the container stops taking clicks.
                baseClickBinding.secondaryText.setAlpha(itemEnabled ? 1.0f : 0.4f);
                if (!itemEnabled) {
                    alpha = 0.4f;
                }
                baseClickBinding.primaryText.setAlpha(alpha);
                return unit;
        }
    }
}
