/*
 * Updates the lost-mode parts of an ItemsDetailFragment's layout from a boolean. invoke unboxes
 * the boolean, creates a fresh instance of the same variant carrying it, runs invokeSuspend
 * without suspending and returns Unit. Variant 0 sets the status text: a fixed lost-mode string
 * when true, otherwise the URL of the view model's selected link, or null. Variant 1 drives the
 * switch: a non-null notify setting from the view model stops progress and sets the checked state,
 * while a null setting makes progress follow the incoming boolean. Each binding access throws if
 * the fragment's binding is not set.
 */
package app.find.items;

import app.finddevice.model.LinkShare;
import app.log.Logger2;
import app.ui.binding.DetailViewBaseBinding;
import com.samsung.android.app.find.R;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class LostModeLayoutUpdater extends SuspendLambda implements Function2 {
    /**
     * The boolean of this call; in variant 1 it matters only when the view model's notify setting
     * is null.
     */
    public boolean lostMode;
    public final int variant;
    /**
     * The fragment whose binding is changed and whose view model is queried.
     */
    public final ItemsDetailFragment viewModel;

    public LostModeLayoutUpdater(ItemsDetailFragment viewModel, Continuation continuation, int _variant) {
        super(2, continuation);
        this.variant = _variant;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (variant) {
            case 0:
                LostModeLayoutUpdater lostModeLayoutUpdater = new LostModeLayoutUpdater(viewModel, continuation, 0);
                // Unboxing a null argument throws NullPointerException here.
                lostModeLayoutUpdater.lostMode = ((Boolean) obj).booleanValue();
                return lostModeLayoutUpdater;
            default:
                // Any non-zero variant produces variant 1.
                LostModeLayoutUpdater lostModeLayoutUpdater2 = new LostModeLayoutUpdater(viewModel, continuation, 1);
                lostModeLayoutUpdater2.lostMode = ((Boolean) obj).booleanValue();
                return lostModeLayoutUpdater2;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i2 = variant;
        // The value is unboxed here, boxed again for create and unboxed there once more.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        Continuation continuation = (Continuation) obj2;
        switch (i2) {
            case 0:
                LostModeLayoutUpdater lostModeLayoutUpdater = (LostModeLayoutUpdater) create(Boolean.valueOf(booleanValue), continuation);
                Unit unit = Unit.INSTANCE;
                lostModeLayoutUpdater.invokeSuspend(unit);
                return unit;
            default:
                LostModeLayoutUpdater lostModeLayoutUpdater2 = (LostModeLayoutUpdater) create(Boolean.valueOf(booleanValue), continuation);
                Unit unit2 = Unit.INSTANCE;
                lostModeLayoutUpdater2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String str;
        int i = variant;
        Unit unit = Unit.INSTANCE;
        ItemsDetailFragment itemsDetailFragment = viewModel;
        switch (i) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                if (lostMode) {
                    DetailViewBaseBinding detailViewBaseBinding = itemsDetailFragment.binding;
                    if (detailViewBaseBinding == null) {
                        // The helper always throws, so the following throw is never reached; it
                        // only ends the branch for the compiler.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The lost-mode string replaces the text; the link URL is not consulted in
                    // this case.
                    detailViewBaseBinding.recyclerAdapter.avatarView.setText(itemsDetailFragment.s(R.string.status_lost_mode_on));
                } else {
                    // Reads the current value of the selected-device state flow; with no link,
                    // null is passed to updateStatusText.
                    LinkShare linkShare = (LinkShare) itemsDetailFragment.getViewModel().selectedDeviceFlow.stateFlow.getValue();
                    if (linkShare != null) {
                        str = linkShare.url;
                    } else {
                        str = null;
                    }
                    ItemsDetailFragment.updateStatusText(itemsDetailFragment, str);
                }
                return unit;
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                boolean z = lostMode;
                Boolean bool = Boolean.valueOf(z);
                Logger2 logger2 = Logger2.INSTANCE;
                // The log calls isLostModeNotifyEnabled separately from the next line, so the
                // logged and used values come from two calls.
                Logger2.logDebug("ItemsDetailFragment", "setLostModeLayout", "lostModeOn: " + itemsDetailFragment.getViewModel().isLostModeNotifyEnabled());
                Boolean boolIsLostModeNotifyEnabled = itemsDetailFragment.getViewModel().isLostModeNotifyEnabled();
                // A non-null setting wins over the incoming boolean. For example, lostMode true
                // with a setting of false stops progress and unchecks the switch.
                if (boolIsLostModeNotifyEnabled != null) {
                    boolean zBooleanValue = boolIsLostModeNotifyEnabled.booleanValue();
                    DetailViewBaseBinding detailViewBaseBinding2 = itemsDetailFragment.binding;
                    if (detailViewBaseBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Progress is stopped before the checked state is applied.
                    detailViewBaseBinding2.switchView.setProgressing(false);
                    DetailViewBaseBinding detailViewBaseBinding3 = itemsDetailFragment.binding;
                    if (detailViewBaseBinding3 != null) {
                        detailViewBaseBinding3.switchView.setSwitchChecked(zBooleanValue);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    // With a null setting, the switch shows progress while the incoming value is
                    // true and hides it when false.
                    Logger2.logDebug("ItemsDetailFragment", "setLostModeLayout", "progress: " + bool);
                    DetailViewBaseBinding detailViewBaseBinding4 = itemsDetailFragment.binding;
                    if (detailViewBaseBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    detailViewBaseBinding4.switchView.setProgressing(z);
                }
                return unit;
        }
    }
}
