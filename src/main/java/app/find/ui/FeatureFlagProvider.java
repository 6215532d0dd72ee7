/*
 * Function that returns a Boolean chosen by kind: 0 tests whether the package manager reports the
 * tablet system feature, 1 reads the is_setting argument, and any other kind reads
 * is_satellite_mode, with both arguments defaulting to false.
 */
package app.find.ui;

import kotlin.jvm.functions.Function0;

public final class FeatureFlagProvider implements Function0 {
    public final int kind;
    public final RepDeviceDialogFragment fragment;

    public FeatureFlagProvider(RepDeviceDialogFragment repDeviceDialogFragment, int kind) {
        this.kind = kind;
        this.fragment = repDeviceDialogFragment;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        boolean result = true;
        boolean flag = false;
        if (kind != 0) {
            if (kind == 1) {
                // requireArguments throws IllegalStateException when the fragment has no arguments
                // bundle, so kinds other than 0 need one; for example, kind 2 with a bundle
                // lacking the key returns false.
                if (this.fragment.requireArguments().getBoolean("is_setting", false)) {
                    flag = true;
                }
            } else if (this.fragment.requireArguments().getBoolean("is_satellite_mode", false)) {
                flag = true;
            }
            result = flag;
        } else if (!this.fragment.requireContext().getPackageManager().hasSystemFeature("com.samsung.feature.device_category_tablet")) {
            result = false;
        }
        return Boolean.valueOf(result);
    }
}
