/*
 * Single-argument observer callback for ItemsDetailFragment, with kind choosing which view-model
 * value it renders onto the fragment's binding. Kind 0 handles the result of toggling the
 * secondary switch and kind 1 forwards a change notice to changeCallback. Kind 2 enables the
 * primary switch from a flag, and kind 3 shows the secondary switch's loading state. Any other
 * kind renders the secondary switch's state with an optional description, and every case returns
 * Unit.
 */
package app.find.items;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import app.permission.ErrorMessageEvent;
import logging.Logger2;
import app.task.DispatchRunnable;

import com.samsung.android.app.find.ui.widget.SwitchItem;

public final class ItemsDetailLiveDataObserver implements functions.CameraChangeListener {
    public final int kind;
    public final ItemsDetailFragment fragment;

    public ItemsDetailLiveDataObserver(ItemsDetailFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int i2 = this.kind;
        boolean z = false;
        basics.Unit unit = basics.Unit.INSTANCE;
        ItemsDetailFragment fragment = this.fragment;
        switch (i2) {
            case 0:
                basics.Pair pair = (basics.Pair) obj;
                jvminternal.Intrinsics.checkNotNullParameter(pair, "it");
                Logger2 logger = Logger2.INSTANCE;
                Logger2.logInfo("ItemsDetailFragment", "applyViewModel.lbaResult.observe", String.valueOf(pair));
                SwitchItem switchItem = fragment.binding.secondarySwitch;
                switchItem.setProgressing(false);
                // When the result's first value is false, the switch is rolled back to the value
                // held in refreshEvents and any error event is shown.
                if (!((Boolean) pair.first).booleanValue()) {
                    // Wrapping setChecked in bindSwitchListener(false) and
                    // bindSwitchListener(true) keeps this rollback from being handled as a user
                    // toggle.
                    fragment.bindSwitchListener(false);
                    SwitchCompat switchButton = switchItem.getSwitchButton();
                    basics.Pair pair2 = (basics.Pair) fragment.getViewModel().refreshEvents.d();
                    // With no pair from refreshEvents, z stays false and the switch rolls back to
                    // unchecked.
                    if (pair2 != null) {
                        z = ((Boolean) pair2.first).booleanValue();
                    }
                    switchButton.setChecked(z);
                    fragment.bindSwitchListener(true);
                    Activity activity = fragment.getActivity();
                    View view = null;
                    // The snackbar anchors on the activity's content root view when there is one,
                    // else on the binding's root, for example when getActivity returns null.
                    if (activity != null && (view = activity.findViewById(android.R.id.content)) != null) {
                        view = view.getRootView();
                    }
                    if (view == null) {
                        view = fragment.binding.root;
                        jvminternal.Intrinsics.checkNotNullExpressionValue(view, "getRoot(...)");
                    }
                    ErrorMessageEvent errorEvent = (ErrorMessageEvent) pair.second;
                    // A failure with no error event only rolls the switch back, with no snackbar.
                    if (errorEvent != null) {
                        uiutils.SnackbarUtilsKt.showErrorSnackbar(errorEvent, fragment.getActivity(), view);
                    }
                }
                return unit;
            case 1:
                Boolean changed = (Boolean) obj;
                fragment.changeCallback.onChanged();
                return unit;
            case 2:
                // The value is inverted: true disables the primary switch, and false enables it.
                fragment.binding.primarySwitch.setEnabled(!((Boolean) obj).booleanValue());
                return unit;
            case 3:
                Boolean loading = (Boolean) obj;
                Logger2 logger2 = Logger2.INSTANCE;
                Logger2.logInfo("ItemsDetailFragment", "applyViewModel.lbaFirstTimeLoading.observe", String.valueOf(loading));
                fragment.binding.secondarySwitch.setEnabled(!loading.booleanValue());
                fragment.binding.secondarySwitch.setProgressing(loading.booleanValue());
                // The follow-up DispatchRunnable is posted to the main looper, so it runs after
                // this observer call returns rather than inside it.
                Handler handler = new Handler(Looper.getMainLooper());
                DispatchRunnable runnable = new DispatchRunnable(10, fragment, loading);
                handler.post(runnable);
                return unit;
            default:
                basics.Pair pair3 = (basics.Pair) obj;
                Logger2 logger3 = Logger2.INSTANCE;
                Logger2.logInfo("ItemsDetailFragment", "applyViewModel.lbaState.observe", String.valueOf(pair3));
                SwitchItem stateSwitch = fragment.binding.secondarySwitch;
                Object first = pair3.first;
                Object charSequence = pair3.second;
                stateSwitch.setSwitchChecked(((Boolean) first).booleanValue());
                // The description shows only when the switch is off and the text is non-empty; for
                // example (false, "") and (true, anything) both hide it, while (false, text) shows
                // it.
                if (((Boolean) pair3.first).booleanValue() || ((CharSequence) charSequence).length() <= 0) {
                    fragment.binding.secondarySwitch.setDescriptionVisible(false);
                } else {
                    fragment.binding.secondarySwitch.setDescriptionVisible(true);
                    // The pair's second value is filled into a format string resource to build the
                    // description.
                    String description = fragment.getString(2131886509, charSequence);
                    jvminternal.Intrinsics.checkNotNullExpressionValue(description, "getString(...)");
                    fragment.binding.secondarySwitch.setDescriptionText(com.bumptech.glide.c_2.U(description));
                }
                return unit;
        }
    }
}
