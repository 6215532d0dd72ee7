/*
 * Flow collector bodies for the delete-places fragment. Type 0 receives the list of places and
 * submits it to the adapter. Any other type receives a DeleteSafePlaceUiState and updates the
 * toolbar menu, the selected-count text and the select-all checkbox to match. create stores the
 * emitted value in a fresh instance, which invokeSuspend then reads. The UI-state branch ends by
 * launching the accessibility refresh in SafePlaceActionCollector.
 */
package app.find.lba;

import android.view.Menu;
import android.view.MenuItem;

import androidx.lifecycle.a0_2;
import androidx.recyclerview.widget.ListAdapter;

import java.util.List;

import lambdas.ContinuationImpl;

import functions.Function2;

import coroutines.Continuation;

import lang.Unit;

import suspension.CoroutineSingletons;

import app.attrs.SdkUtils;

import state.CloseUtils;

import async.CoroutineLauncher;

import reflect.KProperty;

import collections.ListUtils;

import checks.Intrinsics;

public final class SafePlaceUiCollector extends ContinuationImpl implements Function2 {
    /**
     * The value emitted by the flow; create sets it before invokeSuspend reads it.
     */
    public Object value;

    /**
     * Holds the fragment whose views, menu and adapter are updated.
     */
    public final DeleteSafePlaceFragment viewModelScope;
    public final int type;

    public SafePlaceUiCollector(DeleteSafePlaceFragment deleteSafePlaceFragment, Continuation completion, int type) {
        super(2, completion);
        this.type = type;
        this.viewModelScope = deleteSafePlaceFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        if (type != 0) {
            SafePlaceUiCollector safePlaceUiCollector = new SafePlaceUiCollector(this.viewModelScope, completion, 1);
            safePlaceUiCollector.value = obj;
            return safePlaceUiCollector;
        } else {
            SafePlaceUiCollector safePlaceUiCollector2 = new SafePlaceUiCollector(this.viewModelScope, completion, 0);
            safePlaceUiCollector2.value = obj;
            return safePlaceUiCollector2;
        }
    }

    @Override
    public final Object invoke(Object t1, Object t2) {
        if (type != 0) {
            SafePlaceUiCollector safePlaceUiCollector = (SafePlaceUiCollector) create((DeleteSafePlaceUiState) t1, (Continuation) t2);
            Unit t3 = Unit.INSTANCE;
            safePlaceUiCollector.invokeSuspend(t3);
            return t3;
        }
        SafePlaceUiCollector safePlaceUiCollector2 = (SafePlaceUiCollector) create((List) t1, (Continuation) t2);
        Unit t4 = Unit.INSTANCE;
        safePlaceUiCollector2.invokeSuspend(t4);
        return t4;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        DeleteSafePlaceFragment fragment = this.viewModelScope;
        if (type != 0) {
            CoroutineSingletons kCoroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            SdkUtils.throwIfFailed(obj);
            DeleteSafePlaceUiState uiState = (DeleteSafePlaceUiState) this.value;
            CloseUtils deleteState = uiState.deleteState;
            int deleteListSize = uiState.deleteListSize;
            // Only the completed delete state runs this extra step; the menu and text are still
            // refreshed afterwards.
            if (Intrinsics.areEqual(deleteState, DeleteCompletedState.INSTANCE)) {
                fragment.Y().p().U();
            }
            boolean hasSelection = deleteListSize != 0;
            KProperty[] kPropertyArr = DeleteSafePlaceFragment.bindingProperties;
            // The menu item is looked up on every update and may be absent, so each lookup is
            // null-checked.
            MenuItem deleteItem = fragment.getBinding24().toolbar.getMenu().findItem(2131231500);
            if (deleteItem != null) {
                deleteItem.setEnabled(hasSelection);
            }
            fragment.Y().invalidateOptionsMenu();
            // While deleting, the first item is disabled, the second hidden and the third shown;
            // otherwise the reverse applies. Only one of the last two items is visible at a time.
            boolean deleting = Intrinsics.areEqual(uiState.deleteState, DeletingState.INSTANCE);
            Menu menu = fragment.getBinding24().toolbar.getMenu();
            MenuItem item1 = menu.findItem(2131231499);
            if (item1 != null) {
                item1.setEnabled(!deleting);
            }
            MenuItem item2 = menu.findItem(2131231500);
            if (item2 != null) {
                item2.setVisible(!deleting);
            }
            MenuItem item3 = menu.findItem(2131231513);
            if (item3 != null) {
                item3.setVisible(deleting);
            }
            boolean selectedAtLeastOne = uiState.isSelectedAtLeastOne;
            // With at least one selected, the text is a plural string for the count; for example,
            // 4 formats the plural with 4. Otherwise a fixed string is used.
            fragment.getBinding24().selectAllLayout.selectedCountText
                    .setText(selectedAtLeastOne ? fragment.r().getQuantityString(2131755025, deleteListSize, Integer.valueOf(deleteListSize)) : fragment.s(2131887038));
            fragment.getBinding24().selectAllLayout.selectCheckBox.setChecked(uiState.isSelectAllChecked);
            // Launches a type 2 SafePlaceActionCollector so the select-all accessibility text
            // follows each new state.
            CoroutineLauncher.launch(a0_2.g(fragment.u()), null, null, new SafePlaceActionCollector(fragment, null, 2), 3);
            return unit;
        } else {
            CoroutineSingletons kCoroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            SdkUtils.throwIfFailed(obj);
            List list = (List) this.value;
            ListAdapter p = fragment.safePlaceAdapter;
            if (p != null) {
                // Hands the places to the adapter, which diffs them against the current rows.
                p.submitList(ListUtils.toList(list));
                return unit;
            }
            // Without an adapter this throws as an uninitialized property.
            Intrinsics.throwUninitializedPropertyAccessException("safePlaceAdapter");
            throw null;
        }
    }
}
