/*
 * Click handler for the allow-device-found screen, with its action chosen by index. Index 0 opens
 * a settings activity in another package. Any other value starts the fragment's openOfflineFinding
 * suspend call in the fragment's lifecycle scope.
 */
package app.allowdevice;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;


import com.samsung.android.app.find.ui.settings.allowdevicefound.AllowDeviceFoundFragment;

/**
 * Click listener for the allow-device-found screen.
 */
public final class DeviceFoundClickListener implements View.OnClickListener {
    /**
     * Selects the action in onClick; only 0 is special-cased.
     */
    public final int index;
    public final AllowDeviceFoundFragment fragment;

    public DeviceFoundClickListener(AllowDeviceFoundFragment fragment, int i) {
        this.index = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.index;
        AllowDeviceFoundFragment fragment = this.fragment;
        switch (mode) {
            case 0:
                // opens FmmSettingsActivity
                Context ab = fragment.requireContext();
                ComponentName componentName = new ComponentName("com.samsung.android.fmm", "com.samsung.android.fmm.settings.FmmSettingsActivity");
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.putExtra("disableTipCard", true);
                // Clear top reuses an existing instance instead of stacking another.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Setting the component makes the intent explicit, so only that one activity can
                // receive it.
                intent.setComponent(componentName);
                ab.startActivity(intent);
                return;
            // Launching in the lifecycle scope cancels the call if the fragment's lifecycle is
            // destroyed before it finishes.
            default:
                // launches a coroutine for the fragment
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragment), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> fragment.openOfflineFinding(continuation));
                return;
        }
    }
}
