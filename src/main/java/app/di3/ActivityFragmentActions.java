/*
 * Supplies MainActivity's view-model plumbing, or swaps in the main fragment, as a no-argument
 * function whose result depends on the mode fixed at construction. Modes 0, 3 and 6 return the
 * default view-model factory, modes 1, 4 and 7 return the view-model store, and modes 2, 5 and 8
 * return the default creation extras. Any other mode replaces the content container's fragment.
 */
package app.di3;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import com.samsung.android.app.find.MainActivity;
import com.samsung.android.app.find.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import app.obtazo.ui.MainFragment;

public final class ActivityFragmentActions implements Function0<Object> {
    public final MainActivity activity;
    public final int mode;

    public ActivityFragmentActions(MainActivity mainActivity, int mode) {
        this.mode = mode;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke() {
        // The nine listed modes form three identical triples, so each lookup can be reached
        // through three different mode values.
        switch (this.mode) {
            case 0:
                return this.activity.getDefaultViewModelProviderFactory();
            case 1:
                return this.activity.getViewModelStore();
            case 2:
                return this.activity.getDefaultViewModelCreationExtras();
            case 3:
                return this.activity.getDefaultViewModelProviderFactory();
            case 4:
                return this.activity.getViewModelStore();
            case 5:
                return this.activity.getDefaultViewModelCreationExtras();
            case 6:
                return this.activity.getDefaultViewModelProviderFactory();
            case 7:
                return this.activity.getViewModelStore();
            case 8:
                return this.activity.getDefaultViewModelCreationExtras();
            default:
                FragmentManager fragmentManager = this.activity.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                // replace removes whatever fragment sits in main_content_container and adds a
                // fresh MainFragment with no tag; commit only schedules the transaction, and
                // calling it after the activity has saved its state throws IllegalStateException.
                transaction.replace(R.id.main_content_container, new MainFragment(), null);
                transaction.commit();
                // Unit is returned so the function still yields a non-null result when it runs
                // only for its side effect.
                return Unit.INSTANCE;
        }
    }
}
