/*
 * Handles a FindLocation passed in as the decrypted value. It hands the PIN and the item's user id
 * to a SuspendingTask on the fragment's view model, clears the fragment's viewBinding, passes the
 * location to the update callback, and resumes the captured continuation with TRUE. These steps
 * run in that order, so the callback and the waiter only run after the task has been handed off.
 */
package app.find.items;

import app.find.async.SuspendingTask;
import app.finddevice.model.FindLocation;

import com.samsung.android.app.find.domain.model.ui.ItemUiModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PinVerifiedHandler implements Function1 {
    public final Od.m_2 continuation;
    public final ItemsFragment fragment;
    public final ItemUiModel model;
    public final String pin;
    public final ItemUiUpdateAction callback;

    public PinVerifiedHandler(ItemsFragment itemsFragment, String str, ItemUiModel itemUiModel, ItemUiUpdateAction itemUiModelsUpdateAction, Od.m_2 continuation) {
        this.fragment = itemsFragment;
        this.pin = str;
        this.model = itemUiModel;
        this.callback = itemUiModelsUpdateAction;
        this.continuation = continuation;
    }

    @Override
    public final Object invoke(Object obj) {
        FindLocation decrypted = (FindLocation) obj;
        Intrinsics.checkNotNullParameter(decrypted, "decrypted");

        int requestCode = ItemsFragment.ACTIVITY_REQUEST_CODE;

        ItemsFragment itemsFragment = this.fragment;
        ItemListViewModel viewModel = itemsFragment.getViewModel();

        String userId = this.model.getUserId();
        String pin = this.pin;

        // Throws for a null pin or user id before any task is created or any state is changed.
        Intrinsics.checkNotNullParameter(pin, "pin");
        Intrinsics.checkNotNullParameter(userId, "userId");

        // The SuspendingTask, built with the view model, PIN, user id and 15, is passed to
        // Od.C_2.u with a scope taken from the view model.
        Od.C_2.u(androidx.lifecycle.a0_2.i(viewModel), null, null, new SuspendingTask(viewModel, pin, userId, null, 15), 3);

        itemsFragment.viewBinding = null;
        this.callback.invoke(decrypted);
        this.continuation.resumeWith(Boolean.TRUE);

        return Unit.INSTANCE;
    }
}
