package app.locationhistory;

import android.os.Bundle;
import android.view.MenuItem;

import account.ActionContinuation;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentResultListener;
import app.log.Logger2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Handles the intro menu and the intro fragment's result listener.
 */
public final class IntroMenuHandler implements FragmentResultListener, com.google.android.material.navigation.l_2 {
    public final LocationHistoryIntroFragment owner;

    public IntroMenuHandler(LocationHistoryIntroFragment owner) {
        this.owner = owner;
    }

    @Override
    public boolean a(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Only this menu item is handled; false lets other handlers process any other item.
        if (item.getItemId() == 2131231507) {
            LocationHistoryIntroFragment fragment = this.owner;
            LocationHistoryIntroViewModel viewModel = (LocationHistoryIntroViewModel) fragment.viewModel$delegate.getValue();
            FragmentManager activity = fragment.q();
            Logger2 logger = Logger2.INSTANCE;
            Logger2.logDebug("LocationHistoryIntroViewModel", "onGotIt", ">> HIT <<");
            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ActionContinuation(viewModel, activity, null, 28));
            return true;
        }
        return false;
    }

    @Override
    public void f(Bundle bundle, String s) {
        Intrinsics.checkNotNullParameter(bundle, "<unused var>");
        Logger2 logger = Logger2.INSTANCE;
        Logger2.logInfo("LocationHistoryIntroFragment", "onViewCreated", "fragmentResultListener");
        this.owner.resultCallback.b();
    }
}
