/*
 * Coroutine body for the delete-places fragment with three behaviours chosen by type. Type 0
 * toggles select-all across every place, type 1 starts deletion on an IO dispatcher when something
 * is selected, and type 2 refreshes the accessibility text and click description of the select-all
 * layout. create copies the type and fragment into a fresh instance, and invoke runs that instance
 * at once with Unit, so each launch works on its own object. None of the branches suspends; they
 * read and write the view model's state flows directly.
 */
package app.find.lba;

import app.ui.binding.BaseCheckBinding;

import flows.MutableStateFlow;
import flows.ReadOnlyStateFlow;

import compat.ViewCompatStore;

import android.widget.CheckBox;

import androidx.lifecycle.a0_2;

import com.samsung.android.app.find.ui.widget.CustomAccessibilityLinearLayout;

import app.device.ui.SafePlaceUiData;

import app.permission.ActionType;
import app.permission.StringDescriptionDelegate;

import app.attrs.SdkUtils;

import app.log.Logger2;

import app.util3.ServerHelper;

import app.find.network.ContinuationDispatcher;

import async.CoroutineLauncher;
import async.CoroutineScope;
import async.Dispatchers;

import scheduling.DefaultScheduler;
import scheduling.IoScheduler;

import scopes.CloseableScope;

import suspension.CoroutineSingletons;

import collections.CollectionUtils2;

import coroutines.Continuation;

import lambdas.ContinuationImpl;

import functions.Function2;

import lang.Unit;

import reflect.KProperty;

import java.util.ArrayList;
import java.util.List;

import checks.Intrinsics;

public final class SafePlaceActionCollector extends ContinuationImpl implements Function2 {
    public final DeleteSafePlaceFragment fragment;
    /**
     * Selects the branch in create, invoke and invokeSuspend; any value other than 0 or 1 behaves
     * as 2.
     */
    public final int type;

