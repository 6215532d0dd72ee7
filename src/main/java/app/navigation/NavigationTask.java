/*
 * Supplies two no-argument callbacks for a NavController, chosen by classId. Branch 0 recomputes
 * from the controller's back stack whether the back-press callback is enabled, then signals the
 * change. Any other value builds a NavInflater from the controller's context and navigator
 * provider.
 */
package app.navigation;

import activity.OnBackPressedCallback;
import collections.ArrayDeque;
import collections.CollectionsKt;
import functions.Function0;
import internal.FunctionReference;
import java.util.Iterator;
import kotlin.Unit;

public final class NavigationTask implements Function0 {
    public final int classId;
    public final NavController state;

    public NavigationTask(NavController navController, int i) {
        this.classId = i;
        this.state = navController;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                NavController navController = this.state;
                OnBackPressedCallback callback = navController.onBackPressedCallback;
                boolean z = false;
                // The callback stays disabled whenever the controller has this feature turned off,
                // whatever the stack holds.
                if (navController.enableOnBackPressedCallback) {
                    ArrayDeque backQueue = navController.impl.backQueue;
                    int i;
                    if (backQueue == null || !backQueue.isEmpty()) {
                        Iterator it = backQueue.iterator();
                        i = 0;
                        // counts the back stack entries whose destination is not a graph
                        while (it.hasNext()) {
                            // An int count that would wrap negative is reported through
                            // throwCountOverflow instead.
                            if (!(((NavBackStackEntry) it.next()).destination instanceof NavGraph) && (i = i + 1) < 0) {
                                CollectionsKt.throwCountOverflow();
                                throw null;
                            }
                        }
                    } else {
                        i = 0;
                    }
                    // The callback is enabled only with at least two non-graph entries: a stack
                    // holding a graph and one destination counts 1 and stays disabled, while a
                    // second destination makes 2 and enables it.
                    if (i > 1) {
                        z = true;
                    }
                }
                callback.isEnabled = z;
                FunctionReference changedCallback = callback.enabledChangedCallback;
                // The change listener runs after isEnabled is written, even when the value did not
                // change.
                if (changedCallback != null) {
                    ((Function0) changedCallback).invoke();
                }
                return Unit.INSTANCE;
            default:
                NavController controller = this.state;
                return new NavInflater(controller.context, controller.impl.navigatorProvider);
        }
    }
}
