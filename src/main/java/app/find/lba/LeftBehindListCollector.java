package app.find.lba;

import app.ui.binding.SwitchBarBaseBinding;

import android.view.View;

import androidx.appcompat.widget.SeslSwitchBar;
import androidx.recyclerview.widget.P_2;

import java.util.List;

import app.consent.ui.ConsentDialog;
import app.util2.HelperUtils;
import app.log.Logger2;
import app.attrs.SdkUtils;

import core.Unit;

import coroutines.Continuation;
import intrinsics.CoroutineSingletons;
import continuations.ContinuationImpl;
import functions.Function2;
import runtime.Intrinsics;

import collections.ListUtils;

/**
 * Collector body for the fragment: kind 0 takes the safe place list, any other kind takes the UI
 * state.
 */
public final class LeftBehindListCollector extends ContinuationImpl implements Function2 {
    public Object value;
    public final int kind;
    public final LeftBehindAlertFragment fragment;

    public LeftBehindListCollector(LeftBehindAlertFragment leftBehindAlertFragment, Continuation continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.fragment = leftBehindAlertFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                // Each call gets a new instance carrying the emitted value, so runs don't share
                // state.
                LeftBehindListCollector leftBehindListCollector = new LeftBehindListCollector(this.fragment, continuation, 0);
                leftBehindListCollector.value = obj;
                return leftBehindListCollector;
            default:
                LeftBehindListCollector leftBehindListCollector2 = new LeftBehindListCollector(this.fragment, continuation, 1);
                leftBehindListCollector2.value = obj;
                return leftBehindListCollector2;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                LeftBehindListCollector leftBehindListCollector = (LeftBehindListCollector) create((List) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                leftBehindListCollector.invokeSuspend(unit);
                return unit;
            default:
                LeftBehindListCollector leftBehindListCollector2 = (LeftBehindListCollector) create((LeftBehindAlertUiState) obj, (Continuation) obj2);
                Unit unit2 = Unit.INSTANCE;
                leftBehindListCollector2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        LeftBehindAlertFragment fragment = this.fragment;
        switch (this.kind) {
            case 0:
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows when the resumed value is a failure, before the value is used.
                SdkUtils.throwIfFailed(obj);
                List list = (List) this.value;
                Logger2 logger = Logger2.INSTANCE;
                HelperUtils.logCount("safePlace list size : ", "LeftBehindAlertMainFragment", "applyViewModel", list.size());
                // Sets selectedPosition to the list length, one past the last place.
                fragment.selectedPosition = list.size();
                P_2 p_2 = fragment.safePlaceAdapter;
                // Reading the adapter before it is set fails with the property's name.
                if (p_2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("safePlaceAdapter");
                    throw null;
                }
                // A copy of the list goes to the adapter, so later changes to the source don't
                // reach it.
                p_2.s(ListUtils.toList(list));
                return unit;
            default:
                CoroutineSingletons suspended2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                SdkUtils.throwIfFailed(obj);
                LeftBehindAlertUiState leftBehindAlertUiState = (LeftBehindAlertUiState) this.value;
                ConsentDialog consentDialog = fragment.popupHelper;
                // The dialog may not be created yet; its visibility is then left alone.
                if (consentDialog != null) {
                    consentDialog.setDialogVisible(leftBehindAlertUiState.dialogVisible);
                }
                SwitchBarBaseBinding binding23 = fragment.getBinding23();
                SeslSwitchBar switchBar = binding23.switchBar;
                boolean lbaEnabled = leftBehindAlertUiState.lbaEnabled;
                boolean loaded = leftBehindAlertUiState.loaded;
                switchBar.setChecked(lbaEnabled);
                View progress = binding23.progress;
                // The progress view and the list swap: 0 is VISIBLE, 8 is GONE.
                progress.setVisibility(!loaded ? 0 : 8);
                View safePlaceList = binding23.safePlaceList;
                safePlaceList.setVisibility(loaded ? 0 : 8);
                return unit;
        }
    }
}
