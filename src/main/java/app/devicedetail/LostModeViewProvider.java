/*
 * Acts as a no-argument function that, on each invoke, returns the back stack entry of the device
 * detail navigation graph from the fragment's NavController.
 */
package app.devicedetail;

import androidx.navigation.fragment.NavHostFragment;
import kotlin.jvm.functions.Function0;
import com.samsung.android.app.find.R;

public final class LostModeViewProvider implements Function0 {
    public final int kind;
    public final LostModeBaseFragment fragment;

    public LostModeViewProvider(LostModeBaseFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Both kinds look up the same graph id. getBackStackEntry throws IllegalArgumentException
        // if that graph is not on the back stack.
        switch (this.kind) {
            case 0:
                return NavHostFragment.findNavController(this.fragment).getBackStackEntry(R.id.device_detail_nav_graph);
            default:
                return NavHostFragment.findNavController(this.fragment).getBackStackEntry(R.id.device_detail_nav_graph);
        }
    }
}
