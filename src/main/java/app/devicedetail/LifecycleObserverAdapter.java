/*
 * One lifecycle observer serves five jobs picked by kind. Each call to e casts owner and arg to
 * the types its branch needs and acts only on certain events. Kind 0 gives a NavigationListener to
 * a NavController's f on destroy, and kind 1 reports a back stack entry to its navigator's state.
 * Kinds 2 and 3 update an IncludedLayouts object, and every other kind sets up a ResultHandler on
 * create. The two-argument constructor always builds kind 2.
 */
package app.devicedetail;

import android.util.Log;

import app.navigation.BackStackEntry;
import app.navigation.NavController;
import app.navigation.Navigator;
import app.locationhistory.MenuActionHandler;
import c.AppCompatActivityRef;
import c.ResultHandler;
import Bc.KProperty;
import C1.IncludedLayouts;
import com.samsung.android.app.find.ui.main.detail.lostmode.LockPinEditFragment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class LifecycleObserverAdapter implements androidx.lifecycle.y_2 {
    public final Object owner;
    public final Object arg;
    public final int kind;

    /**
     * owner and arg must match the types the chosen branch casts to, or e throws
     * ClassCastException on the first event.
     */
    public LifecycleObserverAdapter(int i, Object obj, Object obj2) {
        this.kind = i;
        this.owner = obj;
        this.arg = obj2;
    }

    public LifecycleObserverAdapter(IncludedLayouts layouts, Z.k_2 provider) {
        this.kind = 2;
        androidx.lifecycle.s_2 state = androidx.lifecycle.s_2.DESTROYED;
        this.owner = layouts;
        this.arg = provider;
    }

    @Override
    public final void e(androidx.lifecycle.A_2 source, androidx.lifecycle.r_2 event) {
        switch (this.kind) {
            case 0: {
                NavController navController = (NavController) this.owner;
                NavigationListener navigationListener = (NavigationListener) this.arg;
                KProperty[] kPropertyArr = LockPinEditFragment.bindingProperties;
                // f is called with the listener only on ON_DESTROY; every other event returns
                // without effect.
                if (event == androidx.lifecycle.r_2.ON_DESTROY) {
                    navController.f(navigationListener);
                }
                return;
            }
            case 1: {
                Navigator navigator = (F0.h_2) this.owner;
                BackStackEntry backStackEntry = (BackStackEntry) this.arg;
                // On resume the entry goes to c only if it is still in the list held by the
                // navigator state's e.a_2. An entry already dropped from that list is skipped.
                if (event == androidx.lifecycle.r_2.ON_RESUME && ((List) navigator.b().e.a_2.getValue()).contains(backStackEntry)) {
                    if (F0.h_2.n()) {
                        Log.v("FragmentNavigator", "Marking transition complete for entry " + backStackEntry + " due to fragment " + source + " view lifecycle reaching RESUMED");
                    }
                    navigator.b().c(backStackEntry);
                }
                // ON_DESTROY calls c without the list check, so the entry is reported even after
                // it has left that list.
                if (event == androidx.lifecycle.r_2.ON_DESTROY) {
                    if (F0.h_2.n()) {
                        Log.v("FragmentNavigator", "Marking transition complete for entry " + backStackEntry + " due to fragment " + source + " view lifecycle reaching DESTROYED");
                    }
                    navigator.b().c(backStackEntry);
                }
                return;
            }
            case 2: {
                IncludedLayouts layouts = (IncludedLayouts) this.owner;
                Runnable runnable = (Runnable) layouts.b;
                // b is run after each change to the list in c. The list is copy-on-write, so code
                // iterating it works on a snapshot while this branch adds or removes.
                CopyOnWriteArrayList copyOnWriteArrayList = (CopyOnWriteArrayList) layouts.c;
                androidx.lifecycle.s_2 resumedState = androidx.lifecycle.s_2.RESUMED;
                Z.k_2 provider = (Z.k_2) this.arg;
                androidx.lifecycle.r_2.Companion.getClass();
                // provider is added on the event p_2.b derives from RESUMED and removed on the one
                // p_2.a derives. ON_DESTROY instead passes it to n without running b.
                if (event == androidx.lifecycle.p_2.b(resumedState)) {
                    copyOnWriteArrayList.add(provider);
                    runnable.run();
                } else if (event == androidx.lifecycle.r_2.ON_DESTROY) {
                    layouts.n(provider);
                } else if (event == androidx.lifecycle.p_2.a(resumedState)) {
                    copyOnWriteArrayList.remove(provider);
                    runnable.run();
                }
                return;
            }
            case 3: {
                IncludedLayouts menuLayouts = (IncludedLayouts) this.owner;
                MenuActionHandler menuActionHandler = (MenuActionHandler) this.arg;
                menuLayouts.getClass();
                // Only ON_DESTROY matters here: the handler is passed to n, the same call kind 2
                // makes on destroy.
                if (event == androidx.lifecycle.r_2.ON_DESTROY) {
                    menuLayouts.n(menuActionHandler);
                }
                return;
            }
            default: {
                ResultHandler resultHandler = (ResultHandler) this.owner;
                AppCompatActivityRef appCompatActivityRef = (AppCompatActivityRef) this.arg;
                // On ON_CREATE the handler's e field is assigned from the activity first, and only
                // then is e called with g.
                if (event == androidx.lifecycle.r_2.ON_CREATE) {
                    resultHandler.e = U.b_2.b(appCompatActivityRef);
                    resultHandler.e(resultHandler.g);
                }
            }
        }
    }
}
