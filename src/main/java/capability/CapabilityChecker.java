package capability;

import android.content.Context;

/**
 * The device capability check FeatureSupport pairs with the UWB support check; built around the
 * application context.
 */
public final class CapabilityChecker {
    public final Context context;

    public CapabilityChecker(Context context) {
        this.context = context;
    }
}