    public SafePlaceActionCollector(DeleteSafePlaceFragment deleteSafePlaceFragment, Continuation completion, int type) {
        // Arity 2 matches the scope and continuation passed to invoke.
        super(2, completion);
        this.type = type;
        this.fragment = deleteSafePlaceFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // Always builds a new instance tied to the same fragment and type; obj is ignored.
        switch (type) {
            case 0:
                return new SafePlaceActionCollector(this.fragment, completion, 0);
            case 1:
                return new SafePlaceActionCollector(this.fragment, completion, 1);
            default:
                return new SafePlaceActionCollector(this.fragment, completion, 2);
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        CoroutineScope scope = (CoroutineScope) p1;
        Continuation continuation = (Continuation) p2;
        switch (type) {
            case 0:
                {
                    SafePlaceActionCollector collector = (SafePlaceActionCollector) create(scope, continuation);
                    Unit unit = Unit.INSTANCE;
                    collector.invokeSuspend(unit);
                    return unit;
                }
            case 1:
                {
                    SafePlaceActionCollector collector = (SafePlaceActionCollector) create(scope, continuation);
                    Unit unit = Unit.INSTANCE;
                    collector.invokeSuspend(unit);
                    return unit;
                }
            default:
                {
                    SafePlaceActionCollector collector = (SafePlaceActionCollector) create(scope, continuation);
                    Unit unit = Unit.INSTANCE;
                    collector.invokeSuspend(unit);
                    return unit;
                }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (type) {
            case 0:
                {
                    CoroutineSingletons kCoroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                    // Rethrows if the resumed value is a failure result, before any state is
                    // touched.
                    SdkUtils.throwIfFailed(obj);
                    KProperty[] kPropertyArr = DeleteSafePlaceFragment.bindingProperties;
                    DeleteSafePlaceViewModel viewModel = fragment.getViewModel();
                    ReadOnlyStateFlow stateFlow = viewModel.safePlacesFlow;
                    ReadOnlyStateFlow stateFlowImpl = viewModel.uiStateFlow;
                    // The new select-all value is the inverse of the checkbox state in the current
                    // UI state, so each call flips it.
                    boolean z11 = !((DeleteSafePlaceUiState) stateFlowImpl.state.getValue()).isSelectAllChecked;
                    Logger2 logger2 = Logger2.INSTANCE;
                    androidx.recyclerview.widget.y_2.y("check Change to ", "DeleteSafePlaceViewModel",
                            "setSelectAllBtnState", z11);
                    MutableStateFlow stateFlowImpl2 = viewModel.safePlaces;
                    Object value;
                    ArrayList arrayList;
                    // Rebuilds the whole list from safePlacesFlow with every item's selected flag
                    // set to the new value. It retries until the compare-and-set succeeds, so a
                    // concurrent update is not lost. For example, with three places and the box
                    // unchecked, all three become selected.
                    do {
                        Object current;
                        value = current = stateFlowImpl2.getValue();
                        List list = (List) current;
                        Iterable places = (Iterable) stateFlow.state.getValue();
                        // Capacity uses the collection size when it is known, and 10 otherwise.
                        arrayList = new ArrayList<>(CollectionUtils2.collectionSizeOrDefault(places, 10));
                        for (SafePlaceUiData safePlaceUiData : (Iterable<SafePlaceUiData>) places) {
                            arrayList.add(SafePlaceUiData.withSelected(safePlaceUiData, z11));
                        }
                    } while (!stateFlowImpl2.compareAndSet(value, arrayList));
                    MutableStateFlow stateFlowImpl3 = viewModel.uiState;
                    while (true) {
                        Object value2 = stateFlowImpl3.getValue();
                        DeleteSafePlaceUiState deleteSafePlaceUiState = (DeleteSafePlaceUiState) value2;
                        // Mask 1 keeps deleteState from the current UI state. Select-all is
                        // checked when the selected count equals the list size, at-least-one is
                        // set when the count is nonzero, and deleteListSize becomes that count.
                        // With 3 of 3 selected this yields true, true, 3; after toggling off it
                        // yields false, false, 0.
                        if (stateFlowImpl3.compareAndSet(value2, DeleteSafePlaceUiState.copy$default((DeleteSafePlaceUiState) stateFlowImpl.state.getValue(), null, viewModel.getSelectedCount() == ((List) stateFlow.state.getValue()).size(), viewModel.getSelectedCount() != 0, viewModel.getSelectedCount(), 1))) {
                            return unit;
                        }
                    }
                }
            case 1:
                {
                    CoroutineSingletons kCoroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    SdkUtils.throwIfFailed(obj);
                    KProperty[] kPropertyArr2 = DeleteSafePlaceFragment.bindingProperties;
                    int i11 = ((DeleteSafePlaceUiState) fragment.getViewModel().uiStateFlow.state.getValue()).deleteListSize;
                    // With nothing selected, the delete action does nothing.
                    if (i11 != 0) {
                        DeleteSafePlaceViewModel viewModel2 = fragment.getViewModel();
                        CloseableScope scope = a0_2.i(viewModel2);
                        DefaultScheduler defaultScheduler = Dispatchers.DEFAULT;
                        // Deletion is launched in the view model's scope on the IO scheduler, so
                        // it is tied to the view model rather than to this collector and runs off
                        // the main thread.
                        CoroutineLauncher.launch(scope, IoScheduler.INSTANCE, null, new ContinuationDispatcher(viewModel2, null, 13), 2);
                    }
                    return unit;
                }
            default:
                {
                    CoroutineSingletons kCoroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    SdkUtils.throwIfFailed(obj);
                    KProperty[] kPropertyArr3 = DeleteSafePlaceFragment.bindingProperties;
                    BaseCheckBinding checkboxLayoutBinding = fragment.getBinding24().selectAllLayout;
                    CustomAccessibilityLinearLayout customAccessibilityLinearLayout = checkboxLayoutBinding.accessibilityLayout;
                    // Reports the layout to accessibility services as a CheckBox.
                    customAccessibilityLinearLayout.className = CheckBox.class.getName();
                    int i12 = ((DeleteSafePlaceUiState) fragment.getViewModel().uiStateFlow.state.getValue()).deleteListSize;
                    // With 0 selected a fixed string is used. Otherwise a plural string is
                    // formatted with the count; for example, 2 picks the plural form for two
                    // items.
                    String s11 = i12 == 0 ? fragment.s(2131886766) : fragment.r().getQuantityString(2131755025, i12, new Integer(i12));
                    Intrinsics.checkNotNull(s11);
                    Intrinsics.checkNotNullExpressionValue(customAccessibilityLinearLayout, "toolbarSelectAllButtonLayout");
                    ServerHelper.setContentDescriptionFrom(customAccessibilityLinearLayout, s11);
                    ActionType clickAction = ActionType.CLICK;
                    // The spoken description of the click action depends on whether the select-all
                    // box is currently checked.
                    int descriptionRes = checkboxLayoutBinding.selectCheckBox.isChecked() ? 2131886326 : 2131887029;
                    ActionType clickAction2 = ActionType.CLICK;
                    ViewCompatStore.setAccessibilityDelegate(customAccessibilityLinearLayout, new StringDescriptionDelegate(clickAction2, customAccessibilityLinearLayout, descriptionRes));
                    return unit;
                }
        }
    }
}
